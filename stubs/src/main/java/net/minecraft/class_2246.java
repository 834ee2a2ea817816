// Stand-in for the game's Blocks (class_2246): called members only.
package net.minecraft;

// The blocks the mod names, the game's slabs, water and a power source, with the game's ids and strengths.
public final class class_2246 {
    private static final class_2498 GRAVEL = class_2498.of("gravel");
    private static final class_2498 ROOTED_DIRT = class_2498.of("rooted_dirt");
    private static final class_2498 CROP = class_2498.of("crop");
    private static final class_2498 SLIME = class_2498.of("slime_block");
    private static final class_2498 HONEY = class_2498.of("honey_block");
    private static final class_2498 WET_GRASS = class_2498.of("wet_grass");
    private static final class_2498 VINE = class_2498.of("vine");
    private static final class_2498 BAMBOO = class_2498.of("bamboo");
    private static final class_2498 BAMBOO_SAPLING = class_2498.of("bamboo_sapling");
    private static final class_2498 SWEET_BERRY_BUSH = class_2498.of("sweet_berry_bush");
    private static final class_2498 NETHER_WART = class_2498.of("nether_wart");
    private static final class_2498 STEM = class_2498.of("stem");
    private static final class_2498 WEEPING_VINES = class_2498.of("weeping_vines");
    private static final class_2498 CAVE_VINES = class_2498.of("cave_vines");
    private static final class_2498 AZALEA = class_2498.of("azalea");
    private static final class_2498 PINK_PETALS = class_2498.of("pink_petals");
    private static final class_2498 LEAF_LITTER = class_2498.of("leaf_litter");
    private static final class_2498 NETHER_BRICKS = class_2498.of("nether_bricks");
    private static final class_2498 SNOW = class_2498.of("snow");
    private static final class_2758 AGE_1 = class_2758.method_11867("age", 0, 1);
    private static final class_2758 AGE_3 = class_2741.field_12497;
    private static final class_2758 AGE_4 = class_2758.method_11867("age", 0, 4);

