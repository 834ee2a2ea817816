// Stand-in for the game's TntMinecartEntity (class_1701): called members only.
package net.minecraft;

public class class_1701 extends class_1688 {
    public class_1701(class_1937 world) {
        super(world, "tnt_minecart");
    }
}
