// Stand-in for the game's Waterloggable (class_3737): called members only.
package net.minecraft;

public interface class_3737 {
}
