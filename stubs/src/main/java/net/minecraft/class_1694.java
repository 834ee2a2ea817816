// Stand-in for the game's ChestMinecartEntity (class_1694): called members only.
package net.minecraft;

public class class_1694 extends class_1693 {
    public class_1694(class_1937 world) {
        super(world, "chest_minecart", 27);
    }
}
