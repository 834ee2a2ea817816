// Stand-in for the game's EntityModel (class_583): called members only.
package net.minecraft;

public abstract class class_583<T extends class_10017> extends class_3879<T> {
    protected class_583() {
    }
}
