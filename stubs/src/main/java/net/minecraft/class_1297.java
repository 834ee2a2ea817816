// Stand-in for the game's Entity (class_1297): called members only.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    class_1937 world;
    private final class_4048 dimensions;
    private final String typeKey;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean silent;
    private boolean removed;
    private boolean invisible;
    private boolean sneaking;
    private int fireTicks;
    private class_4050 pose = class_4050.field_18076;
    private boolean onGround;
    /**
     * Seeded with zero, so every entity draws the same sequence; the game's entities each get an
     * unseeded random.
     */
    protected final class_5819 field_5974 = class_5819.method_43049(0L);
    public int field_6008;
    private final class_2945 dataTracker;

    // typeKey is the entity type's path, e.g. "horse"; the default name is its translation.
    protected class_1297(class_1937 world, class_4048 dimensions, String typeKey) {
        this.world = world;
        this.dimensions = dimensions;
        this.typeKey = typeKey;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.dataTracker = builder.method_56911();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_2945 method_5841() {
        return this.dataTracker;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5647(class_11372 view) {
        // Writes only subclass data; the game's entity first saves position, motion, rotation,
        // UUID, name and flags.
        method_5652(view);
    }

    public void method_5651(class_11368 view) {
        method_5749(view);
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    public boolean method_5805() {
        return !this.removed;
    }

    public boolean method_16914() {
        return this.customName != null;
    }

    public boolean method_24828() {
        return this.onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public boolean method_41328(class_4050 pose) {
        return this.pose == pose;
    }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }
        // No pickup delay is set; the game gives the dropped item its default delay.
        class_1542 item = new class_1542(world, this.x, this.y, this.z, stack);
        world.method_8649(item);
        return item;
    }

    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
    private class_1297 vehicle;

    public class_243 method_18798() {
        return this.velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18800(this.velocity.field_1352 + x, this.velocity.field_1351 + y, this.velocity.field_1350 + z);
    }

    /**
     * Does nothing here; the game pushes the two entities apart.
     */
    public void method_5697(class_1297 entity) {
    }

    public java.util.List<class_1297> method_5685() {
        return java.util.List.copyOf(this.passengers);
    }

    public class_1297 method_5854() {
        return this.vehicle;
    }

    public boolean method_5873(class_1297 entity, boolean force, boolean emitEvent) {
        // Refuses while already riding; the game dismounts first, and unless forced also asks both
        // entities whether the ride is allowed.
        if (this.vehicle != null || entity == this) {
            return false;
        }
        this.vehicle = entity;
        entity.method_5627(this);
        return true;
    }

    protected void method_5627(class_1297 passenger) {
        this.passengers.add(passenger);
    }

    public void method_5848() {
        if (this.vehicle != null) {
            class_1297 old = this.vehicle;
            this.vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5793(class_1297 passenger) {
        this.passengers.remove(passenger);
    }

    public class_1297 method_31483() {
        return this.passengers.isEmpty() ? null : this.passengers.get(0);
    }

    public boolean method_5626(class_1297 passenger) {
        return this.passengers.contains(passenger);
    }

    public class_5819 method_59922() {
        return this.field_5974;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean method_5807() {
        return this.customNameVisible;
    }

    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public boolean method_5701() {
        return this.silent;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    private static int lastEntityId;
    private final int entityId = ++lastEntityId;
    private boolean sprinting;
    private final Set<String> commandTags = new java.util.HashSet<>();

    public int method_5628() {
        return this.entityId;
    }

    public boolean method_5624() {
        return this.sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public Set<String> method_5752() {
        return this.commandTags;
    }

    public boolean method_5780(String tag) {
        // Adds without limit; the game refuses once the entity holds 1024 tags.
        return this.commandTags.add(tag);
    }

    public class_243 method_5828(float tickDelta) {
        // Ignores tickDelta; the game interpolates pitch and yaw between ticks.
        double pitch = this.pitch * (Math.PI / 180.0);
        double yaw = -this.yaw * (Math.PI / 180.0);
        return new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean method_5869() {
        return this.world.method_8316(new class_2338(class_3532.method_15357(this.x), class_3532.method_15357(this.y + method_5751()), class_3532.method_15357(this.z))).method_15767(class_3486.field_15517);
    }

    public class_2338 method_23312() {
        return new class_2338(class_3532.method_15357(this.x), class_3532.method_15357(this.y - 0.2), class_3532.method_15357(this.z));
    }

    public boolean method_5721() {
        class_2338 pos = method_24515();
        return this.world.method_8316(pos).method_15767(class_3486.field_15517) || this.world.method_8419() && this.world.method_8311(pos);
    }

    public void method_5773() {
    }

    public class_1937 method_73183() {
        return this.world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_2561 method_5477() {
        return this.customName != null ? this.customName : class_2561.method_43471("entity.minecraft." + this.typeKey);
    }

    public class_2561 method_5797() {
        return this.customName;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23319() {
        return this.y + method_17682() * this.field_5974.method_43058();
    }

    public double method_23321() {
        return this.z;
    }

    public float method_36454() {
        return this.yaw;
    }

    public float method_36455() {
        return this.pitch;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_2338 method_24515() {
        return new class_2338(class_3532.method_15357(this.x), class_3532.method_15357(this.y), class_3532.method_15357(this.z));
    }

    public class_4050 method_18376() {
        return this.pose;
    }

    public class_4048 method_18377(class_4050 pose) {
        return this.dimensions;
    }

    public float method_17682() {
        return this.dimensions.height;
    }

    public float method_5751() {
        return this.dimensions.eyeHeight;
    }

    public class_238 method_5829() {
        return this.dimensions.method_30231(this.x, this.y, this.z);
    }

    public double method_5858(class_1297 other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Moves this entity into world (same instance, also across worlds) at the given spot.
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        // The game instead copies a non-player entity into a new instance in the target world.
        if (world != this.world) {
            if (this.world != null) {
                this.world.removeEntity(this);
            }
            this.world = world;
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public boolean method_31481() {
        return this.removed;
    }

    public void method_31472() {
        method_31745(class_5529.field_26999);
        if (this.world != null) {
            this.world.removeEntity(this);
        }
    }

    public final void method_31745(class_5529 reason) {
        // Only sets the flag; the game also records the reason, dismounts riders and vehicle and
        // notifies listeners.
        this.removed = true;
    }

    public enum class_5529 {
        field_26999
    }

    public boolean method_5767() {
        return this.invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5809() {
        return this.fireTicks > 0;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    /**
     * Plays nothing here; the game plays the sound at the entity unless it is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }
}
