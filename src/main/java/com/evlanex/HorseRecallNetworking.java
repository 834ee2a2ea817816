/*
 * Handles horse recall on the server. initServer registers the empty client-to-server
 * HorseRecallPayload and queues each received one onto the server thread. There handleRecall reads
 * the player's last horse from HorseRecallHolder and calls recallHorse; HornRecallUse instead
 * calls recallHorse directly with the UUID from the held horn. recallHorse validates the request,
 * refreshes the name stored on the horn, shows departure particles and teleports the horse to a
 * free spot beside the player. It then shows arrival particles and records the recall tick on the
 * holder for the cooldown.
 */
package com.evlanex;

import com.evlanex.access.HorseRecallHolder;

import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10583;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7430;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class HorseRecallNetworking {
	/**
	 * 20 * 10 gives 200 ticks.
	 */
	private static final int DEFAULT_COOLDOWN_TICKS = 20 * 10;
	/**
	 * Key for the bound horse's UUID, stored as a string in the horn's custom data.
	 * HORSE_HORN_NAME_TAG holds the horse's name as captured at bind or recall time.
	 */
	public static final String HORSE_HORN_TAG = "EvlanexBoundHorse";
	public static final String HORSE_HORN_NAME_TAG = "EvlanexBoundHorseName";

	private HorseRecallNetworking() {
	}

	public static void initServer() {
		PayloadTypeRegistry.playC2S().register(HorseRecallPayload.ID, HorseRecallPayload.CODEC);
		// The handler runs inside server().execute, so the world and entity access happen on the
		// server thread rather than the network thread.
		ServerPlayNetworking.registerGlobalReceiver(HorseRecallPayload.ID, (payload, context) ->
				context.server().execute(() -> handleRecall(context.player())));
	}

	private static void handleRecall(class_3222 player) {
		// Each failed precondition here returns silently, unlike recallHorse, which reports every
		// failure. A null last horse means nothing has been recorded for this player.
		if (!(player instanceof HorseRecallHolder holder)) return;
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.horseRecall.enabled) return;
		UUID horseId = holder.evlanex$getLastHorse();
		if (horseId == null) return;
		recallHorse(player, horseId);
	}

	/**
	 * Checks run in a fixed order: config, holder, linked horn in hand, horse found, tamed, owner,
	 * dimension, cooldown. Each failure sends its own status message and stops.
	 */
	public static void recallHorse(class_3222 player, UUID horseId) {
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.horseRecall.enabled) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_disabled"), true);
			return;
		}
		if (!(player instanceof HorseRecallHolder holder)) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_player"), true);
			return;
		}
		// The held horn must carry exactly this UUID in the main or off hand. A recall that
		// arrives over the network therefore also needs the matching horn in hand.
		if (!isHoldingLinkedHorn(player, horseId)) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_unlinked"), true);
			return;
		}
		// now is read once and serves both the cooldown test and the stored recall time.
		long now = player.method_51469().method_75260();
		class_3218 world = player.method_51469();

		class_1297 entity = world.method_73284(horseId);
		// Any entity with this UUID that is not a class_1496 counts as not found.
		if (!(entity instanceof class_1496 horse)) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_not_found"), true);
			return;
		}
		if (!horse.method_6727()) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_not_tame"), true);
			return;
		}
		// Owner resolution matches HorseHornBinding: the stored reference first, then the resolved
		// owner entity.
		UUID owner = null;
		class_10583<class_1309> ownerRef = horse.method_66287();
		if (ownerRef != null) {
			owner = ownerRef.method_66263();
		} else if (horse.method_35057() != null) {
			owner = horse.method_35057().method_5667();
		}
		if (owner == null || !owner.equals(player.method_5667())) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_owner"), true);
			return;
		}
		if (!horse.method_73183().method_27983().equals(player.method_51469().method_27983())) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_dimension"), true);
			return;
		}
		// The 20L makes the product a long. Example: a last recall at tick 1000 with
		// cooldownSeconds 10 blocks recall while now is below 1200.
		if (now < holder.evlanex$getLastRecallTick() + EvlanexMod.CONFIG.horseRecall.cooldownSeconds * 20L) {
			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_blocked_cooldown"), true);
			return;
		}

		// The name refresh and departure particles come before the teleport, so the particles mark
		// where the horse stood.
		updateHornName(player, horse);
		spawnRecallParticles(world, horse, player);

		class_2338 target = findSafeTeleportPos(world, horse, player.method_24515());
		// The horse lands at the centre of the chosen block, with x and z plus 0.5, and keeps its
		// yaw and pitch. The empty set means no coordinate is relative.
		horse.method_48105(world, target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, Set.of(), horse.method_36454(), horse.method_36455(), true);
		spawnArrivalParticles(world, horse, player);
		
		// The cooldown starts only after a successful recall. Any earlier failure leaves the last
		// tick unchanged.
		holder.evlanex$setLastRecallTick(now);
		player.method_7353(class_2561.method_43469("tooltip.evlanex.horse_horn_recalled", horse.method_5477()), true);
	}

	/**
	 * The offsets run nearest ring first, and the vertical loop is the outer one, so all 20 spots
	 * at the player's feet level are tried before any spot one block up, up to 60 candidates in
	 * all. Example: if (1,0) is blocked and (-1,0) fits, the result is playerPos plus (-1,0,0). If
	 * nothing fits, (1,0,1) is returned without being checked.
	 */
	private static class_2338 findSafeTeleportPos(class_3218 world, class_1496 horse, class_2338 playerPos) {
		int[][] horizontal = new int[][]{
				{1, 0}, {-1, 0}, {0, 1}, {0, -1},
				{1, 1}, {1, -1}, {-1, 1}, {-1, -1},
				{2, 0}, {-2, 0}, {0, 2}, {0, -2},
				{2, 1}, {2, -1}, {-2, 1}, {-2, -1},
				{1, 2}, {1, -2}, {-1, 2}, {-1, -2}
		};
		for (int dy = 0; dy <= 2; dy++) {
			for (int[] h : horizontal) {
				class_2338 pos = playerPos.method_10069(h[0], dy, h[1]);
				if (canFitAt(world, horse, pos)) return pos;
			}
		}
		return playerPos.method_10069(1, 0, 1);
	}

	private static boolean canFitAt(class_3218 world, class_1496 horse, class_2338 pos) {
		// Both the target block and the one above must be replaceable
		if (!world.method_8320(pos).method_45474()) return false;
		if (!world.method_8320(pos.method_10084()).method_45474()) return false;
		// The box uses the horse's real size at its current pose, centred on the block the same
		// way the teleport places it. The world is then asked whether that space is clear for the
		// horse.
		class_238 box = horse.method_18377(horse.method_18376()).method_30231(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		return world.method_8587(horse, box);
	}

	private static boolean isHoldingLinkedHorn(class_3222 player, UUID horseId) {
		if (isLinkedHorn(player.method_6047(), horseId)) return true;
		return isLinkedHorn(player.method_6079(), horseId);
	}

	/**
	 * Custom data is read without a default, so a stack with none returns false. A missing or
	 * empty key never matches because of the isEmpty test.
	 */
	private static boolean isLinkedHorn(class_1799 stack, UUID horseId) {
		if (stack == null || stack.method_7960()) return false;
		class_9279 customData = stack.method_58694(class_9334.field_49628);
		if (customData == null) return false;
		String value = customData.method_57461().method_10558(HORSE_HORN_TAG).orElse("");
		return !value.isEmpty() && value.equals(horseId.toString());
	}

	/**
	 * Takes the main-hand class_7430 stack, or else the off-hand one. The stored name is updated
	 * only if that stack already holds a binding key, which keeps the name in step when the horse
	 * is renamed.
	 */
	private static void updateHornName(class_3222 player, class_1496 horse) {
		class_1799 stack = player.method_6047();
		if (!(stack.method_7909() instanceof class_7430)) {
			stack = player.method_6079();
			if (!(stack.method_7909() instanceof class_7430)) return;
		}
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 tag = customData.method_57461();
		if (!tag.method_10545(HORSE_HORN_TAG)) return;
		tag.method_10582(HORSE_HORN_NAME_TAG, horse.method_5477().getString());
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
	}

	/**
	 * Two bursts: 20 particles at the horse's mid-height with spread 0.4, and 12 at half the
	 * player's eye height with spread 0.3, both with zero speed.
	 */
	private static void spawnRecallParticles(class_3218 world, class_1496 horse, class_3222 player) {
		class_243 horsePos = new class_243(horse.method_23317(), horse.method_23318() + horse.method_17682() * 0.5, horse.method_23321());
		class_243 playerPos = new class_243(player.method_23317(), player.method_23318() + player.method_5751() * 0.5, player.method_23321());
		world.method_65096(class_2398.field_11214, horsePos.field_1352, horsePos.field_1351, horsePos.field_1350, 20, 0.4, 0.4, 0.4, 0.0);
		world.method_65096(class_2398.field_11214, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350, 12, 0.3, 0.3, 0.3, 0.0);
	}

	/**
	 * Uses the same anchor points as the departure burst, but read after the teleport, with a
	 * different particle type, slightly fewer particles and a small speed of 0.01.
	 */
	private static void spawnArrivalParticles(class_3218 world, class_1496 horse, class_3222 player) {
		class_243 horsePos = new class_243(horse.method_23317(), horse.method_23318() + horse.method_17682() * 0.5, horse.method_23321());
		class_243 playerPos = new class_243(player.method_23317(), player.method_23318() + player.method_5751() * 0.5, player.method_23321());
		world.method_65096(class_2398.field_11204, horsePos.field_1352, horsePos.field_1351, horsePos.field_1350, 18, 0.4, 0.4, 0.4, 0.01);
		world.method_65096(class_2398.field_11204, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350, 10, 0.3, 0.3, 0.3, 0.01);
	}
}
