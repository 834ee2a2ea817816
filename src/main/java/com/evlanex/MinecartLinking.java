package com.evlanex;

/**
 * Minecart linking is disabled.
 */
public final class MinecartLinking {

	private MinecartLinking() {
	}

	/**
	 * Does nothing. Calling it registers no handlers.
	 */
	public static void init() {
		// No-op.
	}

}
