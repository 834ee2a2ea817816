// Stand-in for the game's BlockSoundGroup (class_2498): called members only.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11547 = of("wood");
    public static final class_2498 field_11535 = of("grass");
    public static final class_2498 field_11544 = of("stone");
    /**
     * The of helper gives every group here a pitch of 1.0F, but in the game the metal group is
     * built with a pitch of 1.5F, so this stub's metal pitch is lower than the real one.
     */
    public static final class_2498 field_11533 = of("metal");
    public static final class_2498 field_11537 = of("glass");
    public static final class_2498 field_11543 = of("wool");
    public static final class_2498 field_11526 = of("sand");

    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    // The group of the game's block.<name>.* sound events.
    static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String kind) {
        return class_3414.method_47908(class_2960.method_60656("block." + name + "." + kind));
    }

    public float method_10597() {
        return this.volume;
    }

    public float method_10599() {
        return this.pitch;
    }

    public class_3414 method_10595() {
        return this.breakSound;
    }

    public class_3414 method_10598() {
        return this.placeSound;
    }

    public class_3414 method_10596() {
        return this.hitSound;
    }
}
