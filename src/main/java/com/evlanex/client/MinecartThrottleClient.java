/*
 * An empty init hook; calling it registers nothing and has no effect.
 */
package com.evlanex.client;

public final class MinecartThrottleClient {
	private MinecartThrottleClient() {
	}

	public static void init() {
	}
}
