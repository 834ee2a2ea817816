// Stand-in for Fabric API's ClientPlayNetworking: called members only.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Client and server share one JVM: send encodes the payload, decodes it and gives it to the server player's receiver. */
public final class ClientPlayNetworking {
    private static class_3222 serverPlayer;

    private ClientPlayNetworking() {
    }

    /** The server-side player this client plays as; null when not in a world. */
    public static void setServerPlayer(class_3222 player) {
        serverPlayer = player;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_3222 player = serverPlayer;
        if (player == null) {
            throw new IllegalStateException("Cannot send packets when not in game");
        }
        class_9139 codec = PayloadTypeRegistry.playC2S().get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479() + " is not registered for client-to-server play");
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_8710 received = (class_8710) codec.decode(buf);
        ServerPlayNetworking.handle(player, received);
    }
}
