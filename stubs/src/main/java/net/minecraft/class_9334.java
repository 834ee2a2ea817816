// Stand-in for the game's DataComponentTypes (class_9334): called members only.
package net.minecraft;

/**
 * Unlike the game's registered types, these hold only a name, with no codec or registry entry.
 */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<Integer> field_50071 = new class_9331<>("max_stack_size");
    public static final class_9331<Integer> field_50072 = new class_9331<>("max_damage");
    public static final class_9331<Integer> field_49629 = new class_9331<>("damage");
    public static final class_9331<Integer> field_49639 = new class_9331<>("repair_cost");
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9304> field_49643 = new class_9331<>("stored_enchantments");
    public static final class_9331<class_2960> field_54199 = new class_9331<>("item_model");
    public static final class_9331<class_1814> field_50073 = new class_9331<>("rarity");
    public static final class_9331<class_9280> field_49637 = new class_9331<>("custom_model_data");
    public static final class_9331<class_9282> field_49644 = new class_9331<>("dyed_color");
    public static final class_9331<class_9295> field_49648 = new class_9331<>("map_id");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_10124> field_53964 = new class_9331<>("consumable");
    public static final class_9331<class_9307> field_49619 = new class_9331<>("banner_patterns");

    private class_9334() {
    }
}
