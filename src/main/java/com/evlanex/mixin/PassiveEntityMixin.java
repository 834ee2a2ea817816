/*
 * Adds a saved flag that stops growth of class_1296 entities. While it is set, the age is forced
 * to -24000 when freezing, after loading and at the end of each method_6007, each time only when
 * method_8608 is false. Calls to method_5620 and method_5615 are cancelled before their bodies
 * run. The setter checks EvlanexMod.CONFIG.poisonousFoods.growthFreezeEnabled, but the cancelling
 * hooks treat a null config as enabled.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.GrowthFreezable;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1296;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1296.class)
public abstract class PassiveEntityMixin implements GrowthFreezable {
    @Unique private static final String EVLANEX_GROWTH_FROZEN_KEY = "EvlanexGrowthFrozen";
    @Unique private boolean evlanexGrowthFrozen;

    @Override
    public boolean evlanex$isGrowthFrozen() {
        return this.evlanexGrowthFrozen;
    }

    @Override
    public void evlanex$setGrowthFrozen(boolean frozen) {
        // With a null config or the feature off, the call changes nothing, including a request to
        // unfreeze, so a frozen entity stays frozen.
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.poisonousFoods.growthFreezeEnabled) {
            return;
        }
        this.evlanexGrowthFrozen = frozen;
        // Unfreezing does not change the age; only freezing writes -24000.
        if (frozen) {
            class_1296 self = (class_1296) (Object) this;
            if (!self.method_73183().method_8608()) {
                self.method_5614(-24000);
            }
        }
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
    private void evlanex$writeGrowth(class_11372 view, CallbackInfo ci) {
        view.method_71472(EVLANEX_GROWTH_FROZEN_KEY, this.evlanexGrowthFrozen);
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
    private void evlanex$readGrowth(class_11368 view, CallbackInfo ci) {
        // A missing key reads as false; a frozen entity has its age reset right after loading.
        this.evlanexGrowthFrozen = view.method_71433(EVLANEX_GROWTH_FROZEN_KEY, false);
        if (this.evlanexGrowthFrozen) {
            class_1296 self = (class_1296) (Object) this;
            if (!self.method_73183().method_8608()) {
                self.method_5614(-24000);
            }
        }
    }

    /**
     * Re-applies the age at the end of every method_6007, so a change made during that call does
     * not last.
     */
    @Inject(method = "method_6007()V", at = @At("TAIL"))
    private void evlanex$freezeGrowth(CallbackInfo ci) {
        if (!this.evlanexGrowthFrozen) {
            return;
        }
        class_1296 self = (class_1296) (Object) this;
        if (!self.method_73183().method_8608()) {
            self.method_5614(-24000);
        }
    }

    @Inject(method = "method_5620(IZ)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$blockGrowth(int age, boolean overGrow, CallbackInfo ci) {
        // A null CONFIG counts as enabled here, unlike in evlanex$setGrowthFrozen, so a frozen
        // flag loaded while the config is absent still blocks growth.
        if (this.evlanexGrowthFrozen && (EvlanexMod.CONFIG == null || EvlanexMod.CONFIG.poisonousFoods.growthFreezeEnabled)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_5615(I)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$blockGrowth(int age, CallbackInfo ci) {
        if (this.evlanexGrowthFrozen && (EvlanexMod.CONFIG == null || EvlanexMod.CONFIG.poisonousFoods.growthFreezeEnabled)) {
            ci.cancel();
        }
    }
}
