/*
 * Skips the sign model draw inside class_10529's method_65821 when the block entity reports itself
 * membrane-hidden. At the end of method_74333 the block entity's hidden flag is copied into the
 * render state. The HEAD injection of method_65821 loads that flag into a per-thread value, the
 * redirect of its method_65825 calls draws only when the value is false, and the RETURN injection
 * clears it. The redirect depends on the HEAD injection of the same call having run first, and
 * other work in method_65821 goes on unchanged.
 */
package com.evlanex.mixin.client;

import com.evlanex.access.MembraneHidable;
import com.evlanex.access.MembraneRenderStateAccess;

import net.minecraft.class_10529;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11971;
import net.minecraft.class_243;
import net.minecraft.class_2478;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4719;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10529.class)
public class AbstractSignBlockEntityRendererMixin {
    /**
     * Per-thread, so renders on different threads never see each other's flag; the false default
     * means a sign draws whenever no HEAD injection has set a value.
     */
    @Unique
    private static final ThreadLocal<Boolean> EVLANEX_HIDE_SIGN = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_74333(Lnet/minecraft/class_2625;Lnet/minecraft/class_11971;FLnet/minecraft/class_243;Lnet/minecraft/class_11683$class_11792;)V", at = @At("TAIL"))
    private void evlanex$updateRenderState(class_2625 blockEntity, class_11971 renderState, float tickDelta, class_243 textOffset, class_11683.class_11792 crumblingOverlay, CallbackInfo ci) {
        // Writes only when the render state implements MembraneRenderStateAccess and the block
        // entity implements MembraneHidable; otherwise the render state is left untouched.
        if (renderState instanceof MembraneRenderStateAccess access && blockEntity instanceof MembraneHidable hidable) {
            access.evlanex$setMembraneHidden(hidable.evlanex$isMembraneHidden());
        }
    }

    @Inject(method = "method_65821(Lnet/minecraft/class_11971;Lnet/minecraft/class_4587;Lnet/minecraft/class_2680;Lnet/minecraft/class_2478;Lnet/minecraft/class_4719;Lnet/minecraft/class_3879$class_9948;Lnet/minecraft/class_11683$class_11792;Lnet/minecraft/class_11659;)V", at = @At("HEAD"))
    private void evlanex$renderHead(class_11971 renderState, class_4587 matrices, class_2680 blockState, class_2478 signBlock, class_4719 woodType, class_3879.class_9948 model, class_11683.class_11792 overlay, class_11659 queue, CallbackInfo ci) {
        if (renderState instanceof MembraneRenderStateAccess access) {
            EVLANEX_HIDE_SIGN.set(access.evlanex$isMembraneHidden());
        } else {
            // An explicit false overrides any value still held on this thread from an earlier
            // call.
            EVLANEX_HIDE_SIGN.set(false);
        }
    }

    @Inject(method = "method_65821(Lnet/minecraft/class_11971;Lnet/minecraft/class_4587;Lnet/minecraft/class_2680;Lnet/minecraft/class_2478;Lnet/minecraft/class_4719;Lnet/minecraft/class_3879$class_9948;Lnet/minecraft/class_11683$class_11792;Lnet/minecraft/class_11659;)V", at = @At("RETURN"))
    private void evlanex$renderReturn(class_11971 renderState, class_4587 matrices, class_2680 blockState, class_2478 signBlock, class_4719 woodType, class_3879.class_9948 model, class_11683.class_11792 overlay, class_11659 queue, CallbackInfo ci) {
        // remove() restores the false default. If method_65821 throws, this does not run, but the
        // next HEAD injection overwrites the value before any redirect reads it.
        EVLANEX_HIDE_SIGN.remove();
    }

    @Redirect(
            method = "method_65821(Lnet/minecraft/class_11971;Lnet/minecraft/class_4587;Lnet/minecraft/class_2680;Lnet/minecraft/class_2478;Lnet/minecraft/class_4719;Lnet/minecraft/class_3879$class_9948;Lnet/minecraft/class_11683$class_11792;Lnet/minecraft/class_11659;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_10529;method_65825(Lnet/minecraft/class_4587;ILnet/minecraft/class_4719;Lnet/minecraft/class_3879$class_9948;Lnet/minecraft/class_11683$class_11792;Lnet/minecraft/class_11659;)V"
            )
    )
    private void evlanex$maybeRenderSign(class_10529 instance, class_4587 matrices, int light, class_4719 woodType, class_3879.class_9948 model, class_11683.class_11792 overlay, class_11659 queue) {
        // The cast works because the invoker interface is mixed into the same class_10529; it
        // calls the original method_65825 with unchanged arguments.
        if (!EVLANEX_HIDE_SIGN.get()) {
            ((AbstractSignBlockEntityRendererInvoker) instance).evlanex$renderSign(matrices, light, woodType, model, overlay, queue);
        }
    }
}
