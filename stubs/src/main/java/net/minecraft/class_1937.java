// Stand-in for the game's World (class_1937): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 implements class_4538, class_10225 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    /**
     * Both height bounds are fixed for every dimension here, while the game takes a world's height
     * range from its dimension type.
     */
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;
    private static final int MAX_UPDATE_DEPTH = 512;

    public final class_5819 field_9229 = class_5819.method_43049(0L);
    // What the stand-in keeps instead of running ticks, explosions and neighbour logic it lacks.
    public final List<FluidTick> scheduledFluidTicks = new ArrayList<>();
    public final List<BlockTick> scheduledBlockTicks = new ArrayList<>();
    public final List<RecordedExplosion> explosions = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    private final class_5321<class_1937> registryKey;
    private final boolean isClient;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private class_6880<class_1959> biome = class_6880.method_40223(new class_1959(0.8F));
    protected long time;

    public class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.isClient = isClient;
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_5321.<class_1937>method_29180(class_2960.method_60656("dimension")), class_2960.method_60656(path));
    }

    public boolean method_8419() {
        return false;
    }

    public boolean method_8311(class_2338 pos) {
        return true;
    }

    /**
     * Fixed at 63 for any dimension, where the game takes sea level from the world's chunk
     * generator.
     */
    public int method_8615() {
        return 63;
    }

    public class_5455 method_30349() {
        return class_5455.INSTANCE;
    }

    public boolean method_8608() {
        return this.isClient;
    }

    public class_5321<class_1937> method_27983() {
        return this.registryKey;
    }

    public long method_75260() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * pos is ignored, so every position shares one biome, while the game looks up the biome stored
     * for that position.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return this.biome;
    }

    public void setBiome(class_1959 biome) {
        this.biome = class_6880.method_40223(biome);
    }

    public void setBiome(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    public int method_31607() {
        return MIN_Y;
    }

    /**
     * The heightmap type is ignored and every kind uses this one scan of stored blocks, where the
     * game reads the chunk's heightmap of that type.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = MIN_Y;
        for (Map.Entry<class_2338, class_2680> entry : this.blockStates.entrySet()) {
            class_2338 pos = entry.getKey();
            class_2680 state = entry.getValue();
            if (pos.method_10263() == x && pos.method_10260() == z && pos.method_10264() + 1 > top
                && !state.method_26215() && !state.method_45474() && state.method_26227().method_15769()) {
                top = pos.method_10264() + 1;
            }
        }
        return top;
    }

    public void method_8421(class_1297 entity, byte status) {
    }

    // Blocks

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = this.blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos, state, flags, MAX_UPDATE_DEPTH);
    }

    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        if (pos.method_10264() < MIN_Y || pos.method_10264() >= MAX_Y) {
            return false;
        }
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (old == state) {
            return false;
        }
        boolean moved = (flags & 64) != 0;
        if (state.method_26215()) {
            this.blockStates.remove(key);
        } else {
            this.blockStates.put(key, state);
        }
        boolean blockChanged = old.method_26204() != state.method_26204();
        if (blockChanged) {
            this.blockEntities.remove(key);
            if (this instanceof class_3218 serverWorld && ((flags & 1) != 0 || moved)) {
                old.method_26204().method_66388(old, serverWorld, key, moved);
            }
        }
        if (!this.isClient && (flags & 512) == 0) {
            state.method_26204().method_9615(state, this, key, old, moved);
        }
        method_66016(key, old, state);
        class_2586 blockEntity = this.blockEntities.get(key);
        if (blockEntity != null) {
            blockEntity.method_31664(state);
        } else if (state.method_26204() instanceof class_2343 provider) {
            class_2586 created = provider.method_10123(key, state);
            if (created != null) {
                method_8438(created);
            }
        }
        if (!this.isClient && (flags & 1) != 0) {
            method_8408(key, old.method_26204());
        }
        if (!this.isClient && (flags & 16) == 0 && depth > 0) {
            // The game also runs the old and new states' prepare step here, which redstone wire
            // relies on; only neighbour shape updates happen in this stub.
            updateNeighborShapes(key, state, flags & -34, depth - 1);
        }
        return true;
    }

    /**
     * Neighbours are told at once with a null orientation, where the game routes these updates
     * through its queued neighbour updater.
     */
    public void method_8408(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = method_8320(neighborPos);
            neighborState.method_26204().method_9612(neighborState, this, neighborPos, sourceBlock, null, false);
        }
    }

    private void updateNeighborShapes(class_2338 pos, class_2680 state, int flags, int depth) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = method_8320(neighborPos);
            class_2680 updated = neighborState.method_26204().method_9559(neighborState, this, this, neighborPos,
                direction.method_10153(), pos, state, this.field_9229);
            if (updated != neighborState) {
                if (updated.method_26215()) {
                    breakBlock(neighborPos, (flags & 32) == 0, null, depth);
                } else {
                    setBlockState(neighborPos, updated, flags & -33, depth);
                }
            }
        }
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air here; the game puts back the block state of the fluid at pos, so water in a
        // waterlogged block stays.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        return breakBlock(pos, drop, breaker, MAX_UPDATE_DEPTH);
    }

    private boolean breakBlock(class_2338 pos, boolean drop, class_1297 breaker, int depth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop && this instanceof class_3218 serverWorld) {
            class_2248.method_9511(state, serverWorld, pos, method_8321(pos), breaker, class_1799.field_8037);
        }
        // Always air here; the game leaves the fluid's block state behind and also plays the break
        // effects.
        return setBlockState(pos, class_2246.field_10124.method_9564(), 3, depth);
    }

    // Power from any neighbour's weak redstone power toward pos.
    public boolean method_49803(class_2338 pos) {
        // The game also counts strong power that a solid neighbour conducts; only direct weak
        // power counts here.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            if (method_8320(neighborPos).method_26195(this, neighborPos, direction) > 0) {
                return true;
            }
        }
        return false;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_20290(int eventId, class_2338 pos, int data) {
    }

    public class_9895 method_61269() {
        return class_9895.DEFAULT;
    }

    public void method_8466(class_2394 particle, boolean force, boolean canSpawnOnMinimalSetting, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.particles.add(particle);
    }

    public void method_66016(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    public class_5819 method_8409() {
        return this.field_9229;
    }

    @Override
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        this.scheduledFluidTicks.add(new FluidTick(pos.method_10062(), fluid, this.time + delay));
    }

    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        this.scheduledBlockTicks.add(new BlockTick(pos.method_10062(), block, this.time + delay));
    }

    // Block entities

    public class_2586 method_8321(class_2338 pos) {
        return this.blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        this.blockEntities.put(blockEntity.field_11867.method_10062(), blockEntity);
    }

    public void method_8544(class_2338 pos) {
        this.blockEntities.remove(pos);
    }

    // Runs the ticker each block entity's block hands out, as the game does every tick.
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void method_18471() {
        for (class_2586 blockEntity : new ArrayList<>(this.blockEntities.values())) {
            class_2338 pos = blockEntity.field_11867;
            if (this.blockEntities.get(pos) != blockEntity) {
                continue;
            }
            class_2680 state = method_8320(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
                if (ticker != null) {
                    ticker.method_31703(this, pos, state, blockEntity);
                }
            }
        }
    }

    // Entities

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481()) {
            return false;
        }
        if (!this.entities.contains(entity)) {
            this.entities.add(entity);
        }
        return true;
    }

    void removeEntity(class_1297 entity) {
        this.entities.remove(entity);
    }

    List<class_1297> entityList() {
        return this.entities;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (class_1297 entity : this.entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) {
                    result.add(cast);
                }
            }
        }
        return result;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> result = method_8390(class_1297.class, box, predicate);
        result.remove(except);
        return result;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : this.entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    public class_1297 method_73284(UUID uuid) {
        for (class_1297 entity : this.entities) {
            if (entity.method_5667().equals(uuid) && !entity.method_31481()) {
                return entity;
            }
        }
        return null;
    }

    // Only blocks count: a block that is neither air nor replaceable fills its whole cell.
    public boolean method_8587(class_1297 except, class_238 box) {
        int minX = class_3532.method_15357(box.field_1323);
        int minY = class_3532.method_15357(box.field_1322);
        int minZ = class_3532.method_15357(box.field_1321);
        int maxX = (int) Math.ceil(box.field_1320) - 1;
        int maxY = (int) Math.ceil(box.field_1325) - 1;
        int maxZ = (int) Math.ceil(box.field_1324) - 1;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2680 state = method_8320(pos.method_10103(x, y, z));
                    if (!state.method_26215() && !state.method_45474()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // Explosions are recorded, not carried out.
    public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        this.explosions.add(new RecordedExplosion(entity, x, y, z, power, sourceType));
    }

    public enum class_7867 {
        field_40888,
        field_40891
    }

    public record RecordedExplosion(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) implements class_1927 {
        @Override
        public class_1297 method_8347() {
            if (this.entity instanceof class_1541 tnt) {
                return tnt.method_6970();
            }
            // Projectiles give null here; the game returns a projectile's owner when that owner is
            // a living entity.
            return this.entity instanceof class_1309 living ? living : null;
        }
    }

    public record BlockTick(class_2338 pos, class_2248 block, long triggerTime) {
    }

    public record FluidTick(class_2338 pos, class_3611 fluid, long triggerTime) {
    }
}
