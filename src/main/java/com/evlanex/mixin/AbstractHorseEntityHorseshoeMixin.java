/*
 * Gives the horse a one-slot horseshoe inventory exposed through HorseshoeInventoryAccess. The
 * slot is saved and loaded under the EvlanexHorseshoe key, and the stored HorseshoeItem is turned
 * into speed, jump and armor attribute modifiers. Loading restores the slot, takes a snapshot into
 * evlanex$lastHorseshoe and rebuilds the modifiers. Each tick compares the slot with that snapshot
 * and rebuilds only on a change. The rebuild removes its three modifiers by id before adding any,
 * so repeated rebuilds never stack duplicates.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.access.HorseshoeInventoryAccess;
import com.evlanex.item.HorseshoeItem;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1496;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Provides stored horseshoes for AbstractHorseEntity and applies speed/jump/armor bonuses.
 */
@Mixin(class_1496.class)
public abstract class AbstractHorseEntityHorseshoeMixin implements HorseshoeInventoryAccess {

    @Unique private static final class_2960 EVLANEX_SPEED_ID = class_2960.method_60655("evlanex", "horseshoe_speed");
    /**
     * The fixed ids are what let updateHorseshoeModifiers find and remove its own modifiers
     * without touching others.
     */
    @Unique private static final class_2960 EVLANEX_JUMP_ID = class_2960.method_60655("evlanex", "horseshoe_jump");
    @Unique private static final class_2960 EVLANEX_ARMOR_ID = class_2960.method_60655("evlanex", "horseshoe_armor");

    /**
     * Holds one slot at index 0. Other code reaches it through evlanex$getHorseshoeInventory, and
     * edits made there are picked up by the tick comparison.
     */
    @Unique private final class_1277 evlanex$horseshoeInv = new class_1277(1);
    /**
     * The snapshot of the slot as last applied. It starts as field_8037, so the first tick
     * rebuilds only if the slot differs from it.
     */
    @Unique private class_1799 evlanex$lastHorseshoe = class_1799.field_8037;

    @Override
    public class_1263 evlanex$getHorseshoeInventory() {
        return evlanex$horseshoeInv;
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
    private void evlanex$readHorseshoe(class_11368 view, CallbackInfo ci) {
        view.method_71426("EvlanexHorseshoe", class_1799.field_24671).ifPresent(stack ->
                evlanex$horseshoeInv.method_5447(0, stack));
        // Refreshing the snapshot here means the next tick sees no difference and does not rebuild
        // a second time.
        evlanex$lastHorseshoe = evlanex$horseshoeInv.method_5438(0).method_7972();
        updateHorseshoeModifiers();
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
    private void evlanex$writeHorseshoe(class_11372 view, CallbackInfo ci) {
        class_1799 shoe = evlanex$horseshoeInv.method_5438(0);
        // An empty slot writes null under the key. On the next load, ifPresent then has nothing to
        // apply and the slot stays as it was.
        view.method_71477("EvlanexHorseshoe", class_1799.field_24671, shoe.method_7960() ? null : shoe);
    }

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$horseshoeTick(CallbackInfo ci) {
        class_1799 cur = evlanex$horseshoeInv.method_5438(0);
        if (!class_1799.method_7973(cur, evlanex$lastHorseshoe)) {
            evlanex$lastHorseshoe = cur.method_7972();
            updateHorseshoeModifiers();
        }
    }

    @Unique
    private void updateHorseshoeModifiers() {
        class_1496 horse = (class_1496) (Object) this;
        if (horse.method_73183().method_8608()) return;

        class_1324 speedAttr = horse.method_5996(class_5134.field_23719);
        class_1324 jumpAttr = horse.method_5996(class_5134.field_23728);
        class_1324 armorAttr = horse.method_5996(class_5134.field_23724);
        // Removal comes before the config and method_6727 checks, so turning the feature off or
        // failing that check strips any earlier bonuses.
        if (speedAttr != null) speedAttr.method_6200(EVLANEX_SPEED_ID);
        if (jumpAttr != null) jumpAttr.method_6200(EVLANEX_JUMP_ID);
        if (armorAttr != null) armorAttr.method_6200(EVLANEX_ARMOR_ID);

        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.horseshoes.enabled) return;
        if (!horse.method_6727()) return;

        class_1799 shoe = evlanex$horseshoeInv.method_5438(0);
        if (!(shoe.method_7909() instanceof HorseshoeItem hs)) return;

        EvlanexConfig.HorseshoeStats stats = cfg.horseshoes.getStats(hs.getMaterial());
        double blocksPerSec = stats.speedBlocksPerSecond;
        // The config gives speed in blocks per second, which is divided by
        // BLOCKS_PER_SECOND_PER_ATTRIBUTE. For example, 2.0 with a constant of 40 gives an amount
        // of 0.05.
        double speed = blocksPerSec / HorseshoeItem.Material.BLOCKS_PER_SECOND_PER_ATTRIBUTE;
        double jump = stats.jumpBonus;
        double armor = stats.armorPoints;

        // A zero or negative stat adds no modifier. Speed and armor use operation field_6328; jump
        // uses field_6330.
        if (speedAttr != null && speed > 0) {
            speedAttr.method_26837(new class_1322(
                    EVLANEX_SPEED_ID, speed, class_1322.class_1323.field_6328));
        }
        if (jumpAttr != null && jump > 0) {
            jumpAttr.method_26837(new class_1322(
                    EVLANEX_JUMP_ID, jump, class_1322.class_1323.field_6330));
        }
        if (armorAttr != null && armor > 0) {
            armorAttr.method_26837(new class_1322(
                    EVLANEX_ARMOR_ID, armor, class_1322.class_1323.field_6328));
        }
    }
}
