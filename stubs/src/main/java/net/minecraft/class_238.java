// Stand-in for the game's Box (class_238): called members only.
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_1014(double value) {
        return new class_238(this.field_1323 - value, this.field_1322 - value, this.field_1321 - value,
            this.field_1320 + value, this.field_1325 + value, this.field_1324 + value);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(this.field_1323 - x, this.field_1322 - y, this.field_1321 - z,
            this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_997(class_243 offset) {
        return new class_238(this.field_1323 + offset.field_1352, this.field_1322 + offset.field_1351, this.field_1321 + offset.field_1350,
            this.field_1320 + offset.field_1352, this.field_1325 + offset.field_1351, this.field_1324 + offset.field_1350);
    }

    public class_238 method_996(class_2338 offset) {
        return method_997(new class_243(offset.method_10263(), offset.method_10264(), offset.method_10260()));
    }

    public boolean method_994(class_238 box) {
        return this.field_1323 < box.field_1320 && this.field_1320 > box.field_1323
            && this.field_1322 < box.field_1325 && this.field_1325 > box.field_1322
            && this.field_1321 < box.field_1324 && this.field_1324 > box.field_1321;
    }

    @Override
    public String toString() {
        return "AABB[" + this.field_1323 + ", " + this.field_1322 + ", " + this.field_1321 + "] -> ["
            + this.field_1320 + ", " + this.field_1325 + ", " + this.field_1324 + "]";
    }
}
