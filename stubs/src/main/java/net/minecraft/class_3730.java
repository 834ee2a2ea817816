// Stand-in for the game's SpawnReason (class_3730): called members only.
package net.minecraft;

public enum class_3730 {
    field_16470
}
