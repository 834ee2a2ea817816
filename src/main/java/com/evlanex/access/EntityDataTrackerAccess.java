/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.evlanex.access;

public interface EntityDataTrackerAccess {
}
