// Stand-in for Fabric API's ColorProviderRegistry: called members only.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_322;

/** Keeps the color provider registered for each object; a later registration replaces an earlier one. */
public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();

    private final Map<T, P> providers = new HashMap<>();

    private ColorProviderRegistry() {
    }

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            providers.put(object, provider);
        }
    }

    public P get(T object) {
        return providers.get(object);
    }
}
