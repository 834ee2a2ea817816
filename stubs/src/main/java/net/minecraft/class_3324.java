// Stand-in for the game's PlayerManager (class_3324): called members only.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3218> worlds;

    public class_3324(List<class_3218> worlds) {
        this.worlds = worlds;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3218 world : this.worlds) {
            if (world.method_73284(uuid) instanceof class_3222 player) {
                return player;
            }
        }
        return null;
    }
}
