// Stand-in for the game's TexturedRenderLayers (class_4722): called members only.
package net.minecraft;

public class class_4722 {
    static final class_2960 BANNER_ATLAS = class_2960.method_60656("banner_patterns");
    private static final class_2960 SIGN_ATLAS = class_2960.method_60656("signs");
    public static final class_4730 field_49769 = new class_4730(BANNER_ATLAS, class_2960.method_60656("entity/banner/base"));

    private class_4722() {
    }

    public static class_4730 method_33081(class_6880<class_2582> pattern) {
        class_2960 asset = pattern.comp_349().comp_2456();
        return new class_4730(BANNER_ATLAS, class_2960.method_60655(asset.method_12836(), "entity/banner/" + asset.method_12832()));
    }

    public static class_4730 method_33082(class_4719 woodType) {
        return new class_4730(SIGN_ATLAS, class_2960.method_60656("entity/signs/" + woodType.comp_1299()));
    }
}
