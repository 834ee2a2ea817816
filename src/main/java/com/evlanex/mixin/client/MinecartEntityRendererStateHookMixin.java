/*
 * Declares an empty final class with no fields, methods or annotations.
 */
package com.evlanex.mixin.client;

public final class MinecartEntityRendererStateHookMixin {
}
