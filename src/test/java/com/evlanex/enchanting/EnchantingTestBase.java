package com.evlanex.enchanting;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModItems;
import com.evlanex.ModTestBase;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3866;
import net.minecraft.class_3914;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/** A world with an enchanting table at the origin, a player, and the moves a player makes in a screen. */
abstract class EnchantingTestBase extends ModTestBase {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world, "Steve");
    final class_2338 table = new class_2338(0, 64, 0);

    static class_6880<class_1887> enchantment(String id) {
        return new class_3218().method_30349().method_30530(class_7924.field_41265).method_10223(class_2960.method_60654(id)).orElseThrow();
    }

    static class_1799 book(String id, int level) {
        class_1799 book = new class_1799(class_1802.field_8598);
        book.method_7978(enchantment(id), level);
        return book;
    }

    static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    static class_9304 stored(class_1799 stack) {
        return stack.method_58695(class_9334.field_49643, class_9304.field_49385);
    }

    static class_2487 custom(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /** Bookshelves on the ring the table reads, two blocks out, on its level and the one above. */
    void shelves(int count) {
        int placed = 0;
        for (int y = 0; y <= 1; y++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if ((Math.abs(dx) == 2 || Math.abs(dz) == 2) && placed < count) {
                        world.method_8501(table.method_10069(dx, y, dz), class_2246.field_10504.method_9564());
                        placed++;
                    }
                }
            }
        }
    }

    /** Smelts the book in a furnace over an output that already holds some ashes, and returns the ashes. */
    int smelt(class_1799 book, int ashesAlready) {
        class_3866 furnace = new class_3866(new class_2338(0, 64, 0), class_2246.field_10124.method_9564());
        furnace.method_5447(0, book);
        furnace.method_5447(2, ashesAlready == 0 ? class_1799.field_8037 : stack(ModItems.ASHES_O_ENCHANTING, ashesAlready));
        for (int tick = 0; tick < 200; tick++) {
            class_3866.method_31651(world, new class_2338(0, 64, 0), furnace.method_11010(), furnace);
        }
        assertTrue(furnace.method_5438(0).method_7960());
        return furnace.method_5438(2).method_7947();
    }

    class_1718 openTable() {
        return new class_1718(1, player.method_31548(), class_3914.method_17392(world, table));
    }

    /** The player drops the stack held on the cursor into the slot, and keeps what the slot gave back. */
    class_1799 put(class_1703 handler, int slot, class_1799 stack) {
        handler.method_34254(stack);
        handler.method_7593(slot, 0, class_1713.field_7790, player);
        return handler.method_34255();
    }

    class_1799 take(class_1703 handler, int slot) {
        handler.method_34254(class_1799.field_8037);
        handler.method_7593(slot, 0, class_1713.field_7790, player);
        return handler.method_34255();
    }
}
