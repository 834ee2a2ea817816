// Stand-in for Fabric API's LootTableEvents: called members only.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    /** Fired once per loot table as it loads; every listener may add to the table's builder. */
    public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class,
            listeners -> (key, tableBuilder, source) -> {
                for (Modify listener : listeners) {
                    listener.modifyLootTable(key, tableBuilder, source);
                }
            });

    private LootTableEvents() {
    }

    @FunctionalInterface
    public interface Modify {
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
