// Stand-in for the game's EntityPose (class_4050): called members only.
package net.minecraft;

public enum class_4050 {
    field_18076,
    field_40118
}
