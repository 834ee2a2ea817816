/*
 * For each class_2482 block registered under the minecraft namespace, creates two new evlanex
 * blocks, a VerticalSlabBlock and a MixedSlabBlock, with settings copied from that slab, and
 * records how the three are linked. The lookup methods read maps that only init fills, so they
 * return null before init runs or for any block init did not create. isWoodSlab works separately,
 * checking ids against a fixed list.
 */
package com.evlanex;

import com.evlanex.block.MixedSlabBlock;
import com.evlanex.block.VerticalSlabBlock;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModVerticalSlabs {
    /**
     * Groups a base slab with the two blocks created from it; stored in ENTRIES keyed by the base
     * slab.
     */
    public record Entry(class_2248 slab, class_2248 vertical, class_2248 mixed) {
    }

    private static final Map<class_2248, Entry> ENTRIES = new HashMap<>();
    /**
     * Reverse maps from each created block back to its base slab; init fills them together with
     * ENTRIES, so all three hold the same triples.
     */
    private static final Map<class_2248, class_2248> VERTICAL_TO_SLAB = new HashMap<>();
    private static final Map<class_2248, class_2248> MIXED_TO_SLAB = new HashMap<>();

    private static final Set<String> WOOD_SLAB_IDS = Set.of(
        "oak_slab",
        "spruce_slab",
        "birch_slab",
        "jungle_slab",
        "acacia_slab",
        "dark_oak_slab",
        "pale_oak_slab",
        "crimson_slab",
        "warped_slab",
        "mangrove_slab",
        "bamboo_slab",
        "cherry_slab"
    );

    private ModVerticalSlabs() {
    }

    // Registers a vertical and a mixed variant for every vanilla slab.
    public static void init() {
        // Blocks registered inside this loop use the evlanex namespace, so the namespace check
        // below never picks them up.
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (!(id != null && "minecraft".equals(id.method_12836()) && block instanceof class_2482)) {
                continue;
            }

            String path = id.method_12832();
            // For example, minecraft:oak_slab yields evlanex:vertical_oak_slab and
            // evlanex:mixed_oak_slab.
            class_2960 verticalId = class_2960.method_60655("evlanex", "vertical_" + path);
            class_2960 mixedId = class_2960.method_60655("evlanex", "mixed_" + path);

            // Settings copy the base slab via method_9630, apply method_42327, and get a
            // class_7924.field_41254 key built from verticalId. That is the same id the block is
            // registered under just below, so the key and the registry name agree.
            class_4970.class_2251 verticalSettings = class_4970.class_2251.method_9630(block)
                .method_42327()
                .method_63500(class_5321.method_29179(class_7924.field_41254, verticalId));
            class_2248 vertical = class_2378.method_10230(
                class_7923.field_41175,
                verticalId,
                new VerticalSlabBlock(verticalSettings)
            );

            class_4970.class_2251 mixedSettings = class_4970.class_2251.method_9630(block)
                .method_42327()
                .method_63500(class_5321.method_29179(class_7924.field_41254, mixedId));
            class_2248 mixed = class_2378.method_10230(
                class_7923.field_41175,
                mixedId,
                new MixedSlabBlock(mixedSettings)
            );

            // Written only after both registrations have returned, so a slab appears in the maps
            // only with both variants present.
            ENTRIES.put(block, new Entry(block, vertical, mixed));
            VERTICAL_TO_SLAB.put(vertical, block);
            MIXED_TO_SLAB.put(mixed, block);
        }
    }

    public static Entry get(class_2248 slab) {
        return ENTRIES.get(slab);
    }

    public static class_2248 getBaseSlab(class_2248 verticalSlab) {
        return VERTICAL_TO_SLAB.get(verticalSlab);
    }

    public static class_2248 getSlabForMixed(class_2248 mixedSlab) {
        return MIXED_TO_SLAB.get(mixedSlab);
    }

    /**
     * Uses the block's registry id, not ENTRIES: minecraft:oak_slab gives true, while
     * evlanex:vertical_oak_slab gives false because its namespace is evlanex.
     */
    public static boolean isWoodSlab(class_2248 slab) {
        class_2960 id = class_7923.field_41175.method_10221(slab);
        return id != null
            && "minecraft".equals(id.method_12836())
            && WOOD_SLAB_IDS.contains(id.method_12832());
    }
}
