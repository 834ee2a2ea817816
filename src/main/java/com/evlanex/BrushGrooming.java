/*
 * Emits one effect for an entity: a sound at its position with arguments 0.7 and 1.0, and six
 * class_2398 particles at its second coordinate plus 0.5, with spreads 0.2, 0.1 and 0.2.
 */
package com.evlanex;

import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class BrushGrooming {
    /**
     * These evaluate to 48,000 and 72,000 ticks.
     */
    public static final long CHICKEN_COOLDOWN_TICKS = 24_000L * 2L;
    public static final long PARROT_COOLDOWN_TICKS = 24_000L * 3L;

    private BrushGrooming() {
    }

    public static void playGroomEffects(class_3218 world, class_1309 entity) {
        world.method_8396(null, entity.method_24515(), class_3417.field_43155, class_3419.field_15254, 0.7f, 1.0f);
        world.method_65096(class_2398.field_11204, entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(), 6, 0.2, 0.1, 0.2, 0.0);
    }
}
