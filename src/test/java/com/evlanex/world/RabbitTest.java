/*
 * Tests that an adult rabbit standing on a ripe carrot crop eats from it and falls in love after a
 * single world tick.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1463;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class RabbitTest extends WorldTestBase {
    @Test
    void anAdultRabbitEatingACarrotCropFallsInLove() {
        class_3218 world = new class_3218();
        class_2338 carrots = new class_2338(0, 64, 0);
        set(world, class_2246.field_10609.method_9564().method_11657(class_2302.field_10835, 7), carrots);
        class_1463 rabbit = new class_1463(class_1299.field_6140, world);
        // Centres the rabbit on the crop's block so it starts right at the carrots.
        rabbit.method_5814(0.5, 64, 0.5);
        world.method_8649(rabbit);
        tick(world, 1);
        // Eating lowers the crop's age by one, from 7 to 6, rather than removing it.
        assertEquals(6, world.method_8320(carrots).method_11654(class_2302.field_10835));
        assertTrue(rabbit.method_6479());
    }
}
