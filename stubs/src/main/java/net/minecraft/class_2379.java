// Stand-in for the game's EulerAngle (class_2379): called members only.
package net.minecraft;

public record class_2379(float pitch, float yaw, float roll) {
}
