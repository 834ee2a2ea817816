/*
 * Keeps the mod's settings as a tree of public fields with built-in defaults, which Gson reads
 * from and writes to a JSON file in the Fabric config directory. load starts from a default
 * object. It replaces that object with the parsed file when one exists, or writes the defaults out
 * when none does. It then runs upgradeConfig and rewrites the file only if the upgrade changed
 * something. Each nested static class groups one feature's settings. Gson builds the classes that
 * have a no-argument constructor through it, so keys absent from the JSON keep the defaults set on
 * their fields.
 */
package com.evlanex;

import com.evlanex.item.HorseshoeItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Loads and stores simple JSON configuration for the mod.
 */
public final class EvlanexConfig {
    /**
     * Pretty printing writes the file indented with one field per line, so it can be edited by
     * hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "evlanex.json";

    /**
     * Schema number that upgradeConfig compares against. A fresh default object starts at 1, so on
     * a first run the defaults are written, upgraded to 2, and written a second time.
     */
    public int version = 1;
    public StackLimits stackLimits = new StackLimits();
    public Ocelots ocelots = new Ocelots();
    public PoisonousFoods poisonousFoods = new PoisonousFoods();
    public ClownFish clownFish = new ClownFish();
    public FeatherFalling featherFalling = new FeatherFalling();
    public FeatherItem featherItem = new FeatherItem();
    public TippedArrows tippedArrows = new TippedArrows();
    public SnifferRelics snifferRelics = new SnifferRelics();
    public EnvironmentalPressureConfig environmentalPressure = new EnvironmentalPressureConfig();
    public FletchingTable fletchingTable = new FletchingTable();
    public CauldronOverhaul cauldronOverhaul = new CauldronOverhaul();
    public ShearsGrowth shearsGrowth = new ShearsGrowth();
    public SilentNameTags silentNameTags = new SilentNameTags();
    public Dolphins dolphins = new Dolphins();
    public Rabbits rabbits = new Rabbits();
    public WetSponge wetSponge = new WetSponge();
    public CropXp cropXp = new CropXp();
    public NoXpAnvil noXpAnvil = new NoXpAnvil();
    public BrushableMobs brushableMobs = new BrushableMobs();
    public FoxBuriedItemsConfig foxBuriedItems = new FoxBuriedItemsConfig();
    public RotatablePlanks rotatablePlanks = new RotatablePlanks();
    public CleanFilledMaps cleanFilledMaps = new CleanFilledMaps();
    public HorseRecall horseRecall = new HorseRecall();
    public HorseTrample horseTrample = new HorseTrample();
    public Horseshoes horseshoes = new Horseshoes();
    public MinecartOverhaul minecartOverhaul = new MinecartOverhaul();

