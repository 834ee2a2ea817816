// Stand-in for the game's ServerWorld (class_3218): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();
    private final class_26 persistentStateManager;
    private final class_3215 chunkManager = new class_3215();
    private final net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer(java.util.List.of(this));

    public class_3218() {
        this(class_1937.field_25179);
    }

    public class_3218(class_5321<class_1937> registryKey) {
        this(registryKey, new class_26());
    }

    public class_3218(class_5321<class_1937> registryKey, class_26 persistentStateManager) {
        super(registryKey, false);
        this.persistentStateManager = persistentStateManager;
    }

    // One game tick: time advances, block entities and then entities tick.
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        this.time++;
        for (class_1937.BlockTick tick : new ArrayList<>(this.scheduledBlockTicks)) {
            if (tick.triggerTime() <= this.time) {
                this.scheduledBlockTicks.remove(tick);
                method_14189(tick.pos(), tick.block());
            }
        }
        method_18471();
        for (class_1297 entity : new ArrayList<>(entityList())) {
            if (!entity.method_31481() && entity.method_73183() == this) {
                entity.method_5773();
            }
        }
    }

    public net.minecraft.server.MinecraftServer method_8503() {
        return this.server;
    }

    private final class_1863 recipeManager = new class_1863();

    public class_1863 method_64577() {
        return this.recipeManager;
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

    /**
     * Records the particle and returns 0, ignoring position, count, spread and speed; the game's
     * ServerWorld sends it to nearby players and returns how many it was sent to.
     */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        this.particles.add(particle);
        return 0;
    }

    @Override
    public void method_66016(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    public void method_14189(class_2338 pos, class_2248 block) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(block)) {
            state.method_26192(this, pos, this.field_9229);
        }
    }
}
