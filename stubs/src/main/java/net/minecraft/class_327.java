// Stand-in for the game's TextRenderer (class_327): called members only.
package net.minecraft;

public class class_327 {
	public class_327() {
	}

	public enum class_6415 {
		field_33993
	}
}
