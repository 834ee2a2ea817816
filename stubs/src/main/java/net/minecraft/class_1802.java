// Stand-in for the game's Items (class_1802): called members only.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1802 {
    // Blocks come first, as in the game's bootstrap, so that items named like a registered block become block items.
    private static final class_2248 BLOCKS_LOADED = class_2246.field_10124;

    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8043 = register("orange_terracotta");
    public static final class_1792 field_8049 = register("yellow_banner", s -> s.method_7889(16));
    public static final class_1792 field_8050 = register("magenta_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8059 = register("orange_bed", s -> s.method_7889(1));
    public static final class_1792 field_8078 = register("light_blue_carpet");
    public static final class_1792 field_8085 = register("cyan_stained_glass_pane");
    public static final class_1792 field_8087 = registerItem("tipped_arrow", s -> new class_1744(((Settings) s).potion()));
    public static final class_1792 field_8095 = register("yellow_stained_glass");
    public static final class_1792 field_8096 = register("black_glazed_terracotta");
    public static final class_1792 field_8098 = register("purple_carpet");
    public static final class_1792 field_8107 = registerItem("arrow", class_1744::new);
    public static final class_1792 field_8112 = register("black_bed", s -> s.method_7889(1));
    public static final class_1792 field_8115 = register("blue_carpet");
    public static final class_1792 field_8119 = register("magenta_stained_glass_pane");
    public static final class_1792 field_8120 = register("green_concrete");
    public static final class_1792 field_8124 = register("brown_banner", s -> s.method_7889(16));
    public static final class_1792 field_8126 = register("blue_stained_glass");
    public static final class_1792 field_8127 = register("pink_concrete");
    public static final class_1792 field_8128 = register("blue_banner", s -> s.method_7889(16));
    public static final class_1792 field_8133 = register("light_gray_terracotta");
    public static final class_1792 field_8135 = register("magma_cream");
    public static final class_1792 field_8139 = register("orange_glazed_terracotta");
    public static final class_1792 field_8141 = register("glass_pane");
    public static final class_1792 field_8142 = register("yellow_carpet");
    public static final class_1792 field_8146 = register("light_gray_bed", s -> s.method_7889(1));
    public static final class_1792 field_8150 = register("lingering_potion", s -> s.method_7889(1).potion());
    public static final class_1792 field_8156 = register("white_terracotta");
    public static final class_1792 field_8157 = register("black_stained_glass_pane");
    public static final class_1792 field_8164 = register("blue_concrete_powder");
    public static final class_1792 field_8172 = register("light_gray_glazed_terracotta");
    public static final class_1792 field_8177 = register("white_glazed_terracotta");
    public static final class_1792 field_8179 = register("carrot", s -> s.method_62833(new class_4174(3, 3.6F, false), class_10128.field_53787));
    public static final class_1792 field_8181 = register("black_terracotta");
    public static final class_1792 field_8186 = register("beetroot", s -> s.method_62833(new class_4174(1, 1.2F, false), class_10128.field_53787));
    public static final class_1792 field_8196 = register("light_blue_stained_glass_pane");
    public static final class_1792 field_8197 = register("red_concrete");
    public static final class_1792 field_8198 = register("green_concrete_powder");
    /**
     * A plain item here; the game's filled map draws and updates its map of the area.
     */
    public static final class_1792 field_8204 = register("filled_map");
    public static final class_1792 field_8205 = register("yellow_concrete_powder");
    public static final class_1792 field_8213 = register("cyan_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8222 = register("pink_concrete_powder");
    public static final class_1792 field_8240 = register("light_gray_stained_glass_pane");
    public static final class_1792 field_8243 = register("magenta_stained_glass");
    public static final class_1792 field_8244 = register("green_glazed_terracotta");
    public static final class_1792 field_8253 = register("lime_carpet");
    public static final class_1792 field_8257 = register("cyan_glazed_terracotta");
    public static final class_1792 field_8258 = register("white_bed", s -> s.method_7889(1));
    public static final class_1792 field_8260 = register("terracotta");
    public static final class_1792 field_8262 = register("purple_bed", s -> s.method_7889(1));
    public static final class_1792 field_8268 = register("black_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8271 = register("yellow_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8277 = register("pink_glazed_terracotta");
    public static final class_1792 field_8280 = register("glass");
    public static final class_1792 field_8286 = register("light_blue_bed", s -> s.method_7889(1));
    public static final class_1792 field_8290 = register("cyan_carpet");
    public static final class_1792 field_8294 = register("brown_carpet");
    public static final class_1792 field_8295 = register("green_banner", s -> s.method_7889(16));
    public static final class_1792 field_8304 = register("gray_terracotta");
    public static final class_1792 field_8318 = register("magenta_glazed_terracotta");
    public static final class_1792 field_8324 = registerItem("bone_meal", class_1752::new);
    public static final class_1792 field_8329 = register("pink_banner", s -> s.method_7889(16));
    public static final class_1792 field_8332 = register("brown_stained_glass");
    public static final class_1792 field_8333 = register("gray_concrete");
    public static final class_1792 field_8336 = register("magenta_concrete_powder");
    public static final class_1792 field_8340 = register("lime_stained_glass");
    public static final class_1792 field_8341 = register("white_concrete");
    public static final class_1792 field_8349 = register("magenta_bed", s -> s.method_7889(1));
    public static final class_1792 field_8350 = register("blue_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8353 = register("red_terracotta");
    public static final class_1792 field_8354 = register("magma_block");
    public static final class_1792 field_8363 = register("light_gray_stained_glass");
    public static final class_1792 field_8364 = register("light_blue_concrete");
    public static final class_1792 field_8368 = register("green_bed", s -> s.method_7889(1));
    public static final class_1792 field_8379 = register("light_blue_banner", s -> s.method_7889(16));
    public static final class_1792 field_8380 = register("orange_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8384 = register("magenta_carpet");
    public static final class_1792 field_8385 = register("yellow_terracotta");
    public static final class_1792 field_8390 = register("cyan_bed", s -> s.method_7889(1));
    public static final class_1792 field_8393 = register("orange_stained_glass");
    public static final class_1792 field_8394 = register("brown_glazed_terracotta");
    public static final class_1792 field_8405 = register("purple_banner", s -> s.method_7889(16));
    public static final class_1792 field_8410 = register("black_stained_glass");
    public static final class_1792 field_8411 = register("purple_concrete");
    public static final class_1792 field_8417 = register("pink_bed", s -> s.method_7889(1));
    public static final class_1792 field_8418 = register("lime_concrete_powder");
    public static final class_1792 field_8426 = register("ice");
    public static final class_1792 field_8436 = register("splash_potion", s -> s.method_7889(1).potion());
    public static final class_1792 field_8437 = register("brown_concrete_powder");
    public static final class_1792 field_8451 = register("light_gray_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8455 = register("blue_terracotta");
    public static final class_1792 field_8461 = register("green_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8464 = register("brown_bed", s -> s.method_7889(1));
    public static final class_1792 field_8467 = register("brown_terracotta");
    /**
     * A plain item here; the game's glass bottle fills with water when used on water.
     */
    public static final class_1792 field_8469 = register("glass_bottle");
    public static final class_1792 field_8482 = register("red_carpet");
    public static final class_1792 field_8483 = register("white_stained_glass");
    public static final class_1792 field_8484 = register("blue_glazed_terracotta");
    public static final class_1792 field_8487 = register("orange_concrete_powder");
    public static final class_1792 field_8500 = register("pink_stained_glass_pane");
    public static final class_1792 field_8501 = register("brown_stained_glass_pane");
    public static final class_1792 field_8507 = register("gray_stained_glass");
    public static final class_1792 field_8508 = register("magenta_concrete");
    public static final class_1792 field_8516 = register("black_concrete_powder");
    public static final class_1792 field_8520 = register("pink_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8529 = register("book");
    public static final class_1792 field_8539 = register("white_banner", s -> s.method_7889(16));
    public static final class_1792 field_8545 = register("shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8548 = register("lime_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8558 = register("light_gray_concrete_powder");
    public static final class_1792 field_8560 = register("golden_horse_armor", s -> s.method_7889(1));
    public static final class_1792 field_8562 = register("purple_glazed_terracotta");
    public static final class_1792 field_8572 = register("black_banner", s -> s.method_7889(16));
    public static final class_1792 field_8574 = register("potion", s -> s.method_7889(1).potion());
    public static final class_1792 field_8578 = register("iron_horse_armor", s -> s.method_7889(1));
    public static final class_1792 field_8580 = register("pink_carpet");
    public static final class_1792 field_8581 = register("lime_stained_glass_pane");
    public static final class_1792 field_8582 = register("white_concrete_powder");
    public static final class_1792 field_8584 = register("brown_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8586 = register("red_banner", s -> s.method_7889(16));
    public static final class_1792 field_8593 = register("cyan_concrete_powder");
    /**
     * Only stack size 1; the game's enchanted book also starts with empty stored enchantments and
     * a higher rarity.
     */
    public static final class_1792 field_8598 = register("enchanted_book", s -> s.method_7889(1));
    public static final class_1792 field_8606 = register("bone");
    public static final class_1792 field_8611 = register("black_carpet");
    public static final class_1792 field_8614 = register("phantom_membrane");
    public static final class_1792 field_8617 = register("gray_banner", s -> s.method_7889(16));
    public static final class_1792 field_8626 = register("tnt");
    public static final class_1792 field_8627 = register("gray_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8629 = register("cyan_banner", s -> s.method_7889(16));
    public static final class_1792 field_8635 = register("poisonous_potato", s -> s.method_62833(new class_4174(2, 1.2F, false), class_10128.field_53787));
    public static final class_1792 field_8636 = register("red_stained_glass");
    public static final class_1792 field_8637 = register("cyan_concrete");
    public static final class_1792 field_8640 = register("light_blue_glazed_terracotta");
    public static final class_1792 field_8649 = register("lime_glazed_terracotta");
    public static final class_1792 field_8654 = register("light_gray_carpet");
    public static final class_1792 field_8656 = register("green_stained_glass_pane");
    public static final class_1792 field_8664 = register("green_carpet");
    public static final class_1792 field_8671 = register("magenta_banner", s -> s.method_7889(16));
    public static final class_1792 field_8672 = register("lime_terracotta");
    public static final class_1792 field_8676 = register("red_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8679 = register("lime_bed", s -> s.method_7889(1));
    public static final class_1792 field_8683 = register("orange_carpet");
    public static final class_1792 field_8685 = register("cyan_stained_glass");
    public static final class_1792 field_8686 = register("yellow_concrete");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8690 = register("purple_concrete_powder");
    public static final class_1792 field_8703 = register("yellow_stained_glass_pane");
    public static final class_1792 field_8704 = register("black_concrete");
    public static final class_1792 field_8715 = register("purple_terracotta");
    public static final class_1792 field_8717 = register("light_blue_terracotta");
    public static final class_1792 field_8722 = register("white_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8734 = register("green_stained_glass");
    public static final class_1792 field_8735 = register("light_gray_concrete");
    public static final class_1792 field_8736 = register("white_stained_glass_pane");
    public static final class_1792 field_8737 = register("blue_concrete");
    public static final class_1792 field_8739 = register("purple_stained_glass_pane");
    public static final class_1792 field_8747 = register("blue_stained_glass_pane");
    public static final class_1792 field_8754 = register("gray_bed", s -> s.method_7889(1));
    public static final class_1792 field_8757 = register("red_concrete_powder");
    public static final class_1792 field_8761 = register("orange_stained_glass_pane");
    public static final class_1792 field_8762 = register("brown_concrete");
    public static final class_1792 field_8764 = register("light_blue_concrete_powder");
    public static final class_1792 field_8770 = register("pink_stained_glass");
    public static final class_1792 field_8771 = register("orange_concrete");
    public static final class_1792 field_8777 = register("slime_ball");
    public static final class_1792 field_8778 = register("lime_banner", s -> s.method_7889(16));
    public static final class_1792 field_8783 = register("magenta_terracotta");
    public static final class_1792 field_8789 = register("red_bed", s -> s.method_7889(1));
    public static final class_1792 field_8798 = register("green_terracotta");
    public static final class_1792 field_8807 = register("diamond_horse_armor", s -> s.method_7889(1));
    /**
     * A plain item here; the game's fire charge sets blocks alight when used on them.
     */
    public static final class_1792 field_8814 = register("fire_charge");
    public static final class_1792 field_8816 = register("purple_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8818 = register("gray_concrete_powder");
    public static final class_1792 field_8821 = register("cyan_terracotta");
    public static final class_1792 field_8824 = register("orange_banner", s -> s.method_7889(16));
    public static final class_1792 field_8828 = register("slime_block");
    public static final class_1792 field_8829 = register("light_blue_shulker_box", s -> s.method_7889(1));
    public static final class_1792 field_8838 = register("purple_stained_glass");
    public static final class_1792 field_8839 = register("lime_concrete");
    public static final class_1792 field_8850 = register("white_carpet");
    public static final class_1792 field_8853 = register("pink_terracotta");
    public static final class_1792 field_8855 = register("light_gray_banner", s -> s.method_7889(16));
    public static final class_1792 field_8863 = register("yellow_bed", s -> s.method_7889(1));
    public static final class_1792 field_8869 = register("light_blue_stained_glass");
    public static final class_1792 field_8870 = register("red_glazed_terracotta");
    public static final class_1792 field_8871 = register("gray_stained_glass_pane");
    public static final class_1792 field_8875 = register("gray_carpet");
    public static final class_1792 field_8879 = register("red_stained_glass_pane");
    public static final class_1792 field_8884 = register("flint_and_steel", s -> s.method_7895(64));
    public static final class_1792 field_8885 = register("gray_glazed_terracotta");
    public static final class_1792 field_8889 = register("yellow_glazed_terracotta");
    public static final class_1792 field_8893 = register("blue_bed", s -> s.method_7889(1));
    /**
     * A plain item; the game's empty map turns into a filled map when used.
     */
    public static final class_1792 field_8895 = register("map");
    public static final class_1792 field_19044 = register("white_wool");
    public static final class_1792 field_19045 = register("orange_wool");
    public static final class_1792 field_19046 = register("magenta_wool");
    public static final class_1792 field_19047 = register("light_blue_wool");
    public static final class_1792 field_19048 = register("yellow_wool");
    public static final class_1792 field_19049 = register("lime_wool");
    public static final class_1792 field_19050 = register("pink_wool");
    public static final class_1792 field_19051 = register("gray_wool");
    public static final class_1792 field_19052 = register("light_gray_wool");
    public static final class_1792 field_19053 = register("cyan_wool");
    public static final class_1792 field_19054 = register("purple_wool");
    public static final class_1792 field_19055 = register("blue_wool");
    public static final class_1792 field_19056 = register("brown_wool");
    public static final class_1792 field_19057 = register("green_wool");
    public static final class_1792 field_19058 = register("red_wool");
    public static final class_1792 field_19059 = register("black_wool");
    /**
     * Only the stack size of 16 is set; the game's honey bottle is also a drinkable food.
     */
    public static final class_1792 field_20417 = register("honey_bottle", s -> s.method_7889(16));
    public static final class_1792 field_21086 = register("honey_block");
    public static final class_1792 field_27024 = register("candle");
    public static final class_1792 field_27025 = register("white_candle");
    public static final class_1792 field_27026 = register("orange_candle");
    public static final class_1792 field_27027 = register("magenta_candle");
    public static final class_1792 field_27028 = register("light_blue_candle");
    public static final class_1792 field_27029 = register("yellow_candle");
    public static final class_1792 field_27052 = register("lime_candle");
    public static final class_1792 field_27053 = register("pink_candle");
    public static final class_1792 field_27054 = register("gray_candle");
    public static final class_1792 field_27055 = register("light_gray_candle");
    public static final class_1792 field_27056 = register("cyan_candle");
    public static final class_1792 field_27057 = register("purple_candle");
    public static final class_1792 field_27058 = register("blue_candle");
    public static final class_1792 field_27059 = register("brown_candle");
    public static final class_1792 field_27060 = register("green_candle");
    public static final class_1792 field_27061 = register("red_candle");
    public static final class_1792 field_27062 = register("black_candle");
    /**
     * Only stack size 1; the game's disc also plays a song in a jukebox.
     */
    public static final class_1792 field_44705 = register("music_disc_relic", s -> s.method_7889(1));
    public static final class_1792 field_61348 = register("copper_horse_armor", s -> s.method_7889(1));
    public static final class_1792 field_64377 = register("netherite_horse_armor", s -> s.method_7889(1));
    /**
     * Plain items with stack size 16 here; the game throws pearls, snowballs and eggs when used.
     */
    public static final class_1792 field_8634 = register("ender_pearl", s -> s.method_7889(16));
    public static final class_1792 field_8543 = register("snowball", s -> s.method_7889(16));
    public static final class_1792 field_8803 = register("egg", s -> s.method_7889(16));
    public static final class_1792 field_18138 = register("leather_horse_armor", s -> s.method_7889(1));
    public static final class_1792 field_8378 = register("fishing_rod", s -> s.method_7895(64));
    public static final class_1792 field_8547 = register("trident", s -> s.method_7895(250));
    public static final class_1792 field_8102 = registerItem("bow", s -> new class_1753(s.method_7895(384)));
    /**
     * Only durability is set for the tools, weapons and armor from here down; the game also gives
     * them attack or armor modifiers, tool mining rules or an equipment slot.
     */
    public static final class_1792 field_8802 = register("diamond_sword", s -> s.method_7895(1561));
    public static final class_1792 field_8377 = register("diamond_pickaxe", s -> s.method_7895(1561));
    public static final class_1792 field_8556 = register("diamond_axe", s -> s.method_7895(1561));
    public static final class_1792 field_8759 = register("lapis_lazuli");
    public static final class_1792 field_8250 = register("diamond_shovel", s -> s.method_7895(1561));
    public static final class_1792 field_8527 = register("diamond_hoe", s -> s.method_7895(1561));
    public static final class_1792 field_8805 = register("diamond_helmet", s -> s.method_7895(363));
    public static final class_1792 field_8058 = register("diamond_chestplate", s -> s.method_7895(528));
    public static final class_1792 field_8348 = register("diamond_leggings", s -> s.method_7895(495));
    public static final class_1792 field_8285 = register("diamond_boots", s -> s.method_7895(429));
    public static final class_1792 field_8090 = register("turtle_helmet", s -> s.method_7895(275));
    public static final class_1792 field_8577 = register("leather_chestplate", s -> s.method_7895(80));
    public static final class_1792 field_8570 = register("leather_leggings", s -> s.method_7895(75));
    public static final class_1792 field_8370 = register("leather_boots", s -> s.method_7895(65));
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8399 = register("crossbow", s -> s.method_7895(465));
    public static final class_1792 field_49814 = register("mace", s -> s.method_7895(500));
    public static final class_1792 field_8868 = registerItem("shears", settings -> new class_1820(settings.method_7895(238)));
    public static final class_1792 field_8833 = register("elytra", s -> s.method_7895(432));
    public static final class_1792 field_8554 = register("wet_sponge");
    public static final class_1792 field_8535 = register("sponge");
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_8600 = register("stick");
    public static final class_1792 field_8117 = registerItem("horse_spawn_egg", s -> new class_1826(class_1299.field_6139, s));

    public static final class_1792 field_8264 = registerItem("red_dye", settings -> new class_1769(class_1767.field_7964, settings));
    /**
     * Stack size 1 without durability here; the game's leather helmet has durability 55 and a
     * dyeable color like the other leather pieces.
     */
    public static final class_1792 field_8267 = register("leather_helmet", s -> s.method_7889(1));
    public static final class_1792 field_8448 = registerItem("name_tag", class_1807::new);
    public static final class_1792 field_16307 = register("barrel");
    public static final class_1792 field_41957 = register("sentry_armor_trim_smithing_template");
    public static final class_1792 field_41951 = register("dune_armor_trim_smithing_template");
    public static final class_1792 field_41955 = register("wild_armor_trim_smithing_template");
    public static final class_1792 field_42711 = register("torchflower_seeds");
    public static final class_1792 field_43195 = register("pitcher_pod");
    public static final class_1792 field_43202 = register("angler_pottery_sherd");
    public static final class_1792 field_43203 = register("archer_pottery_sherd");
    public static final class_1792 field_43219 = register("arms_up_pottery_sherd");
    public static final class_1792 field_43220 = register("blade_pottery_sherd");
    public static final class_1792 field_38746 = register("echo_shard");
    public static final class_1792 field_27063 = register("amethyst_shard");
    public static final class_1792 field_8662 = register("prismarine_shard");
    public static final class_1792 field_39057 = registerItem("goat_horn", settings -> new class_7430(settings.method_7889(1)));
    public static final class_1792 field_42716 = register("brush", s -> s.method_7895(64));
    public static final class_1792 field_8153 = register("feather");
    public static final class_1792 field_8429 = register("cod");
    public static final class_1792 field_8209 = register("salmon");
    public static final class_1792 field_8846 = register("tropical_fish");

    static {
        // Tags are filled by hand with items from this class only, so each holds a few members; in
        // the game tags come from data and list every matching item.
        register("oak_planks");
        register("iron_ore");
        class_3489.add(class_3489.field_42611, field_8802);
        class_3489.add(class_3489.field_42610, field_43202, field_43203, field_43219, field_43220);
        register("oak_slab");
        class_3489.add(class_3489.field_48803, field_8267);
        class_3489.add(class_3489.field_15527, field_8429, field_8209, field_8846);
        class_3489.add(class_3489.field_42612, field_8556);
        class_3489.add(class_3489.field_42613, field_8527);
        class_3489.add(class_3489.field_42614, field_8377);
        class_3489.add(class_3489.field_42615, field_8250);
        class_3489.add(class_3489.field_48297, field_8805);
        class_3489.add(class_3489.field_48296, field_8058);
        class_3489.add(class_3489.field_48295, field_8348);
        class_3489.add(class_3489.field_48294, field_8285);
        enchantable("head_armor", field_8805);
        enchantable("chest_armor", field_8058);
        enchantable("leg_armor", field_8348);
        enchantable("foot_armor", field_8285);
        enchantable("armor", field_8805, field_8058, field_8348, field_8285);
        enchantable("equippable", field_8805, field_8058, field_8348, field_8285, field_8833);
        enchantable("sword", field_8802);
        enchantable("sharp_weapon", field_8802, field_8556);
        enchantable("weapon", field_8802, field_8556, field_49814);
        enchantable("fire_aspect", field_8802, field_49814);
        enchantable("mining", field_8377, field_8250, field_8556, field_8527, field_8868);
        enchantable("mining_loot", field_8377, field_8250, field_8556, field_8527);
        enchantable("fishing", field_8378);
        enchantable("trident", field_8547);
        enchantable("bow", field_8102);
        enchantable("crossbow", field_8399);
        enchantable("mace", field_49814);
        class_1792[] damageable = {field_8805, field_8058, field_8348, field_8285, field_8802, field_8377, field_8556, field_8250, field_8527, field_49814,
            field_8868, field_8102, field_8399, field_8378, field_8547, field_8833, field_42716, field_8884};
        enchantable("durability", damageable);
        enchantable("vanishing", damageable);
    }

    private static void enchantable(String name, class_1792... items) {
        class_3489.add(class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("enchantable/" + name)), items);
    }

    private class_1802() {
    }

    private static class_1792 register(String path) {
        return register(path, settings -> {
        });
    }

    private static class_1792 register(String path, Consumer<Settings> extra) {
        class_2960 id = class_2960.method_60656(path);
        Settings settings = new Settings();
        extra.accept(settings);
        settings.method_63686(class_5321.method_29179(class_7924.field_41197, id));
        // Any id that also names a registered block becomes a block item with a block translation
        // key; in the game each entry picks its kind, so carrot, torchflower seeds and pitcher pod
        // plant crops with other block ids, while here they stay plain items.
        class_2248 block = class_7923.field_41175.method_63535(id);
        class_1792 item;
        if (block != null) {
            settings.blockPrefixedTranslationKey = true;
            item = new class_1747(block, settings);
        } else {
            item = new class_1792(settings);
        }
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    private static class_1792 registerItem(String path, java.util.function.Function<class_1792.class_1793, class_1792> factory) {
        class_2960 id = class_2960.method_60656(path);
        class_1792.class_1793 settings = new Settings().method_63686(class_5321.method_29179(class_7924.field_41197, id));
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings));
    }

    private static final class Settings extends class_1792.class_1793 {
        Settings potion() {
            // Adds only the potion contents; the game's drinkable potion is also consumable, and
            // the splash and lingering ones are thrown when used.
            components.put(class_9334.field_49651, class_1844.field_49274);
            return this;
        }

        @Override
        public Settings method_7889(int maxCount) {
            super.method_7889(maxCount);
            return this;
        }
    }
}
