/*
 * Adds this mod's items, plus a set of textured enchanted book stacks, to existing creative
 * inventory tabs. init registers one entry-modifying listener per tab through Fabric's
 * ItemGroupEvents. Each listener runs when that tab's entries are built and inserts items relative
 * to anchor entries already in the tab. Reading ModItems fields inside a listener loads that class
 * if needed, so its items are registered by then. The enchanted book stacks are rebuilt from a
 * fixed name table every time their listener runs.
 */
package com.evlanex;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public final class ModItemGroups {
    /**
     * Order matters here: a name's index i becomes the value 1000 + i stored on its book. So
     * aqua_affinity_enchanted_book gets 1000 and the last of the 63 names, wind_burst, gets 1062.
     * Inserting or removing a name shifts the value of every later book.
     */
    private static final String[] ENCHANTED_BOOK_TEXTURE_NAMES = new String[]{
        "aqua_affinity_enchanted_book",
        "auto_smelt_enchanted_book",
        "backstab_enchanted_book",
        "bane_of_arthropods_enchanted_book",
        "binding_curse_book",
        "blast_protection_enchanted_book",
        "burst_enchanted_book",
        "channeling_enchanted_book",
        "deforesting_enchanted_book",
        "depth_strider_enchanted_book",
        "double_hit_enchanted_book",
        "efficiency_enchanted_book",
        "excavating_enchanted_book",
        "explosive_enchanted_book",
        "feather_falling_enchanted_book",
        "fire_aspect_enchanted_book",
        "fire_protection_enchanted_book",
        "flame_enchanted_book",
        "fortune_enchanted_book",
        "frost_walker_enchanted_book",
        "impaling_enchanted_book",
        "infinity_enchanted_book",
        "knockback_enchanted_book",
        "leech_enchanted_book",
        "looting_enchanted_book",
        "loyalty_enchanted_book",
        "luck_of_the_sea_enchanted_book",
        "lucky_orb_enchanted_book",
        "lure_enchanted_book",
        "marathon_enchanted_book",
        "mending_enchanted_book",
        "multishot_enchanted_book",
        "orb_harvester_enchanted_book",
        "petrify_enchanted_book",
        "piercing_enchanted_book",
        "power_enchanted_book",
        "projectile_protection_enchanted_book",
        "protection_enchanted_book",
        "punch_enchanted_book",
        "quick_charge_enchanted_book",
        "respiration_enchanted_book",
        "retreat_enchanted_book",
        "riptide_enchanted_book",
        "sharpness_enchanted_book",
        "silk_touch_enchanted_book",
        "siphon_enchanted_book",
        "smite_enchanted_book",
        "sneak_enchanted_book",
        "soul_collector_enchanted_book",
        "soul_speed_enchanted_book",
        "sowing_enchanted_book",
        "stun_enchanted_book",
        "sweeping_edge_enchanted_book",
        "swift_sneak_enchanted_book",
        "thorns_enchanted_book",
        "unbreaking_enchanted_book",
        "vanishing_curse_book",
        "vaulting_enchanted_book",
        "yielding_enchanted_book",
        "breach",
        "lunge",
        "density",
        "wind_burst"
    };

    private ModItemGroups() {
    }

    public static void init() {
        // Each listener edits only the tab it is registered for, and addAfter places the new entry
        // directly after the given anchor entry.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.addAfter(class_1802.field_8179, ModItems.POISONOUS_CARROT);
            entries.addAfter(class_1802.field_8186, ModItems.POISONOUS_BEETROOT);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.addAfter(class_1802.field_8324, ModItems.WITHER_BONEMEAL);
            entries.addAfter(class_1802.field_8606, ModItems.WITHER_BONE);
            // These two lines anchor on mod items added just above, so they have to stay after the
            // WITHER_BONEMEAL line. The result after the vanilla anchor is wither bonemeal, ashes,
            // then soul bottle.
            entries.addAfter(ModItems.WITHER_BONEMEAL, ModItems.ASHES_O_ENCHANTING);
            entries.addAfter(ModItems.ASHES_O_ENCHANTING, ModItems.SOUL_BOTTLE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Books, tomes and runes form a chain where each call anchors on the item placed by
            // the previous line. The listed order is therefore the order shown in the tab, and a
            // new item joins the chain by anchoring on its predecessor.
            entries.addAfter(class_1802.field_8529, ModItems.BOOK_OF_AXES);
            entries.addAfter(ModItems.BOOK_OF_AXES, ModItems.BOOK_OF_BOOTS);
            entries.addAfter(ModItems.BOOK_OF_BOOTS, ModItems.BOOK_OF_BOWS);
            entries.addAfter(ModItems.BOOK_OF_BOWS, ModItems.BOOK_OF_CHESTPLATES);
            entries.addAfter(ModItems.BOOK_OF_CHESTPLATES, ModItems.BOOK_OF_CROSSBOWS);
            entries.addAfter(ModItems.BOOK_OF_CROSSBOWS, ModItems.BOOK_OF_FISHING_RODS);
            entries.addAfter(ModItems.BOOK_OF_FISHING_RODS, ModItems.BOOK_OF_HELMETS);
            entries.addAfter(ModItems.BOOK_OF_HELMETS, ModItems.BOOK_OF_HOES);
            entries.addAfter(ModItems.BOOK_OF_HOES, ModItems.BOOK_OF_LEGGINGS);
            entries.addAfter(ModItems.BOOK_OF_LEGGINGS, ModItems.BOOK_OF_PICKAXES);
            entries.addAfter(ModItems.BOOK_OF_PICKAXES, ModItems.BOOK_OF_SHOVELS);
            entries.addAfter(ModItems.BOOK_OF_SHOVELS, ModItems.BOOK_OF_SPEARS);
            entries.addAfter(ModItems.BOOK_OF_SPEARS, ModItems.BOOK_OF_SWORDS);
            entries.addAfter(ModItems.BOOK_OF_SWORDS, ModItems.BOOK_OF_TRIDENTS);
            entries.addAfter(ModItems.BOOK_OF_TRIDENTS, ModItems.BOOK_OF_ELYTRA);
            entries.addAfter(ModItems.BOOK_OF_ELYTRA, ModItems.BOOK_OF_BRUSH);
            entries.addAfter(ModItems.BOOK_OF_BRUSH, ModItems.TOME_OF_RENEWAL);
            entries.addAfter(ModItems.TOME_OF_RENEWAL, ModItems.TOME_OF_REVERSAL);
            entries.addAfter(ModItems.TOME_OF_REVERSAL, ModItems.RUNE_SLOT);
            entries.addAfter(ModItems.RUNE_SLOT, ModItems.RUNE_POWER);
            entries.addAfter(ModItems.RUNE_POWER, ModItems.RUNE_PROTECTION);
            // The two music discs start a separate chain from their own vanilla anchor instead of
            // continuing after the runes.
            entries.addAfter(class_1802.field_44705, ModItems.MUSIC_DISC_SQUID_COAST);
            entries.addAfter(ModItems.MUSIC_DISC_SQUID_COAST, ModItems.MUSIC_DISC_FREE_WALK);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // Each horseshoe anchors on a different vanilla item, so the horseshoes are spread
            // across the tab rather than grouped together.
            entries.addAfter(class_1802.field_61348, ModItems.COPPER_HORSESHOE);
            entries.addAfter(class_1802.field_8578, ModItems.IRON_HORSESHOE);
            entries.addAfter(class_1802.field_8560, ModItems.GOLD_HORSESHOE);
            entries.addAfter(class_1802.field_8807, ModItems.DIAMOND_HORSESHOE);
            entries.addAfter(class_1802.field_64377, ModItems.NETHERITE_HORSESHOE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            entries.addAfter(class_1802.field_8626, ModBlocks.BARREL_TNT.method_8389());
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40200).register(entries -> {
            // One enchanted book per texture, each tagged with its own custom model data value
            for (int i = 0; i < ENCHANTED_BOOK_TEXTURE_NAMES.length; i++) {
                // A new stack is made for every name, so each entry carries its own components and
                // no two entries share a stack.
                class_1799 book = new class_1799(class_1802.field_8598);
                // The identifier always uses the minecraft namespace and the path enchanted_books/
                // plus the name exactly as written. For example, breach becomes
                // minecraft:enchanted_books/breach, with no suffix added.
                book.method_57379(
                    class_9334.field_54199,
                    class_2960.method_60655("minecraft", "enchanted_books/" + ENCHANTED_BOOK_TEXTURE_NAMES[i])
                );
                // The first list holds one float, (1000 + i) * 1.0f, and the multiply turns the
                // int into a float. For index 5, blast_protection_enchanted_book, the value is
                // 1005.0f. The other three lists stay empty.
                book.method_57379(
                    class_9334.field_49637,
                    new class_9280(List.of((1000 + i) * 1.0f), List.of(), List.of(), List.of())
                );
                // Books are added without an anchor, one per name, in table order.
                entries.method_45420(book);
            }
        });
    }
}
