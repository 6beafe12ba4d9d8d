/*
 * Stand-in for the map SDK's service call base (com.sydedex.mapapi is an outside map library that
 * no registry serves). The SDK's own servers can't be had: the query goes as a multipart form to
 * the app's backend replacement, BASEURL (system property "education.baseurl") + "RouteAction",
 * with the fields method=calculateRoute, p_fromlongitude, p_fromlatitude, p_tolongitude,
 * p_tolatitude (decimal degrees) and p_mode (0 bus, 10 car, other foot); the XML answer goes to
 * parseResponse.
 */
package com.sydedex.mapapi.core;

import com.sydedex.mapapi.route.RouteQuery;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class ProtocolHandler {

	private final RouteQuery query;
	private final Proxy proxy;

	public ProtocolHandler(RouteQuery query, Proxy proxy, String key, String version, String channel) {
		this.query = query;
		this.proxy = proxy;
	}

	protected abstract Object parseResponse(InputStream stream) throws SydeDexException;

	/** Posts the query and parses the answer. */
	public Object getData() throws SydeDexException {
		try {
			MultipartEntity entity = new MultipartEntity();
			entity.addPart("method", new StringBody("calculateRoute"));
			entity.addPart("p_fromlongitude", new StringBody(String.valueOf(query.getFromLongitude())));
			entity.addPart("p_fromlatitude", new StringBody(String.valueOf(query.getFromLatitude())));
			entity.addPart("p_tolongitude", new StringBody(String.valueOf(query.getToLongitude())));
			entity.addPart("p_tolatitude", new StringBody(String.valueOf(query.getToLatitude())));
			entity.addPart("p_mode", new StringBody(String.valueOf(query.mode)));
			URL url = new URL(System.getProperty("education.baseurl",
					"http://www.campus-services.example/city-services/") + "RouteAction");
			HttpURLConnection conn = (HttpURLConnection) (proxy == null ? url.openConnection()
					: url.openConnection(proxy));
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
			entity.writeTo(conn.getOutputStream());
			return parseResponse(conn.getInputStream());
		} catch (java.io.IOException e) {
			throw new SydeDexException("IO 操作异常 - IOException");
		}
	}

	/** The children of the answer's root element. */
	protected NodeList getResponseNodes(InputStream stream) throws SydeDexException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream)
					.getDocumentElement().getChildNodes();
		} catch (Exception e) {
			throw new SydeDexException("解析异常 - " + e.getMessage());
		}
	}

	protected String getNodeText(Node node) {
		return node.getTextContent();
	}
}
