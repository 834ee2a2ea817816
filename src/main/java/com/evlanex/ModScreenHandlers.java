/*
 * Registers one screen handler type, evlanex:fletching, into class_7923.field_41187 during static
 * initialization, built from FletchingScreenHandler's constructor and class_7701.field_40182. init
 * is empty, so calling it only forces that initialization to run.
 */
package com.evlanex;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class ModScreenHandlers {
    public static final class_3917<FletchingScreenHandler> FLETCHING =
        class_2378.method_10230(
            class_7923.field_41187,
            class_2960.method_60655("evlanex", "fletching"),
            new class_3917<>(FletchingScreenHandler::new, class_7701.field_40182)
        );

    private ModScreenHandlers() {
    }

    public static void init() {
        // Force class load / registry initialization.
    }
}
