package com.neusoft.education;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Starts the backend replacement in this JVM and reads what it keeps. */
public final class TestSupport {

	public static final int PORT = Integer.getInteger("backend.port", 18080);

	private TestSupport() {
	}

	public static void startBackend() {
		backend.Backend.start(PORT);
	}

	/** A table the backend keeps, as JSON text (GET /data/module/table). */
	public static String backendTable(String module, String table) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + PORT + "/data/" + module + "/" + table).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
