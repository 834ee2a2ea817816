// Stand-in for the game's Item (class_1792): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    final Map<class_9331<?>, Object> components;
    private final class_5321<class_1792> registryKey;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        this.components = new LinkedHashMap<>(settings.components);
        this.registryKey = settings.registryKey;
        this.translationKey = settings.translationKey();
    }

    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String method_7876() {
        return translationKey;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Always passes here; the game's base item starts eating or equipping when the stack has a
        // consumable or equippable component.
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public int method_7882() {
        return (Integer) this.components.getOrDefault(class_9334.field_50071, 1);
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    @Override
    public String toString() {
        return registryKey == null ? super.toString() : registryKey.method_29177().toString();
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_5321<class_1792> registryKey;
        boolean blockPrefixedTranslationKey;
        private class_5321<class_9793> jukeboxSong;

        public class_1793() {
            // Sets only stack size and rarity; the game's defaults also include empty enchantments
            // and a zero repair cost.
            components.put(class_9334.field_50071, 64);
            components.put(class_9334.field_50073, class_1814.field_8906);
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_1793 method_62833(class_4174 foodComponent, class_10124 consumableComponent) {
            components.put(class_9334.field_50075, foodComponent);
            components.put(class_9334.field_53964, consumableComponent);
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            components.put(class_9334.field_50071, maxCount);
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            components.put(class_9334.field_50072, maxDamage);
            components.put(class_9334.field_50071, 1);
            components.put(class_9334.field_49629, 0);
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            components.put(class_9334.field_50073, rarity);
            return this;
        }

        public class_1793 method_60745(class_5321<class_9793> songKey) {
            // Only stores the key; the game adds a jukebox-playable component.
            this.jukeboxSong = songKey;
            return this;
        }

        String translationKey() {
            if (registryKey == null) {
                return "item.unregistered";
            }
            class_2960 id = registryKey.method_29177();
            return (blockPrefixedTranslationKey ? "block." : "item.") + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
