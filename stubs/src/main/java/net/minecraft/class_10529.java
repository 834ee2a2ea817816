// Stand-in for the game's AbstractSignBlockEntityRenderer (class_10529): called members only.
package net.minecraft;

public abstract class class_10529 implements class_827<class_2625, class_11971> {
    private final class_11701 spriteHolder = new class_11701();

    public class_10529(class_5614.class_5615 context) {
    }

    protected abstract class_3879.class_9948 method_65823(class_2680 state, class_4719 woodType);

    @Override
    public class_11971 method_74335() {
        return new class_11971();
    }

    @Override
    public void method_74331(class_2625 blockEntity, class_11971 state, float tickDelta, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        method_74333(blockEntity, state, tickDelta, cameraPos, crumblingOverlay);
    }

    public void method_74333(class_2625 blockEntity, class_11971 state, float tickDelta, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        class_11954.method_74399(blockEntity, state, crumblingOverlay);
        state.field_62739 = blockEntity.method_49853();
        state.field_62740 = blockEntity.method_49854();
    }

    @Override
    public void method_3569(class_11971 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_65820(state, matrices, queue, cameraState);
    }

    public void method_65820(class_11971 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        class_2680 blockState = state.field_62674;
        class_2478 block = (class_2478) blockState.method_26204();
        class_4719 woodType = class_2478.method_24025(block);
        method_65821(state, matrices, blockState, block, woodType, method_65823(blockState, woodType), state.field_62677, queue);
    }

    private void method_65821(class_11971 state, class_4587 matrices, class_2680 blockState, class_2478 block, class_4719 woodType, class_3879.class_9948 model, class_11683.class_11792 crumblingOverlay, class_11659 queue) {
        // The game first rotates and scales the matrices by the sign's facing, while this stub
        // draws with them as given.
        method_65825(matrices, state.field_62676, woodType, model, crumblingOverlay, queue);
        method_65828(state, matrices, queue, true);
        method_65828(state, matrices, queue, false);
    }

    private void method_65825(class_4587 matrices, int light, class_4719 woodType, class_3879.class_9948 model, class_11683.class_11792 crumblingOverlay, class_11659 queue) {
        class_1058 sprite = this.spriteHolder.method_73030(class_4722.method_33082(woodType));
        queue.method_73490(model, class_3902.field_17274, matrices, null, light, class_4608.field_21444, -1, sprite, 0, crumblingOverlay);
    }

    private void method_65828(class_11971 state, class_4587 matrices, class_11659 queue, boolean front) {
        class_8242 text = front ? state.field_62739 : state.field_62740;
        for (int line = 0; line < 4; line++) {
            class_2561 message = text.method_49859(line, false);
            if (!message.getString().isEmpty()) {
                // All lines are drawn black, 10 units apart, without glow or outline, while the
                // game colors sign text by its dye and outlines glowing text.
                queue.method_73478(matrices, 0.0F, line * 10.0F, message.method_30937(), false, class_327.class_6415.field_33993, state.field_62676, 0xFF000000, 0, 0);
            }
        }
    }
}
