/*
 * Client-side setup. It registers the screen factory for ModScreenHandlers.FLETCHING, runs
 * HorseRecallClient.init and attaches a renderer to the cauldron block entity type. It also
 * installs a color provider for class_2246.field_27097 that takes its color from the cauldron
 * block entity.
 */
package com.evlanex;

import com.evlanex.cauldron.EvlanexCauldronBlockEntity;
import com.evlanex.client.EvlanexCauldronBlockEntityRenderer;
import com.evlanex.client.FletchingScreen;
import com.evlanex.client.HorseRecallClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_2246;
import net.minecraft.class_2586;
import net.minecraft.class_322;
import net.minecraft.class_3929;

public final class EvlanexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ModScreenHandlers.FLETCHING, FletchingScreen::new);
        HorseRecallClient.init();
        BlockEntityRendererRegistry.register(ModBlockEntities.EVLANEX_CAULDRON, EvlanexCauldronBlockEntityRenderer::new);

        // Tint the cauldron's contents with the brew color, falling back to a default tint
        ColorProviderRegistry.BLOCK.register((class_322) (state, world, pos, tintIndex) -> {
            // With no world or position there is nothing to look up, so the default 0x3F76E4 is
            // returned, the same value used when the block entity is of another type or absent.
            if (world == null || pos == null) {
                return 0x3F76E4;
            }
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof EvlanexCauldronBlockEntity cauldron) {
                return cauldron.getRenderColor();
            }
            return 0x3F76E4;
        }, class_2246.field_27097);
    }
}
