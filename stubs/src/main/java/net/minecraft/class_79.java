// Stand-in for the game's LootPoolEntry (class_79): called members only.
package net.minecraft;

public abstract class class_79 {
    protected class_79() {
    }

    public abstract static class class_80<T extends class_80<T>> {
        public abstract class_79 method_419();
    }
}
