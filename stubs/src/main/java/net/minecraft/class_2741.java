// Stand-in for the game's Properties (class_2741): called members only.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = class_2754.method_11849("facing", class_2350.class,
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);

    private class_2741() {
    }
}
