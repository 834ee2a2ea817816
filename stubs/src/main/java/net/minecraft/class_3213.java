// Stand-in for the game's ServerBossBar (class_3213): called members only.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(name, color, style);
    }

    /**
     * This stub sends no packet, whereas the game sends the bar to the player when it is visible.
     */
    public void method_14088(class_3222 player) {
        this.players.add(player);
        player.bossBars.add(this);
    }

    public void method_14089(class_3222 player) {
        this.players.remove(player);
        player.bossBars.remove(this);
    }

    public void method_14094() {
        for (class_3222 player : new java.util.ArrayList<>(this.players)) {
            method_14089(player);
        }
    }

    public Collection<class_3222> method_14092() {
        return Collections.unmodifiableCollection(this.players);
    }
}
