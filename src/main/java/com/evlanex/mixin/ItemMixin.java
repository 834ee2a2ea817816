/*
 * Hooks three class_1792 methods. The method_7882 result is passed through
 * StackLimitRules.applyOverride for every item. method_67187 appends a class_1802.field_8153 line,
 * enchant-slot lines and icon text to the tooltip. method_7888 replaces a field_8554 stack held in
 * an equipment slot with a field_8535 stack of the same count, using the same drying checks as
 * ItemEntityMixin.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.StackLimitRules;
import com.evlanex.WetSpongeDrying;
import com.evlanex.enchanting.EnchantSlotHelper;
import com.evlanex.enchanting.EnchantTooltipIconsHelper;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_11719;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemMixin {
	@Inject(method = "method_7882()I", at = @At("RETURN"), cancellable = true)
	private void evlanex$capVanillaStacks(CallbackInfoReturnable<Integer> cir) {
		int maxCount = cir.getReturnValue();
		cir.setReturnValue(StackLimitRules.applyOverride((class_1792)(Object)this, maxCount));
	}

	@Inject(method = "method_67187(Lnet/minecraft/class_1799;Lnet/minecraft/class_1792$class_9635;Lnet/minecraft/class_10712;Ljava/util/function/Consumer;Lnet/minecraft/class_1836;)V", at = @At("TAIL"))
	private void evlanex$featherTooltip(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
		if ((class_1792)(Object)this == class_1802.field_8153) {
			// Unlike the other config checks here, a null CONFIG still shows the line; only
			// featherItem.enabled set to false hides it.
			if (EvlanexMod.CONFIG != null && !EvlanexMod.CONFIG.featherItem.enabled) {
				return;
			}

			tooltip.accept(class_2561.method_43471("tooltip.evlanex.feather_gentle").method_27692(class_124.field_1080));
		}

		// Add enchant slot information
		if (EnchantSlotHelper.shouldShowSlotTooltip(stack)) {
			int used = EnchantSlotHelper.getUsedSlots(stack);
			int max = EnchantSlotHelper.getMaxSlots(stack);
			// Clamped so that more used slots than max never shows a negative count. Example: 3
			// used of 5 prints (3/5) and "+ Available Slots: 2", while a single free slot uses the
			// singular text.
			int free = Math.max(0, max - used);

			tooltip.accept(class_2561.method_43473());
			tooltip.accept(class_2561.method_43470("Enchant Slots: (" + used + "/" + max + ")").method_27692(class_124.field_1080));

			if (free > 0) {
				String slotText = free == 1 ? "+ Available Slot"
						: "+ Available Slots: " + free;
				tooltip.accept(class_2561.method_43470(slotText).method_27692(class_124.field_1063));
			}

			// Show protection rune status
			if (EnchantSlotHelper.hasProtectionRune(stack)) {
				tooltip.accept(class_2561.method_43470("+ Protection Rune").method_27692(class_124.field_1075));
			}

			// Show shattered status
			if (EnchantSlotHelper.isShattered(stack)) {
				tooltip.accept(class_2561.method_43471("tooltip.evlanex.shattered").method_27692(class_124.field_1061));
			}
		}

		// Show enchantment category icons
		String icons = "";

		// Every stack reaches the icon lookup, not only those given slot tooltips; an empty string
		// from the helper adds nothing.
		if (stack.method_31574(net.minecraft.class_1802.field_8598)) {
			// For enchanted books, get the primary enchantment icon
			icons = EnchantTooltipIconsHelper.getIconsForPrimaryEnchantment(stack);
		} else {
			// Otherwise, use the special book icons
			icons = EnchantTooltipIconsHelper.getIconsForSpecialBook(stack);
		}

		// If we have icons, add them to the tooltip with proper styling
		if (!icons.isEmpty()) {
			tooltip.accept(class_2561.method_43473()); // Empty line for spacing
			// The icon characters only render as intended in the evlanex:tiny_icons font.
			tooltip.accept(class_2561.method_43470(icons)
				.method_10862(net.minecraft.class_2583.field_24360.method_27704(
					new net.minecraft.class_11719.class_11721(net.minecraft.class_2960.method_60654("evlanex:tiny_icons")))));
		}
	}

	@Inject(method = "method_7888(Lnet/minecraft/class_1799;Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;Lnet/minecraft/class_1304;)V", at = @At("TAIL"))
	private void evlanex$dryWetSponge(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot, CallbackInfo ci) {
		// The identity check comes first, so the config is read only for field_8554.
		if ((class_1792)(Object)this != class_1802.field_8554) {
			return;
		}
		EvlanexConfig cfg = EvlanexMod.CONFIG;
		if (cfg == null || !cfg.wetSponge.enabled) {
			return;
		}
		// Only class_1309 entities with a non-null slot go on, since the swap uses method_6118 and
		// method_5673 on that slot.
		if (!(entity instanceof class_1309 living)) {
			return;
		}
		if (slot == null) {
			return;
		}
		// An identity comparison, so this acts only when the stack passed in is the very object in
		// that equipment slot.
		if (living.method_6118(slot) != stack) {
			return;
		}
		if (cfg.wetSponge.warmBiomesOnly && !WetSpongeDrying.isWarmBiome(world, living.method_24515())) {
			return;
		}
		if (!WetSpongeDrying.canDryEntity(world, living)) {
			return;
		}
		// Clamped so a zero or negative setting still gives a bound of 1; only a roll of 0 swaps
		// the stack.
		int chance = Math.max(1, cfg.wetSponge.inventoryDryTicks);
		if (world.method_8409().method_43048(chance) != 0) {
			return;
		}
		living.method_5673(slot, new class_1799(class_1802.field_8535, stack.method_7947()));
		WetSpongeDrying.playDryEffects(world, living.method_24515());
	}
}
