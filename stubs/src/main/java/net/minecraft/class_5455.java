// Stand-in for the game's DynamicRegistryManager (class_5455): called members only.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Holds only the enchantment and biome registries, so any other registry key makes method_30530
 * throw here, while the game's manager carries all of its dynamic registries.
 */
public class class_5455 implements class_7225.class_7874 {
    static final class_5455 INSTANCE = new class_5455();
    private static final String GAME_ENCHANTMENTS = "aqua_affinity:1 bane_of_arthropods:5 binding_curse:1 blast_protection:4 breach:4 channeling:1 density:5"
        + " depth_strider:3 efficiency:5 feather_falling:4 fire_aspect:2 fire_protection:4 flame:1 fortune:3 frost_walker:2 impaling:5 infinity:1"
        + " knockback:2 looting:3 loyalty:3 luck_of_the_sea:3 lunge:3 lure:3 mending:1 multishot:1 piercing:4 power:5 projectile_protection:4"
        + " protection:4 punch:2 quick_charge:3 respiration:3 riptide:3 sharpness:5 silk_touch:1 smite:5 soul_speed:3 sweeping_edge:3"
        + " swift_sneak:3 thorns:3 unbreaking:3 vanishing_curse:1 wind_burst:3";
    private static final String GAME_SUPPORTED = "aqua_affinity=head_armor bane_of_arthropods=weapon binding_curse=equippable blast_protection=armor"
        + " breach=mace channeling=trident density=mace depth_strider=foot_armor efficiency=mining feather_falling=foot_armor fire_aspect=fire_aspect"
        + " fire_protection=armor flame=bow fortune=mining_loot frost_walker=foot_armor impaling=trident infinity=bow knockback=sword looting=sword"
        + " loyalty=trident luck_of_the_sea=fishing lunge=lunge lure=fishing mending=durability multishot=crossbow piercing=crossbow power=bow"
        + " projectile_protection=armor protection=armor punch=bow quick_charge=crossbow respiration=head_armor riptide=trident sharpness=sharp_weapon"
        + " silk_touch=mining_loot smite=weapon soul_speed=foot_armor sweeping_edge=sword swift_sneak=leg_armor thorns=armor unbreaking=durability"
        + " vanishing_curse=vanishing wind_burst=mace";
    private static final String MOD_ENCHANTMENT_DIR = "data/evlanex/enchantment";

    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    class_5455() {
        this.registries.put(class_7924.field_41265, loadEnchantments());
        this.registries.put(class_7924.field_41236, loadBiomes());
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = this.registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<E>) registry;
    }

    // The game's biomes this stand-in knows: temperature, and whether it rains or snows there.
    private static class_2378<class_1959> loadBiomes() {
        // Only these seven biomes, each with just a temperature and a rain-or-snow flag; the game
        // has many more biomes, with effects, spawns and generation settings.
        class_2370<class_1959> registry = new class_2370<>(class_7924.field_41236);
        for (String entry : "plains:0.8:1 desert:2.0:0 jagged_peaks:-0.7:1 frozen_peaks:-0.7:1 ice_spikes:0.0:1 frozen_ocean:0.0:1 deep_frozen_ocean:0.5:1".split(" ")) {
            String[] parts = entry.split(":");
            registry.add(class_2960.method_60656(parts[0]), new class_1959(Float.parseFloat(parts[1]), parts[2].equals("1")));
        }
        return registry;
    }

    private static class_2378<class_1887> loadEnchantments() {
        class_2370<class_1887> registry = new class_2370<>(class_7924.field_41265);
        Map<String, String> supported = new HashMap<>();
        for (String entry : GAME_SUPPORTED.split(" ")) {
            supported.put(entry.substring(0, entry.indexOf('=')), "#minecraft:enchantable/" + entry.substring(entry.indexOf('=') + 1));
        }
        // Each built-in enchantment gets only a name, a max level and one supported-items tag; the
        // game's definitions also carry weight, costs, slots and effects.
        for (String entry : GAME_ENCHANTMENTS.split(" ")) {
            String[] parts = entry.split(":");
            registry.add(class_2960.method_60656(parts[0]), new class_1887(class_2561.method_43471("enchantment.minecraft." + parts[0]), Integer.parseInt(parts[1]))
                .supporting(java.util.List.of(supported.get(parts[0]))));
        }
        ClassLoader loader = class_5455.class.getClassLoader();
        try {
            // Only description, max_level and supported_items are read from each file; the game
            // reads every field of an enchantment file, its effects included.
            for (String name : listJson(loader)) {
                try (InputStream in = loader.getResourceAsStream(MOD_ENCHANTMENT_DIR + "/" + name)) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    JsonElement description = json.get("description");
                    class_2561 text = description.isJsonObject() ? class_2561.method_43471(description.getAsJsonObject().get("translate").getAsString())
                        : class_2561.method_43470(description.getAsString());
                    registry.add(class_2960.method_60655("evlanex", name.substring(0, name.length() - 5)), new class_1887(text, json.get("max_level").getAsInt())
                        .supporting(json.get("supported_items").isJsonArray() ? json.getAsJsonArray("supported_items").asList().stream().map(JsonElement::getAsString).toList()
                            : java.util.List.of(json.get("supported_items").getAsString())));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + MOD_ENCHANTMENT_DIR, e);
        }
        return registry;
    }

    private static TreeSet<String> listJson(ClassLoader loader) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = loader.getResources(MOD_ENCHANTMENT_DIR);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.openConnection() instanceof JarURLConnection connection) {
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(MOD_ENCHANTMENT_DIR + "/") && n.endsWith(".json"))
                        .forEach(n -> names.add(n.substring(n.lastIndexOf('/') + 1)));
                }
            } else {
                try (Stream<Path> files = Files.list(Path.of(url.toURI()))) {
                    files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".json")).forEach(names::add);
                }
            }
        }
        return names;
    }
}
