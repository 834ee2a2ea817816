/*
 * Runs a fletching menu with one arrow slot, three potion slots, one output slot and the player's
 * inventory. Every input change and every click recomputes the output. Once the arrow slot holds
 * at least 8 and any potion slot is filled, the output shows 8 result items carrying potion
 * contents merged from all the potions. Taking the output runs consumeInputs, which spends 8
 * arrows and one item from each filled potion slot and then recomputes. Closing the menu gives the
 * input container back to the player.
 */
package com.evlanex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

/**
 * Screen handler for the fletching table. Allows combining potions with arrows.
 */
public final class FletchingScreenHandler extends class_1703 {
    /**
     * These indexes serve both as slots in the input container and as menu slot indexes, because
     * the input slots are added first and in this order. Menu index 4 is the output slot, and
     * indexes 5 and up are the player's inventory.
     */
    private static final int ARROW_SLOT = 0;
    private static final int POTION_SLOT_START = 1;
    private static final int POTION_SLOT_END = 3;
    private static final int OUTPUT_SLOT = 4;
    private static final int INPUT_SIZE = 4;
    private static final int OUTPUT_SIZE = 1;
    /**
     * OUTPUT_COUNT and ARROW_COST are equal, so one craft turns 8 arrows into 8 results.
     */
    private static final int OUTPUT_COUNT = 8;
    private static final int ARROW_COST = 8;
    /**
     * The screen reads this value through getPlayerInventoryStartY, so the handler and the screen
     * place the inventory at the same height.
     */
    private static final int PLAYER_INV_START_Y = 130;

    /**
     * Holds the arrow stack at index 0 and the potions at indexes 1 to 3.
     */
    private final class_1263 input = new class_1277(INPUT_SIZE);
    private final class_1263 output = new class_1277(OUTPUT_SIZE);

