// Stand-in for the game's ShapeContext (class_3726): called members only.
package net.minecraft;

public interface class_3726 {
}
