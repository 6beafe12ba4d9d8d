/*
 * Stand-in for the map SDK's checked exception (com.sydedex.mapapi is an outside map library that
 * no registry serves): a failed service call.
 */
package com.sydedex.mapapi.core;

public class SydeDexException extends Exception {

	public SydeDexException(String message) {
		super(message);
	}
}
