// Stand-in for the game's Vec3d (class_243): called members only.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public double method_1027() {
        return this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350;
    }

    public class_243 method_1029() {
        double length = Math.sqrt(method_1027());
        return length < 1.0E-5F ? field_1353 : new class_243(this.field_1352 / length, this.field_1351 / length, this.field_1350 / length);
    }

    public double method_1026(class_243 vec) {
        return this.field_1352 * vec.field_1352 + this.field_1351 * vec.field_1351 + this.field_1350 * vec.field_1350;
    }

    public class_243 method_1021(double value) {
        return new class_243(this.field_1352 * value, this.field_1351 * value, this.field_1350 * value);
    }

    /**
     * This compares with ==, so NaN never equals itself and 0.0 equals -0.0, unlike the game,
     * which uses Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == this.field_1352 && v.field_1351 == this.field_1351 && v.field_1350 == this.field_1350;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.field_1352, this.field_1351, this.field_1350);
    }

    @Override
    public String toString() {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }

    public static class_243 method_24953(class_2338 vec) {
        return new class_243(vec.method_10263() + 0.5, vec.method_10264() + 0.5, vec.method_10260() + 0.5);
    }
}
