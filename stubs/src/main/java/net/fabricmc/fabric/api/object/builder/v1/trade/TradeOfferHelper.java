// Stand-in for Fabric API's TradeOfferHelper: called members only.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

/** Keeps the registered factories per profession key and level, and the wandering trader's per pool. */
public final class TradeOfferHelper {
    /**
     * Offers stay in these maps and never reach the game's trade tables, which Fabric API's helper
     * fills; the two get methods, which Fabric API does not have, read them back.
     */
    private static final Map<class_5321<class_3852>, Map<Integer, List<class_3853.class_1652>>> VILLAGER_OFFERS = new HashMap<>();
    private static final Map<class_2960, List<class_3853.class_1652>> WANDERING_TRADER_OFFERS = new HashMap<>();

    private TradeOfferHelper() {
    }

    public static void registerVillagerOffers(class_5321<class_3852> profession, int level,
            Consumer<List<class_3853.class_1652>> factories) {
        List<class_3853.class_1652> added = new ArrayList<>();
        factories.accept(added);
        VILLAGER_OFFERS.computeIfAbsent(profession, p -> new TreeMap<>())
                .computeIfAbsent(level, l -> new ArrayList<>())
                .addAll(added);
    }

    public static void registerWanderingTraderOffers(Consumer<WanderingTraderOffersBuilder> builder) {
        builder.accept(new WanderingTraderOffersBuilder());
    }

    public static List<class_3853.class_1652> getVillagerOffers(class_5321<class_3852> profession, int level) {
        return Collections.unmodifiableList(VILLAGER_OFFERS.getOrDefault(profession, Map.of()).getOrDefault(level, List.of()));
    }

    public static List<class_3853.class_1652> getWanderingTraderOffers(class_2960 pool) {
        return Collections.unmodifiableList(WANDERING_TRADER_OFFERS.getOrDefault(pool, List.of()));
    }

    public static final class WanderingTraderOffersBuilder {
        public static final class_2960 BUY_ITEMS_POOL = class_2960.method_60655("minecraft", "buy_items");
        public static final class_2960 SELL_SPECIAL_ITEMS_POOL = class_2960.method_60655("minecraft", "sell_special_items");
        public static final class_2960 SELL_COMMON_ITEMS_POOL = class_2960.method_60655("minecraft", "sell_common_items");

        private WanderingTraderOffersBuilder() {
        }

        public WanderingTraderOffersBuilder addOffersToPool(class_2960 pool, class_3853.class_1652... factories) {
            List<class_3853.class_1652> offers = WANDERING_TRADER_OFFERS.computeIfAbsent(pool, p -> new ArrayList<>());
            Collections.addAll(offers, factories);
            return this;
        }
    }
}
