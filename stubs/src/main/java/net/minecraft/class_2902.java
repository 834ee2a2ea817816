// Stand-in for the game's Heightmap (class_2902): called members only.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13200
    }
}
