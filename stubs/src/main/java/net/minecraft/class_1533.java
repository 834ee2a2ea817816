// Stand-in for the game's ItemFrameEntity (class_1533): called members only.
package net.minecraft;

public class class_1533 extends class_1297 {
    private final class_2350 facing;

    public class_1533(class_1937 world, class_2338 pos, class_2350 facing) {
        super(world, new class_4048(0.5F, 0.5F, 0.0F), "item_frame");
        this.facing = facing;
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }
}
