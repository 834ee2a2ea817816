// Stand-in for the game's TradeOffer (class_1914): called members only.
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    private final class_9306 firstBuyItem;
    private final Optional<class_9306> secondBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private final int merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int maxUses,
                      int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    private int uses;
    private int demandBonus;

    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int uses, int maxUses,
                      int merchantExperience, float priceMultiplier, int demandBonus) {
        this(firstBuyItem, secondBuyItem, sellItem, maxUses, merchantExperience, priceMultiplier);
        this.uses = uses;
        this.demandBonus = demandBonus;
    }

    public class_1799 method_8250() {
        return this.sellItem;
    }

    public class_9306 method_57556() {
        return this.firstBuyItem;
    }

    public Optional<class_9306> method_57557() {
        return this.secondBuyItem;
    }

    public int method_8249() {
        return this.uses;
    }

    public int method_8248() {
        return this.maxUses;
    }

    public int method_19279() {
        return this.merchantExperience;
    }

    public float method_19278() {
        return this.priceMultiplier;
    }

    public int method_21725() {
        return this.demandBonus;
    }

    public class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(firstBuyItem, Optional.empty(), sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    // For tests: the accessors below read what the offer was built with.
    public class_9306 getFirstBuyItem() {
        return this.firstBuyItem;
    }

    public Optional<class_9306> getSecondBuyItem() {
        return this.secondBuyItem;
    }

    public class_1799 getSellItem() {
        return this.sellItem;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public int getMerchantExperience() {
        return this.merchantExperience;
    }

    public float getPriceMultiplier() {
        return this.priceMultiplier;
    }
}
