/*
 * Registers a key binding that defaults to key code 79. At the end of each client tick, while no
 * screen is open, it sends one recall payload to the server for every queued press.
 */
package com.evlanex.client;

import com.evlanex.HorseRecallPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-side O key binding for horse recall.
 */
public final class HorseRecallClient {
	private HorseRecallClient() {
	}

	private static net.minecraft.class_304 recallKey;

	public static void init() {
		recallKey = KeyBindingHelper.registerKeyBinding(new net.minecraft.class_304(
				"key.evlanex.horse_recall_o",
				net.minecraft.class_3675.class_307.field_1668,
				79,
				net.minecraft.class_304.class_11900.field_62556
		));

		ClientTickEvents.END_CLIENT_TICK.register(HorseRecallClient::onTick);
	}

	private static void onTick(net.minecraft.class_310 client) {
		// Don't fire if a screen is open
		if (client.field_1755 != null) {
			return;
		}
		// The loop drains every press queued since the last check, so several quick presses send
		// several payloads.
		while (recallKey.method_1436()) {
			ClientPlayNetworking.send(new HorseRecallPayload());
		}
	}
}
