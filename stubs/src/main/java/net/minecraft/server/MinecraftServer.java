// Stand-in for the game's MinecraftServer: called members only.
package net.minecraft.server;

import java.util.List;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager;

    /**
     * Built from worlds alone, unlike the game.
     */
    public MinecraftServer(List<class_3218> worlds) {
        this.playerManager = new class_3324(worlds);
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }
}
