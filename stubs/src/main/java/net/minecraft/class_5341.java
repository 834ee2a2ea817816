// Stand-in for the game's LootCondition (class_5341): called members only.
package net.minecraft;

public interface class_5341 {
    @FunctionalInterface
    interface class_210 {
        class_5341 method_840();
    }
}
