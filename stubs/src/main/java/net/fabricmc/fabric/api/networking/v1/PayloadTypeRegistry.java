// Stand-in for Fabric API's PayloadTypeRegistry: called members only.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Keeps the packet codec of each payload id; an id can be registered once. */
public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_2540> PLAY_C2S = new PayloadTypeRegistry<>();

    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<class_2540> playC2S() {
        return PLAY_C2S;
    }

    /**
     * Returns nothing here, while Fabric API's register returns the payload type it has just
     * registered.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.containsKey(id)) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered");
        }
        codecs.put(id, codec);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<? super B, T> get(class_8710.class_9154<T> id) {
        return (class_9139<? super B, T>) codecs.get(id);
    }
}
