// Stand-in for the game's ActionResult (class_1269): called members only.
package net.minecraft;

public interface class_1269 {
    class_1269 field_5812 = new Named("SUCCESS");
    class_1269 field_5811 = new Named("PASS");
    class_1269 field_5814 = new Named("FAIL");
    class_1269 field_21466 = new Named("CONSUME");

    // Stand-in for the game's result records; each constant is one instance.
    final class Named implements class_1269 {
        private final String name;

        private Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
