package com.evlanex;

/**
 * Minecart throttle networking is disabled.
 */
public final class MinecartThrottleNetworking {
	private MinecartThrottleNetworking() {
	}

	/**
	 * Does nothing. Calling it registers no receivers.
	 */
	public static void initServer() {
		// No-op.
	}
}
