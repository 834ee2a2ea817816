// Stand-in for the game's ServerWorld (class_3218): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();
    private final class_26 persistentStateManager = new class_26();
    private final class_3215 chunkManager = new class_3215();

    public class_3218() {
        this(class_1937.field_25179);
    }

    public class_3218(class_5321<class_1937> registryKey) {
        super(registryKey, false);
    }

    // One game tick: time advances, block entities and then entities tick.
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        this.time++;
        method_18471();
        for (class_1297 entity : new ArrayList<>(entityList())) {
            if (!entity.method_31481() && entity.method_73183() == this) {
                entity.method_5773();
            }
        }
    }

    public class_1928 method_64395() {
        return this.gameRules;
    }

    public class_26 method_17983() {
        return this.persistentStateManager;
    }

    public class_3215 method_14178() {
        return this.chunkManager;
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        return 0;
    }
}
