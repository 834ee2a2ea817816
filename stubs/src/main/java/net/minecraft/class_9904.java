// Stand-in for the game's WireOrientation (class_9904): called members only.
package net.minecraft;

public final class class_9904 {
}
