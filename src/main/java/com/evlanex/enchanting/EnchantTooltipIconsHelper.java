/*
 * Maps enchantment ids to icon strings and uses that one table in two ways: it picks tooltip icons
 * for an item's primary enchantment, and it decides whether an enchantment may go on a target
 * item. The table is filled once during class initialisation and is only read after that.
 * getIconsForPrimaryEnchantment and getPrimaryEnchantmentId walk the stack's enchantment entries
 * in iteration order and stop at the first entry that has a registry key. canApplyByIconRule
 * splits an id's icon spec on spaces and hands each piece to iconMatchesTarget, which tests the
 * target against item tags or exact items.
 */
package com.evlanex.enchanting;

import com.evlanex.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class EnchantTooltipIconsHelper {
	/**
	 * Font resource id exposed for callers; nothing in this class reads it.
	 */
	public static final String ICONS_FONT = "evlanex:tiny_icons";

	private static final String SWORD = "";
	private static final String AXE = "";
	private static final String BOOTS = "";
	private static final String CHEST = "";
	private static final String HELMET = "";
	private static final String HOE = "";
	private static final String HORSE = "";
	private static final String LEGS = "";
	private static final String NAUTILUS = "";
	private static final String PICKAXE = "";
	private static final String SHOVEL = "";
	private static final String SPEAR = "";
	private static final String TRIDENT = "";
	private static final String BOW = "";
	private static final String MACE = "";
	private static final String SHEARS = "";
	private static final String BRUSH = "";
	private static final String ELYTRA = "";

	/**
	 * Keyed by the full "namespace:path" id; a value holds one or more icons separated by single
	 * spaces, which canApplyByIconRule splits on and getIconsForPrimaryEnchantment strips out.
	 */
	private static final Map<String, String> ICONS_BY_ENCHANT = new HashMap<>();

	static {
		// Vanilla ids come first, then this mod's own; put replaces, so a repeated id would keep
		// only its last value.
		put("minecraft:aqua_affinity", "");
		put("minecraft:bane_of_arthropods", "");
		put("minecraft:binding_curse", "");
		put("minecraft:blast_protection", "");
		put("minecraft:breach", "");
		put("minecraft:channeling", "");
		put("minecraft:density", "");
		put("minecraft:depth_strider", "");
		put("minecraft:efficiency", "");
		put("minecraft:feather_falling", "");
		put("minecraft:fire_aspect", "");
		put("minecraft:fire_protection", "");
		put("minecraft:flame", "");
		put("minecraft:fortune", "");
		put("minecraft:frost_walker", "");
		put("minecraft:impaling", "");
		put("minecraft:infinity", "");
		put("minecraft:knockback", "");
		put("minecraft:looting", "");
		put("minecraft:loyalty", "");
		put("minecraft:lunge", "");
		put("minecraft:luck_of_the_sea", "");
		put("minecraft:lure", "");
		put("minecraft:mending", "");
		put("minecraft:multishot", "");
		put("minecraft:piercing", "");
		put("minecraft:power", "");
		put("minecraft:projectile_protection", "");
		put("minecraft:protection", "");
		put("minecraft:punch", "");
		put("minecraft:quick_charge", "");
		put("minecraft:respiration", "");
		put("minecraft:riptide", "");
		put("minecraft:sharpness", "");
		put("minecraft:silk_touch", "");
		put("minecraft:smite", "");
		put("minecraft:soul_speed", "");
		put("minecraft:sweeping_edge", "");
		put("minecraft:swift_sneak", "");
		put("minecraft:thorns", "");
		put("minecraft:unbreaking", "");
		put("minecraft:vanishing_curse", "");
		put("minecraft:wind_burst", "");
		// The evlanex: ids are separate keys from vanilla ones, so evlanex:lunge and
		// minecraft:lunge each keep their own spec.
		put("evlanex:auto_smelt", "");
		put("evlanex:backstab", "");
		put("evlanex:burst", "");
		put("evlanex:deforesting", "");
		put("evlanex:double_hit", "");
		put("evlanex:excavating", "");
		put("evlanex:explosive", "");
		put("evlanex:leech", "");
		put("evlanex:lucky_orb", "");
		put("evlanex:marathon", "");
		put("evlanex:orb_harvester", "");
		put("evlanex:petrify", "");
		put("evlanex:retreat", "");
		put("evlanex:siphon", "");
		put("evlanex:sneak", "");
		put("evlanex:soul_collector", "");
		put("evlanex:sowing", "");
		put("evlanex:stun", "");
		put("evlanex:vaulting", "");
		put("evlanex:yielding", "");
		put("evlanex:lunge", "");
	}

	private EnchantTooltipIconsHelper() {}

	/**
	 * Primary means the first keyed entry in the set's iteration order, not the highest level.
	 * Returns "" when there is no enchantment data, the set is empty, no entry has a key, or the
	 * id has no mapping.
	 */
	public static String getIconsForPrimaryEnchantment(class_1799 stack) {
		class_9304 data = stack.method_58694(class_9334.field_49643);
		if (data == null || data.method_57543()) {
			return "";
		}

		for (class_6880<class_1887> enchantment : data.method_57534()) {
			// An entry whose key is absent maps to "" and is skipped, so the loop moves on to the
			// next entry.
			String id = enchantment.method_40230()
				.map(key -> key.method_29177().toString())
				.orElse("");
			if (!id.isEmpty()) {
				// Only the first keyed entry counts: if its id is unmapped, "" comes back without
				// trying later entries. Spaces are removed so several icons print as one run.
				return ICONS_BY_ENCHANT.getOrDefault(id, "").replace(" ", "");
			}
		}
		return "";
	}

	/**
	 * Uses the same first-keyed-entry choice as getIconsForPrimaryEnchantment, so both agree on
	 * which enchantment is primary; returns the full namespaced id or "".
	 */
	public static String getPrimaryEnchantmentId(class_1799 stack) {
		class_9304 data = stack.method_58694(class_9334.field_49643);
		if (data == null || data.method_57543()) {
			return "";
		}
		for (class_6880<class_1887> enchantment : data.method_57534()) {
			String id = enchantment.method_40230().map(key -> key.method_29177().toString()).orElse("");
			if (!id.isEmpty()) {
				return id;
			}
		}
		return "";
	}

	/**
	 * Ids missing from the table, or mapped to an empty spec, are allowed on anything. Otherwise
	 * one matching icon is enough: with a two-icon spec where only the second matches, the loop
	 * returns true on the second pass.
	 */
	public static boolean canApplyByIconRule(String enchantId, class_1799 target) {
		String iconSpec = ICONS_BY_ENCHANT.get(enchantId);
		if (iconSpec == null || iconSpec.isEmpty()) {
			return true;
		}
		// A spec with no space in it splits into a one-element array.
		String[] icons = iconSpec.split(" ");
		for (String icon : icons) {
			if (iconMatchesTarget(icon, target)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the stack against each special book item in a fixed order and returns that book's
	 * icon on the first match; any other stack falls through to the final return.
	 */
	public static String getIconsForSpecialBook(class_1799 stack) {
		if (stack.method_31574(ModItems.BOOK_OF_AXES)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_BOOTS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_BOWS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_CHESTPLATES)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_CROSSBOWS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_FISHING_RODS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_HELMETS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_HOES)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_LEGGINGS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_PICKAXES)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_SHOVELS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_SPEARS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_SWORDS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_TRIDENTS)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_ELYTRA)) return "";
		if (stack.method_31574(ModItems.BOOK_OF_BRUSH)) return "";
		return "";
	}

	/**
	 * Keeps the static block readable as a table; a later call with the same id replaces the
	 * earlier value.
	 */
	private static void put(String enchantId, String icons) {
		ICONS_BY_ENCHANT.put(enchantId, icons);
	}

	/**
	 * Compares the icon against each known icon in order and returns on the first equal one,
	 * testing the target either for item tag membership or for identity with specific items; an
	 * icon that equals none gives false.
	 */
	private static boolean iconMatchesTarget(String icon, class_1799 target) {
		// Fetched once for the identity comparisons in the later branches.
		class_1792 item = target.method_7909();
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_42611);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_42612);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_48294);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_48296);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_48297);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_42613);
		}
		if ("".equals(icon)) {
			return item == class_1802.field_18138 || item == class_1802.field_8578 || item == class_1802.field_8560 || item == class_1802.field_8807;
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_48295);
		}
		if ("".equals(icon)) {
			return item == class_1802.field_8378;
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_42614);
		}
		if ("".equals(icon)) {
			return target.method_31573(class_3489.field_42615);
		}
		if ("".equals(icon)) {
			// Besides one exact item, this accepts any item whose string form contains "spear", so
			// items from other content with that text pass as well.
			return item == class_1802.field_8547 || item.toString().contains("spear");
		}
		if ("".equals(icon)) {
			return item == class_1802.field_8547 || item.toString().contains("spear");
		}
		if ("".equals(icon)) {
			return item == class_1802.field_8102 || item == class_1802.field_8399;
		}
		if ("".equals(icon)) {
			return item == class_1802.field_49814;
		}
		if ("".equals(icon)) {
			return item == class_1802.field_8868;
		}
		if ("".equals(icon)) {
			return item == class_1802.field_42716;
		}
		if ("".equals(icon)) {
			return item == class_1802.field_8833;
		}
		return false;
	}
}
