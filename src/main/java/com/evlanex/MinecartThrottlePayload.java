package com.evlanex;

/**
 * Minecart throttle payload is disabled.
 */
public final class MinecartThrottlePayload {
}
