// Stand-in for the game's LootTable (class_52): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    public static class_53 method_324() {
        return new class_53();
    }

    // For tests: the pools, in the order they were added.
    public List<class_55> getPools() {
        return this.pools;
    }

    public static final class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            this.pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(this.pools);
        }

        // For tests: the pools added so far, in order.
        public List<class_55> getPools() {
            return List.copyOf(this.pools);
        }
    }
}
