/*
 * Registers the cauldron block entity type under evlanex:cauldron when the class loads. The type
 * is valid on four blocks from class_2246 and on the four mod cauldron blocks.
 */
package com.evlanex;

import com.evlanex.cauldron.EvlanexCauldronBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModBlockEntities {
	/**
	 * Reading the ModBlocks fields here makes that class initialize first if it has not already.
	 * Those blocks are therefore registered before this type is built.
	 */
	public static final class_2591<EvlanexCauldronBlockEntity> EVLANEX_CAULDRON = class_2378.method_10230(
			class_7923.field_41181,
			class_2960.method_60655("evlanex", "cauldron"),
			FabricBlockEntityTypeBuilder.create(
					EvlanexCauldronBlockEntity::new,
					new class_2248[]{
					class_2246.field_10593,
					class_2246.field_27097,
					class_2246.field_27098,
					class_2246.field_27878,
					ModBlocks.CAULDRON_HONEY,
					ModBlocks.CAULDRON_SLIME,
					ModBlocks.CAULDRON_MAGMA,
					ModBlocks.CAULDRON_ICE}
			).build()
	);

	private ModBlockEntities() {
	}

	/**
	 * Calling this forces class loading and so the registration above. It must run before anything
	 * reads EVLANEX_CAULDRON.
	 */
	public static void init() {
		// Triggers static init.
	}
}
