/*
 * Makes a dolphin lead to a reef instead of its usual target, once per request, when the config
 * enables it. It runs at the start of method_6269 in the inner class of class_1433 and reads the
 * one-shot flag that ReefGuidanceHolder keeps on the dolphin. If a reef is found on the server, it
 * stores the reef position as the dolphin's treasure position, sends status 38 and particles, and
 * skips the original method body. In every other case the original goal logic runs unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ReefGuidanceHolder;
import com.evlanex.ReefSearch;

import net.minecraft.class_1433;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1433$class_1435")
public abstract class DolphinLeadToReefGoalMixin {
    @Shadow
    private class_1433 field_6752;

    @Shadow
    private boolean field_6753;

    @Unique
    private static final byte DOLPHIN_GUIDANCE_STATUS = 38;

    @Inject(method = "method_6269()V", at = @At("HEAD"), cancellable = true)
    private void evlanex$preferReef(CallbackInfo ci) {
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        // A null CONFIG is treated the same as a disabled feature, so the original behaviour runs.
        if (cfg == null || !cfg.dolphins.enabled) {
            return;
        }

        // Dolphins whose class does not implement ReefGuidanceHolder never carry a reef request,
        // so they keep the original behaviour.
        if (!(field_6752 instanceof ReefGuidanceHolder holder)) {
            return;
        }

        if (!holder.evlanex$shouldGuideToReef()) {
            return;
        }

        // Consume the one-shot reef guidance flag.
        holder.evlanex$setGuideToReef(false);

        // The flag has already been cleared, so a request made off the server world is dropped
        // rather than retried.
        if (!(field_6752.method_73183() instanceof class_3218 serverWorld)) {
            return;
        }

        class_2338 reefPos = ReefSearch.findReef(serverWorld, field_6752.method_24515());
        // When no reef is found, the request is still used up and the original method_6269 body
        // picks the usual target.
        if (reefPos == null) {
            return;
        }

        // These steps run only once a reef is known: reset field_6753, call method_6340 on the
        // method_5942 result, then point the dolphin's treasure position at the reef.
        field_6753 = false;
        field_6752.method_5942().method_6340();
        ((DolphinEntityAccessor) (Object) field_6752).evlanex$setTreasurePos(reefPos);

        // The status byte and the eight particles around the dolphin's position happen only on the
        // success path, just before the original body is cancelled.
        serverWorld.method_8421(field_6752, DOLPHIN_GUIDANCE_STATUS);
        serverWorld.method_65096(class_2398.field_11229, field_6752.method_23317(), field_6752.method_23319(), field_6752.method_23321(), 8, 0.3, 0.2, 0.3, 0.02);
        ci.cancel();
    }
}