    public static final class_2248 field_10124 = register("air", new class_2248(air()) {
        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }
    });
    /**
     * The game's water block has a level property; this one has a single state, and that state
     * reports the fluid state from class_3612.field_15910.method_15729(false).
     */
    public static final class_2248 field_10382 = register("water", new class_2248(water()) {
        @Override
        protected class_3610 method_9545(class_2680 state) {
            return class_3612.field_15910.method_15729(false);
        }

        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }
    });

    public static final class_2248 field_10504 = register("bookshelf", block(1.5F, class_2498.of("wood")));
    public static final class_2248 field_10219 = register("grass_block", block(0.6F, class_2498.field_11535));
    public static final class_2248 field_10566 = register("dirt", block(0.5F, GRAVEL));
    public static final class_2248 field_10253 = register("coarse_dirt", block(0.5F, GRAVEL));
    public static final class_2248 field_10520 = register("podzol", block(0.5F, GRAVEL));
    public static final class_2248 field_10402 = register("mycelium", block(0.6F, class_2498.field_11535));
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(settings(0.65F, class_2498.field_11535).method_22488()));
    public static final class_2248 field_10362 = register("farmland", new class_2344(settings(0.6F, GRAVEL).method_22488()));
    public static final class_2248 field_28685 = register("rooted_dirt", block(0.5F, ROOTED_DIRT));
    public static final class_2248 field_10477 = register("snow", block(0.1F, SNOW));
    public static final class_2248 field_10491 = register("snow_block", block(0.2F, SNOW));
    public static final class_2248 field_10125 = register("tube_coral", new class_2248(settings(0.0F, WET_GRASS).method_22488()));

    public static final class_2248 field_10593 = register("cauldron", new class_2275(settings(2.0F, class_2498.field_11544).method_22488()) {
    });
    public static final class_2248 field_27097 = register("water_cauldron", new class_5556(class_4970.class_2251.method_9630(field_10593)));
    /**
     * Lava cauldron is a plain block here, while the game's is a cauldron block with its own
     * item-use behavior.
     */
    public static final class_2248 field_27098 = register("lava_cauldron", new class_2248(class_4970.class_2251.method_9630(field_10593)));
    public static final class_2248 field_27878 = register("powder_snow_cauldron", new class_5556(class_4970.class_2251.method_9630(field_10593)));

    public static final class_2248 field_21211 = register("honey_block", new class_2248(settings(0.0F, HONEY).method_22488()));
    public static final class_2248 field_10030 = register("slime_block", new class_2248(settings(0.0F, SLIME).method_22488()));
    public static final class_2248 field_10092 = register("magma_block", block(0.5F, class_2498.field_11544));
    public static final class_2248 field_10212 = register("iron_ore", block(3.0F, class_2498.field_11544));
    public static final class_2248 field_10295 = register("ice", new class_2248(settings(0.5F, class_2498.field_11537).method_22488()));
    /**
     * Frosted ice has no state properties here, while the game's frosted ice has an age property.
     */
    public static final class_2248 field_10110 = register("frosted_ice", new class_2248(settings(0.5F, class_2498.field_11537).method_22488()));
    public static final class_2248 field_10375 = register("tnt", new class_2530(settings(0.0F, class_2498.field_11535)));
    public static final class_2248 field_16331 = register("fletching_table", new class_3712(settings(2.5F, class_2498.field_11547)));
    public static final class_2248 field_16328 = register("barrel", block(2.5F, class_2498.field_11547));
    public static final class_2248 field_42728 = register("suspicious_sand", block(0.25F, class_2498.field_11544));
    public static final class_2248 field_43227 = register("suspicious_gravel", block(0.25F, GRAVEL));
    public static final class_2248 field_10182 = register("dandelion", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637().method_9629(5.0F, 6.0F).method_9626(class_2498.field_11533)) {
        @Override
        protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return 15;
        }
    });
    public static final class_2248 field_20421 = register("bee_nest", new class_4481(settings(0.3F, class_2498.field_11547)));
    public static final class_2248 field_20422 = register("beehive", new class_4481(settings(0.6F, class_2498.field_11547)));
    public static final class_2248 field_10121 = register("oak_sign", new class_2508(class_4719.field_21676, settings(1.0F, class_2498.field_11547).method_9634()));
    /**
     * The game's banner has a rotation property; this one has none.
     */
    public static final class_2248 field_10154 = register("white_banner", new class_2248(settings(1.0F, class_2498.field_11547).method_9634()));

    /**
     * The game's rail has two state properties, shape and waterlogged; this one registers only
     * field_12507.
     */
    public static final class_2248 field_10167 = register("rail", new class_2248(rail()) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12507);
        }
    });
    public static final class_2248 field_10425 = register("powered_rail", poweredRail());
    public static final class_2248 field_10546 = register("activator_rail", poweredRail());
    public static final class_2248 field_10025 = register("detector_rail", new class_2313(rail()));
    public static final class_2248 field_10114 = register("soul_sand", block(0.5F, class_2498.field_11544));
    public static final class_2248 field_10225 = register("packed_ice", new class_2248(settings(0.5F, class_2498.field_11537)));
    public static final class_2248 field_10384 = register("blue_ice", new class_2248(settings(2.8F, class_2498.field_11537)));
    public static final class_2248 field_10200 = register("dispenser", new class_2315(settings(3.5F, class_2498.field_11544)));

    public static final class_2248 field_10293 = register("wheat", new class_2302(plant(CROP)));
    public static final class_2248 field_10609 = register("carrots", new class_2302(plant(CROP)));
    public static final class_2248 field_10247 = register("potatoes", new class_2302(plant(CROP)));
    public static final class_2248 field_10341 = register("beetroots", new class_2302(plant(CROP)) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(AGE_3);
        }
    });
    public static final class_2248 field_42749 = register("torchflower_crop", new class_2302(plant(CROP)) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(AGE_1);
        }
    });
    public static final class_2248 field_43228 = register("pitcher_crop", new class_2248(plant(CROP)) {
        {
            method_9590(method_9564().method_11657(class_2741.field_12533, class_2756.field_12607));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12533, AGE_4);
        }
    });
    public static final class_2248 field_43229 = register("pitcher_plant", tall(plant(CROP)));
    public static final class_2248 field_9974 = register("nether_wart", new class_2421(plant(NETHER_WART)));
    /**
     * Cocoa is a plain block here, without the age and facing properties the game gives it.
     */
    public static final class_2248 field_10302 = register("cocoa", new class_2248(class_4970.class_2251.method_9637().method_9629(0.2F, 3.0F).method_9626(class_2498.field_11547).method_22488()));
    public static final class_2248 field_16999 = register("sweet_berry_bush", new class_3830(plant(SWEET_BERRY_BUSH)));
    /**
     * Stems and attached stems are plain blocks with no properties here; in the game, stems have
     * an age and attached stems have a facing.
     */
    public static final class_2248 field_46284 = register("attached_pumpkin_stem", new class_2248(plant(class_2498.field_11547)));
    public static final class_2248 field_46285 = register("attached_melon_stem", new class_2248(plant(class_2498.field_11547)));
    public static final class_2248 field_46286 = register("pumpkin_stem", new class_2248(plant(STEM)));
    public static final class_2248 field_46287 = register("melon_stem", new class_2248(plant(STEM)));
    public static final class_2248 field_10424 = register("sugar_cane", new class_2523(plant(class_2498.field_11535)));
    /**
     * Cactus has no state properties here; the game's cactus has an age.
     */
    public static final class_2248 field_10029 = register("cactus", new class_2248(settings(0.4F, class_2498.field_11543).method_22488()));
    /**
     * Bamboo gets no properties here, while the game's bamboo has age, leaves and stage.
     */
    public static final class_2248 field_10211 = register("bamboo", new class_2248(settings(1.0F, BAMBOO).method_22488()));
    public static final class_2248 field_10108 = register("bamboo_sapling", new class_2248(settings(1.0F, BAMBOO_SAPLING).method_9634()));
    /**
     * Kelp and the weeping, twisting and cave vine heads below lack the age property the game
     * gives them, and cave vines also lack their berries flag.
     */
    public static final class_2248 field_9993 = register("kelp", new class_2248(plant(WET_GRASS)));
    public static final class_2248 field_10463 = register("kelp_plant", new class_2248(plant(WET_GRASS)));
    /**
     * The game's vine has one boolean per side it clings to; this one has no properties.
     */
    public static final class_2248 field_10597 = register("vine", new class_2248(replaceable(settings(0.2F, VINE).method_9634())));
    public static final class_2248 field_22123 = register("weeping_vines", new class_2248(plant(WEEPING_VINES)));
    public static final class_2248 field_22124 = register("weeping_vines_plant", new class_2248(plant(WEEPING_VINES)));
    public static final class_2248 field_23078 = register("twisting_vines", new class_2248(plant(WEEPING_VINES)));
    public static final class_2248 field_23079 = register("twisting_vines_plant", new class_2248(plant(WEEPING_VINES)));
    public static final class_2248 field_28675 = register("cave_vines", new class_2248(plant(CAVE_VINES)));
    public static final class_2248 field_28676 = register("cave_vines_plant", new class_2248(plant(CAVE_VINES)));
    /**
     * Chorus plant and flower have no properties here; in the game, the plant has six connection
     * booleans and the flower has an age.
     */
    public static final class_2248 field_10021 = register("chorus_plant", new class_2248(settings(0.4F, class_2498.field_11547).method_22488()));
    public static final class_2248 field_10528 = register("chorus_flower", new class_2248(settings(0.4F, class_2498.field_11547).method_22488()));
    /**
     * Saplings and the mangrove propagule below are plain blocks here, without the growth stage
     * property that the game's saplings and propagule have.
     */
    public static final class_2248 field_10394 = register("oak_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10217 = register("spruce_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10575 = register("birch_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10276 = register("jungle_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10385 = register("acacia_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_10160 = register("dark_oak_sapling", new class_2248(plant(class_2498.field_11535)));
    public static final class_2248 field_37544 = register("mangrove_propagule", new class_2248(plant(class_2498.field_11535)));

    public static final class_2248 field_10479 = register("short_grass", new class_2248(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_10112 = register("fern", new class_2248(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_10428 = register("dead_bush", new class_2248(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_10376 = register("seagrass", new class_2248(replaceable(plant(WET_GRASS))));
    public static final class_2248 field_10238 = register("tall_seagrass", tall(replaceable(plant(WET_GRASS))));
    public static final class_2248 field_10214 = register("tall_grass", tall(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_10313 = register("large_fern", tall(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_10583 = register("sunflower", tall(plant(class_2498.field_11535)));
    public static final class_2248 field_10378 = register("lilac", tall(plant(class_2498.field_11535)));
    public static final class_2248 field_10430 = register("rose_bush", tall(plant(class_2498.field_11535)));
    public static final class_2248 field_10003 = register("peony", tall(plant(class_2498.field_11535)));
    public static final class_2248 field_28678 = register("azalea", new class_2248(settings(0.0F, AZALEA).method_22488()));
    public static final class_2248 field_28679 = register("flowering_azalea", new class_2248(settings(0.0F, AZALEA).method_22488()));
    /**
     * Pink petals and leaf litter have no facing or amount properties here, unlike the game's.
     */
    public static final class_2248 field_42750 = register("pink_petals", new class_2248(plant(PINK_PETALS)));
    public static final class_2248 field_55741 = register("leaf_litter", new class_2248(replaceable(plant(LEAF_LITTER))));
    public static final class_2248 field_56454 = register("bush", new class_2248(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_56562 = register("short_dry_grass", new class_2248(replaceable(plant(class_2498.field_11535))));
    public static final class_2248 field_56563 = register("tall_dry_grass", new class_2248(replaceable(plant(class_2498.field_11535))));

    public static final class_2248 field_10119 = slab("oak_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10071 = slab("spruce_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10257 = slab("birch_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10617 = slab("jungle_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10031 = slab("acacia_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10500 = slab("dark_oak_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_22128 = slab("crimson_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_22129 = slab("warped_slab", 2.0F, 3.0F, class_2498.field_11547);
    public static final class_2248 field_10454 = slab("stone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10136 = slab("smooth_stone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10007 = slab("sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_18890 = slab("cut_sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10298 = slab("petrified_oak_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10351 = slab("cobblestone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10191 = slab("brick_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10131 = slab("stone_brick_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10390 = slab("nether_brick_slab", 2.0F, 6.0F, NETHER_BRICKS);
    public static final class_2248 field_10237 = slab("quartz_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10624 = slab("red_sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_18891 = slab("cut_red_sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10175 = slab("purpur_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10389 = slab("prismarine_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10236 = slab("prismarine_brick_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10623 = slab("dark_prismarine_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10329 = slab("polished_granite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10283 = slab("smooth_red_sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10024 = slab("mossy_stone_brick_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10412 = slab("polished_diorite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10405 = slab("mossy_cobblestone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10064 = slab("end_stone_brick_slab", 3.0F, 9.0F, class_2498.field_11544);
    public static final class_2248 field_10262 = slab("smooth_sandstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10601 = slab("smooth_quartz_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10189 = slab("granite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10016 = slab("andesite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10478 = slab("red_nether_brick_slab", 2.0F, 6.0F, NETHER_BRICKS);
    public static final class_2248 field_10322 = slab("polished_andesite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_10507 = slab("diorite_slab", 1.5F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_23872 = slab("blackstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_23862 = slab("polished_blackstone_slab", 2.0F, 6.0F, class_2498.field_11544);
    public static final class_2248 field_23877 = slab("polished_blackstone_brick_slab", 2.0F, 6.0F, class_2498.field_11544);

    public static final class_2248 field_10161 = method_63064("oak_planks", class_2248::new, settings(2.0F, class_2498.field_11547));
    public static final class_2248 field_10258 = method_63064("sponge", class_2248::new, settings(0.6F, class_2498.field_11535));
    public static final class_2248 field_10562 = method_63064("wet_sponge", class_2565::new, settings(0.6F, class_2498.field_11535));

    static {
        // Slabs the mod names by id only; their Blocks fields are not used.
        slab("mangrove_slab", 2.0F, 3.0F, class_2498.field_11547);
        slab("bamboo_slab", 2.0F, 3.0F, class_2498.field_11547);
        slab("cherry_slab", 2.0F, 3.0F, class_2498.field_11547);
        slab("pale_oak_slab", 2.0F, 3.0F, class_2498.field_11547);

        // Tag membership is set in code here and holds only the blocks listed, while the game
        // loads block tags from data packs.
        class_3481.add(class_3481.field_20339, field_10583, field_10378, field_10430, field_10003, field_43229,
            field_28679, field_37544, field_42750, field_10528);
        class_3481.add(class_3481.field_15480, field_10182);
        class_3481.add(class_3481.field_15488, field_10125);
    }

    private class_2246() {
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    private static class_2248 method_63064(String id, java.util.function.Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        return register(id, factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id)))));
    }

    private static class_2248 slab(String id, float hardness, float resistance, class_2498 sounds) {
        return register(id, new class_2482(class_4970.class_2251.method_9637().method_9629(hardness, resistance).method_9626(sounds)));
    }

    private static class_4970.class_2251 rail() {
        return class_4970.class_2251.method_9637().method_9634().method_9632(0.7F);
    }

    /**
     * The game's powered and activator rails have three state properties (shape, powered and
     * waterlogged); this one registers two.
     */
    private static class_2248 poweredRail() {
        return new class_2248(rail()) {
            {
                method_9590(method_9564().method_11657(class_2741.field_12484, false));
            }

            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12542, class_2741.field_12484);
            }
        };
    }

    private static class_2248 block(float strength, class_2498 sounds) {
        return new class_2248(settings(strength, sounds));
    }

    private static class_4970.class_2251 settings(float strength, class_2498 sounds) {
        return class_4970.class_2251.method_9637().method_9632(strength).method_9626(sounds);
    }

    private static class_4970.class_2251 plant(class_2498 sounds) {
        return class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(sounds);
    }

    private static class_4970.class_2251 replaceable(class_4970.class_2251 settings) {
        settings.replaceable = true;
        return settings;
    }

    private static class_4970.class_2251 air() {
        class_4970.class_2251 settings = replaceable(class_4970.class_2251.method_9637().method_9634().method_42327());
        settings.air = true;
        return settings;
    }

    private static class_4970.class_2251 water() {
        return replaceable(class_4970.class_2251.method_9637().method_9634().method_9632(100.0F).method_42327());
    }

    // A two-block plant; the placed half is the lower one.
    private static class_2248 tall(class_4970.class_2251 settings) {
        return new class_2248(settings) {
            {
                method_9590(method_9564().method_11657(class_2741.field_12533, class_2756.field_12607));
            }

            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12533);
            }
        };
    }
}
