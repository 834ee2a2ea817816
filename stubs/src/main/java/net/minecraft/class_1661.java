// Stand-in for the game's PlayerInventory (class_1661): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;

    public final class_1657 field_7546;
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(MAIN_SIZE, class_1799.field_8037));

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            class_1799 slot = main.get(i);
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(method_58350(slot) - slot.method_7947(), stack.method_7947());
                if (moved > 0) {
                    slot.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7971(method_58350(stack)));
            }
        }
        if (stack.method_7947() == before && field_7546 != null && field_7546.method_68878()) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    /**
     * The game's size also counts the armor and offhand slots; this stub reports only the 36 main
     * slots.
     */
    @Override
    public int method_5439() {
        return MAIN_SIZE;
    }

    @Override
    public boolean method_5442() {
        return main.stream().allMatch(class_1799::method_7960);
    }

    public int method_7376() {
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (main.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < MAIN_SIZE ? main.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) {
            main.set(slot, class_1799.field_8037);
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (!stack.method_7960()) {
            main.set(slot, class_1799.field_8037);
        }
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    /**
     * The game bumps a change counter here; this stub does nothing.
     */
    @Override
    public void method_5431() {
    }

    /**
     * The game checks that the player is close enough to the inventory's owner; here only the
     * owner itself passes.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        return player == field_7546;
    }

    @Override
    public void method_5448() {
        Collections.fill(main, class_1799.field_8037);
    }
}
