/*
 * Checks that an entity whose custom name is "silent", in any letter case, gets no name label from
 * its renderer, while other names still get one. Two minimal renderers share one context: LIVING
 * renders the chicken and OTHER renders the frame. Each helper gives a fresh entity a name, asks
 * its renderer for a state at partial tick 0, and returns that state's label field, which is null
 * when no label is shown.
 */
package com.evlanex.membrane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlanex.ModTestBase;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1533;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.junit.jupiter.api.Test;

class SilentLabelTest extends ModTestBase {
    private static final class_5617.class_5618 CONTEXT = new class_5617.class_5618();

    private static final class_922<class_1309, class_10042, class_583<class_10042>> LIVING = new class_922<>(CONTEXT, null, 0.5F) {
        @Override
        public class_10042 method_55269() {
            return new class_10042();
        }
    };

    private static final class_897<class_1297, class_10017> OTHER = new class_897<>(CONTEXT) {
        @Override
        public class_10017 method_55269() {
            return new class_10017();
        }
    };

    private static class_2561 livingLabel(String name) {
        class_1428 chicken = new class_1428(class_1299.field_6132, new class_3218());
        chicken.method_5665(class_2561.method_43470(name));
        return LIVING.method_62425(chicken, 0.0F).field_53337;
    }

    private static class_2561 frameLabel(String name) {
        class_1533 frame = new class_1533(new class_3218(), new class_2338(0, 64, 0), class_2350.field_11043);
        frame.method_5665(class_2561.method_43470(name));
        return OTHER.method_62425(frame, 0.0F).field_53337;
    }

    @Test
    void silentNamesHaveNoLabel() {
        // "silent", "SiLeNt" and "SILENT" all lose the label, but "Silent one" keeps it. The check
        // therefore ignores case and needs the whole name to match, not just a prefix. The frame
        // calls show that the rule also covers the non-living renderer.
        assertNull(livingLabel("silent"));
        assertNull(livingLabel("SiLeNt"));
        assertNull(frameLabel("SILENT"));
        assertEquals("Silent one", livingLabel("Silent one").getString());
        assertEquals("Bob", frameLabel("Bob").getString());
    }
}
