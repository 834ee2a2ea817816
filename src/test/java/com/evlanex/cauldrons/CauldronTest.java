/*
 * Plays through the mod's cauldron behaviour in a test world: dyeing and washing, potion water,
 * bottles and tipped arrows, maps, solidifying inputs, honey from a hive, freezing and
 * evaporating, and the renderer and tint. Each test places a cauldron, applies items through use
 * or lets time pass through tick, then reads the level, block, block entity and player stacks.
 * Tick counts sit one short of and exactly at a change, so the exact timing is pinned.
 */
package com.evlanex.cauldrons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModBlockEntities;
import com.evlanex.ModBlocks;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_11659;
import net.minecraft.class_11954;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2601;
import net.minecraft.class_3218;
import net.minecraft.class_4481;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_827;
import net.minecraft.class_9282;
import net.minecraft.class_9295;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class CauldronTest extends PlayBase {
    static final int RED = 0xB02E26;
    final class_2338 pos = new class_2338(0, 64, 0);

    @Test
    void dyeColoursTheWaterAndTheWaterDyesAnUndyedItem() {
        place(pos, water(3));
        class_1799 dye = new class_1799(class_1802.field_8264, 2);
        // Dyeing succeeds, takes one of the two items and leaves the level at 3; only dyeing the
        // helmet afterwards uses a level.
        assertSame(class_1269.field_5812, use(dye, pos));
        assertEquals(1, dye.method_7947());
        assertEquals(3, level(pos));
        class_1799 helmet = new class_1799(class_1802.field_8267);
        use(helmet, pos);
        assertEquals(RED, helmet.method_58694(class_9334.field_49644).comp_2384());
        assertEquals(2, level(pos));
    }

    @Test
    void washingStripsDyeAndTurnsColouredBlocksIntoTheirBase() {
        place(pos, water(3));
        class_1799 helmet = new class_1799(class_1802.field_8267);
        helmet.method_57379(class_9334.field_49644, new class_9282(RED));
        // Washing removes the colour component and uses one level.
        use(helmet, pos);
        assertNull(helmet.method_58694(class_9334.field_49644));
        assertEquals(2, level(pos));
        class_1799 redWool = new class_1799(class_1802.field_19058, 2);
        // One of the two wool items is swapped for one of another item, using a further level.
        use(redWool, pos);
        assertEquals(1, redWool.method_7947());
        assertEquals(1, carried(class_1802.field_19044).method_7947());
        assertEquals(1, level(pos));
    }

    @Test
    void aPotionInfusesTheWaterAndDecaysAfterItsTime() {
        place(pos, water(3));
        use(poisonPotion(900, 0), pos);
        assertTrue(player.method_6047().method_31574(class_1802.field_8469));
        assertTrue(cauldron(pos).hasPotion());
        assertEquals(3, level(pos));
        // The potion's effect lasts 900 ticks, yet the water holds it through 10799 ticks and
        // loses it on the 10800th.
        tick(10799);
        assertTrue(cauldron(pos).hasPotion());
        tick(1);
        assertFalse(cauldron(pos).hasPotion());
    }

    @Test
    void aGlassBottleTakesANamedPotionFromPotionWater() {
        place(pos, water(3));
        use(poisonPotion(900, 0), pos);
        // Using the item now in hand draws one level into a stack named "Potion Bottle" that
        // carries the same effect, 900 ticks at amplifier 0.
        use(player.method_6047(), pos);
        class_1799 bottled = player.method_6047();
        assertTrue(bottled.method_31574(class_1802.field_8574));
        assertEquals("Potion Bottle", bottled.method_65130().getString());
        assertEquals(new class_1293(class_1294.field_5899, 900, 0), potionEffect(bottled));
        assertEquals(2, level(pos));
        // A second cauldron three blocks away keeps its own potion; its bottle holds a single
        // 3600-tick effect.
        class_2338 swift = pos.method_10069(3, 0, 0);
        place(swift, water(3));
        use(swiftnessPotion(), swift);
        use(player.method_6047(), swift);
        assertEquals(List.of(new class_1293(class_1294.field_5904, 3600, 0)),
            player.method_6047().method_58695(class_9334.field_49651, class_1844.field_49274).method_57397());
    }

    @Test
    void eightArrowsBecomeTippedArrowsInPotionWater() {
        place(pos, water(3));
        use(poisonPotion(900, 0), pos);
        class_1799 arrows = new class_1799(class_1802.field_8107, 10);
        // Of ten arrows, eight are tipped for one level and two stay in the stack.
        use(arrows, pos);
        assertEquals(2, arrows.method_7947());
        class_1799 tipped = carried(class_1802.field_8087);
        assertEquals(8, tipped.method_7947());
        assertEquals(new class_1293(class_1294.field_5899, 900, 0), potionEffect(tipped));
        assertEquals(2, level(pos));
    }

    @Test
    void waterCleansAFilledMap() {
        place(pos, water(1));
        class_1799 map = new class_1799(class_1802.field_8204);
        map.method_57379(class_9334.field_49648, new class_9295(7));
        // At level 1 the wash takes the only level, so the block becomes field_10593, the block
        // the honey test starts from.
        use(map, pos);
        assertTrue(player.method_6047().method_31574(class_1802.field_8895));
        assertTrue(world.method_8320(pos).method_27852(class_2246.field_10593));
    }

    @Test
    void fourInputsSolidifyAndTheBlockIsTakenByHandOrByAContainerBelow() {
        place(pos, class_2246.field_10593.method_9564());
        class_1799 honey = new class_1799(class_1802.field_20417, 4);
        for (int i = 0; i < 4; i++) {
            use(honey, pos);
        }
        assertEquals(3, carried(class_1802.field_8469).method_7947());
        // Four uses filled it and three items came back; it stays liquid at level 3 after 2399
        // ticks and turns solid on the next.
        tick(2399);
        assertEquals(3, level(pos));
        tick(1);
        assertTrue(world.method_8320(pos).method_27852(ModBlocks.CAULDRON_HONEY));
        // An empty hand takes the solid as one item and leaves field_10593 behind.
        useEmptyHand(pos);
        assertEquals(1, carried(class_1802.field_21086).method_7947());
        assertTrue(world.method_8320(pos).method_27852(class_2246.field_10593));

        class_2338 over = new class_2338(5, 64, 0);
        // With a container directly below, the solid goes into its slot 0 after 2400 ticks, with
        // no hand needed.
        place(over.method_10074(), class_2246.field_10200.method_9564());
        place(over, class_2246.field_10593.method_9564());
        class_1799 slime = new class_1799(class_1802.field_8777, 4);
        for (int i = 0; i < 4; i++) {
            use(slime, over);
        }
        tick(2400);
        assertTrue(((class_2601) world.method_8321(over.method_10074())).method_5438(0).method_31574(class_1802.field_8828));
        assertTrue(world.method_8320(over).method_27852(class_2246.field_10593));
    }

    @Test
    void aHiveTwoAboveFillsTheCauldronWithHoneyThatABottleTakesAndThatSolidifies() {
        place(pos, class_2246.field_10593.method_9564());
        // The hive two blocks above, at property value 5, raises the level to 2 after 1200 ticks
        // and to 3 after 2400.
        place(pos.method_10086(2), class_2246.field_20422.method_9564().method_11657(class_4481.field_20420, 5));
        tick(1200);
        assertEquals(2, level(pos));
        tick(1200);
        assertEquals(3, level(pos));
        use(new class_1799(class_1802.field_8469), pos);
        assertTrue(player.method_6047().method_31574(class_1802.field_20417));
        assertEquals(2, level(pos));
        // After the bottle takes a level, the cauldron is back at 3 within 5998 ticks and solid on
        // the 5999th.
        tick(5998);
        assertEquals(3, level(pos));
        tick(1);
        assertTrue(world.method_8320(pos).method_27852(ModBlocks.CAULDRON_HONEY));
    }

    @Test
    void fullWaterFreezesInTheColdAndEvaporatesInTheNether() {
        // A biome at temperature 0.0 turns full water into the mod's ice block after exactly 1200
        // ticks.
        world.setBiome(new class_1959(0.0F));
        place(pos, water(3));
        tick(1199);
        assertTrue(world.method_8320(pos).method_27852(class_2246.field_27097));
        tick(1);
        assertTrue(world.method_8320(pos).method_27852(ModBlocks.CAULDRON_ICE));

        class_3218 nether = new class_3218(class_1937.field_25180);
        nether.method_8652(pos, water(2), 3);
        // In the field_25180 world a single tick turns level 2 water into field_10593.
        nether.method_18765(() -> true);
        assertTrue(nether.method_8320(pos).method_27852(class_2246.field_10593));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void theRendererDrawsTheContentsAndTheTintFollowsTheWater() {
        place(pos, ModBlocks.CAULDRON_HONEY.method_9564());
        // Builds the renderer from its registered factory, extracts state for the honey block
        // entity and submits it; exactly one block, the default state of field_21211, must be
        // drawn.
        class_827 renderer = ((class_5614) BlockEntityRendererRegistry.get(ModBlockEntities.EVLANEX_CAULDRON)).create(new class_5614.class_5615());
        class_11954 state = (class_11954) renderer.method_74335();
        renderer.method_74331(world.method_8321(pos), state, 0.0F, class_243.field_1353, null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, null);
        assertEquals(1, queue.submittedBlocks().size());
        assertSame(class_2246.field_21211.method_9564(), queue.submittedBlocks().get(0).state());

        class_2338 dyed = new class_2338(3, 64, 0);
        place(dyed, water(3));
        use(new class_1799(class_1802.field_8264), dyed);
        var tint = ColorProviderRegistry.BLOCK.get(class_2246.field_27097);
        assertEquals(RED, tint.getColor(water(3), world, dyed, 0));
        // A position with no dyed cauldron gets the default 0x3F76E4.
        assertEquals(0x3F76E4, tint.getColor(water(3), world, new class_2338(9, 64, 9), 0));
    }

    /**
     * Returns the first effect in the potion contents, using field_49274 when the component is
     * absent, and throws when there is no effect.
     */
    static class_1293 potionEffect(class_1799 stack) {
        return stack.method_58695(class_9334.field_49651, class_1844.field_49274).method_57397().iterator().next();
    }
}
