// Stand-in for the game's OverlayTexture (class_4608): called members only.
package net.minecraft;

public class class_4608 {
	// packUv(0, 10)
	public static final int field_21444 = 10 << 16;
}
