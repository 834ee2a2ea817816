// Stand-in for the game's AbstractBlock (class_4970): called members only.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public abstract class_1792 method_8389();

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Plain pass here; the game's default lets the use fall through to the block's no-item use
        // handler.
        return class_1269.field_5811;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(method_8389());
    }

    // Bare-hand speed 1 and a harvestable block, as the game computes it for those.
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float hardness = state.method_26214(world, pos);
        if (hardness == -1.0F) {
            return 0.0F;
        }
        return 1.0F / hardness / 30.0F;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public static class class_2251 {
        float hardness;
        float resistance;
        class_2498 soundGroup = class_2498.field_11544;
        boolean collidable = true;
        boolean opaque = true;
        boolean air;
        boolean replaceable;
        boolean dropsNothing;
        class_5321<class_2248> registryKey;

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 source = block.settings;
            class_2251 copy = new class_2251();
            copy.hardness = source.hardness;
            copy.resistance = source.resistance;
            copy.soundGroup = source.soundGroup;
            copy.collidable = source.collidable;
            copy.opaque = source.opaque;
            copy.air = source.air;
            copy.replaceable = source.replaceable;
            copy.dropsNothing = source.dropsNothing;
            return copy;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 owner;
        private final Map<class_2769<?>, Comparable<?>> entries;
        private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> table;

        protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> entries, Map<Map<class_2769<?>, Comparable<?>>, class_2680> table) {
            this.owner = owner;
            this.entries = entries;
            this.table = table;
        }

        public class_2248 method_26204() {
            return this.owner;
        }

        public boolean method_27852(class_2248 block) {
            return this.owner == block;
        }

        public boolean method_28498(class_2769<?> property) {
            return this.entries.containsKey(property);
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            Comparable<?> value = this.entries.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
            }
            return (T) value;
        }

        public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
            Comparable<?> current = this.entries.get(property);
            if (current == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
            }
            if (current.equals(value)) {
                return (class_2680) this;
            }
            if (!property.method_11898().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
            }
            Map<class_2769<?>, Comparable<?>> wanted = new java.util.LinkedHashMap<>(this.entries);
            wanted.put(property, value);
            return this.table.get(wanted);
        }

        public boolean method_26215() {
            return this.owner.settings.air;
        }

        public boolean method_45474() {
            return this.owner.settings.replaceable;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_3481.contains(tag, this.owner);
        }

        public class_2498 method_26231() {
            return this.owner.settings.soundGroup;
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return this.owner.settings.hardness;
        }

        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) {
            return this.owner.method_9594((class_2680) this, player, world, pos);
        }

        public boolean method_26216() {
            return this.owner.settings.opaque && this.owner.method_9530((class_2680) this, null, null, null).isFullCube();
        }

        public class_3610 method_26227() {
            return this.owner.method_9545((class_2680) this);
        }

        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            this.owner.method_9514((class_2680) this, world, pos, random);
        }

        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) {
            this.owner.method_9588((class_2680) this, world, pos, random);
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return this.owner.method_9524((class_2680) this, world, pos, direction);
        }

        public int method_26176(class_1937 world, class_2338 pos, class_2350 direction) {
            return this.owner.method_9572((class_2680) this, world, pos, direction);
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return this.owner.method_9558((class_2680) this, world, pos);
        }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            return this.owner.settings.collidable && this.owner.method_9530((class_2680) this, world, pos, null).isFullCube();
        }

        public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return this.owner.method_55765(stack, (class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return this.owner.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(this.owner.toString());
            if (!this.entries.isEmpty()) {
                text.append('[');
                boolean first = true;
                for (Map.Entry<class_2769<?>, Comparable<?>> entry : this.entries.entrySet()) {
                    if (!first) {
                        text.append(',');
                    }
                    first = false;
                    text.append(entry.getKey().method_11899()).append('=').append(entry.getValue());
                }
                text.append(']');
            }
            return text.toString();
        }
    }
}
