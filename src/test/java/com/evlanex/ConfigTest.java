/*
 * Checks how EvlanexConfig.load reads, upgrades and rewrites the shared evlanex.json in the config
 * directory, reading the file back after each load to see what was saved. The tests share one file
 * and run in no fixed order, so each one first puts it into a known state by deleting it, loading
 * once or writing text.
 */
package com.evlanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModTestBase {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("evlanex.json");

    /**
     * Parses the file as it is on disk now, so each call sees the latest save.
     */
    private static JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndVersion2() throws Exception {
        Files.deleteIfExists(FILE);
        EvlanexConfig config = EvlanexConfig.load();
        assertEquals(2, config.version);
        assertEquals(2, saved().get("version").getAsInt());
        assertEquals(120, saved().getAsJsonObject("stackLimits").get("maxStack64").getAsInt());
    }

    @Test
    void editedValueIsReadBack() throws Exception {
        // Loading once makes sure a complete file exists before it is edited.
        EvlanexConfig.load();
        JsonObject json = saved();
        json.getAsJsonObject("stackLimits").addProperty("maxStack64", 64);
        Files.writeString(FILE, json.toString(), StandardCharsets.UTF_8);
        assertEquals(64, EvlanexConfig.load().stackLimits.maxStack64);
    }

    @Test
    void version1FileGetsMinecartFieldsResetAndIsSaved() throws Exception {
        // A version 1 file: its 20.0 is replaced by the 10.0 default while the stack limit of 50
        // survives, and the file is saved again as version 2.
        Files.writeString(FILE, "{\"version\":1,\"minecartOverhaul\":{\"normalRailSpeedBps\":20.0},\"stackLimits\":{\"maxStack64\":50}}");
        EvlanexConfig config = EvlanexConfig.load();
        assertEquals(10.0, config.minecartOverhaul.normalRailSpeedBps);
        assertEquals(50, config.stackLimits.maxStack64);
        assertEquals(2, saved().get("version").getAsInt());
        assertEquals(10.0, saved().getAsJsonObject("minecartOverhaul").get("normalRailSpeedBps").getAsDouble());
    }

    @Test
    void brokenOrEmptyFileKeepsDefaults() throws Exception {
        Files.writeString(FILE, "{ not json");
        assertEquals(120, EvlanexConfig.load().stackLimits.maxStack64);
        // Unparseable text stays on disk as written; only the loaded object falls back to
        // defaults.
        assertEquals("{ not json", Files.readString(FILE));
        Files.writeString(FILE, "");
        EvlanexConfig config = EvlanexConfig.load();
        // An empty file gives the same defaults as a broken one, including the enabled flag.
        assertEquals(120, config.stackLimits.maxStack64);
        assertTrue(config.poisonousFoods.enabled);
    }
}
