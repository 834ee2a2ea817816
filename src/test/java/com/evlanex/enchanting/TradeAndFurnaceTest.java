/*
 * Checks librarian offers and furnace ash output for enchanted books. Offers from
 * class_3853.class_1648 built with 1, 5, 5 are drawn for seeds 0 to 19, and each sold book is
 * checked for its level, component and method_8248 value. smelt(...) from the base class runs a
 * furnace for 200 ticks over books with or without the evlanex_enchant_option_cost tag.
 */
package com.evlanex.enchanting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.evlanex.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3853;
import net.minecraft.class_3866;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class TradeAndFurnaceTest extends EnchantingTestBase {
    @Test
    void librariansNeverSellTheTopLevelAndTheirBooksCarryTheirTexture() {
        // The rule checked for every seed is level equals max - 1 but never below 1: a maximum of
        // 5 sells at 4, and a maximum of 1 sells at 1.
        class_3853.class_1648 factory = new class_3853.class_1648(1, 5, 5);
        for (long seed = 0; seed < 20; seed++) {
            class_1914 offer = factory.method_7246(world, player, class_5819.method_43049(seed));
            class_1799 sold = offer.method_8250();
            class_6880<class_1887> enchantment = stored(sold).method_57534().iterator().next();
            int max = enchantment.comp_349().method_8183();
            assertEquals(Math.max(1, max - 1), stored(sold).method_57536(enchantment), enchantment.toString());
            assertNotNull(sold.method_58694(class_9334.field_54199));
            // Each offer's method_8248 must be 12.
            assertEquals(12, offer.method_8248());
        }
    }

    /**
     * A sharpness level 1 book whose custom data holds only the option-cost tag, as the table
     * writes it.
     */
    private static class_1799 tableBook(int optionCost) {
        class_1799 book = book("minecraft:sharpness", 1);
        book.method_57379(class_9334.field_49628, net.minecraft.class_9279.method_57456(tag(optionCost)));
        return book;
    }

    private static net.minecraft.class_2487 tag(int optionCost) {
        net.minecraft.class_2487 tag = new net.minecraft.class_2487();
        tag.method_10569("evlanex_enchant_option_cost", optionCost);
        return tag;
    }

    @Test
    void smeltingABookGivesABonusAshUnlessItWasOptionOneOrTheStackIsFull() {
        // An option-2 book and an untagged book both give 2 ashes, while an option-1 book gives 1.
        assertEquals(2, smelt(tableBook(2), 0));
        assertEquals(2, smelt(book("minecraft:sharpness", 1), 0));
        assertEquals(1, smelt(tableBook(1), 0));
        // max is the smaller of the furnace's method_5444 and the ash stack's method_7914. With
        // max - 1 already in the output, an option-3 book must end at exactly max.
        int max = Math.min(new class_3866(new class_2338(0, 0, 0), class_2246.field_10124.method_9564()).method_5444(),
            stack(ModItems.ASHES_O_ENCHANTING, 1).method_7914());
        assertEquals(max, smelt(tableBook(3), max - 1));
    }
}
