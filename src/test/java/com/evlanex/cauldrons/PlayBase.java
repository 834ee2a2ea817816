/*
 * Shared fixture for the cauldron and workbench tests: each instance holds one world and a player
 * named Steve in it, and every helper acts on that pair. use and useEmptyHand first load the
 * player's hand at HAND and then send the interaction to whatever block state place left at pos,
 * aimed by hit(pos), so a result depends on earlier placement. The static builders make potion
 * stacks that later assertions compare against, while level, cauldron and carried read state back
 * out of the world and the inventory.
 */
package com.evlanex.cauldrons;

import com.evlanex.ModTestBase;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5556;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

/** A server world and a player, and the ways a player plays with blocks there. */
abstract class PlayBase extends ModTestBase {
    /**
     * The same constant is used when filling the hand and when passing the hand to the state's
     * method, so the two always name one hand.
     */
    static final class_1268 HAND = class_1268.field_5808;
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world, "Steve");

    /**
     * Aims at the centre of the block's top face: for pos (0, 64, 0) the point is (0.5, 65.0, 0.5)
     * with side field_11036 and the final flag false.
     */
    static class_3965 hit(class_2338 pos) {
        return new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
    }

    /**
     * The stack goes into the hand before the call, so the player's hand and the argument passed
     * to method_55780 hold the same stack.
     */
    class_1269 use(class_1799 stack, class_2338 pos) {
        player.method_6122(HAND, stack);
        return world.method_8320(pos).method_55780(stack, world, player, HAND, hit(pos));
    }

    /**
     * The hand is cleared first so a stack left there by an earlier use takes no part in this
     * interaction.
     */
    class_1269 useEmptyHand(class_2338 pos) {
        player.method_6122(HAND, class_1799.field_8037);
        return world.method_8320(pos).method_55781(world, player, hit(pos));
    }

    /**
     * Each pass calls method_18765 once with a supplier that always answers true; a count of zero
     * or less runs nothing.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    void place(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    /**
     * The level is passed unchecked to method_11657 on the default state of field_27097, so any
     * range limit comes from the property itself.
     */
    static class_2680 water(int level) {
        return class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, level);
    }

    /**
     * Returns 0 when the block at pos lacks the property, so a replaced block reads as 0 rather
     * than failing on method_11654.
     */
    int level(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_28498(class_5556.field_27206) ? state.method_11654(class_5556.field_27206) : 0;
    }

    /**
     * Unchecked cast: a different block entity type throws ClassCastException, and an absent one
     * comes back as null.
     */
    EvlanexCauldronBlockEntity cauldron(class_2338 pos) {
        return (EvlanexCauldronBlockEntity) world.method_8321(pos);
    }

    /**
     * Unlike poisonPotion, the effect sits in the base potion entry (a named potion holding one
     * effect, 3600 ticks at amplifier 0) and the custom effect list is empty.
     */
    static class_1799 swiftnessPotion() {
        class_1799 potion = new class_1799(class_1802.field_8574);
        potion.method_57379(class_9334.field_49651, new class_1844(Optional.of(class_6880.method_40223(
            new class_1842("swiftness", new class_1293(class_1294.field_5904, 3600, 0)))), Optional.empty(), List.of(), Optional.empty()));
        return potion;
    }

    /**
     * No base potion; the single effect goes into the custom list, so a test controls both its
     * duration and its amplifier.
     */
    static class_1799 poisonPotion(int duration, int amplifier) {
        class_1799 potion = new class_1799(class_1802.field_8574);
        potion.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), Optional.empty(),
            List.of(new class_1293(class_1294.field_5899, duration, amplifier)), Optional.empty()));
        return potion;
    }

    /**
     * Scans slots 0 to method_5439() - 1 and returns the first stack whose item matches; with no
     * match it returns field_8037 rather than null, so callers can query the result directly.
     */
    class_1799 carried(class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(item)) {
                return player.method_31548().method_5438(i);
            }
        }
        return class_1799.field_8037;
    }
}
