// Stand-in for the game's EntityDimensions (class_4048): called members only.
package net.minecraft;

public final class class_4048 {
    final float width;
    final float height;
    final float eyeHeight;

    class_4048(float width, float height, float eyeHeight) {
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    class_4048(float width, float height) {
        this(width, height, height * 0.85F);
    }

    public class_238 method_30231(double x, double y, double z) {
        double half = this.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + this.height, z + half);
    }
}
