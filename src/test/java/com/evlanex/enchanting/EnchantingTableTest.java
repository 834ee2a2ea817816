/*
 * Tests how the table's handler turns the shelves around it and the item in slot 0 into three
 * options, and what clicking one of them gives. Each case places shelves with shelves(n), opens a
 * handler and fills it through tableWith, then reads field_7808, field_7812 and field_7810. After
 * a click it checks the stored entries, the custom option-cost tag, the field_54199 component and
 * how far field_7520 fell. The last case drives a screen-side handler and a directly held one,
 * kept alike by both(...), and moves world time forward between clicks.
 */
package com.evlanex.enchanting;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModItems;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_486;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class EnchantingTableTest extends EnchantingTestBase {
    /**
     * Looks the raw id up in the registry reached through world.method_30349 and returns
     * method_8183 of the entry. An id of -1 or any other missing id throws from orElseThrow.
     */
    private int maxLevelOf(int rawId) {
        return world.method_30349().method_30530(class_7924.field_41265).method_40265(rawId).orElseThrow().comp_349().method_8183();
    }

    /**
     * Slot 1 is filled with three class_1802.field_8759 first, and the input goes into slot 0
     * last. shelves(n) always counts from the same first ring position, so a later call only adds
     * blocks.
     */
    private class_1718 tableWith(int shelves, class_1799 input) {
        shelves(shelves);
        class_1718 handler = openTable();
        put(handler, 1, stack(class_1802.field_8759, 3));
        put(handler, 0, input);
        return handler;
    }

    @Test
    void aBookGetsThreeTieredOptionsAndTheClickedOneIsGrantedAsAMarkedTexturedBook() {
        class_1718 handler = tableWith(15, stack(class_1802.field_8529, 1));
        // With fifteen shelves the three field_7808 values are exactly 1, 2 and 3.
        assertArrayEquals(new int[] {1, 2, 3}, handler.field_7808);
        // The tiers are set by the offered entry's maximum level: option 0 at most 2, option 1
        // exactly 3, option 2 at least 4.
        assertTrue(maxLevelOf(handler.field_7812[0]) <= 2);
        assertEquals(3, maxLevelOf(handler.field_7812[1]));
        assertTrue(maxLevelOf(handler.field_7812[2]) >= 4);

        // field_7520 starts at 30, and the click on option 1 must leave it at 28 and slot 1 at 1
        // of 3. The cost of 2 also shows up in the output's custom tag.
        player.field_7520 = 30;
        // The id and level are read before the click and then matched against what the output book
        // stores.
        int id = handler.field_7812[1];
        int level = handler.field_7810[1];
        assertTrue(handler.method_7604(player, 1));
        class_1799 out = handler.method_7611(0).method_7677();
        assertTrue(out.method_31574(class_1802.field_8598));
        class_6880<class_1887> granted = stored(out).method_57534().iterator().next();
        assertEquals(world.method_30349().method_30530(class_7924.field_41265).method_40265(id).orElseThrow(), granted);
        assertEquals(level, stored(out).method_57536(granted));
        assertEquals(2, custom(out).method_10550("evlanex_enchant_option_cost").orElseThrow());
        // The output must carry a field_54199 component.
        assertTrue(out.method_58694(class_9334.field_54199) != null);
        assertEquals(28, player.field_7520);
        assertEquals(1, handler.method_7611(1).method_7677().method_7947());
    }

    @Test
    void cluesHideBelowFiveTenAndFifteenShelvesAndTheThirdFallsBackATier() {
        // With four shelves every field_7810 entry is -1.
        assertArrayEquals(new int[] {-1, -1, -1}, tableWith(4, stack(class_1802.field_8529, 1)).field_7810);
        // This handler is opened first and the shelves raised to twelve afterwards, so the options
        // seen here come from inserting the book.
        class_1718 handler = openTable();
        shelves(12);
        put(handler, 0, stack(class_1802.field_8529, 1));
        assertTrue(handler.field_7810[0] > 0 && handler.field_7810[1] > 0);
        // At twelve shelves the third level stays hidden at -1, and its entry drops from the
        // four-or-more tier to one whose maximum level is 3.
        assertEquals(-1, handler.field_7810[2]);
        assertEquals(3, maxLevelOf(handler.field_7812[2]));
    }

    @Test
    void otherInputsAndStacksOfBooksAreRefused() {
        // field_7520 is set high so that a refused click cannot be put down to a lack of it.
        player.field_7520 = 30;
        class_1718 handler = tableWith(15, stack(class_1802.field_8802, 1));
        // Item class_1802.field_8802 gets no options: costs are 0 and ids are -1.
        assertArrayEquals(new int[] {0, 0, 0}, handler.field_7808);
        assertArrayEquals(new int[] {-1, -1, -1}, handler.field_7812);
        assertFalse(handler.method_7604(player, 0));

        // Putting a stack of two books into slot 0 must leave the slot holding two, and the click
        // must still be refused.
        put(handler, 0, stack(class_1802.field_8529, 2));
        assertEquals(2, handler.method_7611(0).method_7677().method_7947());
        assertFalse(handler.method_7604(player, 0));
    }

    @Test
    void specializedBooksGiveTheShownOptionThatFitsTheirItemMarkedWithItsCost() {
        player.field_7520 = 30;
        // Four shelves are too few, so option 0 is refused for a specialized book.
        assertFalse(tableWith(4, stack(ModItems.BOOK_OF_SWORDS, 1)).method_7604(player, 0), "too few shelves");
        for (class_1792 book : List.of(ModItems.BOOK_OF_SWORDS, ModItems.BOOK_OF_BOWS)) {
            class_1718 handler = tableWith(15, stack(book, 1));
            int id = handler.field_7812[0];
            int level = handler.field_7810[0];
            assertTrue(handler.method_7604(player, 0));
            class_1799 out = handler.method_7611(0).method_7677();
            class_6880<class_1887> granted = stored(out).method_57534().iterator().next();
            assertEquals(world.method_30349().method_30530(class_7924.field_41265).method_40265(id).orElseThrow(), granted);
            assertEquals(level, stored(out).method_57536(granted));
            // The granted entry must answer true to method_58444 for the probe stack that
            // EnchantingBookRules builds from the same book.
            assertTrue(granted.comp_349().method_58444(EnchantingBookRules.getProbeStackForSpecializedBook(stack(book, 1))));
            assertEquals(1, custom(out).method_10550("evlanex_enchant_option_cost").orElseThrow());
            assertTrue(out.method_58694(class_9334.field_54199) != null);
            // A book taken at cost 1 smelts into exactly one ash.
            assertEquals(1, smelt(out, 0));
        }
        // Two accepted clicks at cost 1 each take field_7520 from 30 to 28; the refused click took
        // nothing.
        assertEquals(28, player.field_7520);
    }

    @Test
    void tomesClickedOnTheScreenRenewThenBringBackTheOptionsTheyReplaced() {
        class_1718 handler = tableWith(15, stack(class_1802.field_8529, 1));
        int[] firstIds = handler.field_7812.clone();
        int[] firstLevels = handler.field_7810.clone();
        // player.field_7512 is pointed at the directly held handler, while the screen gets its own
        // class_1718 with the same id, 1, that openTable uses.
        player.field_7512 = handler;
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(), "Steve");
        client.field_1761 = new class_636(player);
        class_1718 clientHandler = new class_1718(1, client.field_1724.method_31548());
        class_486 screen = new class_486(clientHandler, client.field_1724.method_31548(), class_2561.method_43471("container.enchant"));
        screen.method_25423(client, 276, 266);
        put(clientHandler, 0, stack(class_1802.field_8529, 1));
        // 109, 64 is the top-left of the first option row in the screen's layout.
        class_11909 click = new class_11909(50 + 59, 50 + 14);

        // both returns what slot 0 gave back, which is the book the tome displaced, so it can be
        // put back after the click.
        class_1799 book = both(clientHandler, handler, stack(ModItems.TOME_OF_RENEWAL, 1));
        world.setTime(world.method_75260() + 1);
        assertTrue(screen.method_25402(click, false));
        assertTrue(handler.method_7611(0).method_7677().method_7960(), "one tome is used");
        both(clientHandler, handler, book);
        // After the renewal tome and the book's return, the option ids differ from the first set.
        assertFalse(java.util.Arrays.equals(firstIds, handler.field_7812));

        book = both(clientHandler, handler, stack(ModItems.TOME_OF_REVERSAL, 1));
        world.setTime(world.method_75260() + 1);
        assertTrue(screen.method_25402(click, false));
        both(clientHandler, handler, book);
        // A reversal tome followed by the book brings back both the first ids and the first
        // levels.
        assertArrayEquals(firstIds, handler.field_7812);
        assertArrayEquals(firstLevels, handler.field_7810);

        both(clientHandler, handler, stack(ModItems.TOME_OF_REVERSAL, 1));
        world.setTime(world.method_75260() + 1);
        // A second reversal in a row is refused.
        assertFalse(screen.method_25402(click, false), "a second reversal");
        both(clientHandler, handler, stack(ModItems.TOME_OF_RENEWAL, 1));
        assertTrue(screen.method_25402(click, false));
        assertTrue(handler.method_7611(0).method_7677().method_31574(ModItems.TOME_OF_RENEWAL), "a click on the tick the tome went in");
    }

    /** What the player puts in slot 0 goes into the client's handler as well, as the game keeps the two alike. */
    private class_1799 both(class_1718 clientHandler, class_1718 handler, class_1799 stack) {
        // The screen-side handler is filled first, and only the stack returned by the directly
        // held handler is passed back.
        put(clientHandler, 0, stack.method_7972());
        return put(handler, 0, stack);
    }
}
