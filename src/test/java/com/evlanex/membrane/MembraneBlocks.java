/*
 * Shared set-up for the membrane tests in this package. sign and banner each put one block entity
 * at POS in the given world, use aims its click at that same position, and hidden and hide read
 * and write the flag through MembraneHidable. Because both builders use POS, each test world holds
 * one such block and use always targets it.
 */
package com.evlanex.membrane;

import com.evlanex.access.MembraneHidable;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2573;
import net.minecraft.class_2582;
import net.minecraft.class_2625;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_8242;
import net.minecraft.class_9307;
import net.minecraft.class_9334;

// Places a sign or banner as the game keeps them, and uses a held stack on it as a player does.
final class MembraneBlocks {
    /**
     * use aims its hit at 2.5, 64.5, 2.5, the centre of this block.
     */
    static final class_2338 POS = new class_2338(2, 64, 2);

    private MembraneBlocks() {
    }

    /**
     * Writes the line into row 0 of a new class_8242 and passes true to method_49840. It sets the
     * state in the world with flag 3, then adds the entity, so the world holds both.
     */
    static class_2625 sign(class_3218 world, String line) {
        class_2625 sign = new class_2625(POS, class_2246.field_10121.method_9564());
        sign.method_49840(new class_8242().method_49857(0, class_2561.method_43470(line)), true);
        world.method_8652(POS, sign.method_11010(), 3);
        world.method_8438(sign);
        return sign;
    }

    static class_2573 banner(class_3218 world) {
        class_2573 banner = new class_2573(POS, class_2246.field_10154.method_9564());
        class_1799 item = new class_1799(class_1802.field_8539);
        // The creeper pattern is a direct holder built here, not taken from a registry. It reaches
        // the banner through an item's field_49619 component, read by method_10913 together with
        // field_7952.
        class_6880<class_2582> creeper = class_6880.method_40223(new class_2582(class_2960.method_60656("creeper"), "block.minecraft.banner.creeper"));
        item.method_57379(class_9334.field_49619, new class_9307(List.of(new class_9307.class_9308(creeper, class_1767.field_7963))));
        banner.method_10913(item, class_1767.field_7952);
        world.method_8652(POS, banner.method_11010(), 3);
        world.method_8438(banner);
        return banner;
    }

    /**
     * Puts the stack in hand field_5808, then calls field_13974.method_14262 with a hit at POS.
     * Its class_1269 result is what the tests compare.
     */
    static class_1269 use(class_3222 player, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        class_3965 hit = new class_3965(new class_243(2.5, 64.5, 2.5), class_2350.field_11036, POS, false);
        return player.field_13974.method_14262(player, player.method_51469(), stack, class_1268.field_5808, hit);
    }

    /**
     * Both casts fail with ClassCastException for a block entity that does not implement
     * MembraneHidable.
     */
    static boolean hidden(Object blockEntity) {
        return ((MembraneHidable) blockEntity).evlanex$isMembraneHidden();
    }

    static void hide(Object blockEntity, boolean hidden) {
        ((MembraneHidable) blockEntity).evlanex$setMembraneHidden(hidden);
    }
}
