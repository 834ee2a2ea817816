/*
 * Sorts stacks into enchanting inputs: the plain book item, or one of the mod's specialized books.
 * For each specialized book it supplies a fresh sample stack that stands in for that book's target
 * item type. isSpecializedBook and isEnchantInput both rest on getProbeStackForSpecializedBook
 * returning something other than null. The two tome checks are separate and do not count toward
 * isEnchantInput.
 */
package com.evlanex.enchanting;

import com.evlanex.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class EnchantingBookRules {
	private EnchantingBookRules() { }

	public static boolean isRegularBook(class_1799 stack) {
		return stack.method_31574(class_1802.field_8529);
	}

	public static boolean isTomeOfRenewal(class_1799 stack) {
		return stack.method_31574(ModItems.TOME_OF_RENEWAL);
	}

	public static boolean isTomeOfReversal(class_1799 stack) {
		return stack.method_31574(ModItems.TOME_OF_REVERSAL);
	}

	/**
	 * True exactly when getProbeStackForSpecializedBook finds a match, so adding a book there also
	 * makes it specialized and an enchant input.
	 */
	public static boolean isSpecializedBook(class_1799 stack) {
		return getProbeStackForSpecializedBook(stack) != null;
	}

	/**
	 * Tomes are not included here, so this returns false for them.
	 */
	public static boolean isEnchantInput(class_1799 stack) {
		return isRegularBook(stack) || isSpecializedBook(stack);
	}

	/**
	 * Builds a new one-item stack on every call, so callers may change it without affecting
	 * anything shared; any unlisted stack gives null. The spear book and the trident book both
	 * return the same item.
	 */
	public static class_1799 getProbeStackForSpecializedBook(class_1799 stack) {
		if (stack.method_31574(ModItems.BOOK_OF_AXES)) {
			return new class_1799(class_1802.field_8556);
		}
		if (stack.method_31574(ModItems.BOOK_OF_BOOTS)) {
			return new class_1799(class_1802.field_8285);
		}
		if (stack.method_31574(ModItems.BOOK_OF_BOWS)) {
			return new class_1799(class_1802.field_8102);
		}
		if (stack.method_31574(ModItems.BOOK_OF_CHESTPLATES)) {
			return new class_1799(class_1802.field_8058);
		}
		if (stack.method_31574(ModItems.BOOK_OF_CROSSBOWS)) {
			return new class_1799(class_1802.field_8399);
		}
		if (stack.method_31574(ModItems.BOOK_OF_FISHING_RODS)) {
			return new class_1799(class_1802.field_8378);
		}
		if (stack.method_31574(ModItems.BOOK_OF_HELMETS)) {
			return new class_1799(class_1802.field_8805);
		}
		if (stack.method_31574(ModItems.BOOK_OF_HOES)) {
			return new class_1799(class_1802.field_8527);
		}
		if (stack.method_31574(ModItems.BOOK_OF_LEGGINGS)) {
			return new class_1799(class_1802.field_8348);
		}
		if (stack.method_31574(ModItems.BOOK_OF_PICKAXES)) {
			return new class_1799(class_1802.field_8377);
		}
		if (stack.method_31574(ModItems.BOOK_OF_SHOVELS)) {
			return new class_1799(class_1802.field_8250);
		}
		if (stack.method_31574(ModItems.BOOK_OF_SPEARS)) {
			return new class_1799(class_1802.field_8547);
		}
		if (stack.method_31574(ModItems.BOOK_OF_SWORDS)) {
			return new class_1799(class_1802.field_8802);
		}
		if (stack.method_31574(ModItems.BOOK_OF_TRIDENTS)) {
			return new class_1799(class_1802.field_8547);
		}
		if (stack.method_31574(ModItems.BOOK_OF_ELYTRA)) {
			return new class_1799(class_1802.field_8833);
		}
		if (stack.method_31574(ModItems.BOOK_OF_BRUSH)) {
			return new class_1799(class_1802.field_42716);
		}

		return null;
	}
}
