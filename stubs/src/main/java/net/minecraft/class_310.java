// Stand-in for the game's MinecraftClient (class_310): called members only.
package net.minecraft;

public class class_310 {
	public final class_327 field_1772 = new class_327();

	public class_310() {
	}
}
