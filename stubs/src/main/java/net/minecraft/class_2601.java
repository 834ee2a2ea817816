// Stand-in for the game's DispenserBlockEntity (class_2601): called members only.
package net.minecraft;

public class class_2601 extends class_2586 implements class_1263 {
    private final class_1277 inventory = new class_1277(9);

    public class_2601(class_2338 pos, class_2680 state) {
        super(class_2591.field_11887, pos, state);
    }

    public int method_11076(class_5819 random) {
        int slot = -1;
        int seen = 1;
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960() && random.method_43048(seen++) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    @Override
    public int method_5439() {
        return this.inventory.method_5439();
    }

    @Override
    public boolean method_5442() {
        return this.inventory.method_5442();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.inventory.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return this.inventory.method_5434(slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return this.inventory.method_5441(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.inventory.method_5447(slot, stack);
    }

    /**
     * This empty override marks nothing dirty, whereas the game's dispenser keeps the base block
     * entity's behaviour.
     */
    @Override
    public void method_5431() {
    }

    /**
     * Any player may use it in this stub, whereas the game checks that the player is close enough.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        this.inventory.method_5448();
    }
}
