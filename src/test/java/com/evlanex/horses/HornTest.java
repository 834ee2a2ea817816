/*
 * Tests binding a goat horn or other item to a horse and recalling that horse. Two players share
 * one world, Steve at x 0 and Alex at x 30. Binding comes from UseEntityCallback on a horse, or
 * from use() when no horse is bound, and writes EvlanexBoundHorse and EvlanexBoundHorseName into
 * the item's custom data. Recall comes from use() on a bound item or from a key press handled in
 * the client's method_1574, and results are read from the player's last message and the horse's
 * coordinates. EvlanexMod.CONFIG and ClientPlayNetworking's server player are static state, so
 * each is reset in a finally block.
 */
package com.evlanex.horses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.evlanex.EvlanexMod;
import com.evlanex.HorseHornBinding;
import com.evlanex.ModTestBase;
import com.evlanex.access.HorseRecallHolder;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1498;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class HornTest extends ModTestBase {
    private final class_3218 world = new class_3218();
    /**
     * The fields initialize in declaration order, so world exists before either player is spawned
     * into it.
     */
    private final class_3222 player = spawn(new class_3222(world, "Steve"), 0);
    private final class_3222 alex = spawn(new class_3222(world, "Alex"), 30);

    private <T extends class_1297> T spawn(T entity, double x) {
        entity.method_5814(x, 64, 0);
        world.method_8649(entity);
        return entity;
    }

    /**
     * A null owner leaves the horse without one; method_6752 is only called when an owner is
     * given.
     */
    private class_1498 horse(class_3222 owner, double x) {
        class_1498 horse = spawn(new class_1498(world), x);
        if (owner != null) {
            horse.method_6752(owner);
        }
        return horse;
    }

    private class_1799 horn() {
        class_1799 horn = new class_1799(class_1802.field_39057);
        player.method_6122(class_1268.field_5808, horn);
        return horn;
    }

    private class_1269 useOn(class_1498 horse) {
        // Sends Steve's main-hand interaction straight through Fabric's event, with a null last
        // argument.
        return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, horse, null);
    }

    /** As the game's interactItem: nothing while the item cools down, Fabric's UseItemCallback, then the item's use. */
    private void use() {
        // The item's own use runs only when the cooldown check is false and the callback returns
        // field_5811; any other result stops it.
        class_1799 stack = player.method_6047();
        if (!player.method_7357().method_7904(stack)
                && UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808) == class_1269.field_5811) {
            stack.method_7909().method_7836(world, player, class_1268.field_5808);
        }
    }

    private void coolDown() {
        // 140 calls to method_7903 clear the cooldown before the next use().
        for (int i = 0; i < 140; i++) {
            player.method_7357().method_7903();
        }
    }

    private String lastMessage() {
        // Throws IndexOutOfBoundsException if the player has no messages yet.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private static String boundTo(class_1799 horn) {
        class_9279 data = horn.method_58694(class_9334.field_49628);
        // Gives null both when the stack has no custom data and when the key is absent.
        return data == null ? null : data.method_57461().method_10558("EvlanexBoundHorse").orElse(null);
    }

    @Test
    void usingTheHornOnOnesOwnTameHorseBindsIt() {
        class_1799 horn = horn();
        class_1498 spirit = horse(player, 2);
        spirit.method_5665(class_2561.method_43470("Spirit"));
        // Alex's horse and an unowned horse both return field_5811 and leave the horn unbound.
        assertEquals(class_1269.field_5811, useOn(horse(alex, 3)));
        assertEquals(class_1269.field_5811, useOn(horse(null, 4)));
        assertNull(boundTo(horn));

        // Steve's own horse returns field_5812, and the horn stores its UUID string and the name
        // "Spirit".
        assertEquals(class_1269.field_5812, useOn(spirit));
        assertEquals(spirit.method_5667().toString(), boundTo(horn));
        assertEquals("Spirit", horn.method_58694(class_9334.field_49628).method_57461().method_10558("EvlanexBoundHorseName").orElseThrow());
        assertEquals("tooltip.evlanex.horse_horn_bound", lastMessage());
    }

    @Test
    void usingAFreshHornBindsTheNearestOwnTameHorse() {
        class_1799 horn = horn();
        // Steve's only horse is 9 blocks away, which is not found, so the horn stays unbound.
        horse(player, 9);
        use();
        assertEquals("tooltip.evlanex.horse_horn_no_horse", lastMessage());
        assertNull(boundTo(horn));

        coolDown();
        // Alex's horse at x 1 is nearest but skipped; Steve's horse at 2 wins over the one at 4.
        horse(alex, 1);
        horse(player, 4);
        class_1498 nearest = horse(player, 2);
        use();
        assertEquals(nearest.method_5667().toString(), boundTo(horn));
        assertEquals("tooltip.evlanex.horse_horn_bound", lastMessage());

        // An item of class_1802.field_8600 with a custom name also binds on use, to the same
        // nearest horse.
        class_1799 renamed = new class_1799(class_1802.field_8600);
        renamed.method_57379(class_9334.field_49631, class_2561.method_43470("Old Horn"));
        player.method_6122(class_1268.field_5808, renamed);
        use();
        assertEquals(nearest.method_5667().toString(), boundTo(renamed));
    }

    @Test
    void blowingABoundHornRecallsTheHorseOrSaysWhyNot() {
        class_1799 horn = horn();
        class_1498 spirit = horse(player, 100);
        useOn(spirit);
        use();
        assertEquals("tooltip.evlanex.horse_horn_recalled", lastMessage());
        // A horse 100 blocks out is moved to x 1.5, z 0.5 beside Steve.
        assertEquals(1.5, spirit.method_23317());
        assertEquals(0.5, spirit.method_23321());

        // The flag is put back in finally so that a failed assertion cannot leave recall disabled
        // for later tests.
        EvlanexMod.CONFIG.horseRecall.enabled = false;
        try {
            coolDown();
            use();
            assertEquals("tooltip.evlanex.horse_horn_blocked_disabled", lastMessage());
        } finally {
            EvlanexMod.CONFIG.horseRecall.enabled = true;
        }
        // method_6766(false) makes the bound horse give the not-tame message.
        spirit.method_6766(false);
        coolDown();
        use();
        assertEquals("tooltip.evlanex.horse_horn_blocked_not_tame", lastMessage());

        // bindHorn ties the horn straight to Alex's horse, which gives the owner message.
        HorseHornBinding.bindHorn(player, horse(alex, 50), horn);
        coolDown();
        use();
        assertEquals("tooltip.evlanex.horse_horn_blocked_owner", lastMessage());

        HorseHornBinding.bindHorn(player, spirit, horn);
        // The horn is bound back to spirit and then method_31472 is called on it, so the lookup
        // reports not found.
        spirit.method_31472();
        coolDown();
        use();
        assertEquals("tooltip.evlanex.horse_horn_blocked_not_found", lastMessage());
    }

    @Test
    void theOKeyRecallsTheLastRiddenHorseWithNoScreenOpen() {
        class_310 client = new class_310();
        // The key path is linked to Steve here and unlinked in finally.
        ClientPlayNetworking.setServerPlayer(player);
        try {
            class_1498 spirit = horse(player, 60);
            horn();
            useOn(spirit);
            ((HorseRecallHolder) player).evlanex$setLastHorse(spirit.method_5667());
            // Key code 79 is pressed again before each method_1574 call that should act on it.
            class_304.method_1420(class_3675.class_307.field_1668.method_1447(79));
            // While field_1755 holds a screen, the tick leaves the horse at x 60.
            client.field_1755 = new class_437(class_2561.method_43473()) {
            };
            client.method_1574();
            assertEquals(60.0, spirit.method_23317());

            client.field_1755 = null;
            client.method_1574();
            assertEquals("tooltip.evlanex.horse_horn_recalled", lastMessage());
            assertEquals(1.5, spirit.method_23317());

            spirit.method_5814(60, 64, 0);
            // At world time 199 the key gives the cooldown message and the horse stays; at 200 the
            // recall goes through.
            world.setTime(199);
            class_304.method_1420(class_3675.class_307.field_1668.method_1447(79));
            client.method_1574();
            assertEquals("tooltip.evlanex.horse_horn_blocked_cooldown", lastMessage());
            assertEquals(60.0, spirit.method_23317());
            world.setTime(200);
            class_304.method_1420(class_3675.class_307.field_1668.method_1447(79));
            client.method_1574();
            assertEquals(1.5, spirit.method_23317());

            // With an empty main hand the key reports the horse as unlinked.
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            class_304.method_1420(class_3675.class_307.field_1668.method_1447(79));
            client.method_1574();
            assertEquals("tooltip.evlanex.horse_horn_blocked_unlinked", lastMessage());
        } finally {
            ClientPlayNetworking.setServerPlayer(null);
        }
    }

    @Test
    void aBoundHornsTooltipNamesItsHorse() {
        // The tooltip takes the horse's current name from the client world, "Spirit", over the
        // stored "Old name".
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Steve");
        class_1498 seen = new class_1498(client.field_1687);
        seen.method_5665(class_2561.method_43470("Spirit"));
        client.field_1687.method_8649(seen);

        class_2487 tag = new class_2487();
        tag.method_10582("EvlanexBoundHorse", seen.method_5667().toString());
        tag.method_10582("EvlanexBoundHorseName", "Old name");
        class_5250 line = (class_5250) lastTooltipLine(tag);
        assertEquals("tooltip.evlanex.horse_horn_linked", line.getTranslationKey());
        assertEquals("Spirit", line.getArgs()[0]);

        // An unknown UUID with an empty stored name gives the linked_unknown line.
        tag.method_10582("EvlanexBoundHorse", UUID.randomUUID().toString());
        tag.method_10582("EvlanexBoundHorseName", "");
        assertEquals("tooltip.evlanex.horse_horn_linked_unknown", lastTooltipLine(tag).getString());
    }

    /**
     * Builds a goat horn carrying the tag, collects its tooltip lines and returns the last one; it
     * throws if no line is added.
     */
    private static class_2561 lastTooltipLine(class_2487 tag) {
        class_1799 horn = new class_1799(class_1802.field_39057);
        horn.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        List<class_2561> lines = new ArrayList<>();
        horn.method_7909().method_67187(horn, class_1792.class_9635.field_51353, class_10712.field_56318, lines::add, class_1836.field_41070);
        return lines.get(lines.size() - 1);
    }
}
