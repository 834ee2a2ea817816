/*
 * Runs the mod's hooks through Fabric events and registries and checks what they add: game rules,
 * creative tab entries, compost chances, loot pools, villager and wandering trader offers, and the
 * client's screen, block entity renderer and block tint. Each test builds an empty or small input,
 * such as tab entries, a loot table builder or a seeded random, passes it through the event
 * invoker or a registry lookup, and compares the result item by item and in order.
 */
package com.evlanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.evlanex.cauldron.EvlanexCauldronBlockEntity;
import com.evlanex.client.EvlanexCauldronBlockEntityRenderer;
import com.evlanex.client.FletchingScreen;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_12279;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_212;
import net.minecraft.class_219;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_3929;
import net.minecraft.class_3962;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5819;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ContentHooksTest extends ModTestBase {
    @Test
    void gameRulesAreBooleanAndOnByDefault() {
        // Keeps only rules whose registry id is in the evlanex namespace; a fresh rule set must
        // report TRUE for each of the 25.
        List<class_12279<?>> rules = class_7923.field_64251.method_10220()
                .filter(r -> class_7923.field_64251.method_10221(r).method_12836().equals("evlanex")).toList();
        assertEquals(25, rules.size());
        class_1928 gameRules = new class_1928();
        for (class_12279<?> rule : rules) {
            assertEquals(Boolean.TRUE, gameRules.method_76185(rule));
        }
    }

    @Test
    void creativeTabsGetTheModsItemsInOrder() {
        // The tab starts with two existing stacks, so the order shows where the mod inserts: three
        // items after the first and one after the second.
        FabricItemGroupEntries ingredients = new FabricItemGroupEntries(List.of(new class_1799(class_1802.field_8324), new class_1799(class_1802.field_8606)));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
        assertEquals(List.of(class_1802.field_8324, ModItems.WITHER_BONEMEAL, ModItems.ASHES_O_ENCHANTING, ModItems.SOUL_BOTTLE,
                class_1802.field_8606, ModItems.WITHER_BONE), items(ingredients));

        FabricItemGroupEntries search = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40200).invoker().modifyEntries(search);
        // The search tab gets 63 stacks; the first carries a model id naming an enchanted book
        // model and the last a float list of exactly 1062.0, which fixes both ends of the order.
        assertEquals(63, search.getDisplayStacks().size());
        class_1799 first = search.getDisplayStacks().get(0);
        assertEquals(class_1802.field_8598, first.method_7909());
        assertEquals(class_2960.method_60655("minecraft", "enchanted_books/aqua_affinity_enchanted_book"), first.method_58694(class_9334.field_54199));
        class_9280 lastModel = search.getDisplayStacks().get(62).method_58694(class_9334.field_49637);
        assertEquals(List.of(1062.0f), lastModel.floats());
    }

    private static List<class_1792> items(FabricItemGroupEntries entries) {
        return entries.getDisplayStacks().stream().map(class_1799::method_7909).toList();
    }

    @Test
    void poisonousFoodsAreCompostable() {
        assertEquals(0.3f, class_3962.field_17566.getFloat(class_1802.field_8635));
        assertEquals(0.3f, class_3962.field_17566.getFloat(ModItems.POISONOUS_CARROT));
        assertEquals(0.3f, class_3962.field_17566.getFloat(ModItems.POISONOUS_BEETROOT));
    }

    /**
     * Fires MODIFY on an empty builder for the given table key with a vanilla source, so the
     * returned pools are only those the mod adds.
     */
    private static List<class_55> modifiedPools(String table) {
        class_52.class_53 builder = class_52.method_324();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(table)),
                builder, LootTableSource.VANILLA);
        return builder.getPools();
    }

    private static List<class_1792> poolItems(List<class_55> pools) {
        // Takes the first entry of each pool and casts it to the item entry type, so a pool led by
        // any other entry kind fails with a ClassCastException.
        return pools.stream().map(p -> ((class_77) p.getEntries().get(0)).getItem()).toList();
    }

    @Test
    void lootTablesGetTheirPools() {
        List<class_55> carrots = modifiedPools("blocks/carrots");
        assertEquals(List.of(ModItems.POISONOUS_CARROT), poolItems(carrots));
        // The carrot pool has two conditions, the first a random chance of 0.02.
        assertEquals(2, carrots.get(0).getConditions().size());
        assertEquals(0.02f, ((class_219) carrots.get(0).getConditions().get(0)).getChance());
        List<class_55> beetroots = modifiedPools("blocks/beetroots");
        assertEquals(List.of(ModItems.POISONOUS_BEETROOT), poolItems(beetroots));
        // Builds the block state at property value 3 and requires every exact value in the second
        // beetroot condition to match it, so the drop is tied to that one state.
        class_2680 ripe = class_2246.field_10341.method_9564().method_11657(class_2741.field_12497, 3);
        ((class_212) beetroots.get(0).getConditions().get(1)).getProperties().orElseThrow().getExactValues()
                .forEach((property, value) -> assertEquals(value, ripe.method_11654(property)));
        List<class_1792> chest = List.of(ModItems.RUNE_SLOT, ModItems.RUNE_POWER, ModItems.RUNE_PROTECTION, ModItems.TOME_OF_RENEWAL, ModItems.TOME_OF_REVERSAL);
        // Each of these four chest tables must get the same five pools in the same order.
        for (String table : List.of("chests/simple_dungeon", "chests/abandoned_mineshaft", "chests/stronghold_corridor", "chests/desert_pyramid")) {
            assertEquals(chest, poolItems(modifiedPools(table)));
        }
        List<class_55> endCity = modifiedPools("chests/end_city_treasure");
        // The end city table gets one extra pool in front, so the shared five sit at indices 1 to
        // 5.
        assertEquals(ModItems.SOUL_BOTTLE, poolItems(endCity).get(0));
        assertEquals(chest, poolItems(endCity).subList(1, 6));
        // Tables the mod leaves alone come back with no pools.
        assertTrue(modifiedPools("chests/village/village_weaponsmith").isEmpty());
        assertTrue(modifiedPools("blocks/potatoes").isEmpty());
    }

    @Test
    void tradesGiveTheCodesOffers() {
        // A fixed seed makes every roll below repeat the same way on each run.
        class_5819 random = class_5819.method_43049(1L);
        class_1914 iron = TradeOfferHelper.getVillagerOffers(class_3852.field_17052, 2).get(0).method_7246(null, null, random);
        // The first level 2 offer sells the horseshoe for 12 of one item with 5 uses; levels 2 to
        // 5 must then hold one offer each.
        assertEquals(ModItems.IRON_HORSESHOE, iron.getSellItem().method_7909());
        assertEquals(12, iron.getFirstBuyItem().getCount());
        assertEquals(class_1802.field_8687, iron.getFirstBuyItem().getItem());
        assertEquals(5, iron.getMaxUses());
        for (int level = 2; level <= 5; level++) {
            assertEquals(1, TradeOfferHelper.getVillagerOffers(class_3852.field_17052, level).size());
        }
        // For the second profession, levels 2, 3 and 4 hold 6, 5 and 5 offers.
        assertEquals(List.of(6, 5, 5), List.of(2, 3, 4).stream().map(l -> TradeOfferHelper.getVillagerOffers(class_3852.field_17060, l).size()).toList());

        class_3853.class_1652 swordsBook = TradeOfferHelper.getVillagerOffers(class_3852.field_17060, 2).get(0);
        // This factory may return null, so 200 rolls are counted; with about half giving a book,
        // the 60 to 140 range leaves wide room for chance, and each offer made must have the same
        // sell item, second item and price of 12.
        int offered = 0;
        for (int i = 0; i < 200; i++) {
            class_1914 offer = swordsBook.method_7246(null, null, random);
            if (offer != null) {
                offered++;
                assertEquals(ModItems.BOOK_OF_SWORDS, offer.getSellItem().method_7909());
                assertEquals(class_1802.field_8529, offer.getSecondBuyItem().orElseThrow().getItem());
                assertEquals(12, offer.getFirstBuyItem().getCount());
            }
        }
        assertTrue(offered > 60 && offered < 140, "about half the rolls give a book: " + offered);

        List<class_3853.class_1652> common = TradeOfferHelper.getWanderingTraderOffers(TradeOfferHelper.WanderingTraderOffersBuilder.SELL_COMMON_ITEMS_POOL);
        List<class_3853.class_1652> special = TradeOfferHelper.getWanderingTraderOffers(TradeOfferHelper.WanderingTraderOffersBuilder.SELL_SPECIAL_ITEMS_POOL);
        assertEquals(4, common.size());
        assertEquals(6, special.size());
        // The fourth special offer sells a rune slot for 36.
        class_1914 rune = special.get(3).method_7246(null, null, random);
        assertEquals(ModItems.RUNE_SLOT, rune.getSellItem().method_7909());
        assertEquals(36, rune.getFirstBuyItem().getCount());
    }

    @Test
    void clientRegistersScreenRendererAndWaterTint() {
        assertNotNull(class_3929.method_17540(ModScreenHandlers.FLETCHING));
        assertNotNull(BlockEntityRendererRegistry.get(ModBlockEntities.EVLANEX_CAULDRON));
        class_322 tint = ColorProviderRegistry.BLOCK.get(class_2246.field_27097);
        // A dye colour needs a world, a position and a cauldron block entity: with either argument
        // null, or no entity stored at pos, the provider returns 0x3F76E4.
        class_1937 world = new class_1937(class_1937.field_25179, true);
        class_2338 pos = new class_2338(0, 64, 0);
        assertEquals(0x3F76E4, tint.getColor(class_2246.field_27097.method_9564(), null, pos, 0));
        assertEquals(0x3F76E4, tint.getColor(class_2246.field_27097.method_9564(), world, null, 0));
        assertEquals(0x3F76E4, tint.getColor(class_2246.field_27097.method_9564(), world, pos, 0));
        EvlanexCauldronBlockEntity cauldron = new EvlanexCauldronBlockEntity(pos, class_2246.field_27097.method_9564());
        world.method_8438(cauldron);
        // Once the entity is stored in the world at pos and holds a dye colour, the same call
        // returns that colour.
        cauldron.addDyeColor(0xB02E26);
        assertEquals(0xB02E26, tint.getColor(class_2246.field_27097.method_9564(), world, pos, 0));
    }
}
