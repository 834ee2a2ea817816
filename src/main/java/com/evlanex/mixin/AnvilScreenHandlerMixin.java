/*
 * Extends the anvil's result calculation (method_24928) with custom recipes and limits. The HEAD
 * injector checks the two input slots and, for known pairings (a looting book on a bow-type item,
 * ashes, three runes, or two tomes on a field_8598 stack), builds the result, sets both shadowed
 * fields to 1 and cancels the vanilla logic. If a recipe yields nothing, it returns without
 * cancelling and the vanilla logic runs. The TAIL injector then checks any result from a
 * field_8598 stack on another item and clears it when mending, icon, excavating or slot-cap rules
 * are broken. Two constant modifiers lift the vanilla cost limits while the noXpAnvil config is
 * enabled.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.ModItems;
import com.evlanex.enchanting.EnchantSlotHelper;
import com.evlanex.enchanting.EnchantTooltipIconsHelper;
import com.evlanex.enchanting.EnchantedBookTextureHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1706;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3915;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {

	/**
	 * Keys in the stack's custom-data compound that let a reversal tome restore the enchantment a
	 * renewal tome replaced, and that allow renewal only once per book.
	 */
	private static final String PREV_ENCHANT_ID = "evlanex_prev_enchant_id";
	private static final String PREV_ENCHANT_LEVEL = "evlanex_prev_enchant_level";
	private static final String RENEWED_ONCE_KEY = "evlanex_renewed_once";
	/**
	 * Ring walked by the renewal tome: each renewal moves one step forward and wraps from the last
	 * entry back to the first. Entries missing from the registry are skipped.
	 */
	private static final String[] REROLL_ENCHANT_ORDER = new String[] {
		"minecraft:sharpness",
		"minecraft:smite",
		"minecraft:bane_of_arthropods",
		"minecraft:sweeping_edge",
		"minecraft:power",
		"minecraft:punch",
		"minecraft:flame",
		"minecraft:infinity",
		"minecraft:protection",
		"minecraft:projectile_protection",
		"minecraft:blast_protection",
		"minecraft:fire_protection",
		"minecraft:feather_falling",
		"minecraft:depth_strider",
		"minecraft:frost_walker",
		"minecraft:soul_speed",
		"minecraft:efficiency",
		"minecraft:fortune",
		"minecraft:silk_touch",
		"minecraft:unbreaking",
		"minecraft:mending",
		"minecraft:respiration",
		"minecraft:aqua_affinity",
		"evlanex:auto_smelt",
		"evlanex:backstab",
		"evlanex:burst",
		"evlanex:deforesting",
		"evlanex:double_hit",
		"evlanex:excavating",
		"evlanex:explosive",
		"evlanex:leech",
		"evlanex:lucky_orb",
		"evlanex:marathon",
		"evlanex:orb_harvester",
		"evlanex:petrify",
		"evlanex:retreat",
		"evlanex:siphon",
		"evlanex:sneak",
		"evlanex:soul_collector",
		"evlanex:sowing",
		"evlanex:stun",
		"evlanex:vaulting",
		"evlanex:yielding"
	};
	/**
	 * Both shadowed fields are set to 1 whenever a custom recipe produces a result; the TAIL check
	 * sets only field_7770 to 0 when it blocks one.
	 */
	@Shadow
	private int field_7776;
	@Shadow
	private class_3915 field_7770;

	/**
	 * While noXpAnvil is enabled, every use of the literal 40 in method_24928 becomes
	 * Integer.MAX_VALUE, so a comparison against that limit can no longer be reached. A null
	 * CONFIG keeps the vanilla value.
	 */
	@ModifyConstant(method = "method_24928()V", constant = @Constant(intValue = 40))
	private int evlanex$removeTooExpensiveCap(int value) {
		return EvlanexMod.CONFIG != null && EvlanexMod.CONFIG.noXpAnvil.enabled ? Integer.MAX_VALUE : value;
	}

	/**
	 * Replaces the literal 39 with Integer.MAX_VALUE - 1, keeping it one below the raised 40 just
	 * as 39 sits one below 40.
	 */
	@ModifyConstant(method = "method_24928()V", constant = @Constant(intValue = 39))
	private int evlanex$removeTooExpensiveClamp(int value) {
		return EvlanexMod.CONFIG != null && EvlanexMod.CONFIG.noXpAnvil.enabled ? Integer.MAX_VALUE - 1 : value;
	}

	@Inject(method = "method_24928()V", at = @At("HEAD"), cancellable = true)
	private void evlanex$handleTomesWithBooks(CallbackInfo ci) {
		ForgingScreenHandlerAccessor accessor = (ForgingScreenHandlerAccessor) this;
		class_1263 input = accessor.evlanex$getInput();
		class_1731 output = accessor.evlanex$getOutput();
		class_1799 left = input.method_5438(0);
		class_1799 right = input.method_5438(1);
		// Two branches: a non-field_8598 left item can take runes, ashes or a looting book; a
		// field_8598 left item can only take a tome. No other pairing is changed here.
		if (!left.method_31574(class_1802.field_8598)) {
			// When the looting recipe returns empty, control falls through to the checks below
			// instead of returning, so the vanilla result is still computed.
			if (right.method_31574(class_1802.field_8598)) {
				class_1799 lootingApplied = evlanex$applyLootingBookToBow(left, right, accessor);
				if (!lootingApplied.method_7960()) {
					output.method_5447(0, lootingApplied);
					this.field_7770.method_17404(1);
					this.field_7776 = 1;
					ci.cancel();
					return;
				}
			}
			// A match with an empty repair result still returns, without cancelling, so the
			// vanilla logic decides the output.
			if (right.method_31574(ModItems.ASHES_O_ENCHANTING) && evlanex$canRepairWithAshes(left)) {
				class_1799 repaired = evlanex$repairShatteredItem(left);
				if (!repaired.method_7960()) {
					output.method_5447(0, repaired);
					this.field_7770.method_17404(1);
					this.field_7776 = 1;
					ci.cancel();
				}
				return;
			}
			if (right.method_31574(ModItems.RUNE_SLOT)) {
				class_1799 slotted = evlanex$applySlotRune(left);
				if (!slotted.method_7960()) {
					output.method_5447(0, slotted);
					this.field_7770.method_17404(1);
					this.field_7776 = 1;
					ci.cancel();
				}
				return;
			}
			if (right.method_31574(ModItems.RUNE_POWER)) {
				class_1799 powered = evlanex$applyPowerRune(left);
				if (!powered.method_7960()) {
					output.method_5447(0, powered);
					this.field_7770.method_17404(1);
					this.field_7776 = 1;
					ci.cancel();
				}
				return;
			}
			if (right.method_31574(ModItems.RUNE_PROTECTION)) {
				class_1799 protectedStack = evlanex$applyProtectionRune(left);
				if (!protectedStack.method_7960()) {
					output.method_5447(0, protectedStack);
					this.field_7770.method_17404(1);
					this.field_7776 = 1;
					ci.cancel();
				}
			}
			return;
		}
		if (right.method_31574(ModItems.TOME_OF_RENEWAL)) {
			class_1799 renewed = evlanex$renewBook(left, accessor);
			if (!renewed.method_7960()) {
				output.method_5447(0, renewed);
				this.field_7770.method_17404(1);
				this.field_7776 = 1;
				ci.cancel();
			}
			return;
		}
		if (right.method_31574(ModItems.TOME_OF_REVERSAL)) {
			class_1799 reversed = evlanex$reverseBook(left, accessor);
			if (!reversed.method_7960()) {
				output.method_5447(0, reversed);
				this.field_7770.method_17404(1);
				this.field_7776 = 1;
				ci.cancel();
			}
		}
	}

	@Inject(method = "method_24928()V", at = @At("TAIL"))
	private void evlanex$enforceEnchantSlotCap(CallbackInfo ci) {
		ForgingScreenHandlerAccessor accessor = (ForgingScreenHandlerAccessor) this;
		class_1263 input = accessor.evlanex$getInput();
		class_1731 output = accessor.evlanex$getOutput();
		class_1799 left = input.method_5438(0);
		class_1799 right = input.method_5438(1);
		class_1799 result = output.method_5438(0);
		if (left.method_7960() || right.method_7960() || result.method_7960()) {
			return;
		}
			if (!right.method_31574(class_1802.field_8598) || left.method_31574(class_1802.field_8598)) {
				return;
			}
		if (EnchantSlotHelper.hasProtectionRune(left) && evlanex$bookHasMending(right)) {
			output.method_5447(0, class_1799.field_8037);
			this.field_7770.method_17404(0);
			return;
		}
		String enchantId = EnchantTooltipIconsHelper.getPrimaryEnchantmentId(right);
		if (!enchantId.isEmpty() && !EnchantTooltipIconsHelper.canApplyByIconRule(enchantId, left)) {
			output.method_5447(0, class_1799.field_8037);
			this.field_7770.method_17404(0);
			return;
			}
			if ("evlanex:excavating".equals(enchantId) && !left.method_31574(class_1802.field_42716)) {
				output.method_5447(0, class_1799.field_8037);
				this.field_7770.method_17404(0);
				return;
			}
		// Counts come from the left input and the vanilla result, so only enchantments the merge
		// itself added are compared with the item's slot limit.
		int before = evlanex$getEnchantCount(left);
		int after = evlanex$getEnchantCount(result);
		int maxSlots = evlanex$getMaxSlots(left);
		// Only new enchantments past the cap are blocked. Raising an existing level keeps the count
		// the same. With max 3: before 3, after 4 and before 2, after 4 are blocked; before 3, after
		// 3 is allowed.
		if (after > before && after > maxSlots) {
			output.method_5447(0, class_1799.field_8037);
			this.field_7770.method_17404(0);
		}
	}

	/**
	 * Replaces the book's primary stored enchantment with the next registered entry in
	 * REROLL_ENCHANT_ORDER at the same level (at least 1). For example, sharpness III becomes
	 * smite III, and evlanex:yielding, the last of the 43 entries, wraps to index 0,
	 * minecraft:sharpness. The old id and level are saved for a later reversal, and the once-only
	 * flag blocks any further renewal.
	 */
	private static class_1799 evlanex$renewBook(class_1799 left, ForgingScreenHandlerAccessor accessor) {
		class_2487 tag = left.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		if (tag.method_10577(RENEWED_ONCE_KEY).orElse(false)) {
			return class_1799.field_8037;
		}
		EnchantRef current = evlanex$getPrimaryEnchantment(left);
		if (current == null) {
			return class_1799.field_8037;
		}
		class_2378<class_1887> enchantRegistry = evlanex$getEnchantmentRegistry(accessor);
		if (enchantRegistry == null) {
			return class_1799.field_8037;
		}
		class_6880<class_1887> next = evlanex$getNextEnchantment(enchantRegistry, current.id());
		if (next == null) {
			return class_1799.field_8037;
		}
		// The result is a fresh book with a single enchantment; of the left stack's data only the
		// custom compound written back below is carried over.
		class_1799 out = class_1890.method_61711(new class_1889(next, Math.max(1, current.level())));
		// The old keys are removed before being written again, so the compound holds exactly one
		// previous id and level.
		tag.method_10551(PREV_ENCHANT_ID);
		tag.method_10551(PREV_ENCHANT_LEVEL);
		tag.method_10582(PREV_ENCHANT_ID, current.id());
		tag.method_10569(PREV_ENCHANT_LEVEL, Math.max(1, current.level()));
		tag.method_10556(RENEWED_ONCE_KEY, true);
		out.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		EnchantedBookTextureHelper.apply(out);
		return out;
	}

	/**
	 * Builds a book holding the saved previous enchantment. If the book still has a current
	 * enchantment, it is saved in turn, so reversing again swaps the two back. The written
	 * compound still holds the once-only flag, so the book can't be renewed again. When there is
	 * no current enchantment, the output gets no custom data.
	 */
	private static class_1799 evlanex$reverseBook(class_1799 left, ForgingScreenHandlerAccessor accessor) {
		class_2487 tag = left.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		if (!tag.method_10545(PREV_ENCHANT_ID)) {
			return class_1799.field_8037;
		}
		String prevId = tag.method_10558(PREV_ENCHANT_ID).orElse("");
		// A missing or non-positive saved level becomes 1.
		int prevLevel = Math.max(1, tag.method_10550(PREV_ENCHANT_LEVEL).orElse(1));
		if (prevId.isEmpty()) {
			return class_1799.field_8037;
		}
		class_2378<class_1887> enchantRegistry = evlanex$getEnchantmentRegistry(accessor);
		if (enchantRegistry == null) {
			return class_1799.field_8037;
		}
		Optional<class_6880.class_6883<class_1887>> prevRef = enchantRegistry.method_10223(class_2960.method_60654(prevId));
		if (prevRef.isEmpty()) {
			return class_1799.field_8037;
		}
		EnchantRef current = evlanex$getPrimaryEnchantment(left);
		class_1799 out = class_1890.method_61711(new class_1889(prevRef.get(), prevLevel));
		if (current != null) {
			tag.method_10582(PREV_ENCHANT_ID, current.id());
			tag.method_10569(PREV_ENCHANT_LEVEL, Math.max(1, current.level()));
			out.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		}
		EnchantedBookTextureHelper.apply(out);
		return out;
	}
	/**
	 * The registry is only available through the context callback. The list collects the value if
	 * the callback runs; if it never runs, the list stays empty and null is returned.
	 */
	private static class_2378<class_1887> evlanex$getEnchantmentRegistry(ForgingScreenHandlerAccessor accessor) {
		List<class_2378<class_1887>> box = new ArrayList<>(1);
		accessor.evlanex$getContext().method_17393((world, pos) -> box.add(world.method_30349().method_30530(class_7924.field_41265)));
		return box.isEmpty() ? null : box.get(0);
	}

	/**
	 * An id not in the list leaves currentIndex at -1, which is treated as 0, so the search starts
	 * at index 1 (smite), not sharpness. The loop runs length steps, so the last candidate is the
	 * current entry itself (or sharpness for an unknown id). The current enchantment is returned
	 * only when nothing else is registered.
	 */
	private static class_6880<class_1887> evlanex$getNextEnchantment(class_2378<class_1887> registry, String currentId) {
		int currentIndex = -1;
		for (int i = 0; i < REROLL_ENCHANT_ORDER.length; i++) {
			if (REROLL_ENCHANT_ORDER[i].equals(currentId)) {
				currentIndex = i;
				break;
			}
		}
		for (int step = 1; step <= REROLL_ENCHANT_ORDER.length; step++) {
			int idx = (Math.max(currentIndex, 0) + step) % REROLL_ENCHANT_ORDER.length;
			Optional<class_6880.class_6883<class_1887>> ref = registry.method_10223(class_2960.method_60654(REROLL_ENCHANT_ORDER[idx]));
			if (ref.isPresent()) {
				return ref.get();
			}
		}
		return null;
	}

	/**
	 * Reads the stored-enchantment component (field_49643), not the applied one, and returns the
	 * first entry that has a registry key, with its level. Returns null for a missing or empty
	 * component.
	 */
	private static EnchantRef evlanex$getPrimaryEnchantment(class_1799 stack) {
		class_9304 stored = stack.method_58694(class_9334.field_49643);
		if (stored == null || stored.method_57543()) {
			return null;
		}
		for (class_6880<class_1887> entry : stored.method_57534()) {
			String id = entry.method_40230().map(key -> key.method_29177().toString()).orElse(null);
			if (id != null) {
				return new EnchantRef(id, stored.method_57536(entry));
			}
		}
		return null;
	}

	/**
	 * Raises evlanex_max_slots by one, up to 6. For example, 4 becomes 5, and at 6 there is no
	 * output.
	 */
	private static class_1799 evlanex$applySlotRune(class_1799 target) {
		if (!evlanex$canApplyRune(target)) {
			return class_1799.field_8037;
		}
		int current = evlanex$getMaxSlots(target);
		if (current >= EnchantSlotHelper.ABSOLUTE_MAX_SLOTS) {
			return class_1799.field_8037;
		}
		class_1799 out = target.method_7972();
		class_2487 tag = out.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		tag.method_10569("evlanex_max_slots", current + 1);
		out.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		return out;
	}

	/**
	 * Marks the item with evlanex_protection_rune. An item that already has mending is refused,
	 * and the TAIL check refuses mending books on marked items, so an item can never hold both
	 * through the anvil.
	 */
	private static class_1799 evlanex$applyProtectionRune(class_1799 target) {
		if (!evlanex$canApplyRune(target)) {
			return class_1799.field_8037;
		}
		if (evlanex$itemHasMending(target)) {
			return class_1799.field_8037;
		}
		class_1799 out = target.method_7972();
		class_2487 tag = out.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		tag.method_10556("evlanex_protection_rune", true);
		out.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		return out;
	}

	/**
	 * Raises every applied enchantment that is below its method_8183 cap by one level. For
	 * example, sharpness 3 (cap 5) with unbreaking 3 (cap 3) gives sharpness 4 and leaves
	 * unbreaking at 3. If every enchantment is already at its cap, the result is empty.
	 */
	private static class_1799 evlanex$applyPowerRune(class_1799 target) {
		if (!evlanex$canApplyRune(target)) {
			return class_1799.field_8037;
		}
		class_9304 enchantments = class_1890.method_57532(target);
		if (enchantments.method_57543()) {
			return class_1799.field_8037;
		}
		class_1799 out = target.method_7972();
		boolean changed = false;
		for (class_6880<class_1887> entry : enchantments.method_57534()) {
			int level = enchantments.method_57536(entry);
			int max = entry.comp_349().method_8183();
			if (level < max) {
				out.method_7978(entry, level + 1);
				changed = true;
			}
		}
		return changed ? out : class_1799.field_8037;
	}

	/**
	 * Each ashes use raises a counter and sets the value from method_7974 on a fixed schedule. An
	 * item not yet shattered is marked shattered with 0 uses first, so its first use counts as 1.
	 */
	private static class_1799 evlanex$repairShatteredItem(class_1799 target) {
		if (target.method_7960() || !evlanex$canRepairWithAshes(target)) {
			return class_1799.field_8037;
		}
		class_1799 out = target.method_7972();
		if (!EnchantSlotHelper.isShattered(out)) {
			EnchantSlotHelper.setShattered(out, true);
			EnchantSlotHelper.setShatterRepairUses(out, 0);
		}
		int uses = EnchantSlotHelper.getShatterRepairUses(out) + 1;
		EnchantSlotHelper.setShatterRepairUses(out, uses);
		// With max 250: use 1 gives 249, uses 2 and 3 give (502)/3 = 167, uses 4 and up give 252/3
		// = 84. Reaching SHATTER_REPAIR_USES_MAX gives 0 and clears the shattered state and
		// counter.
		if (out.method_7963()) {
			int max = out.method_7936();
			if (uses >= EnchantSlotHelper.SHATTER_REPAIR_USES_MAX) {
				out.method_7974(0);
			} else if (uses >= 4) {
				out.method_7974((max + 2) / 3);
			} else if (uses >= 2) {
				out.method_7974((max * 2 + 2) / 3);
			} else {
				out.method_7974(max - 1);
			}
		}
		if (uses >= EnchantSlotHelper.SHATTER_REPAIR_USES_MAX) {
			EnchantSlotHelper.setShattered(out, false);
			EnchantSlotHelper.setShatterRepairUses(out, 0);
		}
		return out;
	}

	/**
	 * Shattered items always qualify. Otherwise the item needs a protection rune, must be
	 * damageable by method_7963, and must have method_7919 within one of its max.
	 */
	private static boolean evlanex$canRepairWithAshes(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		if (EnchantSlotHelper.isShattered(stack)) {
			return true;
		}
		return EnchantSlotHelper.hasProtectionRune(stack)
			&& stack.method_7963()
			&& stack.method_7919() >= stack.method_7936() - 1;
	}

	private static int evlanex$getEnchantCount(class_1799 stack) {
		class_9304 enchantments = class_1890.method_57532(stack);
		return enchantments == null ? 0 : enchantments.method_57534().size();
	}

	private static int evlanex$getMaxSlots(class_1799 stack) {
		return EnchantSlotHelper.getMaxSlots(stack);
	}

	/**
	 * Runes need a non-field_8598 item that is damageable by method_7963 or already has at least
	 * one applied enchantment.
	 */
	private static boolean evlanex$canApplyRune(class_1799 target) {
		if (target.method_7960() || target.method_31574(class_1802.field_8598)) {
			return false;
		}
		return target.method_7963() || evlanex$getEnchantCount(target) > 0;
	}

	/**
	 * Looks for mending among the book's stored enchantments; evlanex$itemHasMending below reads
	 * the applied ones instead. Entries without a registry key count as an empty id and never
	 * match.
	 */
	private static boolean evlanex$bookHasMending(class_1799 book) {
		class_9304 stored = book.method_58694(class_9334.field_49643);
		if (stored == null || stored.method_57543()) {
			return false;
		}
		for (class_6880<class_1887> entry : stored.method_57534()) {
			String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse("");
			if ("minecraft:mending".equals(id)) {
				return true;
			}
		}
		return false;
	}

	private static boolean evlanex$itemHasMending(class_1799 item) {
		class_9304 enchantments = class_1890.method_57532(item);
		if (enchantments == null || enchantments.method_57543()) {
			return false;
		}
		for (class_6880<class_1887> entry : enchantments.method_57534()) {
			String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse("");
			if ("minecraft:mending".equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only field_8102 or field_8399 items qualify. Only looting is taken from the book, at its
	 * stored level (at least 1); any other enchantments on the book are ignored.
	 */
	private static class_1799 evlanex$applyLootingBookToBow(class_1799 target, class_1799 book, ForgingScreenHandlerAccessor accessor) {
		if (target.method_7960() || (!target.method_31574(class_1802.field_8102) && !target.method_31574(class_1802.field_8399))) {
			return class_1799.field_8037;
		}
		class_9304 stored = book.method_58694(class_9334.field_49643);
		if (stored == null || stored.method_57543()) {
			return class_1799.field_8037;
		}
		int lootingLevel = 0;
		for (class_6880<class_1887> entry : stored.method_57534()) {
			String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse("");
			if ("minecraft:looting".equals(id)) {
				lootingLevel = Math.max(1, stored.method_57536(entry));
				break;
			}
		}
		if (lootingLevel <= 0) {
			return class_1799.field_8037;
		}
		class_2378<class_1887> enchantRegistry = evlanex$getEnchantmentRegistry(accessor);
		if (enchantRegistry == null) {
			return class_1799.field_8037;
		}
		Optional<class_6880.class_6883<class_1887>> lootingRef = enchantRegistry.method_10223(class_2960.method_60654("minecraft:looting"));
		if (lootingRef.isEmpty()) {
			return class_1799.field_8037;
		}
		class_1799 out = target.method_7972();
		out.method_7978(lootingRef.get(), lootingLevel);
		return out;
	}

	/**
	 * Registry id as a string plus level, returned by evlanex$getPrimaryEnchantment.
	 */
	private record EnchantRef(String id, int level) {
	}
}
