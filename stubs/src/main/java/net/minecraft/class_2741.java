// Stand-in for the game's Properties (class_2741): called members only.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = class_2754.method_11849("facing", class_2350.class,
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
    public static final class_2754<class_2350> field_12525 = class_2754.method_11850("facing", class_2350.class);
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2754<class_2768> field_12507 = class_2754.method_11850("shape", class_2768.class);
    public static final class_2754<class_2768> field_12542 = class_2754.method_11849("shape", class_2768.class,
        class_2768.field_12665, class_2768.field_12674, class_2768.field_12667, class_2768.field_12666, class_2768.field_12670, class_2768.field_12668);
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);

    private class_2741() {
    }
}
