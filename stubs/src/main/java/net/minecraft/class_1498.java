// Stand-in for the game's HorseEntity (class_1498): called members only.
package net.minecraft;

public class class_1498 extends class_1496 {
    public class_1498(class_1937 world) {
        super(world);
    }
}