    public FletchingScreenHandler(int syncId, class_1661 playerInventory) {
        super(ModScreenHandlers.FLETCHING, syncId);
        // Added first, so it becomes menu slot 0. It accepts only the arrow item.
        method_7621(new class_1735(input, ARROW_SLOT, 36, 62) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(class_1802.field_8107);
            }
        });
        method_7621(new class_1735(input, POTION_SLOT_START, 62, 44) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return isPotionStack(stack);
            }
        });
        // The literal 2 is the middle potion slot, between POTION_SLOT_START and POTION_SLOT_END.
        method_7621(new class_1735(input, 2, 62, 62) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return isPotionStack(stack);
            }
        });
        method_7621(new class_1735(input, POTION_SLOT_END, 62, 80) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return isPotionStack(stack);
            }
        });
        // The output slot is menu index 4 and index 0 of the output container. It refuses every
        // insertion.
        method_7621(new class_1735(output, 0, 116, 62) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public class_1799 method_7671(int amount) {
                // One craft spends full inputs, so a take, even a right-click half, lifts all results.
                return super.method_7671(OUTPUT_COUNT);
            }

            // The inputs are spent before the base handling runs, and consumeInputs refreshes the
            // output for the next craft.
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                consumeInputs();
                super.method_7667(player, stack);
            }
        });

        // Adds 36 slots at menu indexes 5 to 40: 27 main slots, then 9 hotbar slots.
        addPlayerInventory(playerInventory);
        // The inputs are empty at construction, so this starts the output empty.
        updateOutput();
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        method_7607(player, input);
    }

    /**
     * Only the input container triggers a recompute. Changes to the output do not call
     * updateOutput.
     */
    @Override
    public void method_7609(class_1263 inventory) {
        if (inventory == input) {
            updateOutput();
        }
        super.method_7609(inventory);
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        super.method_7593(slotIndex, button, actionType, player);
        updateOutput();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            stack = slotStack.method_7972();
            if (index == OUTPUT_SLOT) {
                if (!method_7616(slotStack, INPUT_SIZE + 1, field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
                // Passes the stack before and after the move to the output slot's own handling of
                // the quick move.
                slot.method_7670(slotStack, stack);
            } else if (index < INPUT_SIZE + 1) {
                if (!method_7616(slotStack, INPUT_SIZE + 1, field_7761.size(), false)) {
                    return class_1799.field_8037;
                }
            } else if (slotStack.method_31574(class_1802.field_8107)) {
                if (!method_7616(slotStack, ARROW_SLOT, ARROW_SLOT + 1, false)) {
                    return class_1799.field_8037;
                }
            } else if (isPotionStack(slotStack)) {
                if (!method_7616(slotStack, POTION_SLOT_START, POTION_SLOT_END + 1, false)) {
                    return class_1799.field_8037;
                }
            } else if (!method_7616(slotStack, INPUT_SIZE + 1, field_7761.size(), false)) {
                return class_1799.field_8037;
            }

            if (slotStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            if (slotStack.method_7947() == stack.method_7947()) {
                return class_1799.field_8037;
            }

            // When the output is shift-clicked, this calls the output slot's override, so the
            // inputs are consumed. For example, 8 results moved out leave a count of 0, which
            // differs from 8, so the call is reached.
            slot.method_7667(player, slotStack);
        }
        return stack;
    }

    /**
     * Clears the output unless all three hold: the arrow slot has at least 8, at least one potion
     * slot is filled, and the merged contents pass method_57405. For example, 12 arrows with one
     * potion yields 8 results, while 7 arrows yields nothing.
     */
    private void updateOutput() {
        class_1799 arrows = input.method_5438(ARROW_SLOT);
        if (arrows.method_7960() || arrows.method_7947() < ARROW_COST || countPotions() == 0) {
            output.method_5447(0, class_1799.field_8037);
            return;
        }

        class_1844 contents = buildCombinedContents();
        if (!contents.method_57405()) {
            output.method_5447(0, class_1799.field_8037);
            return;
        }

        class_1799 result = new class_1799(class_1802.field_8087, OUTPUT_COUNT);
        result.method_57379(class_9334.field_49651, contents);
        output.method_5447(0, result);
    }

    /**
     * Counts filled potion slots, from 0 to 3.
     */
    private int countPotions() {
        int count = 0;
        for (int i = POTION_SLOT_START; i <= POTION_SLOT_END; i++) {
            if (!input.method_5438(i).method_7960()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The base potion comes from the first filled slot, in slot order 1, 2, 3, that has a potion
     * entry. Durations and amplifiers are maxed independently, so one effect can combine values
     * from two stacks. For example, X for 3600 ticks at amplifier 0 plus X for 1800 ticks at
     * amplifier 1 gives X for 3600 ticks at amplifier 1. That merged effect no longer equals the
     * base potion's X at 3600 and 0, so it is kept.
     */
    private class_1844 buildCombinedContents() {
        Map<class_6880<class_1291>, EffectData> effects = new HashMap<>();
        class_6880<class_1842> basePotion = null;
        for (int i = POTION_SLOT_START; i <= POTION_SLOT_END; i++) {
            class_1799 potionStack = input.method_5438(i);
            if (potionStack.method_7960()) {
                continue;
            }
            // A stack without the component reads as the default contents instead of null.
            class_1844 contents = potionStack.method_58695(
                class_9334.field_49651,
                class_1844.field_49274
            );
            if (basePotion == null) {
                Optional<class_6880<class_1842>> potionEntry = contents.comp_2378();
                if (potionEntry.isPresent()) {
                    basePotion = potionEntry.get();
                }
            }
            // Merge effects by type, keeping the longest duration and highest amplifier
            for (class_1293 effect : contents.method_57397()) {
                class_6880<class_1291> type = effect.method_5579();
                EffectData data = effects.get(type);
                if (data == null) {
                    data = new EffectData(effect.method_5584(), effect.method_5578());
                    effects.put(type, data);
                } else {
                    data.duration = Math.max(data.duration, effect.method_5584());
                    data.amplifier = Math.max(data.amplifier, effect.method_5578());
                }
            }
        }
        List<class_1293> combined = new ArrayList<>();
        // HashMap iteration gives the combined effects no fixed order. An effect the base potion
        // already gives is left out, so it is not listed twice.
        for (Map.Entry<class_6880<class_1291>, EffectData> entry : effects.entrySet()) {
            class_1293 effect = new class_1293(entry.getKey(), entry.getValue().duration, entry.getValue().amplifier);
            if (basePotion == null || !basePotion.comp_349().method_8049().contains(effect)) {
                combined.add(effect);
            }
        }
        // Only the base potion and the combined effect list are set. The other two parts are left
        // empty.
        return new class_1844(
            Optional.ofNullable(basePotion),
            Optional.empty(),
            combined,
            Optional.empty()
        );
    }

    /**
     * With fewer than 8 arrows nothing is spent. For example, 20 arrows and potions in slots 1 and
     * 3 leave 12 arrows and one fewer in each of those slots. A slot that held a single potion
     * becomes empty, and the recompute then reflects that.
     */
    private void consumeInputs() {
        class_1799 arrows = input.method_5438(ARROW_SLOT);
        if (arrows.method_7947() < ARROW_COST) {
            updateOutput();
            return;
        }
        arrows.method_7934(ARROW_COST);
        // Each shrunk stack is written back through the container, so the change goes through the
        // container.
        input.method_5447(ARROW_SLOT, arrows);
        for (int i = POTION_SLOT_START; i <= POTION_SLOT_END; i++) {
            class_1799 potionStack = input.method_5438(i);
            if (!potionStack.method_7960()) {
                potionStack.method_7934(1);
                input.method_5447(i, potionStack);
            }
        }
        updateOutput();
    }

    /**
     * The three accepted item kinds define both what the potion slots accept and how shift-click
     * routes items into them.
     */
    private static boolean isPotionStack(class_1799 stack) {
        return stack.method_31574(class_1802.field_8574)
            || stack.method_31574(class_1802.field_8436)
            || stack.method_31574(class_1802.field_8150);
    }

    /**
     * Lays out main inventory indexes 9 to 35 in three rows of nine at 18-pixel spacing from (8,
     * 130), then the hotbar indexes 0 to 8 at y 188. For example, row 1, column 2 is index 20 at x
     * 44, y 148.
     */
    private void addPlayerInventory(class_1661 playerInventory) {
        int startX = 8;
        int startY = PLAYER_INV_START_Y;
        int slotSize = 18;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(
                    playerInventory,
                    col + row * 9 + 9,
                    startX + col * slotSize,
                    startY + row * slotSize
                ));
            }
        }
        int hotbarY = startY + 58;
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, startX + col * slotSize, hotbarY));
        }
    }

    public int getPlayerInventoryStartY() {
        return PLAYER_INV_START_Y;
    }

    /**
     * A mutable pair updated in place while effects are merged, one per effect type.
     */
    private static final class EffectData {
        private int duration;
        private int amplifier;

        private EffectData(int duration, int amplifier) {
            this.duration = duration;
            this.amplifier = amplifier;
        }
    }
}
