/*
 * Checks where the table's screen draws its slots, titles and three option rows, and what text
 * labels each row. The handler is opened next to fifteen shelves and given one
 * class_1802.field_8529 in slot 0. It is then wrapped in a class_486 screen sized 276 by 266 and
 * rendered into a class_332 that records every draw call. Text and sprite entries are compared
 * against coordinates counted from 50, 50. A final click on a row must turn slot 0 into
 * class_1802.field_8598.
 */
package com.evlanex.enchanting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1718;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_486;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class EnchantingScreenTest extends EnchantingTestBase {
    @Test
    void theTableLayoutMovesSlotsTitlesAndOptionRowsHidesTheBookAndNamesEachOption() {
        shelves(15);
        class_1718 handler = openTable();
        // The list reads field_7873 then field_7872 of slot 0, then of slot 1. Slot 0 must sit at
        // 22, 18 and slot 1 at 22, 54, and this holds before any screen exists.
        assertEquals(List.of(22, 18, 22, 54), List.of(handler.method_7611(0).field_7873, handler.method_7611(0).field_7872,
            handler.method_7611(1).field_7873, handler.method_7611(1).field_7872));
        // The item goes in before the screen is built, so field_7812 and field_7810 already hold
        // options when the rows are drawn and read in the loop below.
        put(handler, 0, stack(class_1802.field_8529, 1));

        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Steve");
        client.field_1761 = new class_636(player);
        class_486 screen = new class_486(handler, player.method_31548(), class_2561.method_43471("container.enchant"));
        screen.method_25423(client, 276, 266);
        class_332 context = new class_332();
        screen.method_47413(context, 0, 0, 0.0F);

        List<class_332.Drawn> drawn = context.drawn();
        // No drawn texture may have a path containing "book".
        assertFalse(drawn.stream().anyMatch(d -> d instanceof class_332.TextureDraw t && t.texture().method_12832().contains("book")));
        assertTrue(drawn.contains(new class_332.TextDraw(class_2561.method_43471("container.enchant"), 62, 55, 0xFF404040, false)));
        assertTrue(drawn.contains(new class_332.TextDraw(class_2561.method_43471("container.inventory"), 58, 123, 0xFF404040, false)));
        // Every sprite draw is taken as an option row, so exactly three sprites are expected, each
        // at x 109 and 109 wide; 109 is 50 + 59, the same x the click below uses.
        List<class_332.SpriteDraw> rows = drawn.stream().filter(d -> d instanceof class_332.SpriteDraw).map(d -> (class_332.SpriteDraw) d).toList();
        assertEquals(List.of(109, 109, 109), rows.stream().map(class_332.SpriteDraw::x).toList());
        assertEquals(List.of(109, 109, 109), rows.stream().map(class_332.SpriteDraw::width).toList());
        for (int i = 0; i < 3; i++) {
            class_1887 enchantment = world.method_30349().method_30530(class_7924.field_41265).method_40265(handler.field_7812[i]).orElseThrow().comp_349();
            // The level suffix is empty only when the offered level is 1 and the entry's
            // method_8183 is also 1. For example, a level of 2 gives " enchantment.level.2".
            String level = handler.field_7810[i] == 1 && enchantment.method_8183() == 1 ? "" : " enchantment.level." + handler.field_7810[i];
            String name = world.method_30349().method_30530(class_7924.field_41265).method_40265(handler.field_7812[i]).orElseThrow()
                .method_40230().orElseThrow().method_29177().method_12832();
            // Rows are 19 apart, starting at 50 + 14, and the text sits 6 lower, so rows 0, 1 and
            // 2 put their text at y 70, 89 and 108, all at x 133.
            int y = 50 + 14 + 19 * i + 6;
            // The pattern accepts either the minecraft or the evlanex namespace before the
            // registry path, followed by the suffix worked out above.
            assertTrue(drawn.stream().anyMatch(d -> d instanceof class_332.TextDraw t && t.x() == 133 && t.y() == y
                && t.text().getString().matches("enchantment\\.(minecraft|evlanex)\\." + name + level)), "option " + i + " in " + drawn);
        }

        // field_7477 is set on the client player before the click is sent.
        client.field_1724.method_31549().field_7477 = true;
        // Clicking at 109, 83 lands on the top edge of row 1 (50 + 14 + 19).
        assertTrue(screen.method_25402(new class_11909(50 + 59, 50 + 14 + 19), false));
        assertTrue(handler.method_7611(0).method_7677().method_31574(class_1802.field_8598));
    }
}
