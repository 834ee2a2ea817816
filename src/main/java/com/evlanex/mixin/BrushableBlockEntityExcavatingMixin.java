/*
 * Gives a brush that carries the excavating enchantment a chance to swap the item held by the
 * brushed block entity for a random item from tag field_42610. The hook runs after method_49217
 * and reads the shadowed stack. It skips empty stacks and stacks already in the tag, rolls a
 * chance that grows with level, and then overwrites the stack with one item picked from the tag.
 */
package com.evlanex.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_8174;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@Mixin(class_8174.class)
public abstract class BrushableBlockEntityExcavatingMixin {
    @Unique
    private static final String EVLANEX_EXCAVATING_ID = "evlanex:excavating";

    /**
     * The target's held item; the hook reads it and assigns a new stack to it directly.
     */
    @Shadow
    private class_1799 field_42812;

    /**
     * Runs at TAIL, so the original method has already finished with field_42812 before this
     * check.
     */
    @Inject(method = "method_49217(Lnet/minecraft/class_3218;Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;)V", at = @At("TAIL"))
    private void evlanex$boostFragmentChance(net.minecraft.class_3218 world, net.minecraft.class_1309 brusher, class_1799 brush, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        if (world == null || brush == null || brush.method_7960()) {
            return;
        }
        int level = evlanex$getEnchantmentLevel(brush, EVLANEX_EXCAVATING_ID);
        if (level <= 0) {
            return;
        }
        if (this.field_42812 == null || this.field_42812.method_7960()) {
            return;
        }
        // Items already in the tag are left alone, so one tag item is never swapped for another.
        if (this.field_42812.method_31573(net.minecraft.class_3489.field_42610)) {
            return;
        }
        // 25% per level with a 75% cap: level 1 gives 0.25, level 2 gives 0.5, and level 3 or
        // higher gives 0.75.
        float chance = Math.min(0.75f, 0.25f * level);
        if (world.method_8409().method_43057() >= chance) {
            return;
        }
        net.minecraft.class_1792 sherd = evlanex$getRandomSherd(world);
        if (sherd == null) {
            return;
        }
        // The old stack is dropped and replaced by a single item.
        this.field_42812 = new class_1799(sherd, 1);
    }

    @Unique
    private static net.minecraft.class_1792 evlanex$getRandomSherd(net.minecraft.class_3218 world) {
        // Rebuilds the list from the item registry's tag contents on each call; an empty tag
        // returns null and the old item is kept.
        java.util.List<net.minecraft.class_1792> sherds = new java.util.ArrayList<>();
        for (net.minecraft.class_6880<net.minecraft.class_1792> entry : net.minecraft.class_7923.field_41178.method_40286(net.minecraft.class_3489.field_42610)) {
            sherds.add(entry.comp_349());
        }
        if (sherds.isEmpty()) {
            return null;
        }
        // Uniform pick: the index runs from 0 to size - 1.
        return sherds.get(world.method_8409().method_43048(sherds.size()));
    }

    @Unique
    private static int evlanex$getEnchantmentLevel(class_1799 stack, String enchantId) {
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            String id = entry.method_40230().map(key -> key.method_29177().toString()).orElse("");
            if (enchantId.equals(id)) {
                return enchantments.method_57536(entry);
            }
        }
        return 0;
    }
}
