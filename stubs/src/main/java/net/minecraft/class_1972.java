// Stand-in for the game's BiomeKeys (class_1972): called members only.
package net.minecraft;

public final class class_1972 {
    public static final class_5321<class_1959> field_9408 = of("warm_ocean");
    public static final class_5321<class_1959> field_9441 = of("lukewarm_ocean");
    public static final class_5321<class_1959> field_9439 = of("deep_lukewarm_ocean");
    public static final class_5321<class_1959> field_9451 = of("plains");
    public static final class_5321<class_1959> field_9424 = of("desert");
    public static final class_5321<class_1959> field_34474 = of("jagged_peaks");
    public static final class_5321<class_1959> field_35115 = of("frozen_peaks");
    public static final class_5321<class_1959> field_9453 = of("ice_spikes");
    public static final class_5321<class_1959> field_9435 = of("frozen_ocean");
    public static final class_5321<class_1959> field_9418 = of("deep_frozen_ocean");

    private class_1972() {
    }

    private static class_5321<class_1959> of(String id) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(id));
    }
}
