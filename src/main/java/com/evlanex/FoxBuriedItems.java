/*
 * Per-world saved state mapping block positions to a single buried stack each. get fetches the
 * state, or creates it, from the world's persistent storage under TYPE. add refuses occupied
 * positions and stores new entries. remove hands back the stored stack, or an empty stack when
 * there is none. Both call method_80 only when the map actually changed. CODEC stores the whole
 * map under the key "buried".
 */
package com.evlanex;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_10741;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

/**
 * Persistent storage for items buried by foxes.
 */
public final class FoxBuriedItems extends class_18 {
    /**
     * Map keys are written as the decimal string of the position's packed long, and parsed back
     * through Long.parseLong when read.
     */
    private static final Codec<Map<class_2338, class_1799>> MAP_CODEC =
        Codec.<class_2338, class_1799>unboundedMap(Codec.STRING.xmap(key -> class_2338.method_10092(Long.parseLong(key)), pos -> Long.toString(pos.method_10063())), class_1799.field_24671);
    /**
     * Decoding builds the state through the copying constructor. Encoding hands the codec a fresh
     * HashMap of the current entries.
     */
    private static final Codec<FoxBuriedItems> CODEC =
        MAP_CODEC.fieldOf("buried").codec().xmap(FoxBuriedItems::new, FoxBuriedItems::copyBuriedItems);

    public static final class_10741<FoxBuriedItems> TYPE =
        new class_10741("evlanex_fox_buried_items", FoxBuriedItems::new, CODEC, class_4284.field_45079);

    private final Map<class_2338, class_1799> buriedItems = new HashMap<>();

    private FoxBuriedItems() {
    }

    private FoxBuriedItems(Map<class_2338, class_1799> items) {
        items.forEach((pos, stack) -> buriedItems.put(pos, stack.method_7972()));
    }

    public static FoxBuriedItems get(class_3218 world) {
        return world.method_17983().method_17924(TYPE);
    }

    public boolean has(class_2338 pos) {
        return buriedItems.containsKey(pos);
    }

    /**
     * Returns false and changes nothing when the position already holds an item, so a second bury
     * at the same spot keeps the first stack.
     */
    public boolean add(class_2338 pos, class_1799 stack) {
        if (buriedItems.containsKey(pos)) {
            return false;
        }
        buriedItems.put(pos.method_10062(), stack.method_7972());
        method_80();
        return true;
    }

    /**
     * An absent position returns the empty stack constant rather than null, and leaves the state
     * unflagged.
     */
    public class_1799 remove(class_2338 pos) {
        class_1799 removed = buriedItems.remove(pos);
        if (removed != null) {
            method_80();
            return removed;
        }
        return class_1799.field_8037;
    }

    private static Map<class_2338, class_1799> copyBuriedItems(FoxBuriedItems state) {
        return new HashMap<>(state.buriedItems);
    }
}
