/*
 * An empty final class; it declares no members and carries no annotations.
 */
package com.evlanex.mixin.client;

public final class AbstractMinecartEntityRendererMixin {
}
