/*
 * Hides chosen parts of a banner when its block entity reports itself membrane-hidden, leaving the
 * rest of the drawing intact. The tail of method_74337 copies the block entity's flag into the
 * class_11949 render state, and HEAD and RETURN injections around method_3546 set and remove a
 * per-thread hide flag from that state. While the flag is set, every method_73490 submission in
 * the static method_65555 is dropped, judged by a snapshot taken at that method's head. In
 * method_23802, the method_73490 submission is dropped only for the class_1088.field_20847 canvas
 * sprite, and method_58140 layer calls only for the class_4722.field_49769 sprite. Outside
 * method_3546 the flag reads false, so those static methods draw normally.
 */
package com.evlanex.mixin.client;

import com.evlanex.access.MembraneHidable;
import com.evlanex.access.MembraneRenderStateAccess;

import net.minecraft.class_10377;
import net.minecraft.class_10378;
import net.minecraft.class_1058;
import net.minecraft.class_1088;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11701;
import net.minecraft.class_11949;
import net.minecraft.class_12075;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2573;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_823;
import net.minecraft.class_9307;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_823.class)
public class BannerBlockEntityRendererMixin {
    /**
     * Read directly by the method_23802 and method_58140 redirects; the method_65555 redirect
     * reads the snapshot instead.
     */
    @Unique
    private static final ThreadLocal<Boolean> EVLANEX_HIDE_BANNER = ThreadLocal.withInitial(() -> false);
    /**
     * Snapshot of the hide flag, taken when method_65555 starts. Its redirect reads this value,
     * not EVLANEX_HIDE_BANNER, and it is cleared when method_65555 returns.
     */
    @Unique
    private static final ThreadLocal<Boolean> EVLANEX_HIDE_BANNER_SNAPSHOT = ThreadLocal.withInitial(() -> false);
    /**
     * Has no initial value, so get() returns null outside method_23802; the canvas redirect treats
     * null as a reason to draw.
     */
    @Unique
    private static final ThreadLocal<class_4730> EVLANEX_CANVAS_SPRITE = new ThreadLocal<>();

    @Inject(method = "method_74337(Lnet/minecraft/class_2573;Lnet/minecraft/class_11949;FLnet/minecraft/class_243;Lnet/minecraft/class_11683$class_11792;)V", at = @At("TAIL"))
    private void evlanex$updateRenderState(class_2573 blockEntity, class_11949 renderState, float tickDelta, class_243 textOffset, class_11683.class_11792 crumblingOverlay, CallbackInfo ci) {
        // Writes only when both sides implement the access interfaces; otherwise the render
        // state's flag keeps whatever value it already had, which is false for a fresh state.
        if (renderState instanceof MembraneRenderStateAccess access && blockEntity instanceof MembraneHidable hidable) {
            access.evlanex$setMembraneHidden(hidable.evlanex$isMembraneHidden());
        }
    }

    @Inject(method = "method_3546(Lnet/minecraft/class_11949;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V", at = @At("HEAD"))
    private void evlanex$renderHead(
            class_11949 state,
            class_4587 matrices,
            class_11659 queue,
            class_12075 camera,
            CallbackInfo ci
    ) {
        if (state instanceof MembraneRenderStateAccess access) {
            EVLANEX_HIDE_BANNER.set(access.evlanex$isMembraneHidden());
        } else {
            // An explicit false for render states without the access interface, so a value left on
            // this thread by an earlier call is not reused.
            EVLANEX_HIDE_BANNER.set(false);
        }
    }

    @Inject(method = "method_3546(Lnet/minecraft/class_11949;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V", at = @At("RETURN"))
    private void evlanex$renderReturn(
            class_11949 state,
            class_4587 matrices,
            class_11659 queue,
            class_12075 camera,
            CallbackInfo ci
    ) {
        // remove() restores the false default. If method_3546 throws, this RETURN injection is
        // skipped, but the next HEAD injection overwrites the flag before any redirect reads it.
        EVLANEX_HIDE_BANNER.remove();
    }

    @Inject(
            method = "method_65555(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IIFLnet/minecraft/class_10378;Lnet/minecraft/class_10377;FLnet/minecraft/class_1767;Lnet/minecraft/class_9307;Lnet/minecraft/class_11683$class_11792;I)V",
            at = @At("HEAD")
    )
    private static void evlanex$renderPrivateHead(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            float rotationDegrees,
            class_10378 basePart,
            class_10377 crossPart,
            float height,
            class_1767 baseColor,
            class_9307 patterns,
            class_11683.class_11792 overlayCommand,
            int scale,
            CallbackInfo ci
    ) {
        // Copies the hide flag on entry; when method_65555 runs outside method_3546 this copies
        // the false default.
        EVLANEX_HIDE_BANNER_SNAPSHOT.set(EVLANEX_HIDE_BANNER.get());
    }

    @Inject(
            method = "method_65555(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IIFLnet/minecraft/class_10378;Lnet/minecraft/class_10377;FLnet/minecraft/class_1767;Lnet/minecraft/class_9307;Lnet/minecraft/class_11683$class_11792;I)V",
            at = @At("RETURN")
    )
    private static void evlanex$renderPrivateReturn(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            float rotationDegrees,
            class_10378 basePart,
            class_10377 crossPart,
            float height,
            class_1767 baseColor,
            class_9307 patterns,
            class_11683.class_11792 overlayCommand,
            int scale,
            CallbackInfo ci
    ) {
        // remove() returns the snapshot to its false default once method_65555 exits normally.
        EVLANEX_HIDE_BANNER_SNAPSHOT.remove();
    }

