package com.evlanex;

import net.fabricmc.loader.standin.StandInLoader;

import org.junit.jupiter.api.BeforeAll;

/** Starts the mod once, through the stand-in loader's entrypoints, as the game would. */
public abstract class ModTestBase {
    @BeforeAll
    static void startMod() throws Exception {
        StandInLoader.start();
    }
}