    /**
     * Reads the config file, or writes the defaults if it is missing. IO and JSON syntax errors
     * fall back to defaults for this run instead of throwing, and leave the file unchanged. The
     * result is never null.
     */
    public static EvlanexConfig load() {
        // Fabric supplies the config directory, and the file name is resolved inside it.
        Path configDir = FabricLoader.getInstance().getConfigDir();
        Path path = configDir.resolve(FILE_NAME);
        // This default object is what gets returned whenever the file cannot be used.
        EvlanexConfig config = new EvlanexConfig();
        try {
            // Creating the directory first lets the write below succeed on a first run. Nothing
            // happens if the directory already exists.
            Files.createDirectories(configDir);
            if (Files.exists(path)) {
                String json = Files.readString(path, StandardCharsets.UTF_8);
                // Gson returns null for empty input, so an empty file is not an error. The
                // defaults are simply kept, as the check below shows.
                EvlanexConfig loaded = GSON.fromJson(json, EvlanexConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
            } else {
                // Only a missing file is created here. An existing file is never overwritten by
                // this branch.
                Files.writeString(path, GSON.toJson(config), StandardCharsets.UTF_8);
            }
        } catch (IOException | JsonSyntaxException e) {
            // The exception is thrown before the loaded value is assigned, so the config is still
            // the default object here. It is returned without the upgrade's write, so a file that
            // failed to parse is left as the user wrote it.
            EvlanexMod.LOGGER.warn("Failed to load config, using defaults.", e);
            return config;
        }
        // The upgrade sits in its own try, so a failed write still returns the upgraded object in
        // memory.
        try {
            if (upgradeConfig(config)) {
                Files.writeString(path, GSON.toJson(config), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // The file keeps its old version number in this case, so the same upgrade runs again
            // on the next load.
            EvlanexMod.LOGGER.warn("Failed to write upgraded config.", e);
        }
        return config;
    }

    /**
     * Returns true when it changed the object, which tells load to persist it. For any version
     * below 2, the listed minecart fields are overwritten with the values below even if the user
     * had edited them. For example, version 1 with poweredRailSpeedBps 20 becomes 16.0 and version
     * 2. A second call then sees version 2 and returns false. A new step needs its own version
     * check, and it must raise version so the step runs only once.
     */
    private static boolean upgradeConfig(EvlanexConfig config) {
        boolean changed = false;
        if (config.version < 2) {
            MinecartOverhaul mc = config.minecartOverhaul;
            mc.turnSpeedCapBps = 8.0;
            mc.normalRailSpeedBps = 10.0;
            mc.poweredRailSpeedBps = 16.0;
            mc.activatorRailSpeedBps = 10.0;
            mc.detectorRailSpeedBps = 10.0;
            mc.furnaceAnyFuelEnabled = true;
            mc.furnaceStoppedByPoweredRail = true;
            mc.furnaceChunkLoadEnabled = true;
            mc.furnaceCampfireSmokeEnabled = true;
            mc.furnaceSpeedBps = 40.0;
            mc.furnaceMaxFuelTicks = 72000;
            config.version = 2;
            changed = true;
        }
        return changed;
    }

    /**
     * Limits and toggles for stack sizes. The fields are read by name from the JSON, so renaming
     * one drops the user's saved value back to its default.
     */
    public static final class StackLimits {
        public boolean enabled = true;
        public int maxStack64 = 120;
        public int maxStack1 = 120;
        public boolean fixed16Enabled = false;
        public int fixed16Max = 16;
        public boolean potionsStackEnabled = true;
    }

    public static final class Ocelots {
        public boolean enabled = true;
        public double followStartDistance = 10.0;
        public double followStopDistance = 2.0;
        public double teleportDistance = 12.0;
        public double defenseRadius = 6.0;
        public int defenseCooldownTicks = 10;
    }

    public static final class PoisonousFoods {
        public boolean enabled = true;
        public boolean growthFreezeEnabled = true;
    }

    public static final class ClownFish {
        public boolean enabled = true;
    }

    public static final class FeatherFalling {
        public boolean farmlandProtectionEnabled = true;
    }

    public static final class FeatherItem {
        public boolean enabled = true;
        public double knockback = 0.2;
    }

    public static final class TippedArrows {
        public boolean enabled = true;
        public float baseRadius = 2.5f;
        public float radiusPerAmplifier = 0.5f;
        public int minDurationTicks = 60;
        public int maxDurationTicks = 600;
    }

    public static final class SnifferRelics {
        public boolean enabled = true;
        public float baseChance = 0.012f;
    }

    /**
     * Rates and thresholds for the pressure feature. maxPressure sets the top of the scale, and
     * graceTicks and depthMin are whole numbers while the rates are floats.
     */
    public static final class EnvironmentalPressureConfig {
        public boolean enabled = true;
        public boolean bossBarEnabled = true;
        public boolean heatEnabled = true;
        public boolean coldEnabled = true;
        public boolean depthEnabled = true;
        public int graceTicks = 120;
        public float maxPressure = 100.0f;
        public float heatRate = 0.03f;
        public float coldRate = 0.03f;
        public float depthRate = 0.02f;
        public float decayRate = 0.06f;
        public float heatTemperatureThreshold = 1.5f;
        public int depthMin = 15;
    }

    public static final class FletchingTable {
        public boolean enabled = true;
    }

    public static final class CauldronOverhaul {
        public boolean enabled = true;
        public boolean dyeEnabled = true;
        public boolean potionInfusionEnabled = true;
        public boolean potionBottlingEnabled = true;
        public boolean tippedArrowInfusionEnabled = true;
        public boolean washingEnabled = true;
        public boolean miniCraftingEnabled = true;
        public boolean honeyEnabled = true;
        public boolean iceEnabled = true;
        public String potionBottleName = "Potion Bottle";
    }

    public static final class ShearsGrowth {
        public boolean enabled = true;
    }

    public static final class SilentNameTags {
        public boolean enabled = true;
        public String triggerName = "Silent";
    }

    public static final class Dolphins {
        public boolean enabled = true;
        public boolean tropicalFishOnly = true;
    }

    public static final class Rabbits {
        public boolean carrotBreedingEnabled = true;
        public float breedChance = 1.0f;
    }

    public static final class WetSponge {
        public boolean enabled = true;
        public boolean warmBiomesOnly = true;
        public int blockDryTicks = 600;
        public int itemEntityDryTicks = 1200;
        public int inventoryDryTicks = 2400;
    }

    public static final class CropXp {
        public boolean enabled = true;
        public int wheatXp = 1;
        public int beetrootXp = 1;
        public int carrotXp = 2;
        public int potatoXp = 2;
        public int netherWartXp = 3;
        public int sweetBerryXp = 1;
    }

    public static final class NoXpAnvil {
        public boolean enabled = true;
    }

    public static final class BrushableMobs {
        public boolean enabled = true;
        public int chickenCooldownTicks = 24000;
        public int parrotCooldownTicks = 36000;
    }

    public static final class FoxBuriedItemsConfig {
        public boolean enabled = true;
        public int buryChanceDivisor = 6000;
        public int digTicks = 20;
    }

    public static final class RotatablePlanks {
        public boolean enabled = true;
    }

    public static final class CleanFilledMaps {
        public boolean enabled = true;
    }

    public static final class HorseRecall {
        public boolean enabled = true;
        public int cooldownSeconds = 10;
    }

    public static final class HorseTrample {
        public boolean enabled = true;
        public float damage = 2.0f;
        public double knockback = 0.5;
        public int cooldownTicks = 10;
        public double minSpeedSq = 0.2;
    }

    /**
     * Per-material horseshoe values. Each constructor call takes speed, then jump, then armor, so
     * iron's default is speed 2.0, jump 0.0 and armor 3.5.
     */
    public static final class Horseshoes {
        public boolean enabled = true;
        public boolean enchantable = false;
        public HorseshoeStats leather = new HorseshoeStats(0.0, 0.0, 0.0);
        public HorseshoeStats copper = new HorseshoeStats(1.0, 0.0, 2.0);
        public HorseshoeStats iron = new HorseshoeStats(2.0, 0.0, 3.5);
        public HorseshoeStats gold = new HorseshoeStats(4.0, 0.0, 2.5);
        public HorseshoeStats diamond = new HorseshoeStats(3.0, 0.0, 5.5);
        public HorseshoeStats netherite = new HorseshoeStats(3.0, 0.0, 6.0);

        /**
         * Maps each material constant to its field with an exhaustive switch, so a new material
         * constant will not compile until a case is added here. The live field object is returned,
         * not a copy, and a null material throws from the switch.
         */
        public HorseshoeStats getStats(HorseshoeItem.Material material) {
            return switch (material) {
                case LEATHER -> leather;
                case COPPER -> copper;
                case IRON -> iron;
                case GOLD -> gold;
                case DIAMOND -> diamond;
                case NETHERITE -> netherite;
            };
        }
    }

    /**
     * One material's numbers. The fields stay public and mutable so Gson can fill them from the
     * file.
     */
    public static final class HorseshoeStats {
        public double speedBlocksPerSecond;
        public double jumpBonus;
        public double armorPoints;

        public HorseshoeStats(double speedBlocksPerSecond, double jumpBonus, double armorPoints) {
            this.speedBlocksPerSecond = speedBlocksPerSecond;
            this.jumpBonus = jumpBonus;
            this.armorPoints = armorPoints;
        }
    }

    /**
     * The defaults for the fields that upgradeConfig sets match the values it writes, so a new
     * config and an upgraded one agree on those fields.
     */
    public static final class MinecartOverhaul {
        public boolean enabled = true;
        public double slopeUphillAssist = 0.01;
        public double slopeDownhillBoost = 0.03;
        public double normalRailSpeedBps = 10.0;
        public double poweredRailSpeedBps = 16.0;
        public double activatorRailSpeedBps = 10.0;
        public double detectorRailSpeedBps = 10.0;
        public double turnSpeedCapBps = 8.0;
        public double iceMultiplier = 1.15;
        public double soulSandMultiplier = 0.85;
        public double honeyMultiplier = 0.7;
        public double baseWeightEmpty = 1.0;
        public double weightChest = 1.4;
        public double weightHopper = 1.8;
        public double weightFurnace = 1.2;
        public double weightTnt = 1.3;
        public double weightCommandBlock = 1.3;
        public double weightSpawner = 1.3;
        public double inventoryWeightPerSlot = 0.02;
        public double slowdownPerExtraWeight = 0.08;
        public boolean furnaceAnyFuelEnabled = true;
        public boolean furnaceStoppedByPoweredRail = true;
        public boolean furnaceChunkLoadEnabled = true;
        public boolean furnaceCampfireSmokeEnabled = true;
        public double furnaceSpeedBps = 40.0;
        public int furnaceMaxFuelTicks = 72000;
    }
}
