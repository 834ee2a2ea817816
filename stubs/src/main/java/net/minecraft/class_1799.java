// Stand-in for the game's ItemStack (class_1799): called members only.
package net.minecraft;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    private static final Object REMOVED = new Object();
    private static final Codec<class_1792> ITEM_ID_CODEC = Codec.STRING.comapFlatMap(class_1799::itemById, item -> String.valueOf(class_7923.field_41178.method_10221(item)));
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(class_1799::method_57371).validate(class_1799::method_57372);
    public static final class_1799 field_8037 = new class_1799((Void) null);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> changes) {
        this.item = item;
        this.count = count;
        this.changes = changes;
    }

    private class_1799(Void unused) {
        this.item = null;
        this.count = 0;
        this.changes = new LinkedHashMap<>();
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_3489.contains(tag, method_7909());
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = copyWithCount(taken);
        method_7934(taken);
        return split;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : copyWithCount(count);
    }

    public class_1799 method_46651(int count) {
        return copyWithCount(count);
    }

    private class_1799 copyWithCount(int newCount) {
        return method_7960() ? field_8037 : new class_1799(item, newCount, new LinkedHashMap<>(changes));
    }

    public class_1799 method_56701(class_1935 newItem, int newCount) {
        return method_7960() ? field_8037 : new class_1799(newItem.method_8389(), newCount, new LinkedHashMap<>(changes));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        Object value = changes.containsKey(type) ? changes.get(type) : (item == null ? null : item.components.get(type));
        return value == REMOVED ? null : (T) value;
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        if (this == field_8037) {
            return previous;
        }
        if (value == null) {
            method_57381(type);
        } else if (item != null && value.equals(item.components.get(type))) {
            changes.remove(type);
        } else {
            changes.put(type, value);
        }
        return previous;
    }

    public <T> T method_57381(class_9331<? extends T> type) {
        T previous = method_58694(type);
        if (this != field_8037) {
            if (item != null && item.components.containsKey(type)) {
                changes.put(type, REMOVED);
            } else {
                changes.remove(type);
            }
        }
        return previous;
    }

    public int method_7914() {
        return method_58695(class_9334.field_50071, 1);
    }

    // The game's isEnchantable: an item with an enchantable value and no enchantments yet; books and damageable items have the value here.
    public boolean method_7923() {
        return (method_31574(class_1802.field_8529) || method_7963()) && method_58695(class_9334.field_49633, class_9304.field_49385).method_57543();
    }

    public boolean method_7963() {
        // Ignores the unbreakable component, which the game checks so that unbreakable items take
        // no damage.
        return method_58694(class_9334.field_50072) != null && method_58694(class_9334.field_49629) != null;
    }

    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public int method_7919() {
        return Math.max(0, Math.min(method_58695(class_9334.field_49629, 0), method_7936()));
    }

    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936())));
    }

    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        // Damage is applied in full; the game first lowers it through enchantments such as
        // Unbreaking.
        if (!method_7963() || amount == 0 || (player != null && player.method_68878())) {
            return;
        }
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            class_1792 broken = method_7909();
            method_7934(1);
            breakCallback.accept(broken);
        }
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (entity.method_73183() instanceof class_3218 serverWorld) {
            // The break callback does nothing here; the game has the entity show its equipped item
            // breaking.
            method_7956(amount, serverWorld, entity instanceof class_3222 serverPlayer ? serverPlayer : null, broken -> {
            });
        }
    }

    public void method_71012(int amount, class_1309 entity, class_1268 hand) {
        method_7970(amount, entity, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_61653(int amount, class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            method_7956(amount, serverPlayer.method_51469(), serverPlayer, broken -> {
            });
        }
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9331<class_9304> type = method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
        class_9304.class_9305 builder = new class_9304.class_9305(method_58695(type, class_9304.field_49385));
        builder.method_57550(enchantment, level);
        method_57379(type, builder.method_57549());
    }

    public class_2561 method_65130() {
        return method_58694(class_9334.field_49631);
    }

    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        return custom != null ? custom : class_2561.method_43471(method_7909().method_7876());
    }

    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left == right || left.method_7947() == right.method_7947() && method_31577(left, right);
    }

    public static boolean method_31577(class_1799 stack, class_1799 otherStack) {
        if (!stack.method_31574(otherStack.method_7909())) {
            return false;
        }
        return stack.method_7960() && otherStack.method_7960() || stack.effectiveComponents().equals(otherStack.effectiveComponents());
    }

    private Map<class_9331<?>, Object> effectiveComponents() {
        Map<class_9331<?>, Object> result = new LinkedHashMap<>();
        if (item != null) {
            result.putAll(item.components);
        }
        changes.forEach((type, value) -> {
            if (value == REMOVED) {
                result.remove(type);
            } else {
                result.put(type, value);
            }
        });
        return result;
    }

    private static App<RecordCodecBuilder.Mu<class_1799>, class_1799> method_57371(RecordCodecBuilder.Instance<class_1799> instance) {
        // Reads and writes only the id and a required count; the game's codec also carries
        // component changes and takes a missing count as 1.
        return instance.group(
            ITEM_ID_CODEC.fieldOf("id").forGetter(class_1799::method_7909),
            Codec.intRange(1, 99).fieldOf("count").forGetter(class_1799::method_7947)
        ).apply(instance, class_1799::new);
    }

    private static DataResult<class_1799> method_57372(class_1799 stack) {
        int max = stack.method_7914();
        return stack.method_7947() > max ? DataResult.error(() -> "Item stack with stack size of " + stack.method_7947() + " was larger than maximum: " + max) : DataResult.success(stack);
    }

    public void method_7917(class_1937 world, class_1297 entity, class_1304 slot) {
        if (world instanceof class_3218 serverWorld) {
            method_7909().method_7888(this, serverWorld, entity, slot);
        }
    }

    public boolean method_66334(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return true;
    }

    /**
     * Fixed at 1 here; the game takes the speed from the stack's tool rules.
     */
    public float method_7924(class_2680 state) {
        return 1.0F;
    }

    public boolean method_7979(class_1309 target, class_1309 attacker) {
        return true;
    }

    public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /**
     * Goes straight to the item; the game first refuses placement that adventure-mode rules forbid
     * and counts the use in statistics.
     */
    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return method_7909().method_7847(this, user, entity, hand);
    }

    public boolean method_31578() {
        return method_7963() && method_7919() > 0;
    }

    public int method_31579() {
        return Math.max(0, Math.min(13, Math.round(13.0F - method_7919() * 13.0F / method_7936())));
    }

    private static DataResult<class_1792> itemById(String id) {
        int colon = id.indexOf(':');
        class_2960 parsed = colon < 0 ? class_2960.method_60656(id) : class_2960.method_60655(id.substring(0, colon), id.substring(colon + 1));
        class_1792 found = class_7923.field_41178.method_63535(parsed);
        return found != null ? DataResult.success(found) : DataResult.error(() -> "Unknown item: " + id);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player) || !player.method_68878()) {
            method_7934(amount);
        }
    }
}
