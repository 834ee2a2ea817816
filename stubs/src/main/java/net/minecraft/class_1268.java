// Stand-in for the game's Hand (class_1268): called members only.
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
