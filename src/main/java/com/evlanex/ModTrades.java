/*
 * Adds villager and wandering trader offers through Fabric's TradeOfferHelper, and nothing is
 * registered until init runs. Factories for class_3852.field_17060 at levels 2 to 4 come from
 * mediumChanceSpecialBook, which returns a lambda that may produce no offer.
 * class_3852.field_17052 gets one fixed class_4165 horseshoe offer at each level from 2 to 5. The
 * wandering trader gets four entries in its common pool and six in its special pool.
 */
package com.evlanex;

import java.util.Optional;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_9306;

public final class ModTrades {
    private ModTrades() {
    }

    public static void init() {
        registerLibrarianOffers();
        // Each class_4165 takes an item followed by four ints. Both tomes share TOME_PRICE and the
        // power and protection runes share RUNE_PRICE as the second argument, while RUNE_SLOT uses
        // a literal 36.
        TradeOfferHelper.registerWanderingTraderOffers(builder -> {
            builder.addOffersToPool(
                TradeOfferHelper.WanderingTraderOffersBuilder.SELL_COMMON_ITEMS_POOL,
                new class_3853.class_4165(ModItems.COPPER_HORSESHOE, 10, 1, 2, 4),
                new class_3853.class_4165(ModItems.IRON_HORSESHOE, 12, 1, 2, 4),
                new class_3853.class_4165(ModItems.TOME_OF_RENEWAL, TOME_PRICE, 1, 1, 8),
                new class_3853.class_4165(ModItems.TOME_OF_REVERSAL, TOME_PRICE, 1, 1, 8)
            );
            builder.addOffersToPool(
                TradeOfferHelper.WanderingTraderOffersBuilder.SELL_SPECIAL_ITEMS_POOL,
                new class_3853.class_4165(ModItems.GOLD_HORSESHOE, 15, 1, 1, 6),
                new class_3853.class_4165(ModItems.DIAMOND_HORSESHOE, 22, 1, 1, 8),
                new class_3853.class_4165(ModItems.NETHERITE_HORSESHOE, 30, 1, 1, 10),
                new class_3853.class_4165(ModItems.RUNE_SLOT, 36, 1, 1, 12),
                new class_3853.class_4165(ModItems.RUNE_POWER, RUNE_PRICE, 1, 1, 12),
                new class_3853.class_4165(ModItems.RUNE_PROTECTION, RUNE_PRICE, 1, 1, 12)
            );
        });
    }

    /**
     * These are compile-time constants, so init and the lambdas can use them even though they are
     * declared after init.
     */
    private static final int SPECIAL_BOOK_PRICE = 12;
    private static final float SPECIAL_BOOK_CHANCE = 0.5f;
    private static final int TOME_PRICE = 20;
    private static final int RUNE_PRICE = 28;
    private static final int HORSESHOE_PRICE = 10;

    // Offers the book only about half of the time; otherwise no trade is generated.
    private static class_3853.class_1652 mediumChanceSpecialBook(class_1792 book) {
        // A new lambda is made on each call, so every book gets its own factory and its own
        // independent draw each time that factory runs.
        return (world, entity, random) -> {
            // The float from method_43057() is compared with SPECIAL_BOOK_CHANCE (0.5f): a draw of
            // 0.3 goes on to build the offer, while a draw of 0.7 returns null.
            if (random.method_43057() > SPECIAL_BOOK_CHANCE) {
                return null;
            }
            // The offer asks for SPECIAL_BOOK_PRICE (12) of class_1802.field_8687 plus one
            // class_1802.field_8529 and yields one of the given book. Its remaining arguments are
            // 4, 5 and 0.05f.
            return new class_1914(
                new class_9306(class_1802.field_8687, SPECIAL_BOOK_PRICE),
                Optional.of(new class_9306(class_1802.field_8529, 1)),
                new class_1799(book, 1),
                4,
                5,
                0.05f
            );
        };
    }

    /**
     * The second argument of registerVillagerOffers is the level. The books are split across
     * levels 2, 3 and 4 of class_3852.field_17060, with six, five and five books respectively.
     */
    private static void registerLibrarianOffers() {
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17060,
            2,
            factories -> {
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_SWORDS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_AXES));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_PICKAXES));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_SHOVELS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_HOES));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_BRUSH));
            }
        );
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17060,
            3,
            factories -> {
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_BOWS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_CROSSBOWS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_TRIDENTS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_FISHING_RODS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_SPEARS));
            }
        );
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17060,
            4,
            factories -> {
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_HELMETS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_CHESTPLATES));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_LEGGINGS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_BOOTS));
                factories.add(mediumChanceSpecialBook(ModItems.BOOK_OF_ELYTRA));
            }
        );

        // For class_3852.field_17052, levels 2 through 5 each get one horseshoe. The second
        // class_4165 argument rises 12, 15, 22, 30 from iron to netherite, the same values the
        // wandering trader uses for those four items.
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17052,
            2,
            factories -> factories.add(new class_3853.class_4165(ModItems.IRON_HORSESHOE, 12, 1, 5, 4))
        );
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17052,
            3,
            factories -> factories.add(new class_3853.class_4165(ModItems.GOLD_HORSESHOE, 15, 1, 5, 6))
        );
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17052,
            4,
            factories -> factories.add(new class_3853.class_4165(ModItems.DIAMOND_HORSESHOE, 22, 1, 3, 8))
        );
        TradeOfferHelper.registerVillagerOffers(
            class_3852.field_17052,
            5,
            factories -> factories.add(new class_3853.class_4165(ModItems.NETHERITE_HORSESHOE, 30, 1, 2, 10))
        );

    }
}
