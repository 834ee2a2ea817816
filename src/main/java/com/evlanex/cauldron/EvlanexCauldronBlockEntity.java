/*
 * Tracks what a cauldron-style block holds beyond its block state: a ContentType, a processing
 * batch with its count and countdown, a result stack, a mixed dye color, merged potion contents
 * with a decay timer, and freeze and honey counters. The static tick runs per-tick handlers in a
 * fixed order, each gated by an EvlanexMod.CONFIG flag except hopper extraction. Handlers that
 * change the block call method_8652 and then copy these fields onto the entity at the position, so
 * its state survives the swap. getRenderColor turns the fields into one RGB value. method_11007
 * and method_11014 save and load the fields under matching string keys, and sync pushes changes
 * out.
 */
package com.evlanex.cauldron;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ModBlockEntities;
import com.evlanex.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2614;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4481;
import net.minecraft.class_5556;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_9381;
import net.minecraft.class_9848;

public final class EvlanexCauldronBlockEntity extends class_2586 {
	/**
	 * NONE and WATER are the liquid states. HONEY, SLIME, MAGMA and ICE go with a result stack and
	 * their own ModBlocks states. PROCESSING marks a batch that startProcessing has begun.
	 */
	public enum ContentType {
		NONE,
		WATER,
		HONEY,
		SLIME,
		MAGMA,
		ICE,
		PROCESSING
	}

	/**
	 * Names the running batch. handleProcessing maps each non-NONE value to an output stack, a
	 * ContentType and a ModBlocks state.
	 */
	public enum ProcessingType {
		NONE,
		HONEY_BOTTLE,
		SLIME_BALL,
		MAGMA_CREAM
	}

	/**
	 * Potion decay starts at DEFAULT_DECAY_TICKS and drops by DECAY_STEP per unit of residue,
	 * floored at MIN_DECAY_TICKS. Residue 3 gives 12000 - 3600 = 8400 ticks. Residue 8, the cap,
	 * gives exactly 2400.
	 */
	private static final int DEFAULT_DECAY_TICKS = 12000;
	private static final int HONEY_DRIP_INTERVAL_TICKS = 600;
	private static final int HONEY_SOLIDIFY_TICKS = 4800;
	private static final int MIN_DECAY_TICKS = 2400;
	private static final int DECAY_STEP = 1200;
	/**
	 * SOLIDIFY_TICKS is the countdown that a full batch of 4 items starts. FREEZE_TICKS is both
	 * the freeze threshold and the divisor for the freeze tint.
	 */
	private static final int SOLIDIFY_TICKS = 2400;
	private static final int FREEZE_TICKS = 1200;

	/**
	 * Plain 0xRRGGBB values with no alpha bits. DEFAULT_WATER_COLOR is used when neither dye nor
	 * potion is present.
	 */
	private static final int DEFAULT_WATER_COLOR = 0x3F76E4;
	private static final int HONEY_COLOR = 0xD6A03C;
	private static final int SLIME_COLOR = 0x6CCF6C;
	private static final int MAGMA_COLOR = 0xF06A2B;
	private static final int ICE_COLOR = 0xB7E5FF;

	private ContentType contentType = ContentType.NONE;
	private ProcessingType processingType = ProcessingType.NONE;
	/**
	 * processingCount runs from 1 to 4 while a batch exists. processingTicks is 0 until the batch
	 * is full and then counts down to the output.
	 */
	private int processingCount = 0;
	private int processingTicks = 0;
	/**
	 * When method_7960 holds for this stack, getResolvedStoredBlock falls back to a stack derived
	 * from the block state.
	 */
	private class_1799 storedBlock = class_1799.field_8037;

	/**
	 * -1 means no dye. dyeMixCount rises by one per addDyeColor and is only saved, loaded and
	 * copied here.
	 */
	private int dyeColor = -1;
	private int dyeMixCount = 0;

	/**
	 * residue stays between 0 and 8. clearPotion keeps it, so each later potion decays faster
	 * until clearContents resets it.
	 */
	private class_1844 potionContents = class_1844.field_49274;
	private int potionDecayTicks = 0;
	private int residue = 0;

	/**
	 * freezeTicks counts qualifying ticks toward ICE. honeySolidifyTicks counts down toward solid
	 * honey, and 0 means no countdown is running.
	 */
	private int freezeTicks = 0;
	private int honeySolidifyTicks = 0;

