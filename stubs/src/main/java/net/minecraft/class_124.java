// Stand-in for the game's Formatting (class_124): called members only.
package net.minecraft;

public enum class_124 {
    field_1065,
    field_1080,
    field_1063,
    field_1078,
    field_1061,
    field_1075
}
