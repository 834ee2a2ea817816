// Stand-in for the game's ParticleTypes (class_2398): called members only.
package net.minecraft;

public final class class_2398 {
    /**
     * None of these types is entered in a registry here, while the game registers each one in the
     * particle type registry.
     */
    public static final class_2400 field_11214 = new class_2400(false);
    public static final class_2400 field_17430 = new class_2400(true);
    public static final class_2400 field_11204 = new class_2400(false);
    public static final class_2400 field_17741 = new class_2400(false);
    public static final class_2400 field_20534 = new class_2400(false);
    public static final class_2400 field_28013 = new class_2400(false);
    public static final class_2400 field_11229 = new class_2400(false);
    public static final class_2396<class_2388> field_11217 = new class_2396<>(false) {
    };
    public static final class_2396<class_9381> field_11226 = new class_2396<>(false) {
    };

    private class_2398() {
    }
}
