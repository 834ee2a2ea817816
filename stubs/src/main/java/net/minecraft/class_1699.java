// Stand-in for the game's SpawnerMinecartEntity (class_1699): called members only.
package net.minecraft;

public class class_1699 extends class_1688 {
    public class_1699(class_1937 world) {
        super(world, "spawner_minecart");
    }
}
