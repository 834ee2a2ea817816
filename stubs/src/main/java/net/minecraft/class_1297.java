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
    private boolean removed;
    private boolean invisible;
    private boolean sneaking;
    private int fireTicks;

    // typeKey is the entity type's path, e.g. "horse"; the default name is its translation.
    protected class_1297(class_1937 world, class_4048 dimensions, String typeKey) {
        this.world = world;
        this.dimensions = dimensions;
        this.typeKey = typeKey;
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
        return class_4050.field_18076;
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
        this.removed = true;
        if (this.world != null) {
            this.world.removeEntity(this);
        }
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

    public void method_5783(class_3414 sound, float volume, float pitch) {
    }
}
