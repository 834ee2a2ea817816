/*
 * Checks the mod's horseshoe support on a tamed horse. The horse screen handler gains one extra
 * slot backed by the inventory reached through HorseshoeInventoryAccess. A shoe put there changes
 * the horse's attributes from the config after a world tick and survives a save and load. The
 * screen draws a sprite behind that slot, and the shoe item's tooltip lists its stats. Fields are
 * set up in declaration order, so tameHorse runs after world and player exist and before handler
 * takes the horse.
 */
package com.evlanex.horses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.evlanex.EvlanexMod;
import com.evlanex.ModItems;
import com.evlanex.ModTestBase;
import com.evlanex.access.HorseshoeInventoryAccess;
import com.evlanex.screen.HorseshoeSlot;

import net.minecraft.class_10712;
import net.minecraft.class_10799;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1498;
import net.minecraft.class_1713;
import net.minecraft.class_1724;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_491;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class HorseshoeTest extends ModTestBase {
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world, "Steve");
    private final class_1498 horse = tameHorse();
    private final class_1724 handler = new class_1724(1, player.method_31548(), new class_1277(2), horse, 0);

    /**
     * Also adds the player to the world, since the player field is only constructed before this
     * runs.
     */
    private class_1498 tameHorse() {
        class_1498 horse = new class_1498(world);
        world.method_8649(player);
        world.method_8649(horse);
        horse.method_6752(player);
        return horse;
    }

    /**
     * The cast fails with ClassCastException unless the horse class implements
     * HorseshoeInventoryAccess.
     */
    private static class_1263 shoes(class_1498 horse) {
        return ((HorseshoeInventoryAccess) horse).evlanex$getHorseshoeInventory();
    }

    /**
     * speed and armor read the attribute values after modifiers, so tests compare them with values
     * taken before a shoe is set.
     */
    private static double speed(class_1498 horse) {
        return horse.method_5996(class_5134.field_23719).method_6194();
    }

    private static double armor(class_1498 horse) {
        return horse.method_5996(class_5134.field_23724).method_6194();
    }

    @Test
    void theHorseScreenHasAHorseshoeSlotThatTakesOneShoeAndNothingElse() {
        // The handler holds 2 horse slots and 36 player slots ahead of the shoe slot, so the shoe
        // slot is last, at index 38.
        int last = handler.field_7761.size() - 1;
        assertEquals(2 + 36, last);
        class_1735 slot = assertInstanceOf(HorseshoeSlot.class, handler.field_7761.get(last));
        // The slot sits at 8 and 54. The background test expects the sprite one less on each axis,
        // at 7 and 53 from the screen's corner.
        assertEquals(8, slot.field_7873);
        assertEquals(54, slot.field_7872);

        // Clicking the shoe slot with field_8578 on the cursor leaves it empty. method_7676 caps a
        // stack of two shoes at 1, so the slot holds a single shoe.
        handler.method_34254(new class_1799(class_1802.field_8578));
        handler.method_7593(last, 0, class_1713.field_7790, player);
        assertTrue(shoes(horse).method_5438(0).method_7960());
        assertEquals(1, slot.method_7676(new class_1799(ModItems.IRON_HORSESHOE, 2)));

        // Player inventory slot 0 sits at handler index last - 9, which is 29. Shift-clicking it
        // moves the shoe into the shoe slot.
        player.method_31548().method_5447(0, new class_1799(ModItems.IRON_HORSESHOE));
        handler.method_7593(last - 9, 0, class_1713.field_7794, player);
        assertSame(ModItems.IRON_HORSESHOE, shoes(horse).method_5438(0).method_7909());
        assertTrue(player.method_31548().method_5438(0).method_7960());

        // Shift-clicking the shoe slot returns the shoe to the player, where it lands in inventory
        // slot 9, not slot 0.
        handler.method_7593(last, 0, class_1713.field_7794, player);
        assertTrue(shoes(horse).method_5438(0).method_7960());
        assertSame(ModItems.IRON_HORSESHOE, player.method_31548().method_5438(9).method_7909());
    }

    @Test
    void aShodTameHorseGetsItsMaterialsConfigStatsAndKeepsItsShoe() {
        // Base values are read before the shoe goes on. The expected speed is base plus 2.0 /
        // 43.17, about 0.0463, which matches the tooltip's +2.0 Blocks/sec.
        double baseSpeed = speed(horse);
        double baseJump = horse.method_5996(class_5134.field_23728).method_6194();
        // The config is shared static state, so the finally block puts 3.5 back even if an
        // assertion fails.
        EvlanexMod.CONFIG.horseshoes.iron.armorPoints = 4.0;
        try {
            shoes(horse).method_5447(0, new class_1799(ModItems.IRON_HORSESHOE));
            // One world tick applies the shoe, and the jump attribute field_23728 must not change.
            world.method_18765(() -> true);
            assertEquals(baseSpeed + 2.0 / 43.17, speed(horse), 1e-9);
            assertEquals(4.0, armor(horse));
            assertEquals(baseJump, horse.method_5996(class_5134.field_23728).method_6194());

            // Writes the horse into a new class_2487 and reads it into a freshly tamed horse.
            // Armour 4.0 must be present right after loading, without another tick.
            class_2487 saved = new class_2487();
            horse.method_5647(new class_11362(saved));
            class_1498 loaded = new class_1498(world);
            loaded.method_6752(player);
            loaded.method_5651(new class_11352(saved));
            assertSame(ModItems.IRON_HORSESHOE, shoes(loaded).method_5438(0).method_7909());
            assertEquals(4.0, armor(loaded));
        } finally {
            EvlanexMod.CONFIG.horseshoes.iron.armorPoints = 3.5;
        }
        // Clearing the slot with field_8037 and ticking again must bring speed back to its base
        // and armour to zero.
        shoes(horse).method_5447(0, class_1799.field_8037);
        world.method_18765(() -> true);
        assertEquals(baseSpeed, speed(horse));
        assertEquals(0.0, armor(horse));
    }

    @Test
    void theSlotBackgroundIsDrawnOnTheClient() {
        // The screen must be sized to 400 by 300 with method_25423 before method_25394 draws into
        // a class_332 that records its draws in drawn().
        class_491 screen = new class_491(handler, player.method_31548(), horse, 0);
        screen.method_25423(new class_310(), 400, 300);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0.0F);
        // The expected position is the screen's corner in that window, 112 and 67, plus 7 and 53.
        // The sprite is 18 by 18.
        assertTrue(context.drawn().contains(new class_332.SpriteDraw(class_10799.field_56883,
                class_2960.method_60655("minecraft", "container/horse/shoe_slot"), 112 + 7, 67 + 53, 18, 18)));
    }

    @Test
    void aHorseshoesTooltipShowsItsStats() {
        List<class_2561> lines = new ArrayList<>();
        // The tooltip reads the armour value from the config when it is built, so it shows +4.0,
        // not 3.5.
        EvlanexMod.CONFIG.horseshoes.iron.armorPoints = 4.0;
        try {
            ModItems.IRON_HORSESHOE.method_67187(new class_1799(ModItems.IRON_HORSESHOE), class_1792.class_9635.field_51353,
                    class_10712.field_56318, lines::add, class_1836.field_41070);
        } finally {
            EvlanexMod.CONFIG.horseshoes.iron.armorPoints = 3.5;
        }
        assertEquals(List.of("When equipped:", "+2.0 Blocks/sec Speed", "+4.0 Armor"), lines.stream().map(class_2561::getString).toList());
    }
}
