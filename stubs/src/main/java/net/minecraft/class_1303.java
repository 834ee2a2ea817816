// Stand-in for the game's ExperienceOrbEntity (class_1303): called members only.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(world, new class_4048(0.5F, 0.5F), "experience_orb");
        method_5814(x, y, z);
        this.amount = amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
    }

    public int method_5919() {
        return this.amount;
    }

    // A player touches the orb: on the server it gives its experience and is gone; the game's mending repair is not stood in.
    public void method_5694(class_1657 player) {
        if (!method_73183().method_8608()) {
            player.method_7255(this.amount);
            method_31472();
        }
    }
}