    @Redirect(
            method = "method_65555(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IIFLnet/minecraft/class_10378;Lnet/minecraft/class_10377;FLnet/minecraft/class_1767;Lnet/minecraft/class_9307;Lnet/minecraft/class_11683$class_11792;I)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_11659;method_73490(Lnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IIILnet/minecraft/class_1058;ILnet/minecraft/class_11683$class_11792;)V"
            )
    )
    private static <S> void evlanex$maybeSubmitBase(
            class_11659 queue,
            class_3879<S> model,
            S partData,
            class_4587 matrices,
            class_1921 renderLayer,
            int light,
            int overlay,
            int color,
            class_1058 sprite,
            int backgroundColor,
            class_11683.class_11792 overlayCommand
    ) {
        // No ordinal is given, so every method_73490 call in method_65555 is routed here;
        // returning skips just that submission and lets the rest of method_65555 continue.
        if (EVLANEX_HIDE_BANNER_SNAPSHOT.get()) {
            return;
        }
        // Forwards all arguments unchanged, so the redirect has no effect when the banner is not
        // hidden.
        queue.method_73490(model, partData, matrices, renderLayer, light, overlay, color, sprite, backgroundColor, overlayCommand);
    }

    @Inject(
            method = "method_23802(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IILnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4730;ZLnet/minecraft/class_1767;Lnet/minecraft/class_9307;ZLnet/minecraft/class_11683$class_11792;I)V",
            at = @At("HEAD")
    )
    private static <S> void evlanex$renderCanvasHead(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            class_3879<S> model,
            S partData,
            class_4730 sprite,
            boolean standing,
            class_1767 baseColor,
            class_9307 patterns,
            boolean glint,
            class_11683.class_11792 overlayCommand,
            int backgroundColor,
            CallbackInfo ci
    ) {
        // Recorded so the method_73490 redirect, which only receives the resolved class_1058
        // sprite, can compare against the class_4730 identifier that method_23802 was given.
        EVLANEX_CANVAS_SPRITE.set(sprite);
    }

    @Inject(
            method = "method_23802(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IILnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4730;ZLnet/minecraft/class_1767;Lnet/minecraft/class_9307;ZLnet/minecraft/class_11683$class_11792;I)V",
            at = @At("RETURN")
    )
    private static <S> void evlanex$renderCanvasReturn(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            class_3879<S> model,
            S partData,
            class_4730 sprite,
            boolean standing,
            class_1767 baseColor,
            class_9307 patterns,
            boolean glint,
            class_11683.class_11792 overlayCommand,
            int backgroundColor,
            CallbackInfo ci
    ) {
        // Cleared so that later redirect calls outside method_23802 read null.
        EVLANEX_CANVAS_SPRITE.remove();
    }

    @Redirect(
            method = "method_23802(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IILnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4730;ZLnet/minecraft/class_1767;Lnet/minecraft/class_9307;ZLnet/minecraft/class_11683$class_11792;I)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_11659;method_73490(Lnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4587;Lnet/minecraft/class_1921;IIILnet/minecraft/class_1058;ILnet/minecraft/class_11683$class_11792;)V"
            )
    )
    private static <S> void evlanex$maybeSubmitCanvas(
            class_11659 queue,
            class_3879<S> model,
            S partData,
            class_4587 matrices,
            class_1921 renderLayer,
            int light,
            int overlay,
            int color,
            class_1058 sprite,
            int backgroundColor,
            class_11683.class_11792 overlayCommand
    ) {
        class_4730 spriteId = EVLANEX_CANVAS_SPRITE.get();
        // The submission is skipped only when all three hold: the banner is hidden, a sprite was
        // recorded, and it equals class_1088.field_20847. For example, hidden with that sprite
        // skips; hidden with any other sprite, or not hidden at all, still submits. The null check
        // comes first, so equals is never called on null.
        if (!EVLANEX_HIDE_BANNER.get() || spriteId == null || !spriteId.equals(class_1088.field_20847)) {
            queue.method_73490(model, partData, matrices, renderLayer, light, overlay, color, sprite, backgroundColor, overlayCommand);
        }
    }

    @Redirect(
            method = "method_23802(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IILnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4730;ZLnet/minecraft/class_1767;Lnet/minecraft/class_9307;ZLnet/minecraft/class_11683$class_11792;I)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_823;method_58140(Lnet/minecraft/class_11701;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IILnet/minecraft/class_3879;Ljava/lang/Object;Lnet/minecraft/class_4730;Lnet/minecraft/class_1767;Lnet/minecraft/class_11683$class_11792;)V"
            )
    )
    private static <S> void evlanex$maybeRenderLayer(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            class_3879<S> model,
            S partData,
            class_4730 sprite,
            class_1767 color,
            class_11683.class_11792 overlayCommand
    ) {
        // Every method_58140 call in method_23802 comes through here; while hidden, only layers
        // whose sprite equals class_4722.field_49769 are skipped, so all other layers still draw.
        if (EVLANEX_HIDE_BANNER.get() && sprite.equals(class_4722.field_49769)) {
            return;
        }
        // Calls the original method_58140 through the invoker below.
        evlanex$renderLayer(spriteGetter, matrices, queue, light, overlay, model, partData, sprite, color, overlayCommand);
    }

    /**
     * Mixin generates this invoker's body to call class_823's static method_58140.
     */
    @Invoker("method_58140")
    private static <S> void evlanex$renderLayer(
            class_11701 spriteGetter,
            class_4587 matrices,
            class_11659 queue,
            int light,
            int overlay,
            class_3879<S> model,
            S partData,
            class_4730 sprite,
            class_1767 color,
            class_11683.class_11792 overlayCommand
    ) {
        // Reached only if the invoker was not generated, since Mixin replaces this body when it
        // applies.
        throw new UnsupportedOperationException("Invoker stub");
    }
}
