// Stand-in for the game's RabbitEntity (class_1463): called members only.
package net.minecraft;

public class class_1463 extends class_1429 {
    int field_6847;
    private final class_1470 eatCarrotCropGoal = new class_1470(this);

    public class_1463(class_1299<? extends class_1463> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5958(class_3218 world) {
        if (this.field_6847 > 0) {
            this.field_6847--;
        } else {
            this.eatCarrotCropGoal.method_6268();
        }
    }

    static class class_1470 {
        private final class_1463 field_6863;

        class_1470(class_1463 rabbit) {
            this.field_6863 = rabbit;
        }

        /**
         * Acts on the block at the rabbit's own position with no path and no mob griefing check;
         * the game's goal first walks to a chosen crop.
         */
        public void method_6268() {
            class_1937 world = this.field_6863.method_73183();
            class_2338 pos = this.field_6863.method_24515();
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(class_2246.field_10609)) {
                int age = state.method_11654(class_2302.field_10835);
                if (age == 0) {
                    world.method_8651(pos, true, this.field_6863);
                } else {
                    world.method_8652(pos, state.method_11657(class_2302.field_10835, age - 1), 2);
                }
                this.field_6863.field_6847 = 40;
            }
        }
    }
}
