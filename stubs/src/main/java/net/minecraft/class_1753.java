// Stand-in for the game's BowItem (class_1753): called members only.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    // The player lets go of the drawn bow; the game's own arrow is not stood in.
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return true;
    }

    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }
}
