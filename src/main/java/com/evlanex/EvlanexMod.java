/*
 * Fabric common entrypoint. It loads the config into the static CONFIG before any registration
 * call runs, then calls each init in a fixed sequence. When the poisonous foods section is
 * enabled, it also adds three compostable entries.
 */
package com.evlanex;

import com.evlanex.growth.ShearsGrowthHandler;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1802;
import net.minecraft.class_3962;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint for the Evlanex mod.
 */
public final class EvlanexMod implements ModInitializer {
    public static final String MOD_ID = "evlanex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Stays null until onInitialize assigns it. The object is shared through this mutable static
     * field.
     */
    public static EvlanexConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = EvlanexConfig.load();
        ModSoundEvents.init();
        ModBlocks.init();
        ModVerticalSlabs.init();
        ModItems.init();
        ModItemGroups.init();
        ModScreenHandlers.init();
        ModBlockEntities.init();
        ModLoot.init();
        ModTrades.init();
        ModGameRules.init();
        VerticalSlabPlacement.init();
        PhantomMembraneToggles.init();
        HorseHornBinding.init();
        HornRecallUse.init();
        HorseRecallNetworking.initServer();
        ShearsGrowthHandler.init();

        // Register compostable chances
        if (CONFIG != null && CONFIG.poisonousFoods.enabled) {
            // Each of the three items gets a compost chance of 0.3. The entries are added only
            // when poisonous foods are enabled.
            class_3962.field_17566.put(class_1802.field_8635, 0.3f);
            class_3962.field_17566.put(ModItems.POISONOUS_CARROT, 0.3f);
            class_3962.field_17566.put(ModItems.POISONOUS_BEETROOT, 0.3f);
        }

        LOGGER.info("Evlanex loaded: stack limits, ocelots, and poisonous crops enabled.");
    }
}
