// Stand-in for the game's SoundCategory (class_3419): called members only.
package net.minecraft;

public enum class_3419 {
    field_15245,
    field_15254
}
