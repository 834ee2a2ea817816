/*
 * Rewrites offers from the enchanted book trade factory so that a sold book never carries the top
 * level of an enchantment that has more than one level. At return it reads the book's first stored
 * enchantment, caps its level, builds a new book if the level changed, applies the book texture,
 * and returns a new offer. The new offer keeps the original's buy entries and other values. Null
 * offers, results that are not enchanted books, and books with no stored enchantments pass through
 * unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.enchanting.EnchantedBookTextureHelper;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1914;
import net.minecraft.class_3218;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3853.class_1648.class)
public abstract class TradeOffersEnchantBookFactoryMixin {
    @Inject(method = "method_7246(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;Lnet/minecraft/class_5819;)Lnet/minecraft/class_1914;", at = @At("RETURN"), cancellable = true)
    private void evlanex$rebalanceLibrarianEnchantTrade(class_3218 world, class_1297 entity, class_5819 random, CallbackInfoReturnable<class_1914> cir) {
        class_1914 original = cir.getReturnValue();
        if (original == null) {
            return;
        }

        class_1799 sell = original.method_8250();
        if (!sell.method_31574(class_1802.field_8598)) {
            return;
        }

        class_9304 stored = sell.method_58694(class_9334.field_49643);
        if (stored == null || stored.method_57543()) {
            return;
        }

        // Only the first entry is read, because the loop breaks after one pass. A book with
        // several enchantments is judged by that entry alone, and `only` stays null if iteration
        // yields nothing.
        class_6880<class_1887> only = null;
        int level = 0;
        for (class_6880<class_1887> e : stored.method_57534()) {
            only = e;
            level = stored.method_57536(e);
            break;
        }
        if (only == null) {
            return;
        }

        // Librarians never sell the top level of multi-level enchantments
        int max = only.comp_349().method_8183();
        // Examples: max 5 with level 5 gives 4; max 3 with level 2 stays 2; max 1 always gives 1,
        // even if the stored level is higher.
        int capped = (max <= 1) ? 1 : Math.min(level, max - 1);
        // This is reachable only when max is above 1 and the stored level is 0 or below; the offer
        // is then dropped by returning null.
        if (capped <= 0) {
            cir.setReturnValue(null);
            return;
        }

        class_1799 finalSell;
        // An unchanged level keeps the existing book through method_7972. A changed level gets a
        // new book holding this enchantment at the capped level.
        if (capped == level) {
            finalSell = sell.method_7972();
        } else {
            finalSell = class_1890.method_61711(new class_1889(only, capped));
        }

        EnchantedBookTextureHelper.apply(finalSell);

        class_9306 first = original.method_57556();
        Optional<class_9306> second = original.method_57557();
        // The offer is rebuilt rather than edited, with every value except the sell stack taken
        // from the original.
        class_1914 rebuilt = new class_1914(
            first,
            second,
            finalSell,
            original.method_8249(),
            original.method_8248(),
            original.method_19279(),
            original.method_19278(),
            original.method_21725()
        );

        cir.setReturnValue(rebuilt);
    }
}
