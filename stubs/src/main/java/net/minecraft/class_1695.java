// Stand-in for the game's MinecartEntity (class_1695): called members only.
package net.minecraft;

public class class_1695 extends class_1688 {
    public class_1695(class_1937 world) {
        super(world, "minecart");
    }
}
