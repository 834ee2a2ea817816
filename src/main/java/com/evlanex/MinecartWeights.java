/*
 * Computes a minecart's weight from config: a base value chosen by cart type, plus a per-slot
 * amount for each non-empty inventory slot.
 */
package com.evlanex;

import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1694;
import net.minecraft.class_1696;
import net.minecraft.class_1697;
import net.minecraft.class_1699;
import net.minecraft.class_1700;
import net.minecraft.class_1701;

public final class MinecartWeights {
	private MinecartWeights() {
	}

	/**
	 * The type chain stops at the first match, and any other cart keeps baseWeightEmpty. Occupied
	 * slots are counted, not item amounts. Example: a chest cart with weightChest 2.0,
	 * inventoryWeightPerSlot 0.5 and three occupied slots gives 2.0 + 3 * 0.5 = 3.5.
	 */
	public static double getWeight(class_1297 self, EvlanexConfig.MinecartOverhaul config) {
		double weight = config.baseWeightEmpty;
		if (self instanceof class_1700) {
			weight = config.weightHopper;
		} else if (self instanceof class_1694) {
			weight = config.weightChest;
		} else if (self instanceof class_1696) {
			weight = config.weightFurnace;
		} else if (self instanceof class_1701) {
			weight = config.weightTnt;
		} else if (self instanceof class_1697) {
			weight = config.weightCommandBlock;
		} else if (self instanceof class_1699) {
			weight = config.weightSpawner;
		}

		if (self instanceof class_1263 inventory) {
			int filled = 0;
			for (int i = 0; i < inventory.method_5439(); i++) {
				if (!inventory.method_5438(i).method_7960()) {
					filled++;
				}
			}
			weight += filled * config.inventoryWeightPerSlot;
		}
		return weight;
	}
}
