/*
 * Checks that using a field_8614 stack on a sign or banner flips the membrane flag. The flag must
 * be saved under the key EvlanexMembraneHidden, come back after loading into a new block entity,
 * and reach the renderer's state through MembraneRenderStateAccess. Data without the key must load
 * as shown, and another item must leave the flag alone. Set-up and use go through MembraneBlocks,
 * so every use targets MembraneBlocks.POS.
 */
package com.evlanex.membrane;

import static com.evlanex.membrane.MembraneBlocks.hidden;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModTestBase;
import com.evlanex.access.MembraneRenderStateAccess;

import net.minecraft.class_11352;
import net.minecraft.class_11949;
import net.minecraft.class_11971;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2573;
import net.minecraft.class_2625;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5614;
import net.minecraft.class_823;
import net.minecraft.class_837;

import org.junit.jupiter.api.Test;

class SignBannerMembraneTest extends ModTestBase {
    private static final class_5614.class_5615 CONTEXT = new class_5614.class_5615();

    @Test
    void signFlagTogglesSavesLoadsAndReachesRenderState() {
        class_3218 world = new class_3218();
        class_2625 sign = MembraneBlocks.sign(world, "Hello");
        class_3222 player = new class_3222(world, "Steve");
        class_1799 membranes = new class_1799(class_1802.field_8614, 2);

        // The first use hides the sign and spends one of two membranes. The last use shows it
        // again and spends the second.
        assertSame(class_1269.field_5812, MembraneBlocks.use(player, membranes));
        assertTrue(hidden(sign));
        assertEquals(1, membranes.method_7947());

        // method_38244(null) writes the flag under EvlanexMembraneHidden. A new sign at the same
        // position, read back with method_58690, comes back hidden.
        class_2487 saved = sign.method_38244(null);
        assertTrue(saved.method_10545("EvlanexMembraneHidden"));
        class_2625 loaded = new class_2625(MembraneBlocks.POS, sign.method_11010());
        loaded.method_58690(new class_11352(saved));
        assertTrue(hidden(loaded));

        // The render state is filled from the loaded sign, not the original, so the flag must
        // survive the round trip all the way to rendering.
        class_837 renderer = new class_837(CONTEXT);
        class_11971 state = renderer.method_74335();
        renderer.method_74331(loaded, state, 0.0F, class_243.field_1353, null);
        assertTrue(((MembraneRenderStateAccess) state).evlanex$isMembraneHidden());

        // This use reaches the original sign in the world at POS. The loaded copy was never added
        // to the world.
        MembraneBlocks.use(player, membranes);
        assertFalse(hidden(sign));
        assertEquals(0, membranes.method_7947());
    }

    @Test
    void bannerFlagTogglesSavesLoadsAndReachesRenderState() {
        class_3218 world = new class_3218();
        class_2573 banner = MembraneBlocks.banner(world);
        class_3222 player = new class_3222(world, "Steve");
        // With field_7477 set, the use hides the banner but leaves both membranes, as in the frame
        // test.
        player.method_31549().field_7477 = true;
        class_1799 membranes = new class_1799(class_1802.field_8614, 2);

        assertSame(class_1269.field_5812, MembraneBlocks.use(player, membranes));
        assertTrue(hidden(banner));
        assertEquals(2, membranes.method_7947());

        // Saves and loads in one step, and the loaded copy must keep the flag.
        class_2573 loaded = new class_2573(MembraneBlocks.POS, banner.method_11010());
        loaded.method_58690(new class_11352(banner.method_38244(null)));
        assertTrue(hidden(loaded));

        class_823 renderer = new class_823(CONTEXT);
        class_11949 state = renderer.method_74335();
        renderer.method_74331(loaded, state, 0.0F, class_243.field_1353, null);
        assertTrue(((MembraneRenderStateAccess) state).evlanex$isMembraneHidden());
    }

    @Test
    void unsavedFlagLoadsAsShownAndOtherItemsLeaveIt() {
        class_3218 world = new class_3218();
        class_2625 sign = MembraneBlocks.sign(world, "Hi");
        // Reading an empty compound into a hidden sign clears the flag, so a missing key means
        // shown rather than keeping the earlier value.
        MembraneBlocks.hide(sign, true);
        sign.method_58690(new class_11352(new class_2487()));
        assertFalse(hidden(sign));

        class_3222 player = new class_3222(world, "Steve");
        // Using field_8539 at POS leaves the flag false.
        MembraneBlocks.use(player, new class_1799(class_1802.field_8539));
        assertFalse(hidden(sign));
    }
}
