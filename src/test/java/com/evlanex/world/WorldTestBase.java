package com.evlanex.world;

import com.evlanex.ModTestBase;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.BeforeEach;

/** A server world, a player and the game's calls the world jobs are played through. */
abstract class WorldTestBase extends ModTestBase {
    /** A fresh world's tick copies its default game rules (all on) into the config. */
    @BeforeEach
    void rulesOn() {
        tick(new class_3218(), 1);
    }

    static class_3222 player(class_3218 world, class_1799 held) {
        class_3222 player = new class_3222(world, "Steve");
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    /** The player right-clicks the given face of the block at pos with the main hand. */
    static class_1269 use(class_3222 player, class_2338 pos, class_2350 side) {
        class_243 hit = new class_243(pos.method_10263() + 0.5 + side.method_10148() * 0.5, pos.method_10264() + 0.5 + (side == class_2350.field_11036 ? 0.5 : side == class_2350.field_11033 ? -0.5 : 0),
                pos.method_10260() + 0.5 + side.method_10165() * 0.5);
        return player.field_13974.method_14262(player, player.method_73183(), player.method_6047(), class_1268.field_5808, new class_3965(hit, side, pos, false));
    }

    static void set(class_3218 world, class_2680 state, class_2338... positions) {
        for (class_2338 pos : positions) {
            world.method_8652(pos, state, 3);
        }
    }

    static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    static <T extends class_1297> List<T> entities(class_3218 world, Class<T> type) {
        return world.method_8390(type, new class_238(-30, 30, -30, 30, 100, 30), e -> true);
    }
}
