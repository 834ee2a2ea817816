// Stand-in for the game's DataFixTypes (class_4284): called members only.
package net.minecraft;

public enum class_4284 {
    // SAVED_DATA_COMMAND_STORAGE
    field_45077,
    field_45079
}
