package com.evlanex.enchanting;

/**
 * Helpers for custom enchant-slot plumbing.
 */
public final class EnchantSlotHelper {
	private EnchantSlotHelper() {
	}

	/**
	 * These keys live inside the stack's custom data tag.
	 */
	public static final String MAX_SLOTS_KEY = "evlanex_max_slots";
	public static final String PROTECTION_RUNE_KEY = "evlanex_protection_rune";
	public static final String SHATTERED_KEY = "evlanex_shattered";
	public static final String SHATTER_REPAIR_USES_KEY = "evlanex_shatter_repair_uses";

	public static final int DEFAULT_MAX_SLOTS = 3;
	public static final int ABSOLUTE_MAX_SLOTS = 6;
	public static final int SHATTER_REPAIR_USES_MAX = 5;

	/**
	 * Max enchant slots available on this item stack, clamped to 1..ABSOLUTE_MAX_SLOTS.
	 */
	public static int getMaxSlots(net.minecraft.class_1799 stack) {
		// A stack without custom data falls back to the empty default, so every reader gets its
		// default value.
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);

		net.minecraft.class_2487 nbt = custom.method_57461();
		int fromNbt = nbt.method_10550(MAX_SLOTS_KEY).orElse(DEFAULT_MAX_SLOTS);
		// Examples: a missing value gives 3, 0 or a negative value gives 1, and 9 gives 6.
		return Math.max(1, Math.min(fromNbt, ABSOLUTE_MAX_SLOTS));
	}

	/**
	 * Number of used slots, i.e. enchantments on the stack.
	 */
	public static int getUsedSlots(net.minecraft.class_1799 stack) {
		net.minecraft.class_9304 enchantments = net.minecraft.class_1890.method_57532(stack);
		if (enchantments == null) {
			return 0;
		}
		// Counts enchantment entries, not levels, so one level-5 enchantment uses one slot.
		return enchantments.method_57534().size();
	}

	/**
	 * Whether the stack carries the protection rune marker.
	 */
	public static boolean hasProtectionRune(net.minecraft.class_1799 stack) {
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);
		return custom.method_57461().method_10577(PROTECTION_RUNE_KEY).orElse(false);
	}

	/**
	 * Whether the stack carries the shattered marker.
	 */
	public static boolean isShattered(net.minecraft.class_1799 stack) {
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);
		return custom.method_57461().method_10577(SHATTERED_KEY).orElse(false);
	}

	/**
	 * Sets or clears the shattered marker.
	 */
	public static void setShattered(net.minecraft.class_1799 stack, boolean shattered) {
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);
		// Existing keys in the tag are written back together with the new value; the change
		// reaches the stack only through method_57379.
		net.minecraft.class_2487 nbt = custom.method_57461();
		// Clearing stores false rather than removing the key; isShattered reads both cases as
		// false.
		nbt.method_10556(SHATTERED_KEY, shattered);
		stack.method_57379(net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.method_57456(nbt));
	}

	/**
	 * True for non-empty, non-excluded stacks that are damageable or carry enchantments,
	 * a protection rune or the shattered marker.
	 */
	public static boolean shouldShowSlotTooltip(net.minecraft.class_1799 stack) {
		// Item field_8598 never shows the slot tooltip.
		if (stack.method_7960() || stack.method_31574(net.minecraft.class_1802.field_8598)) {
			return false;
		}
		return stack.method_7963()
				|| getUsedSlots(stack) > 0
				|| hasProtectionRune(stack)
				|| isShattered(stack);
	}

	/**
	 * Shatter repair uses stored on the stack, clamped to 0..SHATTER_REPAIR_USES_MAX.
	 */
	public static int getShatterRepairUses(net.minecraft.class_1799 stack) {
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);
		int uses = custom.method_57461().method_10550(SHATTER_REPAIR_USES_KEY).orElse(0);
		// Out-of-range stored values are clamped on read, e.g. 9 reads as 5 and -2 reads as 0.
		return Math.max(0, Math.min(uses, SHATTER_REPAIR_USES_MAX));
	}

	/**
	 * Stores shatter repair uses, clamped to 0..SHATTER_REPAIR_USES_MAX.
	 */
	public static void setShatterRepairUses(net.minecraft.class_1799 stack, int uses) {
		net.minecraft.class_9279 custom = stack.method_58695(
				net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.field_49302);
		net.minecraft.class_2487 nbt = custom.method_57461();
		// Clamped before storing, so the saved value is always 0..5; 7 is stored as 5.
		nbt.method_10569(SHATTER_REPAIR_USES_KEY, Math.max(0, Math.min(uses, SHATTER_REPAIR_USES_MAX)));
		stack.method_57379(net.minecraft.class_9334.field_49628,
				net.minecraft.class_9279.method_57456(nbt));
	}
}
