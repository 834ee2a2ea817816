/*
 * Declares no methods; implementing it adds the type and nothing more.
 */
package com.evlanex.access;

public interface MinecartThrottleAccess {
}
