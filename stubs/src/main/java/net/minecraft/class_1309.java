// Stand-in for the game's LivingEntity (class_1309): called members only.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1320>, class_1324> attributes = new java.util.HashMap<>();
    private float health = 20.0F;
    private final Map<class_6880<class_1291>, class_1293> statusEffects = new java.util.HashMap<>();
    private class_1268 activeHand = class_1268.field_5808;
    private float lastDamageTaken;

    protected class_1309(class_1937 world, class_4048 dimensions, String typeKey) {
        super(world, dimensions, typeKey);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    public boolean method_6109() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_6008 > 0) {
            this.field_6008--;
        }
        method_6007();
    }

    /**
     * Empty here, so ticking never moves the entity; the game's LivingEntity applies movement and
     * travel in this method.
     */
    public void method_6007() {
    }

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack);
    }

    private static class_1304 slotOf(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.equipment.getOrDefault(slotOf(hand), class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.equipment.put(slotOf(hand), stack);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return this.attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public float method_6032() {
        return this.health;
    }

    public boolean method_6092(class_1293 effect) {
        this.statusEffects.put(effect.method_5579(), effect);
        // Always succeeds and replaces any effect of the same kind; the game can refuse an effect
        // and merges it with one already active.
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return this.statusEffects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return this.statusEffects.get(effect);
    }

    public float method_6063() {
        // Fixed at 20 here; the game reads max health from its attribute, so modifiers on that
        // attribute change nothing in this stub.
        return 20.0F;
    }

    public void method_6025(float amount) {
        if (this.health > 0.0F) {
            method_6033(Math.min(method_6063(), this.health + amount));
        }
    }

    private class_1309 attacker;

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_1309 method_6065() {
        return this.attacker;
    }

    // Dying drops what the entity carries; the game's death animation and loot are not stood in.
    public void method_6078(class_1282 source) {
        if (method_73183() instanceof class_3218 world) {
            method_16078(world);
        }
    }

    protected void method_16078(class_3218 world) {
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, health);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (this.health <= 0.0F) {
            return false;
        }
        // Within the first half of the 20 invulnerable ticks only a larger hit lands, and only by its excess, as in the game.
        float dealt = amount;
        if (this.field_6008 > 10) {
            if (amount <= this.lastDamageTaken) {
                return false;
            }
            dealt = amount - this.lastDamageTaken;
        } else {
            this.field_6008 = 20;
        }
        this.lastDamageTaken = amount;
        // Armor, resistance and absorption are not applied to the damage here, unlike the game.
        method_6033(this.health - dealt);
        if (this.health <= 0.0F) {
            method_6078(source);
        }
        return true;
    }

    // Pushes away from (x, z), as the game does: half the old speed less the push, and a hop when on the ground.
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0.0) {
            return;
        }
        class_243 v = method_18798();
        class_243 d = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2.0 - d.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - d.field_1350);
    }

    public void method_6019(class_1268 hand) {
        this.activeHand = hand;
    }

    public class_1268 method_6058() {
        return this.activeHand;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }
}
