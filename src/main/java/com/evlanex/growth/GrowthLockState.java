/*
 * Keeps the set of growth-locked block positions for a server world, each stored as the long key
 * its callers pass in. The codec writes the whole set as one long stream under "locked", and
 * fromStream rebuilds a fresh instance from that stream. TYPE ties the codec and the no-argument
 * constructor to the name that get looks up in the world's store. lock and unlock call method_80
 * only when the set actually changed.
 */
package com.evlanex.growth;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.stream.LongStream;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public final class GrowthLockState extends class_18 {
    public static final Codec<GrowthLockState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.LONG_STREAM.fieldOf("locked").forGetter(state -> LongStream.of(state.locked.toLongArray()))
    ).apply(instance, GrowthLockState::fromStream));

    public static final class_10741<GrowthLockState> TYPE = new class_10741<>(
        "evlanex_growth_locks",
        GrowthLockState::new,
        CODEC,
        class_4284.field_45077
    );

    private final LongOpenHashSet locked = new LongOpenHashSet();

    public GrowthLockState() {
    }

    public static GrowthLockState get(class_3218 world) {
        return world.method_17983().method_17924(TYPE);
    }

    private static GrowthLockState fromStream(LongStream stream) {
        GrowthLockState state = new GrowthLockState();
        stream.forEach(state.locked::add);
        return state;
    }

    public boolean isLocked(long posLong) {
        return this.locked.contains(posLong);
    }

    public void lock(long posLong) {
        // LongOpenHashSet.add returns false for a key that is already present, so locking a
        // position twice leaves method_80 uncalled the second time; remove behaves the same way
        // for unlock.
        if (this.locked.add(posLong)) {
            this.method_80();
        }
    }

    public void unlock(long posLong) {
        if (this.locked.remove(posLong)) {
            this.method_80();
        }
    }
}
