// Stand-in for the game's Fluids (class_3612): called members only.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = new class_3611() {
        @Override
        public int method_15789(class_4538 world) {
            return 0;
        }

        @Override
        public String toString() {
            return "empty";
        }
    };
    public static final class_3609 field_15910 = new class_3609("water", 5);

    private class_3612() {
    }
}
