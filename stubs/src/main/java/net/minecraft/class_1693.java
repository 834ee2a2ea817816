// Stand-in for the game's StorageMinecartEntity (class_1693): called members only.
package net.minecraft;

public abstract class class_1693 extends class_1688 implements class_1263 {
    private final class_1277 inventory;

    protected class_1693(class_1937 world, String typeKey, int size) {
        super(world, typeKey);
        this.inventory = new class_1277(size);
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

    @Override
    public void method_5431() {
    }

    /**
     * The game checks the player's distance to the cart; this stub lets any player use it.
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
