/*
 * Registers one boolean world game rule per optional feature and copies the current values of
 * those rules into an EvlanexConfig. The static fields call register in declaration order when the
 * class is first loaded, and calling the empty init is enough to trigger that load. apply then
 * reads every rule from one world's rule set and overwrites the matching flag on the config. The
 * config holds the values only as of the latest apply call, so a rule changed later is not seen
 * until apply runs again.
 */
package com.evlanex;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.class_12279;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5198;

public final class ModGameRules {
    /**
     * Each rule handle is created once at class load and is the key that apply later passes to the
     * world's rule set. A new rule needs both a field here and a matching line in apply, or its
     * value never reaches the config.
     */
    public static final class_12279<Boolean> STACK_LIMITS = register("evergrowthstacklimits");
    public static final class_12279<Boolean> OCELOTS = register("evergrowthocelots");
    public static final class_12279<Boolean> POISONOUS_FOODS = register("evergrowthpoisonousfoods");
    public static final class_12279<Boolean> CLOWN_FISH = register("evergrowthclownfish");
    public static final class_12279<Boolean> FEATHER_FALLING = register("evergrowthfeatherfalling");
    public static final class_12279<Boolean> FEATHER_ITEM = register("evergrowthfeatheritem");
    public static final class_12279<Boolean> TIPPED_ARROWS = register("evergrowthtippedarrows");
    public static final class_12279<Boolean> SNIFFER_RELICS = register("evergrowthsnifferrelics");
    public static final class_12279<Boolean> ENVIRONMENTAL_PRESSURE = register("evergrowthenvironmentalpressure");
    public static final class_12279<Boolean> FLETCHING_TABLE = register("evergrowthfletchingtable");
    public static final class_12279<Boolean> CAULDRON_OVERHAUL = register("evergrowthcauldronoverhaul");
    public static final class_12279<Boolean> SHEARS_GROWTH = register("evergrowthshearsgrowth");
    public static final class_12279<Boolean> SILENT_NAME_TAGS = register("evergrowthsilentnametags");
    public static final class_12279<Boolean> DOLPHINS = register("evergrowthdolphins");
    public static final class_12279<Boolean> RABBITS = register("evergrowthrabbits");
    public static final class_12279<Boolean> WET_SPONGE = register("evergrowthwetsponge");
    public static final class_12279<Boolean> CROP_XP = register("evergrowthcropxp");
    public static final class_12279<Boolean> NO_XP_ANVIL = register("evergrowthnoxpanvil");
    public static final class_12279<Boolean> BRUSHABLE_MOBS = register("evergrowthbrushablemobs");
    public static final class_12279<Boolean> FOX_BURIED_ITEMS = register("evergrowthfoxburieditems");
    public static final class_12279<Boolean> ROTATABLE_PLANKS = register("evergrowthrotatableplanks");
    public static final class_12279<Boolean> CLEAN_FILLED_MAPS = register("evergrowthcleanfilledmaps");
    public static final class_12279<Boolean> HORSE_RECALL = register("evergrowthhorserecall");
    public static final class_12279<Boolean> HORSE_TRAMPLE = register("evergrowthhorsetrample");
    public static final class_12279<Boolean> HORSESHOES = register("evergrowthhorseshoes");

    private ModGameRules() {
    }

    /**
     * The body is empty because calling it only forces class loading, so every rule field above is
     * built and registered before anything reads it.
     */
    public static void init() {
    }

    /**
     * Every rule defaults to true, so a feature stays on until a world turns it off. The id is
     * "evlanex" plus the given name, so names must be unique. A repeated name would register
     * the same id a second time.
     */
    private static class_12279<Boolean> register(String name) {
        // Building and registering happen in one chained call, so the handle returned and stored
        // in a field is already registered.
        return GameRuleBuilder.forBoolean(true)
                .category(class_5198.field_24100)
                .buildAndRegister(class_2960.method_60655("evlanex", name));
    }

    /**
     * If either the world or the config is null, the method returns without error and changes no
     * config flag.
     */
    public static void apply(class_3218 world, EvlanexConfig cfg) {
        if (world == null || cfg == null) {
            return;
        }

        // Values come from this world only, and each call overwrites all 25 flags, so with several
        // worlds the config reflects whichever world was applied last.
        class_1928 rules = world.method_64395();
        cfg.stackLimits.enabled = rules.method_76185(STACK_LIMITS);
        cfg.ocelots.enabled = rules.method_76185(OCELOTS);
        cfg.poisonousFoods.enabled = rules.method_76185(POISONOUS_FOODS);
        cfg.clownFish.enabled = rules.method_76185(CLOWN_FISH);
        // Two rules set a flag not named enabled: this one sets farmlandProtectionEnabled, and
        // RABBITS below sets carrotBreedingEnabled, so only those flags in their sections are
        // touched.
        cfg.featherFalling.farmlandProtectionEnabled = rules.method_76185(FEATHER_FALLING);
        cfg.featherItem.enabled = rules.method_76185(FEATHER_ITEM);
        cfg.tippedArrows.enabled = rules.method_76185(TIPPED_ARROWS);
        cfg.snifferRelics.enabled = rules.method_76185(SNIFFER_RELICS);
        cfg.environmentalPressure.enabled = rules.method_76185(ENVIRONMENTAL_PRESSURE);
        cfg.fletchingTable.enabled = rules.method_76185(FLETCHING_TABLE);
        cfg.cauldronOverhaul.enabled = rules.method_76185(CAULDRON_OVERHAUL);
        cfg.shearsGrowth.enabled = rules.method_76185(SHEARS_GROWTH);
        cfg.silentNameTags.enabled = rules.method_76185(SILENT_NAME_TAGS);
        cfg.dolphins.enabled = rules.method_76185(DOLPHINS);
        cfg.rabbits.carrotBreedingEnabled = rules.method_76185(RABBITS);
        cfg.wetSponge.enabled = rules.method_76185(WET_SPONGE);
        cfg.cropXp.enabled = rules.method_76185(CROP_XP);
        cfg.noXpAnvil.enabled = rules.method_76185(NO_XP_ANVIL);
        cfg.brushableMobs.enabled = rules.method_76185(BRUSHABLE_MOBS);
        cfg.foxBuriedItems.enabled = rules.method_76185(FOX_BURIED_ITEMS);
        cfg.rotatablePlanks.enabled = rules.method_76185(ROTATABLE_PLANKS);
        cfg.cleanFilledMaps.enabled = rules.method_76185(CLEAN_FILLED_MAPS);
        cfg.horseRecall.enabled = rules.method_76185(HORSE_RECALL);
        cfg.horseTrample.enabled = rules.method_76185(HORSE_TRAMPLE);
        cfg.horseshoes.enabled = rules.method_76185(HORSESHOES);
    }
}
