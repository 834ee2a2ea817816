// Stand-in for the game's RenderLayer (class_1921): called members only.
package net.minecraft;

public abstract class class_1921 {
    protected class_1921() {
    }
}
