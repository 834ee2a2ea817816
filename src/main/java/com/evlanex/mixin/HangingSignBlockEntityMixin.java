/*
 * Holds no members and no mixin annotation, and its private constructor blocks instances.
 */
package com.evlanex.mixin;

final class HangingSignBlockEntityMixin {
	private HangingSignBlockEntityMixin() {
	}
}
