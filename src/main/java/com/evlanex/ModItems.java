/*
 * Creates and registers every item of the mod in the item registry under the evlanex namespace.
 * Each public field is filled at class load by one of four helpers, which differ only in the
 * settings and item class they use. Every helper builds an identifier, puts a registry key for it
 * into the settings, constructs the item and registers it under that same identifier. Fields
 * initialize in declaration order, so the song keys at the top exist before the disc helpers read
 * them.
 */
package com.evlanex;

import com.evlanex.item.HorseshoeItem;
import com.evlanex.item.SoulBottleItem;
import com.evlanex.item.WitherBoneMealItem;

import java.util.function.Function;

import net.minecraft.class_10128;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9793;

public final class ModItems {
    /**
     * The song keys must be declared above the disc fields. Static fields initialize top to
     * bottom, so a key declared below would still be null when registerMusicDisc reads it.
     */
    private static final class_5321<class_9793> SQUID_COAST_SONG = class_5321.method_29179(
        class_7924.field_52176,
        class_2960.method_60655("evlanex", "squid_coast")
    );
    private static final class_5321<class_9793> FREE_WALK_SONG = class_5321.method_29179(
        class_7924.field_52176,
        class_2960.method_60655("evlanex", "free_walk")
    );

    /**
     * Only these two fields use register, which adds the method_62833 setting that none of the
     * other helpers applies.
     */
    public static final class_1792 POISONOUS_CARROT = register("poisonous_carrot");
    public static final class_1792 POISONOUS_BEETROOT = register("poisonous_beetroot");
    public static final class_1792 WITHER_BONE = registerSimple("wither_bone", class_1792::new);
    public static final class_1792 WITHER_BONEMEAL = registerSimple("wither_bonemeal", WitherBoneMealItem::new);
    public static final class_1792 COPPER_HORSESHOE = registerHorseshoe("copper_horseshoe", HorseshoeItem.Material.COPPER);
    public static final class_1792 IRON_HORSESHOE = registerHorseshoe("iron_horseshoe", HorseshoeItem.Material.IRON);
    public static final class_1792 GOLD_HORSESHOE = registerHorseshoe("gold_horseshoe", HorseshoeItem.Material.GOLD);
    public static final class_1792 DIAMOND_HORSESHOE = registerHorseshoe("diamond_horseshoe", HorseshoeItem.Material.DIAMOND);
    public static final class_1792 NETHERITE_HORSESHOE = registerHorseshoe("netherite_horseshoe", HorseshoeItem.Material.NETHERITE);
    public static final class_1792 BOOK_OF_AXES = registerSimple("book_of_axes", class_1792::new);
    public static final class_1792 BOOK_OF_BOOTS = registerSimple("book_of_boots", class_1792::new);
    public static final class_1792 BOOK_OF_BOWS = registerSimple("book_of_bows", class_1792::new);
    public static final class_1792 BOOK_OF_CHESTPLATES = registerSimple("book_of_chestplates", class_1792::new);
    public static final class_1792 BOOK_OF_CROSSBOWS = registerSimple("book_of_crossbows", class_1792::new);
    public static final class_1792 BOOK_OF_FISHING_RODS = registerSimple("book_of_fishing_rods", class_1792::new);
    public static final class_1792 BOOK_OF_HELMETS = registerSimple("book_of_helmets", class_1792::new);
    public static final class_1792 BOOK_OF_HOES = registerSimple("book_of_hoes", class_1792::new);
    public static final class_1792 BOOK_OF_LEGGINGS = registerSimple("book_of_leggings", class_1792::new);
    public static final class_1792 BOOK_OF_PICKAXES = registerSimple("book_of_pickaxes", class_1792::new);
    public static final class_1792 BOOK_OF_SHOVELS = registerSimple("book_of_shovels", class_1792::new);
    public static final class_1792 BOOK_OF_SPEARS = registerSimple("book_of_spears", class_1792::new);
    public static final class_1792 BOOK_OF_SWORDS = registerSimple("book_of_swords", class_1792::new);
    public static final class_1792 BOOK_OF_TRIDENTS = registerSimple("book_of_tridents", class_1792::new);
    public static final class_1792 BOOK_OF_ELYTRA = registerSimple("book_of_elytra", class_1792::new);
    public static final class_1792 BOOK_OF_BRUSH = registerSimple("book_of_brush", class_1792::new);
    public static final class_1792 TOME_OF_RENEWAL = registerSimple("tome_of_renewal", class_1792::new);
    public static final class_1792 TOME_OF_REVERSAL = registerSimple("tome_of_reversal", class_1792::new);
    public static final class_1792 RUNE_SLOT = registerSimple("rune_slot", class_1792::new);
    public static final class_1792 RUNE_POWER = registerSimple("rune_power", class_1792::new);
    public static final class_1792 RUNE_PROTECTION = registerSimple("rune_protection", class_1792::new);
    public static final class_1792 ASHES_O_ENCHANTING = registerSimple("ashes_o_enchanting", class_1792::new);
    /**
     * The factory adjusts the settings after the key is set, so method_7889(1) and method_7895(5)
     * apply only to the soul bottle.
     */
    public static final class_1792 SOUL_BOTTLE = registerSimple("soul_bottle", settings -> new SoulBottleItem(settings.method_7889(1).method_7895(5)));
    public static final class_1792 MUSIC_DISC_SQUID_COAST = registerMusicDisc("music_disc_squid_coast", SQUID_COAST_SONG);
    public static final class_1792 MUSIC_DISC_FREE_WALK = registerMusicDisc("music_disc_free_walk", FREE_WALK_SONG);

    private ModItems() {
    }

    /**
     * The body is empty on purpose. Calling it loads the class and so registers every field above.
     */
    public static void init() {
    }

    /**
     * Builds a plain item whose settings carry the registry key plus the method_62833 setting,
     * then registers it. The registry call returns the item itself, so the result can be stored
     * directly in a field.
     */
    private static class_1792 register(String name) {
        class_2960 id = class_2960.method_60655("evlanex", name);
        // The settings key and the registration id are both derived from the same id value, so
        // they always name the same entry.
        class_1792 item = new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, id))
            .method_62833(new class_4174(0, 0.0f, true), class_10128.field_53787));
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * The factory receives settings that hold only the registry key and returns the item to
     * register. A constructor reference such as class_1792::new yields a plain item.
     */
    private static class_1792 registerSimple(String name, Function<class_1792.class_1793, class_1792> factory) {
        // Names must be unique across all fields, because each one becomes evlanex:<name> in the
        // same item registry.
        class_2960 id = class_2960.method_60655("evlanex", name);
        class_1792 item = factory.apply(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)));
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * Horseshoes add method_7889(1) to the key, and the material is passed to HorseshoeItem
     * alongside the settings.
     */
    private static class_1792 registerHorseshoe(String name, HorseshoeItem.Material material) {
        class_2960 id = class_2960.method_60655("evlanex", name);
        class_1792 item = new HorseshoeItem(material, new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, id))
            .method_7889(1));
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * Discs combine the key with method_7889(1), method_7894 given class_1814.field_8903, and
     * method_60745 given the song key, so each disc is tied to the song key its field passes in.
     */
    private static class_1792 registerMusicDisc(String name, class_5321<class_9793> songKey) {
        class_2960 id = class_2960.method_60655("evlanex", name);
        class_1792 item = new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, id))
            .method_7889(1)
            .method_7894(class_1814.field_8903)
            .method_60745(songKey));
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }
}
