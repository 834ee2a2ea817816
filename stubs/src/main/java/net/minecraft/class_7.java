// Stand-in for the game's PathNodeType (class_7): called members only.
package net.minecraft;

public enum class_7 {
    field_22,
    field_7,
    field_12
}
