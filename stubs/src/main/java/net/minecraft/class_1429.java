// Stand-in for the game's AnimalEntity (class_1429): called members only.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;
    private class_3222 lovingPlayer;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack) && !method_6109() && this.loveTicks <= 0) {
            stack.method_7934(1);
            method_6480(player);
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }

    public boolean method_6481(class_1799 stack) {
        return false;
    }

    public void method_6480(class_1657 player) {
        this.loveTicks = 600;
        this.lovingPlayer = player instanceof class_3222 serverPlayer ? serverPlayer : null;
    }

    /**
     * Love ticks never count down here; in the game they fall each tick until zero.
     */
    public boolean method_6479() {
        return this.loveTicks > 0;
    }

    public class_3222 method_6478() {
        return this.lovingPlayer;
    }

    public void method_6516(class_3218 world, class_1429 other) {
        // Parents get no breeding cooldown or experience here, unlike the game.
        class_1296 child = method_5613(world, other);
        if (child != null) {
            child.method_7217(true);
            child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
            world.method_8649(child);
        }
        this.loveTicks = 0;
        other.loveTicks = 0;
    }
}
