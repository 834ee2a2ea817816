// Stand-in for the game's WorldView (class_4538): called members only.
package net.minecraft;

public interface class_4538 extends class_1922 {
}
