// Stand-in for the game's ServerPlayerInteractionManager (class_3225): called members only.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    // Fabric API fires UseBlockCallback at the head; then the block is used (unless sneaking with an item), then the item on it.
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        if (result != class_1269.field_5811) {
            return result;
        }
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (!(player.method_5715() && holding)) {
            result = state.method_26204().method_55765(stack, state, world, pos, player, hand, hitResult);
            if (result == class_1269.field_5811 && hand == class_1268.field_5808) {
                result = state.method_26204().method_55766(state, world, pos, player, hitResult);
            }
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(player, hand, hitResult));
    }

    /**
     * Always returns true, with no game-mode, permission or tool checks; the game's tryBreakBlock
     * returns false when the player may not break the block.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = this.field_14008.method_73183();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        class_2680 broken = state.method_26204().method_9576(world, pos, state, this.field_14008);
        boolean removed = world.method_8650(pos, false);
        if (!this.field_14008.method_68878() && removed) {
            broken.method_26204().method_9556(world, this.field_14008, pos, broken, blockEntity, this.field_14008.method_6047().method_7972());
        }
        return true;
    }
}
