// Stand-in for the game's StatusEffects (class_1294): called members only.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272, 0x87A363);
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272, 0x4A4217);
    public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271, 0xFF9900);
    public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271, 0x98DAC0);
    public static final class_6880<class_1291> field_5903 = register("hunger", class_4081.field_18272, 0x587653);
    public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
    public static final class_6880<class_1291> field_5927 = register("conduit_power", class_4081.field_18271, 0x1DC2D1);
    public static final class_6880<class_1291> field_38092 = register("darkness", class_4081.field_18272, 0x292721);
    public static final class_6880<class_1291> field_50120 = register("oozing", class_4081.field_18272, 0x99FFA3);

    private class_1294() {
    }

    /**
     * Registers a plain effect with only a category and color; the game's effects carry their own
     * behavior, such as poison's damage and speed's movement modifier.
     */
    private static class_6880<class_1291> register(String id, class_4081 category, int color) {
        return class_6880.method_40223(class_2378.method_10230(class_7923.field_41174, class_2960.method_60656(id), new class_1291(category, color)));
    }
}
