// Stand-in for the game's CameraRenderState (class_12075): called members only.
package net.minecraft;

public class class_12075 {
	public class_12075() {
	}
}
