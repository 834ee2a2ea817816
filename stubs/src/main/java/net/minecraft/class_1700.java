// Stand-in for the game's HopperMinecartEntity (class_1700): called members only.
package net.minecraft;

public class class_1700 extends class_1693 {
    public class_1700(class_1937 world) {
        super(world, "hopper_minecart", 5);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_73183().method_8608()) {
            method_7574();
        }
    }

    /**
     * The game also merges items into matching stacks; this stub fills only an empty slot.
     */
    public boolean method_7574() {
        for (class_1542 item : method_73183().method_8390(class_1542.class, method_5829().method_1014(0.25), entity -> true)) {
            for (int i = 0; i < method_5439(); i++) {
                if (method_5438(i).method_7960()) {
                    method_5447(i, item.method_6983());
                    item.method_31472();
                    return true;
                }
            }
        }
        return false;
    }
}
