/*
 * An empty init hook; calling it registers nothing and has no effect.
 */
package com.evlanex.client;

public final class MinecartViewLockClient {
	private MinecartViewLockClient() {
	}

	public static void init() {
	}
}