	/**
	 * A new entity on field_27097 starts as WATER, so it acts as water before its first tick. The
	 * replace and refresh helpers rely on this and then overwrite contentType.
	 */
	public EvlanexCauldronBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.EVLANEX_CAULDRON, pos, state);
		if (state.method_27852(class_2246.field_27097)) {
			this.contentType = ContentType.WATER;
		}
	}

	/**
	 * Does nothing when method_8608 is true or the config is missing or disabled.
	 * ensureContentType runs first so that later handlers see a type that agrees with the block.
	 * Every handler receives the same state argument, read before any of them changes the block.
	 */
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, EvlanexCauldronBlockEntity blockEntity) {
		if (world.method_8608()) {
			return;
		}
		EvlanexConfig cfg = EvlanexMod.CONFIG;
		if (cfg == null || !cfg.cauldronOverhaul.enabled) {
			return;
		}
		blockEntity.ensureContentType(state);
		if (cfg.cauldronOverhaul.iceEnabled) {
			blockEntity.handleEnvironment(world, pos, state);
		}
		if (cfg.cauldronOverhaul.potionInfusionEnabled) {
			blockEntity.handlePotionDecay(world);
		}
		if (cfg.cauldronOverhaul.miniCraftingEnabled) {
			blockEntity.handleProcessing(world, pos, state);
		}
		if (cfg.cauldronOverhaul.honeyEnabled) {
			blockEntity.handleHoneyDrip(world, pos, state);
			blockEntity.handleHoneySolidify(world, pos, state);
		}
		blockEntity.handleHopperExtraction(world, pos, state);
		if (cfg.cauldronOverhaul.potionInfusionEnabled) {
			blockEntity.spawnPotionParticles(world, pos, state);
		}
	}

	public ContentType getContentType() {
		return this.contentType;
	}

	public boolean isWater() {
		return this.contentType == ContentType.WATER;
	}

	/**
	 * True only between the fourth item and the end of the countdown in handleProcessing.
	 */
	public boolean isProcessingLocked() {
		return this.processingType != ProcessingType.NONE && this.processingTicks > 0;
	}

	/**
	 * Uses the resolved stack, so a ModBlocks solid state counts even when the field has nothing
	 * in it.
	 */
	public boolean hasStoredBlock() {
		return !getResolvedStoredBlock().method_7960();
	}

	public class_1799 getStoredBlock() {
		return getResolvedStoredBlock();
	}

	/**
	 * Returns a method_7972 of the resolved stack and empties the field. contentType and the block
	 * state are left as they are, so while the state is one of the ModBlocks solid ones,
	 * getResolvedStoredBlock still derives a stack from it.
	 */
	public class_1799 takeStoredBlock() {
		class_1799 result = getResolvedStoredBlock().method_7972();
		this.storedBlock = class_1799.field_8037;
		return result;
	}

	public void setStoredBlock(class_1799 stack, ContentType type) {
		this.storedBlock = stack.method_7972();
		this.contentType = type;
	}

	public void clearStoredBlock() {
		this.storedBlock = class_1799.field_8037;
	}

	public ProcessingType getProcessingType() {
		return this.processingType;
	}

	public int getProcessingCount() {
		return this.processingCount;
	}

	/**
	 * True while a batch exists, no countdown is running and it holds fewer than 4 items.
	 */
	public boolean canProcessMore() {
		return this.processingType != ProcessingType.NONE && this.processingTicks == 0 && this.processingCount < 4;
	}

	/**
	 * The count starts at 1 because the first item is part of the batch. Setting PROCESSING makes
	 * getRenderColor use getProcessingColor. Dye, potion and the stored stack are not touched.
	 */
	public void startProcessing(ProcessingType type) {
		this.processingType = type;
		this.processingCount = 1;
		this.processingTicks = 0;
		this.contentType = ContentType.PROCESSING;
	}

	/**
	 * The count is capped at 4. Reaching or staying at 4 sets the countdown to 2400: going from 3
	 * to 4 starts it, and another call at 4 starts it again from 2400.
	 */
	public void addProcessingItem() {
		if (this.processingCount < 4) {
			this.processingCount++;
		}
		if (this.processingCount >= 4) {
			this.processingTicks = SOLIDIFY_TICKS;
		}
	}

	public boolean hasPotion() {
		return this.potionContents.method_57405();
	}

	public class_1844 getPotionContents() {
		return this.potionContents;
	}

	/**
	 * Effects are merged rather than replaced, NONE becomes WATER, and residue rises by one up to
	 * 8. The decay timer restarts from the new residue, so a third addition sets it to 12000 - 3 *
	 * 1200 = 8400.
	 */
	public void addPotionContents(class_1844 incoming) {
		this.potionContents = mergePotionContents(this.potionContents, incoming);
		if (this.contentType == ContentType.NONE) {
			this.contentType = ContentType.WATER;
		}
		this.residue = Math.min(8, this.residue + 1);
		this.potionDecayTicks = Math.max(MIN_DECAY_TICKS, DEFAULT_DECAY_TICKS - (this.residue * DECAY_STEP));
	}

	public void clearPotion() {
		this.potionContents = class_1844.field_49274;
		this.potionDecayTicks = 0;
	}

	public int getDyeColor() {
		return this.dyeColor;
	}

	public boolean hasDyeColor() {
		return this.dyeColor != -1;
	}

	/**
	 * The first dye has no base and is mixed alone. Later dyes average with the current color
	 * through mixLeatherColor.
	 */
	public void addDyeColor(int color) {
		if (this.contentType == ContentType.NONE) {
			this.contentType = ContentType.WATER;
		}
		boolean hasBase = this.dyeColor != -1;
		this.dyeColor = mixLeatherColor(this.dyeColor, hasBase, color);
		this.dyeMixCount = Math.max(0, this.dyeMixCount + 1);
	}

	public void clearDye() {
		this.dyeColor = -1;
		this.dyeMixCount = 0;
	}

	/**
	 * Returns 0 unless every condition that handleEnvironment counts under holds: a world, a
	 * field_27097 state, WATER, a level of at least 3, method_8712 at most 0.15 and a running
	 * counter. Otherwise the result is freezeTicks / 1200 capped at 1, so 600 ticks gives 0.5.
	 */
	private float getFreezeProgress() {
		if (this.field_11863 == null) {
			return 0.0f;
		}
		class_2680 state = method_11010();
		if (!state.method_27852(class_2246.field_27097) || this.contentType != ContentType.WATER) {
			return 0.0f;
		}
		if (!state.method_28498(class_5556.field_27206) || state.method_11654(class_5556.field_27206) < 3) {
			return 0.0f;
		}
		class_1959 biome = this.field_11863.method_23753(this.field_11867).comp_349();
		if (biome.method_8712() > 0.15f) {
			return 0.0f;
		}
		if (this.freezeTicks <= 0) {
			return 0.0f;
		}
		return Math.min(1.0f, (float) this.freezeTicks / (float) FREEZE_TICKS);
	}

	/**
	 * t is clamped to 0..1, and each channel read through the class_9848 accessors is interpolated
	 * and truncated. A channel going from 63 to 183 at t 0.5 becomes 123. The result has no alpha
	 * bits.
	 */
	private static int lerpColor(int from, int to, float t) {
		float clamped = Math.max(0.0f, Math.min(1.0f, t));
		int r = (int) (class_9848.method_61327(from) + (class_9848.method_61327(to) - class_9848.method_61327(from)) * clamped);
		int g = (int) (class_9848.method_61329(from) + (class_9848.method_61329(to) - class_9848.method_61329(from)) * clamped);
		int b = (int) (class_9848.method_61331(from) + (class_9848.method_61331(to) - class_9848.method_61331(from)) * clamped);
		return (r << 16) | (g << 8) | b;
	}

	/**
	 * Each solid type and PROCESSING returns its fixed color. The liquid color is chosen in this
	 * order: dye and potion blended equally, dye alone, potion alone, then default water. The
	 * freeze tint is applied last.
	 */
	public int getRenderColor() {
		if (this.contentType == ContentType.HONEY) {
			return HONEY_COLOR;
		}
		if (this.contentType == ContentType.SLIME) {
			return SLIME_COLOR;
		}
		if (this.contentType == ContentType.MAGMA) {
			return MAGMA_COLOR;
		}
		if (this.contentType == ContentType.ICE) {
			return ICE_COLOR;
		}
		if (this.contentType == ContentType.PROCESSING) {
			return getProcessingColor();
		}
		// -1 marks no potion, the same sentinel that dyeColor uses. With dye 0xFF0000 and potion
		// 0x0000FF, blendColors gives 0x7F007F.
		int potionColor = this.potionContents.method_57405() ? this.potionContents.method_8064() : -1;
		int baseColor;
		if (this.dyeColor != -1 && potionColor != -1) {
			baseColor = blendColors(this.dyeColor, potionColor, 1, 1);
		} else if (this.dyeColor != -1) {
			baseColor = this.dyeColor;
		} else if (potionColor != -1) {
			baseColor = potionColor;
		} else {
			baseColor = DEFAULT_WATER_COLOR;
		}
		float freezeProgress = getFreezeProgress();
		if (freezeProgress > 0.0f) {
			return lerpColor(baseColor, ICE_COLOR, freezeProgress);
		}
		return baseColor;
	}

	/**
	 * Resets all twelve state fields. contentType becomes NONE even on a field_27097 block, and
	 * the next ensureContentType turns it back into WATER.
	 */
	public void clearContents() {
		this.contentType = ContentType.NONE;
		this.processingType = ProcessingType.NONE;
		this.processingCount = 0;
		this.processingTicks = 0;
		this.storedBlock = class_1799.field_8037;
		this.dyeColor = -1;
		this.dyeMixCount = 0;
		this.potionContents = class_1844.field_49274;
		this.potionDecayTicks = 0;
		this.residue = 0;
		this.freezeTicks = 0;
		this.honeySolidifyTicks = 0;
	}

	/**
	 * Does nothing without a world. On the method_8608 side it only calls method_8413. Otherwise
	 * it calls method_5431, then method_8413 with the same state as old and new value, and on a
	 * class_3218 it also calls method_14128 for this position.
	 */
	public void sync() {
		if (this.field_11863 == null) {
			return;
		}
		if (this.field_11863.method_8608()) {
			this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
			return;
		}
		method_5431();
		this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
		if (this.field_11863 instanceof class_3218 serverWorld) {
			serverWorld.method_14178().method_14128(this.field_11867);
		}
	}

	@Override
	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registryLookup) {
		return method_38244(registryLookup);
	}

	/**
	 * The key strings must match those read in method_11014. Enums are stored by name. When
	 * method_7960 holds, null is passed in place of the stack.
	 */
	@Override
	protected void method_11007(class_11372 view) {
		super.method_11007(view);
		view.method_71469("ContentType", this.contentType.name());
		view.method_71469("ProcessingType", this.processingType.name());
		view.method_71465("ProcessingCount", this.processingCount);
		view.method_71465("ProcessingTicks", this.processingTicks);
		view.method_71465("DyeColor", this.dyeColor);
		view.method_71465("DyeMixCount", this.dyeMixCount);
		view.method_71465("Residue", this.residue);
		view.method_71465("PotionDecay", this.potionDecayTicks);
		view.method_71465("FreezeTicks", this.freezeTicks);
		view.method_71465("HoneySolidifyTicks", this.honeySolidifyTicks);
		view.method_71477("StoredBlock", class_1799.field_24671, this.storedBlock.method_7960() ? null : this.storedBlock);
		view.method_71468("PotionContents", class_1844.field_49275, this.potionContents);
	}

	/**
	 * Each default matches the field's initializer. An unrecognized enum name makes valueOf throw
	 * IllegalArgumentException. On the method_8608 side the same method_8413 call that sync makes
	 * follows the load.
	 */
	@Override
	protected void method_11014(class_11368 view) {
		super.method_11014(view);
		this.contentType = ContentType.valueOf(view.method_71428("ContentType", ContentType.NONE.name()));
		this.processingType = ProcessingType.valueOf(view.method_71428("ProcessingType", ProcessingType.NONE.name()));
		this.processingCount = view.method_71424("ProcessingCount", 0);
		this.processingTicks = view.method_71424("ProcessingTicks", 0);
		this.dyeColor = view.method_71424("DyeColor", -1);
		this.dyeMixCount = view.method_71424("DyeMixCount", 0);
		this.residue = view.method_71424("Residue", 0);
		this.potionDecayTicks = view.method_71424("PotionDecay", 0);
		this.freezeTicks = view.method_71424("FreezeTicks", 0);
		this.honeySolidifyTicks = view.method_71424("HoneySolidifyTicks", 0);
		this.storedBlock = view.method_71426("StoredBlock", class_1799.field_24671).orElse(class_1799.field_8037);
		this.potionContents = view.method_71426("PotionContents", class_1844.field_49275).orElse(class_1844.field_49274);
		if (this.field_11863 != null && this.field_11863.method_8608()) {
			this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 3);
		}
	}

	/**
	 * On field_10593, WATER or PROCESSING contents are always cleared. Solid types are cleared
	 * only when the raw field, not the resolved stack, passes method_7960. For example, HONEY with
	 * an empty field on field_10593 is wiped. Only the NONE-to-WATER case on field_27097 calls
	 * sync.
	 */
	private void ensureContentType(class_2680 state) {
		if (state.method_27852(class_2246.field_10593)) {
			if (this.contentType == ContentType.WATER || this.contentType == ContentType.PROCESSING) {
				clearContents();
				return;
			}
			if ((this.contentType == ContentType.HONEY
				|| this.contentType == ContentType.SLIME
				|| this.contentType == ContentType.MAGMA
				|| this.contentType == ContentType.ICE)
				&& this.storedBlock.method_7960()) {
				clearContents();
				return;
			}
		}
		if (state.method_27852(class_2246.field_27097) && this.contentType == ContentType.NONE) {
			this.contentType = ContentType.WATER;
			sync();
		}
	}

	/**
	 * Removes the entity at the position, registers a fresh one built from newState, and copies
	 * all twelve fields unchanged, processing state included.
	 */
	private void replaceBlockEntity(class_2680 newState) {
		if (this.field_11863 == null || this.field_11863.method_8608()) {
			return;
		}
		this.field_11863.method_8544(this.field_11867);
		EvlanexCauldronBlockEntity replacement = new EvlanexCauldronBlockEntity(this.field_11867, newState);
		replacement.contentType = this.contentType;
		replacement.processingType = this.processingType;
		replacement.processingCount = this.processingCount;
		replacement.processingTicks = this.processingTicks;
		replacement.storedBlock = this.storedBlock.method_7972();
		replacement.dyeColor = this.dyeColor;
		replacement.dyeMixCount = this.dyeMixCount;
		replacement.potionContents = this.potionContents;
		replacement.potionDecayTicks = this.potionDecayTicks;
		replacement.residue = this.residue;
		replacement.freezeTicks = this.freezeTicks;
		replacement.honeySolidifyTicks = this.honeySolidifyTicks;
		this.field_11863.method_8438(replacement);
		replacement.sync();
	}

	/**
	 * Used after a switch to a solid ModBlocks state. The processing fields are forced to NONE, 0
	 * and 0, and honeySolidifyTicks keeps the constructor's 0, which stops any honey countdown.
	 */
	private void replaceSolidBlockEntity(class_2680 newState) {
		if (this.field_11863 == null || this.field_11863.method_8608()) {
			return;
		}
		this.field_11863.method_8544(this.field_11867);
		EvlanexCauldronBlockEntity replacement = new EvlanexCauldronBlockEntity(this.field_11867, newState);
		replacement.contentType = this.contentType;
		replacement.storedBlock = this.storedBlock.method_7972();
		replacement.processingType = ProcessingType.NONE;
		replacement.processingCount = 0;
		replacement.processingTicks = 0;
		replacement.dyeColor = this.dyeColor;
		replacement.dyeMixCount = this.dyeMixCount;
		replacement.potionContents = this.potionContents;
		replacement.potionDecayTicks = this.potionDecayTicks;
		replacement.residue = this.residue;
		replacement.freezeTicks = this.freezeTicks;
		this.field_11863.method_8438(replacement);
		replacement.sync();
	}

	/**
	 * After a state change that keeps a cauldron entity at the position, finds whatever entity is
	 * there. If it is another instance, the fields are copied into it. If it is this one, it only
	 * syncs. If there is none, a new one is created and added. In every case the entity at the
	 * position ends up with this instance's values.
	 */
	private void refreshAfterStateChange(class_2680 newState) {
		if (this.field_11863 == null || this.field_11863.method_8608()) {
			return;
		}
		class_2586 entity = this.field_11863.method_8321(this.field_11867);
		if (entity instanceof EvlanexCauldronBlockEntity existing) {
			if (existing != this) {
				existing.contentType = this.contentType;
				existing.processingType = this.processingType;
				existing.processingCount = this.processingCount;
				existing.processingTicks = this.processingTicks;
				existing.storedBlock = this.storedBlock.method_7972();
				existing.dyeColor = this.dyeColor;
				existing.dyeMixCount = this.dyeMixCount;
				existing.potionContents = this.potionContents;
				existing.potionDecayTicks = this.potionDecayTicks;
				existing.residue = this.residue;
				existing.freezeTicks = this.freezeTicks;
				existing.honeySolidifyTicks = this.honeySolidifyTicks;
				existing.sync();
			} else {
				sync();
			}
			return;
		}
		EvlanexCauldronBlockEntity created = new EvlanexCauldronBlockEntity(this.field_11867, newState);
		created.contentType = this.contentType;
		created.processingType = this.processingType;
		created.processingCount = this.processingCount;
		created.processingTicks = this.processingTicks;
		created.storedBlock = this.storedBlock.method_7972();
		created.dyeColor = this.dyeColor;
		created.dyeMixCount = this.dyeMixCount;
		created.potionContents = this.potionContents;
		created.potionDecayTicks = this.potionDecayTicks;
		created.residue = this.residue;
		created.freezeTicks = this.freezeTicks;
		created.honeySolidifyTicks = this.honeySolidifyTicks;
		this.field_11863.method_8438(created);
		created.sync();
	}

	/**
	 * Any non-water case resets the counter. When method_27983 equals class_1937.field_25180, the
	 * block turns into field_10593 at once and is cleared. In a biome with method_8712 at most
	 * 0.15 and a level of at least 3, the counter rises by one per tick and syncs every 20 ticks.
	 * At 1200 the contents become ICE, and dye and potion are dropped.
	 */
	private void handleEnvironment(class_1937 world, class_2338 pos, class_2680 state) {
		if (!state.method_27852(class_2246.field_27097) || this.contentType != ContentType.WATER) {
			if (this.freezeTicks != 0) {
				this.freezeTicks = 0;
				sync();
			}
			return;
		}
		if (world.method_27983() == class_1937.field_25180) {
			world.method_8652(pos, class_2246.field_10593.method_9564(), 3);
			clearContents();
			return;
		}
		class_1959 biome = world.method_23753(pos).comp_349();
		if (biome.method_8712() <= 0.15f) {
			int level = getLevel(state);
			if (level < 3) {
				if (this.freezeTicks != 0) {
					this.freezeTicks = 0;
					sync();
				}
				return;
			}
			this.freezeTicks++;
			if (this.freezeTicks % 20 == 0) {
				sync();
			}
			if (this.freezeTicks < FREEZE_TICKS) {
				return;
			}
			this.freezeTicks = 0;
			this.contentType = ContentType.ICE;
			// The fields are set before replaceSolidBlockEntity because the replacement copies
			// them from this instance.
			this.storedBlock = new class_1799(class_1802.field_8426);
			clearDye();
			clearPotion();
			class_2680 newState = ModBlocks.CAULDRON_ICE.method_9564();
			world.method_8652(pos, newState, 3);
			replaceSolidBlockEntity(newState);
			return;
		}
		if (this.freezeTicks != 0) {
			this.freezeTicks = 0;
			sync();
		}
	}

	/**
	 * Only WATER holding a potion decays. A timer at 0 or below, for example after loading
	 * PotionDecay 0, restarts from the residue formula, so residue 2 gives 9600 ticks. When the
	 * timer expires only the potion is cleared, and residue stays.
	 */
	private void handlePotionDecay(class_1937 world) {
		if (this.contentType != ContentType.WATER || !this.potionContents.method_57405()) {
			return;
		}
		if (this.potionDecayTicks <= 0) {
			this.potionDecayTicks = Math.max(MIN_DECAY_TICKS, DEFAULT_DECAY_TICKS - (this.residue * DECAY_STEP));
		}
		this.potionDecayTicks--;
		if (this.potionDecayTicks <= 0) {
			clearPotion();
			sync();
		}
	}

	/**
	 * Runs only during a countdown. On the tick it reaches 0, the batch type picks the output
	 * stack, the content type and the block state. The processing fields are reset and the output
	 * is stored before replaceSolidBlockEntity, which copies this instance's fields.
	 */
	private void handleProcessing(class_1937 world, class_2338 pos, class_2680 state) {
		if (this.processingType == ProcessingType.NONE || this.processingTicks <= 0) {
			return;
		}
		this.processingTicks--;
		if (this.processingTicks > 0) {
			return;
		}
		class_1799 output = switch (this.processingType) {
			case HONEY_BOTTLE -> new class_1799(class_1802.field_21086);
			case SLIME_BALL -> new class_1799(class_1802.field_8828);
			case MAGMA_CREAM -> new class_1799(class_1802.field_8354);
			default -> class_1799.field_8037;
		};
		ContentType newType = switch (this.processingType) {
			case HONEY_BOTTLE -> ContentType.HONEY;
			case SLIME_BALL -> ContentType.SLIME;
			case MAGMA_CREAM -> ContentType.MAGMA;
			default -> ContentType.NONE;
		};
		this.processingType = ProcessingType.NONE;
		this.processingCount = 0;
		this.processingTicks = 0;
		this.storedBlock = output.method_7972();
		this.contentType = newType;
		class_2680 newState = switch (newType) {
			case HONEY -> ModBlocks.CAULDRON_HONEY.method_9564();
			case SLIME -> ModBlocks.CAULDRON_SLIME.method_9564();
			case MAGMA -> ModBlocks.CAULDRON_MAGMA.method_9564();
			case ICE -> ModBlocks.CAULDRON_ICE.method_9564();
			default -> class_2246.field_10593.method_9564();
		};
		world.method_8652(pos, newState, 3);
		replaceSolidBlockEntity(newState);
	}

	/**
	 * Runs only once every 600 ticks of method_75260. Only empty, honey or plain water contents
	 * qualify; water holding a potion or dye is left alone. The block above must pass method_26215
	 * and the block two above must be field_20422 or field_20421 holding some honey.
	 */
	private void handleHoneyDrip(class_1937 world, class_2338 pos, class_2680 state) {
		if (world.method_75260() % HONEY_DRIP_INTERVAL_TICKS != 0) {
			return;
		}
		if (this.processingType != ProcessingType.NONE) {
			return;
		}
		if (this.contentType != ContentType.NONE && this.contentType != ContentType.HONEY && this.contentType != ContentType.WATER) {
			return;
		}
		if (this.contentType == ContentType.WATER && (hasPotion() || hasDyeColor())) {
			return;
		}
		if (!this.storedBlock.method_7960()) {
			return;
		}
		class_2338 above = pos.method_10084();
		class_2338 hivePos = pos.method_10086(2);
		if (!world.method_8320(above).method_26215()) {
			return;
		}
		class_2680 hiveState = world.method_8320(hivePos);
		if (!hiveState.method_27852(class_2246.field_20422) && !hiveState.method_27852(class_2246.field_20421)) {
			return;
		}
		int honeyLevel = hiveState.method_11654(class_4481.field_20420);
		if (honeyLevel == 0) {
			return;
		}
		// At level 3 or more nothing is taken from the hive. The contents are marked HONEY, even
		// plain water, and the solidify countdown starts only if none is running.
		int level = getLevel(state);
		if (level >= 3) {
			if (this.honeySolidifyTicks == 0) {
				this.honeySolidifyTicks = HONEY_SOLIDIFY_TICKS;
				this.contentType = ContentType.HONEY;
				sync();
			}
			return;
		}
		// Below level 3 the level rises by one, taking one level from the hive, and the contents
		// become HONEY, even if they were plain water.
		world.method_8652(hivePos, hiveState.method_11657(class_4481.field_20420, honeyLevel - 1), 3);
		level++;
		this.contentType = ContentType.HONEY;
		this.honeySolidifyTicks = 0;
		// The new state is built from field_27097's method_9564 with only the level set, so any
		// other property of the old state is not carried over.
		class_2680 newState = class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, level);
		world.method_8652(pos, newState, 3);
		refreshAfterStateChange(newState);
		// Particles are sent only on a class_3218: three of them, one block above the center.
		if (world instanceof class_3218 serverWorld) {
			serverWorld.method_65096(class_2398.field_20534, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 3, 0.1, 0.1, 0.1, 0.0);
		}
	}

	/**
	 * The countdown stops and resets, with a sync, when the block is not field_27097, the contents
	 * are not HONEY, the field already holds a stack, or the level is below 3. Otherwise it falls
	 * by one per tick and syncs every 20 ticks. Started at 4800 by handleHoneyDrip, it switches
	 * the block to CAULDRON_HONEY 4800 qualifying ticks later.
	 */
	private void handleHoneySolidify(class_1937 world, class_2338 pos, class_2680 state) {
		if (this.honeySolidifyTicks <= 0) {
			return;
		}
		if (!state.method_27852(class_2246.field_27097) || this.contentType != ContentType.HONEY || !this.storedBlock.method_7960()) {
			this.honeySolidifyTicks = 0;
			sync();
			return;
		}
		if (getLevel(state) < 3) {
			this.honeySolidifyTicks = 0;
			sync();
			return;
		}
		this.honeySolidifyTicks--;
		if (this.honeySolidifyTicks > 0) {
			if (this.honeySolidifyTicks % 20 == 0) {
				sync();
			}
			return;
		}
		this.storedBlock = new class_1799(class_1802.field_21086);
		this.contentType = ContentType.HONEY;
		class_2680 newState = ModBlocks.CAULDRON_HONEY.method_9564();
		world.method_8652(pos, newState, 3);
		replaceSolidBlockEntity(newState);
	}

	/**
	 * Looks up an inventory through class_2614.method_11250 at the position below. The cauldron
	 * becomes field_10593 and is cleared only when insertIntoInventory reports the whole stack
	 * placed.
	 */
	private void handleHopperExtraction(class_1937 world, class_2338 pos, class_2680 state) {
		class_1799 resolved = getResolvedStoredBlock();
		if (resolved.method_7960()) {
			return;
		}
		class_1263 inventory = class_2614.method_11250(world, pos.method_10074());
		if (inventory == null) {
			return;
		}
		class_1799 stack = resolved.method_7972();
		if (insertIntoInventory(inventory, stack)) {
			world.method_8652(pos, class_2246.field_10593.method_9564(), 3);
			clearContents();
		}
	}

	/**
	 * The raw field wins when it holds a stack. Without a world, field_8037 is returned. Otherwise
	 * each ModBlocks solid state maps to its item, and a new stack is built on every call.
	 */
	private class_1799 getResolvedStoredBlock() {
		if (!this.storedBlock.method_7960()) {
			return this.storedBlock;
		}
		if (this.field_11863 == null) {
			return class_1799.field_8037;
		}
		class_2680 state = method_11010();
		if (state.method_27852(ModBlocks.CAULDRON_HONEY)) {
			return new class_1799(class_1802.field_21086);
		}
		if (state.method_27852(ModBlocks.CAULDRON_SLIME)) {
			return new class_1799(class_1802.field_8828);
		}
		if (state.method_27852(ModBlocks.CAULDRON_MAGMA)) {
			return new class_1799(class_1802.field_8354);
		}
		if (state.method_27852(ModBlocks.CAULDRON_ICE)) {
			return new class_1799(class_1802.field_8426);
		}
		return class_1799.field_8037;
	}

	/**
	 * Runs on a class_3218 only, every 10th value of method_75260, for WATER with a potion on
	 * field_27097. The color is split into 0..1 floats: 0x3F76E4 gives about 0.247, 0.463 and
	 * 0.894.
	 */
	private void spawnPotionParticles(class_1937 world, class_2338 pos, class_2680 state) {
		if (!(world instanceof class_3218 serverWorld)) {
			return;
		}
		if (!state.method_27852(class_2246.field_27097) || this.contentType != ContentType.WATER || !this.potionContents.method_57405()) {
			return;
		}
		if (world.method_75260() % 10 != 0) {
			return;
		}
		int color = this.potionContents.method_8064();
		float r = ((color >> 16) & 0xFF) / 255.0f;
		float g = ((color >> 8) & 0xFF) / 255.0f;
		float b = (color & 0xFF) / 255.0f;
		class_9381 effect = class_9381.method_58255(class_2398.field_11226, r, g, b);
		serverWorld.method_65096(effect, pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5, 2, 0.1, 0.1, 0.1, 0.0);
	}

	/**
	 * The default branch covers NONE and returns the water color.
	 */
	private int getProcessingColor() {
		return switch (this.processingType) {
			case HONEY_BOTTLE -> HONEY_COLOR;
			case SLIME_BALL -> SLIME_COLOR;
			case MAGMA_CREAM -> MAGMA_COLOR;
			default -> DEFAULT_WATER_COLOR;
		};
	}

	/**
	 * States without the level property count as level 0, so the level checks treat them as below
	 * 3.
	 */
	private static int getLevel(class_2680 state) {
		if (state.method_28498(class_5556.field_27206)) {
			return state.method_11654(class_5556.field_27206);
		}
		return 0;
	}

	/**
	 * Averages the three channels of the base, when present, and the new color. It then rescales
	 * them so the largest average equals the mean of each input's largest channel. Channels
	 * reading (255,0,0) and (0,0,255) average to (127,0,127), the brightness is 255, and scaling
	 * by 255/127 gives (255,0,255). An all-zero average skips the scaling, and no channel can
	 * exceed 255.
	 */
	private static int mixLeatherColor(int baseColor, boolean hasBase, int newColor) {
		int totalR = 0;
		int totalG = 0;
		int totalB = 0;
		int totalBright = 0;
		int count = 0;
		if (hasBase) {
			int r = class_9848.method_61327(baseColor);
			int g = class_9848.method_61329(baseColor);
			int b = class_9848.method_61331(baseColor);
			totalR += r;
			totalG += g;
			totalB += b;
			totalBright += Math.max(r, Math.max(g, b));
			count++;
		}
		int nr = class_9848.method_61327(newColor);
		int ng = class_9848.method_61329(newColor);
		int nb = class_9848.method_61331(newColor);
		totalR += nr;
		totalG += ng;
		totalB += nb;
		totalBright += Math.max(nr, Math.max(ng, nb));
		count++;
		int avgR = totalR / count;
		int avgG = totalG / count;
		int avgB = totalB / count;
		float brightness = (float) totalBright / count;
		float maxAvg = Math.max(avgR, Math.max(avgG, avgB));
		if (maxAvg > 0.0f) {
			avgR = (int) (avgR * brightness / maxAvg);
			avgG = (int) (avgG * brightness / maxAvg);
			avgB = (int) (avgB * brightness / maxAvg);
		}
		return (avgR << 16) | (avgG << 8) | avgB;
	}

	/**
	 * Weighted per-channel average using explicit shifts. total is at least 1, so it never divides
	 * by zero. 0xFF0000 and 0x0000FF with weights 1 and 1 give 0x7F007F, and alpha bits are
	 * dropped.
	 */
	private static int blendColors(int colorA, int colorB, int weightA, int weightB) {
		int total = Math.max(1, weightA + weightB);
		int r = ((colorA >> 16) & 0xFF) * weightA + ((colorB >> 16) & 0xFF) * weightB;
		int g = ((colorA >> 8) & 0xFF) * weightA + ((colorB >> 8) & 0xFF) * weightB;
		int b = (colorA & 0xFF) * weightA + (colorB & 0xFF) * weightB;
		return ((r / total) << 16) | ((g / total) << 8) | (b / total);
	}

	/**
	 * The base potion comes from first, falling back to second. Effects of the same type are
	 * merged by taking the longer duration and the higher amplifier separately, so one merged
	 * effect can pair the duration of one input with the strength of another. HashMap order is
	 * unspecified, so the combined list has no fixed order. An effect the base potion already
	 * gives is left out, so it is not listed twice. The last two optional components are left
	 * empty.
	 */
	private static class_1844 mergePotionContents(class_1844 first, class_1844 second) {
		Map<class_6880<class_1291>, EffectData> effects = new HashMap<>();
		class_6880<class_1842> basePotion = first.comp_2378().orElse(null);
		if (basePotion == null) {
			basePotion = second.comp_2378().orElse(null);
		}
		addEffects(first, effects);
		addEffects(second, effects);
		List<class_1293> combined = new ArrayList<>();
		for (Map.Entry<class_6880<class_1291>, EffectData> entry : effects.entrySet()) {
			class_1293 effect = new class_1293(entry.getKey(), entry.getValue().duration, entry.getValue().amplifier);
			// contains compares whole effects, so an effect that differs from the base potion's
			// only in duration or amplifier is still added.
			if (basePotion == null || !basePotion.comp_349().method_8049().contains(effect)) {
				combined.add(effect);
			}
		}
		return new class_1844(Optional.ofNullable(basePotion), Optional.empty(), combined, Optional.empty());
	}

	/**
	 * The first occurrence of a type stores its values. Later ones keep the maximum of each value
	 * separately, so (600,0) and (200,1) become (600,1).
	 */
	private static void addEffects(class_1844 contents, Map<class_6880<class_1291>, EffectData> effects) {
		for (class_1293 effect : contents.method_57397()) {
			class_6880<class_1291> type = effect.method_5579();
			EffectData data = effects.get(type);
			if (data == null) {
				effects.put(type, new EffectData(effect.method_5584(), effect.method_5578()));
			} else {
				data.duration = Math.max(data.duration, effect.method_5584());
				data.amplifier = Math.max(data.amplifier, effect.method_5578());
			}
		}
	}

	/**
	 * A mutable pair, so addEffects can raise both values in place inside the map.
	 */
	private static final class EffectData {
		private int duration;
		private int amplifier;

		private EffectData(int duration, int amplifier) {
			this.duration = duration;
			this.amplifier = amplifier;
		}
	}

	/**
	 * The first pass tops up non-empty slots that pass method_31577 with remaining, up to the
	 * smaller of method_7914 and method_5444. The second pass fills empty slots that method_5437
	 * accepts, up to method_5444 each. It returns true as soon as remaining passes method_7960.
	 * For example, a single item meeting a matching slot of 63 with a limit of 64 has a space of 1
	 * and finishes in the first pass.
	 */
	private static boolean insertIntoInventory(class_1263 inventory, class_1799 stack) {
		class_1799 remaining = stack.method_7972();
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 slot = inventory.method_5438(i);
			if (slot.method_7960()) {
				continue;
			}
			if (!class_1799.method_31577(slot, remaining)) {
				continue;
			}
			int max = Math.min(slot.method_7914(), inventory.method_5444());
			int space = max - slot.method_7947();
			if (space <= 0) {
				continue;
			}
			int toMove = Math.min(space, remaining.method_7947());
			slot.method_7933(toMove);
			remaining.method_7934(toMove);
			inventory.method_5431();
			if (remaining.method_7960()) {
				return true;
			}
		}
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 slot = inventory.method_5438(i);
			if (!slot.method_7960()) {
				continue;
			}
			if (!inventory.method_5437(i, remaining)) {
				continue;
			}
			int toMove = Math.min(remaining.method_7947(), inventory.method_5444());
			class_1799 moved = remaining.method_7972();
			moved.method_7939(toMove);
			inventory.method_5447(i, moved);
			remaining.method_7934(toMove);
			inventory.method_5431();
			if (remaining.method_7960()) {
				return true;
			}
		}
		return remaining.method_7960();
	}
}
