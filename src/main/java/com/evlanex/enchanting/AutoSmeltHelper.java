/*
 * Supports smelting block drops. One method detects an auto_smelt enchantment on a tool, and
 * another tests block ids for ore-like paths. smeltDrops maps each drop through the world's
 * smelting recipes, keeping a stack unchanged when there is no recipe or the result is empty.
 */
package com.evlanex.enchanting;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the auto-smelt enchantment and ore-like block handling.
 */
public final class AutoSmeltHelper {
	private AutoSmeltHelper() {
	}

	private static final String AUTO_SMELT_ID = "evlanex:auto_smelt";

	public static boolean hasAutoSmelt(net.minecraft.class_1799 tool) {
		if (tool.method_7960()) {
			return false;
		}

		net.minecraft.class_9304 enchantments = net.minecraft.class_1890.method_57532(tool);
		if (enchantments == null || enchantments.method_57543()) {
			return false;
		}

		for (var entry : enchantments.method_57534()) {
			// Entries without a registry key become an empty id and never match.
			String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse("");
			if (AUTO_SMELT_ID.equals(id) && enchantments.method_57536(entry) > 0) {
				return true;
			}
		}

		return false;
	}

	public static boolean isOreLikeBlockId(net.minecraft.class_2960 blockId) {
		if (blockId == null) {
			return false;
		}
		String path = blockId.method_12832();
		// The match is textual and ignores the namespace, so deepslate_iron_ore counts, as does
		// any path ending in debris.
		return path.contains("_ore") || path.endsWith("debris");
	}

	public static List<net.minecraft.class_1799> smeltDrops(net.minecraft.class_3218 world,
			List<net.minecraft.class_1799> drops) {
		List<net.minecraft.class_1799> out = new ArrayList<>(drops.size());
		for (net.minecraft.class_1799 stack : drops) {
			out.add(smeltOne(world, stack));
		}
		return out;
	}

	private static net.minecraft.class_1799 smeltOne(net.minecraft.class_3218 world,
			net.minecraft.class_1799 in) {
		if (in.method_7960()) {
			return in;
		}
		// The recipe is matched on a one-item copy, and the result count is then multiplied by the
		// input count: 3 raw iron with a 1-item result gives 3.
		net.minecraft.class_9696 input = new net.minecraft.class_9696(in.method_46651(1));
		var entry = world.method_64577()
				.method_8132(net.minecraft.class_3956.field_17546, input, world).orElse(null);
		if (entry == null) {
			return in;
		}
		net.minecraft.class_1799 smelted = entry.comp_1933().method_59998(input, world.method_30349());
		if (smelted.method_7960()) {
			return in;
		}
		net.minecraft.class_1799 out = smelted.method_7972();
		out.method_7939(smelted.method_7947() * in.method_7947());
		return out;
	}
}
