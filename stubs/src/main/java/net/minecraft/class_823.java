// Stand-in for the game's BannerBlockEntityRenderer (class_823): called members only.
package net.minecraft;

public class class_823 implements class_827<class_2573, class_11949> {
    private final class_11701 spriteHolder = new class_11701();
    private final class_10378 standingModel = new class_10378();
    private final class_10377 standingFlagModel = new class_10377();

    public class_823(class_5614.class_5615 context) {
    }

    @Override
    public class_11949 method_74335() {
        return new class_11949();
    }

    @Override
    public void method_74331(class_2573 blockEntity, class_11949 state, float tickDelta, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        method_74337(blockEntity, state, tickDelta, cameraPos, crumblingOverlay);
    }

    public void method_74337(class_2573 blockEntity, class_11949 state, float tickDelta, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        class_11954.method_74399(blockEntity, state, crumblingOverlay);
        // Only the base color and patterns are copied into the state; the game also records the
        // banner's rotation, whether it stands or hangs, and the flag's sway.
        state.field_62660 = blockEntity.method_10908();
        state.field_62661 = blockEntity.method_10911();
    }

    @Override
    public void method_3569(class_11949 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_3546(state, matrices, queue, cameraState);
    }

    public void method_3546(class_11949 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        // Rotation and flag pitch are fixed at zero and the standing model is always used, where
        // the game takes them from the block state and the flag's time-based sway.
        method_65555(this.spriteHolder, matrices, queue, state.field_62676, class_4608.field_21444, 0.0F, this.standingModel, this.standingFlagModel, 0.0F, state.field_62660, state.field_62661, state.field_62677, 0);
    }

    private static void method_65555(class_11701 spriteHolder, class_4587 matrices, class_11659 queue, int light, int overlay, float rotation, class_10378 model, class_10377 flagModel, float pitch, class_1767 baseColor, class_9307 patterns, class_11683.class_11792 crumblingOverlay, int outlineColor) {
        class_4730 base = class_1088.field_20847;
        queue.method_73490(model, class_3902.field_17274, matrices, null, light, overlay, -1, spriteHolder.method_73030(base), outlineColor, crumblingOverlay);
        method_23802(spriteHolder, matrices, queue, light, overlay, flagModel, pitch, base, true, baseColor, patterns, false, crumblingOverlay, outlineColor);
    }

    /**
     * isBanner and glint are ignored here; the game uses isBanner to choose banner or shield
     * sprites and draws a glint layer when glint is set.
     */
    public static <S> void method_23802(class_11701 spriteHolder, class_4587 matrices, class_11659 queue, int light, int overlay, class_3879<S> model, S state, class_4730 baseSprite, boolean isBanner, class_1767 baseColor, class_9307 patterns, boolean glint, class_11683.class_11792 crumblingOverlay, int outlineColor) {
        queue.method_73490(model, state, matrices, null, light, overlay, -1, spriteHolder.method_73030(baseSprite), outlineColor, crumblingOverlay);
        method_58140(spriteHolder, matrices, queue, light, overlay, model, state, class_4722.field_49769, baseColor, crumblingOverlay);
        for (class_9307.class_9308 layer : patterns.comp_2428()) {
            method_58140(spriteHolder, matrices, queue, light, overlay, model, state, class_4722.method_33081(layer.comp_2429()), layer.comp_2430(), crumblingOverlay);
        }
    }

    private static <S> void method_58140(class_11701 spriteHolder, class_4587 matrices, class_11659 queue, int light, int overlay, class_3879<S> model, S state, class_4730 sprite, class_1767 color, class_11683.class_11792 crumblingOverlay) {
        queue.method_73490(model, state, matrices, null, light, overlay, color.method_7787(), spriteHolder.method_73030(sprite), 0, crumblingOverlay);
    }
}
