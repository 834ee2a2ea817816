/*
 * Reads the level of the mod's siphon enchantment from a tool, and moves a list of drop stacks
 * into a player's inventory.
 */
package com.evlanex.enchanting;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

public final class SiphonHelper {
	private static final String SIPHON_ID = "evlanex:siphon";

	private SiphonHelper() {}

	public static boolean hasSiphon(class_1799 tool) {
		return getSiphonLevel(tool) > 0;
	}

	/**
	 * Empty tools and tools with no enchantments give 0. Otherwise it scans the entries for the
	 * exact id "evlanex:siphon" and returns that entry's level, or 0 when no entry has it;
	 * hasSiphon is just level above 0.
	 */
	public static int getSiphonLevel(class_1799 tool) {
		if (tool.method_7960()) {
			return 0;
		}
		class_9304 enchantments = class_1890.method_57532(tool);
		if (enchantments == null || enchantments.method_57543()) {
			return 0;
		}
		for (class_6880<class_1887> entry : enchantments.method_57534()) {
			String id = entry.method_40230().map((key) -> key.method_29177().toString()).orElse("");
			if (SIPHON_ID.equals(id)) {
				return enchantments.method_57536(entry);
			}
		}
		return 0;
	}

	public static void collectDrops(class_1657 player, List<class_1799> drops) {
		for (class_1799 drop : drops) {
			if (drop.method_7960()) {
				continue;
			}
			// A copy is inserted so the caller's list entries are not altered; after insertion the
			// copy holds only what did not fit.
			class_1799 remaining = drop.method_7972();
			boolean fullyInserted = player.method_31548().method_7394(remaining);
			// Whatever did not fit into the inventory is dropped at the player
			if (!fullyInserted && !remaining.method_7960()) {
				player.method_7328(remaining, false);
			}
		}
	}
}
