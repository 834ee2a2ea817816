/*
 * Gives enchanted books a look chosen by their enchantment. apply takes the alphabetically first
 * enchantment path on the book and writes a custom model data float from a fixed table. It also
 * sets a resource id under "minecraft:enchanted_books/". The table is filled once during class
 * initialisation. When the chosen path has no table entry, the model data component is removed and
 * no resource id is written.
 */
package com.evlanex.enchanting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_9280;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class EnchantedBookTextureHelper {
	/**
	 * Keyed by path only, without namespace, so a vanilla and a mod enchantment with the same path
	 * share one entry; the values run from 1000 to 1062 with no repeats.
	 */
	private static final Map<String, Integer> MODEL_DATA_BY_ENCHANT = new HashMap<>();

	static {
		register("aqua_affinity", 1000);
		register("auto_smelt", 1001);
		register("backstab", 1002);
		register("bane_of_arthropods", 1003);
		register("binding_curse", 1004);
		register("blast_protection", 1005);
		register("burst", 1006);
		register("breach", 1059);
		register("channeling", 1007);
		register("deforesting", 1008);
		register("depth_strider", 1009);
		register("density", 1061);
		register("double_hit", 1010);
		register("efficiency", 1011);
		register("excavating", 1012);
		register("explosive", 1013);
		register("feather_falling", 1014);
		register("fire_aspect", 1015);
		register("fire_protection", 1016);
		register("flame", 1017);
		register("fortune", 1018);
		register("frost_walker", 1019);
		register("impaling", 1020);
		register("infinity", 1021);
		register("knockback", 1022);
		register("leech", 1023);
		register("lunge", 1060);
		register("looting", 1024);
		register("loyalty", 1025);
		register("luck_of_the_sea", 1026);
		register("lucky_orb", 1027);
		register("lure", 1028);
		register("marathon", 1029);
		register("mending", 1030);
		register("multishot", 1031);
		register("orb_harvester", 1032);
		register("petrify", 1033);
		register("piercing", 1034);
		register("power", 1035);
		register("projectile_protection", 1036);
		register("protection", 1037);
		register("punch", 1038);
		register("quick_charge", 1039);
		register("respiration", 1040);
		register("retreat", 1041);
		register("riptide", 1042);
		register("sharpness", 1043);
		register("silk_touch", 1044);
		register("siphon", 1045);
		register("smite", 1046);
		register("sneak", 1047);
		register("soul_collector", 1048);
		register("soul_speed", 1049);
		register("sowing", 1050);
		register("stun", 1051);
		register("sweeping_edge", 1052);
		register("swift_sneak", 1053);
		register("thorns", 1054);
		register("unbreaking", 1055);
		register("vanishing_curse", 1056);
		register("vaulting", 1057);
		register("wind_burst", 1062);
		register("yielding", 1058);
	}

	private EnchantedBookTextureHelper() {}

	private static void register(String enchantPath, int modelData) {
		MODEL_DATA_BY_ENCHANT.put(enchantPath, modelData);
	}

	/**
	 * Only stacks of exactly the item checked here are touched, and only when they carry at least
	 * one enchantment.
	 */
	public static void apply(class_1799 stack) {
		if (!stack.method_31574(class_1802.field_8598)) {
			return;
		}
		class_9304 data = stack.method_58694(class_9334.field_49643);
		if (data == null || data.method_57543()) {
			return;
		}
		// Sorting makes the pick independent of set order: a book with sharpness and mending uses
		// "mending". flatMap drops entries without a key, and keeping only the path means
		// evlanex:lunge and minecraft:lunge both resolve to "lunge".
		Optional<String> pathId = data.method_57534().stream()
			.map(class_6880::method_40230)
			.flatMap(Optional::stream)
			.map(key -> key.method_29177().method_12832())
			.sorted()
			.findFirst();
		if (pathId.isEmpty()) {
			return;
		}
		Integer modelData = MODEL_DATA_BY_ENCHANT.get(pathId.get());
		if (modelData != null) {
			// The model number travels as the single float in the first list, with the other lists
			// empty; for mending that is 1030.0f.
			stack.method_57379(
				class_9334.field_49637,
				new class_9280(List.of(modelData.floatValue()), List.of(), List.of(), List.of())
			);
		} else {
			// No model stands for this enchantment, so the book keeps its own model.
			stack.method_57381(class_9334.field_49637);
			return;
		}

		// The default name is path plus "_enchanted_book", as in "sharpness_enchanted_book". The
		// two curses use "_book" instead, and breach, density, lunge and wind_burst use the bare
		// path.
		String texturePath = pathId.get() + "_enchanted_book";
		if ("binding_curse".equals(pathId.get()) || "vanishing_curse".equals(pathId.get())) {
			texturePath = pathId.get() + "_book";
		} else if ("breach".equals(pathId.get())) {
			texturePath = "breach";
		} else if ("density".equals(pathId.get())) {
			texturePath = "density";
		} else if ("lunge".equals(pathId.get())) {
			texturePath = "lunge";
		} else if ("wind_burst".equals(pathId.get())) {
			texturePath = "wind_burst";
		}
		// For sharpness this writes minecraft:enchanted_books/sharpness_enchanted_book.
		stack.method_57379(
			class_9334.field_54199,
			class_2960.method_60655("minecraft", "enchanted_books/" + texturePath)
		);
	}
}
