// Stand-in for the game's ModelCommandRenderer (class_11683): called members only.
package net.minecraft;

public class class_11683 {
	public static final class class_11792 {
		public class_11792() {
		}
	}
}
