// Stand-in for the game's Direction (class_2350): called members only.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, class_2351.field_11052),
    field_11036(0, 1, 0, class_2351.field_11052),
    field_11043(0, 0, -1, class_2351.field_11051),
    field_11035(0, 0, 1, class_2351.field_11051),
    field_11039(-1, 0, 0, class_2351.field_11048),
    field_11034(1, 0, 0, class_2351.field_11048);

    final int offsetX;
    final int offsetY;
    final int offsetZ;
    private final class_2351 axis;

    class_2350(int offsetX, int offsetY, int offsetZ, class_2351 axis) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.axis = axis;
    }

    public class_2351 method_10166() {
        return this.axis;
    }

    public int method_10148() {
        return this.offsetX;
    }

    public int method_10165() {
        return this.offsetZ;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public java.util.Iterator<class_2350> iterator() {
            return java.util.List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }

    public enum class_2351 {
        field_11048,
        field_11052,
        field_11051;

        public boolean method_10179() {
            return this != field_11052;
        }
    }
}
