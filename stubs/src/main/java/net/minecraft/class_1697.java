// Stand-in for the game's CommandBlockMinecartEntity (class_1697): called members only.
package net.minecraft;

public class class_1697 extends class_1688 {
    public class_1697(class_1937 world) {
        super(world, "command_block_minecart");
    }
}
