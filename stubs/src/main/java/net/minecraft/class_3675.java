// Stand-in for the game's InputUtil (class_3675): called members only.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public record class_306(class_307 type, int code) {
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
