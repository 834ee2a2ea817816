/*
 * Drives a test world by hand and checks two things the mod adds to a horse on each tick. First, a
 * ridden horse moving fast enough hurts and pushes an entity ahead of it, then waits before it can
 * hit again. Second, armour carrying the enchantment field_9122 changes the field_10382 squares
 * under the horse, but only after method_24830(true). Each test builds its entities with horse(x),
 * then advances time with tick(n) and asserts state between calls.
 */
package com.evlanex.horses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evlanex.ModTestBase;

import net.minecraft.class_1304;
import net.minecraft.class_1498;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class HorseTickTest extends ModTestBase {
    private final class_3218 world = new class_3218();

    /**
     * Runs method_18765 the given number of times with a supplier that always returns true, so
     * tick(0) does nothing.
     */
    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.method_18765(() -> true);
        }
    }

    /**
     * Puts the entity at height 64 and z 0 and adds it to the world, so later world ticks reach
     * it.
     */
    private class_1498 horse(double x) {
        class_1498 horse = new class_1498(world);
        horse.method_5814(x, 64, 0);
        world.method_8649(horse);
        return horse;
    }

    @Test
    void aFastRiddenHorseTramplesWhatIsAheadThenWaits() {
        class_3222 rider = new class_3222(world, "Steve");
        world.method_8649(rider);
        class_1498 horse = horse(0);
        rider.method_5873(horse, true, true);
        class_1498 target = horse(1.5);

        // At x velocity 0.3 one tick leaves the target at 20. At 0.6 the target drops to 18 and
        // gets x velocity 0.5, while the rider keeps 20.
        horse.method_18800(0.3, 0, 0);
        tick(1);
        assertEquals(20.0F, target.method_6032());

        horse.method_18800(0.6, 0, 0);
        tick(1);
        assertEquals(18.0F, target.method_6032());
        assertEquals(0.5, target.method_18798().field_1352, 1e-9);
        assertEquals(20.0F, rider.method_6032());
        // Ten more ticks leave the target at 18, and the next one takes it to 16, so the second
        // hit lands on the eleventh tick after the first.
        tick(10);
        assertEquals(18.0F, target.method_6032());
        tick(1);
        assertEquals(16.0F, target.method_6032());
    }

    @Test
    void frostWalkerHorseArmourFreezesStillWaterAroundTheHorse() {
        // Fills a 9 by 9 square at y 63, one level below the horse at y 64. The block set at (2,
        // 64, 0) sits on top of one of these squares.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                world.method_8652(new class_2338(x, 63, z), class_2246.field_10382.method_9564(), 2);
            }
        }
        world.method_8652(new class_2338(2, 64, 0), class_2246.field_10295.method_9564(), 2);
        class_1498 horse = horse(0.5);
        class_1799 armor = new class_1799(class_1802.field_8807);
        armor.method_7978(world.method_30349().<class_1887>method_30530(class_7924.field_41265).method_10223(class_1893.field_9122.method_29177()).orElseThrow(), 1);
        horse.method_5673(class_1304.field_48824, armor);

        // Until method_24830(true) is called, a tick leaves the square under the horse unchanged.
        tick(1);
        assertSame(class_2246.field_10382, block(0, 0));
        horse.method_24830(true);
        tick(1);
        // Squares out to (3, 0) and (-2, -2) change, while (4, 0) and the corner (3, 3) do not, so
        // the change is bounded around the horse at x 0.5. The square under the block placed at
        // (2, 64, 0) is also left as it was.
        assertSame(class_2246.field_10110, block(0, 0));
        assertSame(class_2246.field_10110, block(3, 0));
        assertSame(class_2246.field_10110, block(-2, -2));
        assertSame(class_2246.field_10382, block(3, 3));
        assertSame(class_2246.field_10382, block(4, 0));
        assertSame(class_2246.field_10382, block(2, 0));
        assertEquals(28, world.scheduledBlockTicks.size());
    }

    /**
     * Reads the block at y 63, the layer filled above, for the given x and z.
     */
    private class_2248 block(int x, int z) {
        return world.method_8320(new class_2338(x, 63, z)).method_26204();
    }
}
