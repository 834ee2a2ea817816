// Stand-in for the game's PlayerEntity (class_1657): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public int field_7520;
    public int field_7495;
    public class_1703 field_7512;
    public float field_7510;
    // Messages sent to this player with method_7353, oldest first.
    public final List<class_2561> messages = new ArrayList<>();
    private final String name;
    private final class_1661 inventory;
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();

    protected class_1657(class_1937 world, String name) {
        super(world, new class_4048(0.6F, 1.8F, 1.62F), "player");
        this.name = name;
        this.inventory = new class_1661(this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.itemCooldownManager.method_7903();
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(this.name);
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public java.util.OptionalInt method_17355(class_3908 factory) {
        return java.util.OptionalInt.empty();
    }

    public boolean method_68878() {
        return this.abilities.field_7477;
    }

    public boolean method_56992() {
        return this.abilities.field_7477;
    }

    public void method_7286(class_1799 enchantedItem, int experienceLevels) {
        addLevels(-experienceLevels);
    }

    public void method_7316(int levels) {
        addLevels(levels);
    }

    public class_1796 method_7357() {
        return this.itemCooldownManager;
    }

    // A player uses the held item on an entity; Fabric API's UseEntityCallback answers first, as the server's interact handler fires it.
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.invoker().interact(this, method_73183(), hand, entity, new class_3966(entity));
    }

    private final class_1702 hungerManager = new class_1702();

    // A melee hit: the attack damage attribute, dealt as a player attack; the game's cooldown, crits and sweeps are not stood in.
    public void method_7324(class_1297 target) {
        if (method_73183() instanceof class_3218 world) {
            float amount = (float) method_5996(class_5134.field_23721).method_6194();
            target.method_64397(world, method_48923().method_48802(this), amount);
        }
    }

    public boolean method_7325() {
        return false;
    }

    public class_1702 method_7344() {
        return this.hungerManager;
    }

    public void method_7322(float exhaustion) {
        // Exhaustion is added even for invulnerable players here; the game's player skips it when
        // its abilities mark it invulnerable.
        if (!method_73183().method_8608()) {
            this.hungerManager.method_7583(exhaustion);
        }
    }

    // Ammo for a bow: the first arrow stack in the inventory, or a new arrow in creative.
    public class_1799 method_18808(class_1799 weapon) {
        // The weapon and the items in hand are not consulted; the game checks held ammo first and
        // lets the weapon decide what counts.
        for (int i = 0; i < this.inventory.method_5439(); i++) {
            class_1799 stack = this.inventory.method_5438(i);
            if (stack.method_7909() instanceof class_1744) {
                return stack;
            }
        }
        return method_68878() ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    @Override
    protected void method_16078(class_3218 world) {
        // Only the two held stacks drop; the game's player drops its whole inventory unless the
        // keep inventory rule is on.
        for (class_1268 hand : class_1268.values()) {
            method_7328(method_5998(hand), true);
            method_6122(hand, class_1799.field_8037);
        }
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.messages.add(message);
    }

    public void method_7255(int experience) {
        this.field_7510 += (float) experience / (float) method_7349();
        this.field_7495 = Math.max(0, Math.min(Integer.MAX_VALUE, this.field_7495 + experience));
        while (this.field_7510 < 0.0F) {
            float f = this.field_7510 * (float) method_7349();
            if (this.field_7520 > 0) {
                addLevels(-1);
                this.field_7510 = 1.0F + f / (float) method_7349();
            } else {
                addLevels(-1);
                this.field_7510 = 0.0F;
            }
        }
        while (this.field_7510 >= 1.0F) {
            this.field_7510 = (this.field_7510 - 1.0F) * (float) method_7349();
            addLevels(1);
            this.field_7510 = this.field_7510 / (float) method_7349();
        }
    }

    private void addLevels(int levels) {
        this.field_7520 += levels;
        if (this.field_7520 < 0) {
            this.field_7520 = 0;
            this.field_7510 = 0.0F;
            this.field_7495 = 0;
        }
    }

    public int method_7349() {
        if (this.field_7520 >= 30) {
            return 112 + (this.field_7520 - 30) * 9;
        }
        return this.field_7520 >= 15 ? 37 + (this.field_7520 - 15) * 5 : 7 + this.field_7520 * 2;
    }

    // Drops stack in front of the player as an item entity in its world.
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        // The item gets no throw velocity, pickup delay or thrower, all of which the game's drop
        // sets.
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23318() + method_5751() - 0.3, method_23321(), stack);
        method_73183().method_8649(item);
        return item;
    }
}
