// Stand-in for Fabric API's ServerPlayNetworking: called members only.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Keeps one receiver per payload id; handle(...) is how a payload reaches it (see ClientPlayNetworking.send). */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    /** Returns false, keeping the old one, when the id already has a receiver. The payload type must be registered. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playC2S().get(id) == null) {
            throw new IllegalArgumentException("Cannot register a receiver: no payload type is registered for " + id);
        }
        if (RECEIVERS.containsKey(id)) {
            return false;
        }
        RECEIVERS.put(id, handler);
        return true;
    }

    /** Hands a payload that arrived from player's client to its receiver; false when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean handle(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            return false;
        }
        handler.receive(payload, new Context(player));
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public static final class Context {
        private final class_3222 player;

        public Context(class_3222 player) {
            this.player = player;
        }

        public class_3222 player() {
            return player;
        }

        /** The server thread is the caller's thread here, so tasks run at once. */
        public Executor server() {
            return Runnable::run;
        }
    }
}
