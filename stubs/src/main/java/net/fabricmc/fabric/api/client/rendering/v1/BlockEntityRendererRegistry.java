// Stand-in for Fabric API's BlockEntityRendererRegistry: called members only.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_11954;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

/** Keeps the renderer factory of each block entity type. */
public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?, ?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586, S extends class_11954> void register(class_2591<? extends E> type, class_5614<? super E, S> factory) {
        // Fabric passes the factory to the game's own renderer table; this stub only keeps it
        // here, for get.
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <E extends class_2586> class_5614<? super E, ?> get(class_2591<E> type) {
        return (class_5614<? super E, ?>) FACTORIES.get(type);
    }
}
