package com.norravan.foodbosses.util;

/**
 * Built on the physical client instead of ServerProxy. It has no client-only setup of its own yet.
 */
public class ClientProxy extends ServerProxy {
	public ClientProxy() {}
}
