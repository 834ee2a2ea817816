// Stand-in for the game's ModelBaker (class_1088): called members only.
package net.minecraft;

public class class_1088 {
    public static final class_4730 field_20847 = new class_4730(class_4722.BANNER_ATLAS, class_2960.method_60656("entity/banner_base"));

    private class_1088() {
    }
}
