// Stand-in for the game's StatusEffectInstance (class_1293): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Objects;

public class class_1293 {
    static final Codec<class_6880<class_1291>> EFFECT_ENTRY_CODEC = Codec.STRING.comapFlatMap(
        id -> class_1844.entryById(class_7923.field_41174, id),
        entry -> class_1844.idOfEntry(class_7923.field_41174, entry));
    /**
     * Requires duration and amplifier and reads no flags; the game's codec makes them optional
     * with defaults.
     */
    public static final Codec<class_1293> field_48821 = RecordCodecBuilder.create(instance -> instance.group(
        EFFECT_ENTRY_CODEC.fieldOf("id").forGetter(class_1293::method_5579),
        Codec.INT.fieldOf("duration").forGetter(class_1293::method_5584),
        Codec.INT.fieldOf("amplifier").forGetter(class_1293::method_5578)
    ).apply(instance, class_1293::new));

    private final class_6880<class_1291> type;
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.type = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Ambient and visibility flags are dropped here, as in the next constructor; the game keeps
     * them and compares them in equality.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1293 other && duration == other.duration && amplifier == other.amplifier && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier);
    }

    @Override
    public String toString() {
        return type + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
