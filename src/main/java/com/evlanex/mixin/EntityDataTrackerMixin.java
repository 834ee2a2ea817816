/*
 * Declares an empty final class with no members or mixin annotation.
 */
package com.evlanex.mixin;

public final class EntityDataTrackerMixin {
}
