// Stand-in for the game's EntityAttributes (class_5134): called members only.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23724 = register(0.0);
    public static final class_6880<class_1320> field_23728 = register(0.7);
    public static final class_6880<class_1320> field_23719 = register(0.7);
    public static final class_6880<class_1320> field_23721 = register(1.0);

    private class_5134() {
    }

    /**
     * Direct, unregistered entries here; the game registers each by name.
     */
    private static class_6880<class_1320> register(double fallback) {
        return class_6880.method_40223(new class_1320(fallback) {
        });
    }
}
