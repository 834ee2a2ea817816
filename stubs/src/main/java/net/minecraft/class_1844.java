// Stand-in for the game's PotionContentsComponent (class_1844): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public record class_1844(Optional<class_6880<class_1842>> comp_2378, Optional<Integer> comp_2379, List<class_1293> comp_2380, Optional<String> customName) {
    private static final int DEFAULT_COLOR = 0xFF385DC6;
    private static final Codec<class_6880<class_1842>> POTION_ENTRY_CODEC = Codec.STRING.comapFlatMap(
        id -> entryById(class_7923.field_41179, id),
        entry -> idOfEntry(class_7923.field_41179, entry));
    public static final class_1844 field_49274 = new class_1844(Optional.empty(), Optional.empty(), List.of(), Optional.empty());
    public static final Codec<class_1844> field_49275 = RecordCodecBuilder.create(instance -> instance.group(
        POTION_ENTRY_CODEC.optionalFieldOf("potion").forGetter(class_1844::comp_2378),
        Codec.INT.optionalFieldOf("custom_color").forGetter(class_1844::comp_2379),
        class_1293.field_48821.listOf().optionalFieldOf("custom_effects", List.of()).forGetter(class_1844::comp_2380),
        Codec.STRING.optionalFieldOf("custom_name").forGetter(class_1844::customName)
    ).apply(instance, class_1844::new));

    public class_1844 {
        comp_2380 = List.copyOf(comp_2380);
    }

    public Iterable<class_1293> method_57397() {
        List<class_1293> effects = new ArrayList<>();
        comp_2378.ifPresent(potion -> effects.addAll(potion.comp_349().method_8049()));
        effects.addAll(comp_2380);
        return effects;
    }

    // Hands each effect on with its duration scaled, as the game does for arrows and clouds.
    public void method_57402(java.util.function.Consumer<class_1293> consumer, float durationScale) {
        for (class_1293 effect : method_57397()) {
            consumer.accept(new class_1293(effect.method_5579(), Math.max(class_3532.method_15357(effect.method_5584() * durationScale), 1), effect.method_5578()));
        }
    }

    public boolean method_57405() {
        return !comp_2380.isEmpty() || comp_2378.isPresent() && !comp_2378.get().comp_349().method_8049().isEmpty();
    }

    public int method_8064() {
        if (comp_2379.isPresent()) {
            return comp_2379.get();
        }
        int r = 0;
        int g = 0;
        int b = 0;
        int weight = 0;
        for (class_1293 effect : method_57397()) {
            int color = effect.method_5579().comp_349().method_5556();
            int w = effect.method_5578() + 1;
            r += w * class_9848.method_61327(color);
            g += w * class_9848.method_61329(color);
            b += w * class_9848.method_61331(color);
            weight += w;
        }
        return weight == 0 ? DEFAULT_COLOR : 0xFF000000 | (r / weight) << 16 | (g / weight) << 8 | b / weight;
    }

    static <T> DataResult<class_6880<T>> entryById(class_2378<T> registry, String id) {
        int colon = id.indexOf(':');
        class_2960 parsed = colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
        T value = registry.method_63535(parsed);
        // Decoded potions come back as direct entries wrapping the registry value, while the
        // game's registry entry codec yields reference entries.
        return value != null ? DataResult.success(class_6880.method_40223(value)) : DataResult.error(() -> "Unknown registry entry: " + id);
    }

    static <T> String idOfEntry(class_2378<T> registry, class_6880<T> entry) {
        return String.valueOf(registry.method_10221(entry.comp_349()));
    }
}
