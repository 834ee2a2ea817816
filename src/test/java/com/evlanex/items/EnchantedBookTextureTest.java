/*
 * Checks that an enchanted book gets two components matching its single enchantment: a model data
 * list holding one float, and a model id. Both are removed when the enchantment is not one the mod
 * knows. The three books in the first test reach that update through three different calls:
 * method_7673 on a slot, method_7677 on a new slot over the same inventory, and the stack's own
 * method_7917 with a world and player.
 */
package com.evlanex.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlanex.ModTestBase;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class EnchantedBookTextureTest extends ModTestBase {
    /**
     * Adds the enchantment at level 1, so the book holds exactly one enchantment.
     */
    static class_1799 book(class_6880<class_1887> enchantment) {
        class_1799 book = new class_1799(class_1802.field_8598);
        book.method_7978(enchantment, 1);
        return book;
    }

    /**
     * A null modelData means the field_49637 component must be absent. Otherwise it must equal a
     * class_9280 whose float list holds only that value and whose other three lists are empty.
     */
    static void assertTexture(class_1799 book, Float modelData, String model) {
        assertEquals(modelData == null ? null : new class_9280(List.of(modelData), List.of(), List.of(), List.of()), book.method_58694(class_9334.field_49637));
        assertEquals(class_2960.method_60654(model), book.method_58694(class_9334.field_54199));
    }

    @Test
    void booksGetTheirEnchantmentsTexture() {
        class_1735 slot = new class_1735(new class_1277(2), 0, 0, 0);
        class_1799 sharpness = book(ItemTooltipTest.enchantment("minecraft:sharpness"));
        slot.method_7673(sharpness);
        assertTexture(sharpness, 1043.0F, "minecraft:enchanted_books/sharpness_enchanted_book");

        // The curse maps to 1004 and an id ending in _book, not _enchanted_book. The stack is put
        // into the inventory directly, so only method_7677 on the second slot can have updated it.
        class_1799 curse = book(ItemTooltipTest.enchantment("minecraft:binding_curse"));
        slot.field_7871.method_5447(1, curse);
        new class_1735(slot.field_7871, 1, 0, 0).method_7677();
        assertTexture(curse, 1004.0F, "minecraft:enchanted_books/binding_curse_book");

        class_3218 world = new class_3218();
        // An enchantment in the evlanex namespace still gets a model id in the minecraft
        // namespace, with value 1002.
        class_1799 backstab = book(ItemTooltipTest.enchantment("evlanex:backstab"));
        backstab.method_7917(world, new class_3222(world, "Steve"), null);
        assertTexture(backstab, 1002.0F, "minecraft:enchanted_books/backstab_enchanted_book");
    }

    @Test
    void bookWithAnUnknownEnchantmentLosesItsModelData() {
        // The enchantment is a key built on the spot, wrapped with a new class_1887 in a
        // class_6880.class_6883 holder. The book starts with a model data value of 1043, so
        // placing it must remove that value and set no model id.
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654("othermod:frost"));
        class_1799 book = book(new class_6880.class_6883<>(key, new class_1887(class_2561.method_43470("Frost"), 1)));
        book.method_57379(class_9334.field_49637, new class_9280(List.of(1043.0F), List.of(), List.of(), List.of()));
        new class_1735(new class_1277(1), 0, 0, 0).method_7673(book);
        assertNull(book.method_58694(class_9334.field_49637));
        assertNull(book.method_58694(class_9334.field_54199));
    }
}
