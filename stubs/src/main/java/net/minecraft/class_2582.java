// Stand-in for the game's BannerPattern (class_2582): called members only.
package net.minecraft;

public final class class_2582 {
    private final class_2960 assetId;

    public class_2582(class_2960 assetId, String translationKey) {
        this.assetId = assetId;
    }

    public class_2960 comp_2456() {
        return this.assetId;
    }
}
