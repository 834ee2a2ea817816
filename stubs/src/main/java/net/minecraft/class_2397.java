// Stand-in for the game's LeavesBlock (class_2397): called members only.
package net.minecraft;

public abstract class class_2397 extends class_2248 {
    protected class_2397(class_4970.class_2251 settings) {
        super(settings);
    }
}
