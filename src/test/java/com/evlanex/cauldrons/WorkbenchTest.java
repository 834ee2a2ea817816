/*
 * Tests the Fletching handler and screen and two crafting-grid recipes by driving menus through
 * the same click path a player uses. put and take both work through the handler's cursor: put sets
 * the cursor to a stack and clicks the slot, take empties the cursor and clicks so the slot's
 * contents come up onto it. The screen test checks the exact ordered list of draw calls one render
 * produces. Config flags are static and are restored in finally so a failed assertion cannot leave
 * a feature off for later tests.
 */
package com.evlanex.cauldrons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexMod;
import com.evlanex.FletchingScreenHandler;
import com.evlanex.ModBlocks;
import com.evlanex.ModItems;
import com.evlanex.client.FletchingScreen;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class WorkbenchTest extends PlayBase {
    /**
     * A click with button 0 and action field_7790 while the cursor holds the stack, which drops it
     * into the slot.
     */
    void put(class_1703 handler, int slot, class_1799 stack) {
        handler.method_34254(stack);
        handler.method_7593(slot, 0, class_1713.field_7790, player);
    }

    /**
     * Emptying the cursor first makes the click a pick-up rather than a swap; the result is
     * whatever ended on the cursor, an empty stack if the slot held nothing.
     */
    class_1799 take(class_1703 handler, int slot) {
        handler.method_34254(class_1799.field_8037);
        handler.method_7593(slot, 0, class_1713.field_7790, player);
        return handler.method_34255();
    }

    @Test
    void aPlayerUsingTheFletchingTableGetsItsScreenAndWithTheFeatureOffThePass() {
        class_2338 pos = new class_2338(0, 64, 0);
        place(pos, class_2246.field_16331.method_9564());
        // An empty-hand use of the placed block must answer field_21466 and leave a
        // FletchingScreenHandler open as the player's field_7512.
        assertSame(class_1269.field_21466, useEmptyHand(pos));
        assertInstanceOf(FletchingScreenHandler.class, player.field_7512);
        EvlanexMod.CONFIG.fletchingTable.enabled = false;
        // With the flag off the same use must answer field_5811; the finally restores the flag
        // even if this assertion fails.
        try {
            assertSame(class_1269.field_5811, useEmptyHand(pos));
        } finally {
            EvlanexMod.CONFIG.fletchingTable.enabled = true;
        }
    }

    @Test
    void theFletchingTableTipsEightArrowsWithTheMergedPotions() {
        FletchingScreenHandler handler = new FletchingScreenHandler(1, player.method_31548());
        // Worked case: 8 items in slot 0, poison 900 ticks at amplifier 0 in slot 1 and poison 400
        // ticks at amplifier 1 in slot 2 must give one effect of 900 ticks at amplifier 1, the
        // longer duration and the higher amplifier.
        put(handler, 0, new class_1799(class_1802.field_8107, 8));
        put(handler, 1, poisonPotion(900, 0));
        put(handler, 2, poisonPotion(400, 1));
        // Taking from slot 4 must use up every input; the loop after the asserts checks that slots
        // 0 through 4 are all empty.
        class_1799 tipped = take(handler, 4);
        assertEquals(8, tipped.method_7947());
        assertTrue(tipped.method_31574(class_1802.field_8087));
        assertEquals(new class_1293(class_1294.field_5899, 900, 1), CauldronTest.potionEffect(tipped));
        for (int slot = 0; slot <= 4; slot++) {
            assertTrue(handler.field_7761.get(slot).method_7677().method_7960());
        }
    }

    @Test
    void aRightClickTakesAllEightResultsAndABasePotionsEffectIsListedOnce() {
        FletchingScreenHandler handler = new FletchingScreenHandler(1, player.method_31548());
        put(handler, 0, new class_1799(class_1802.field_8107, 8));
        put(handler, 1, swiftnessPotion());
        // Clicks the output with button 1 instead of 0 and still expects all 8; the effect list
        // read through method_57397 must hold the swiftness effect exactly once.
        handler.method_34254(class_1799.field_8037);
        handler.method_7593(4, 1, class_1713.field_7790, player);
        class_1799 tipped = handler.method_34255();
        assertEquals(8, tipped.method_7947());
        assertEquals(List.of(new class_1293(class_1294.field_5904, 3600, 0)), tipped.method_58695(class_9334.field_49651, class_1844.field_49274).method_57397());
    }

    @Test
    void theFletchingScreenDrawsOneFrameOnce() {
        FletchingScreen screen = new FletchingScreen(new FletchingScreenHandler(1, player.method_31548()), player.method_31548(), class_2561.method_43471("container.evlanex.fletching"));
        screen.method_25423(new class_310(), 176, 212);
        class_332 context = new class_332();
        // Renders at mouse point (160, 15), the same point the tooltip assertion below expects.
        screen.method_47413(context, 160, 15, 0.0F);
        // The list is checked by position: 0 the background texture, 1 the arrow slot sprite at
        // (35, 61), 2 to 5 four text keys in order, 6 a five-line tooltip; the size check makes
        // any extra draw fail the test.
        List<class_332.Drawn> drawn = context.drawn();
        assertTrue(drawn.get(0) instanceof class_332.TextureDraw texture
            && texture.texture().method_12832().equals("textures/gui/container/fletching_table.png"));
        class_332.SpriteDraw arrowSlot = (class_332.SpriteDraw) drawn.get(1);
        assertEquals(List.of("container/slot/arrow", 35, 61), List.of(arrowSlot.sprite().method_12832(), arrowSlot.x(), arrowSlot.y()));
        assertEquals(List.of("container.evlanex.fletching", "ui.evlanex.fletching.arrows", "ui.evlanex.fletching.potions", "ui.evlanex.fletching.output"),
            drawn.subList(2, 6).stream().map(d -> ((class_332.TextDraw) d).text().getString()).toList());
        class_332.TooltipDraw tooltip = (class_332.TooltipDraw) drawn.get(6);
        assertEquals(List.of("tooltip.evlanex.fletching_info_title", 5, 160, 15), List.of(tooltip.lines().get(0).getString(), tooltip.lines().size(), tooltip.x(), tooltip.y()));
        assertEquals(7, drawn.size());
    }

    @Test
    void aLoneWitherBoneAndABarrelWithFourTntCraftTheModsItemsAndUseTheirIngredients() {
        // Slot 5 is the only filled grid slot, so the recipe is matched from a single bone.
        class_1714 handler = new class_1714(1, player.method_31548());
        put(handler, 5, new class_1799(ModItems.WITHER_BONE));
        // Taking 3 of WITHER_BONEMEAL must also consume the bone in slot 5.
        class_1799 meal = take(handler, 0);
        assertTrue(meal.method_31574(ModItems.WITHER_BONEMEAL));
        assertEquals(3, meal.method_7947());
        assertTrue(handler.field_7761.get(5).method_7677().method_7960());

        // Second recipe: one field_16307 in slot 1 plus 3 and 5 of field_8626 in slots 2 and 3.
        put(handler, 1, new class_1799(class_1802.field_16307));
        put(handler, 2, new class_1799(class_1802.field_8626, 3));
        put(handler, 3, new class_1799(class_1802.field_8626, 5));
        assertTrue(take(handler, 0).method_31574(ModBlocks.BARREL_TNT.method_8389()));
        // Slot 2 ends empty and slot 3 falls from 5 to 4, so four are consumed across the two
        // stacks: three from slot 2 and one from slot 3.
        assertTrue(handler.field_7761.get(1).method_7677().method_7960());
        assertTrue(handler.field_7761.get(2).method_7677().method_7960());
        assertEquals(4, handler.field_7761.get(3).method_7677().method_7947());
        // The output must be empty afterwards even though four remain in slot 3.
        assertTrue(handler.field_7761.get(0).method_7677().method_7960());
    }
}
