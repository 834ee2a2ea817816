/*
 * Checks, after the mod has started, how many entries it put into each game registry and that its
 * mixins are applied to game classes.
 */
package com.evlanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.evlanex.mixin.TntEntityAccessor;

import net.minecraft.class_1541;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest extends ModTestBase {
    /**
     * Lists the paths of ids in the evlanex namespace, so counts leave out the game's own entries.
     */
    private static List<String> modIds(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.method_12836().equals("evlanex")).map(class_2960::method_12832).toList();
    }

    @Test
    void bothEntrypointsRegisterTheModsContent() {
        assertNotNull(EvlanexMod.CONFIG);
        assertEquals(35, modIds(class_7923.field_41178).size());
        // Counts the game's own slab blocks; the mod adds two blocks for each, such as
        // vertical_oak_slab and mixed_oak_slab, plus five others, so 60 slabs would mean 125 mod
        // blocks.
        long gameSlabs = class_7923.field_41175.method_10220().filter(b -> b instanceof class_2482
                && class_7923.field_41175.method_10221(b).method_12836().equals("minecraft")).count();
        // A zero count would leave the formula checking only the five fixed blocks.
        assertTrue(gameSlabs > 0);
        assertEquals(5 + 2 * gameSlabs, modIds(class_7923.field_41175).size());
        assertTrue(modIds(class_7923.field_41175).contains("vertical_oak_slab"));
        assertTrue(modIds(class_7923.field_41175).contains("mixed_oak_slab"));
        assertEquals(List.of("cauldron"), modIds(class_7923.field_41181));
        assertEquals(List.of("fletching"), modIds(class_7923.field_41187));
        assertEquals(2, modIds(class_7923.field_41172).size());
        assertEquals(25, modIds(class_7923.field_64251).size());
    }

    @Test
    void theAgentWeavesTheModsMixins() {
        // The accessor interface appears on the entity class only if the mixin was applied when
        // that class loaded.
        assertTrue(TntEntityAccessor.class.isAssignableFrom(class_1541.class));
    }
}
