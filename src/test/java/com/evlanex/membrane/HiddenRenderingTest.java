/*
 * Renders a sign and a banner into a recording queue and checks what is submitted before and after
 * the membrane flag is set. A hidden sign submits its text but no model, and a hidden banner
 * submits only its pattern sprite. Both helpers follow the same order: make a state with
 * method_74335, fill it from the block entity with method_74331, then submit with method_3569 into
 * a new class_11659.
 */
package com.evlanex.membrane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evlanex.ModTestBase;

import java.util.List;

import net.minecraft.class_11659;
import net.minecraft.class_11949;
import net.minecraft.class_11971;
import net.minecraft.class_12075;
import net.minecraft.class_1088;
import net.minecraft.class_243;
import net.minecraft.class_2573;
import net.minecraft.class_2625;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_5614;
import net.minecraft.class_823;
import net.minecraft.class_837;

import org.junit.jupiter.api.Test;

class HiddenRenderingTest extends ModTestBase {
    /**
     * One shared context builds every renderer in this file.
     */
    private static final class_5614.class_5615 CONTEXT = new class_5614.class_5615();
    /**
     * The sprite expected for the creeper pattern that MembraneBlocks.banner puts on the banner.
     */
    private static final class_4730 CREEPER = new class_4730(class_2960.method_60656("banner_patterns"), class_2960.method_60656("entity/banner/creeper"));

    private static class_11659 drawSign(class_2625 sign) {
        class_837 renderer = new class_837(CONTEXT);
        class_11971 state = renderer.method_74335();
        renderer.method_74331(sign, state, 0.0F, class_243.field_1353, null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, new class_12075());
        return queue;
    }

    /**
     * Returns the submitted models' sprite ids in submission order, so the comparison checks order
     * as well as content.
     */
    private static List<class_4730> drawBanner(class_2573 banner) {
        class_823 renderer = new class_823(CONTEXT);
        class_11949 state = renderer.method_74335();
        renderer.method_74331(banner, state, 0.0F, class_243.field_1353, null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, new class_12075());
        return queue.submittedModels().stream().map(model -> model.sprite().spriteId()).toList();
    }

    @Test
    void hiddenSignDrawsTextWithoutBoard() {
        class_2625 sign = MembraneBlocks.sign(new class_3218(), "Hello");
        class_11659 shown = drawSign(sign);
        // A shown sign submits one model and its line of text. Hiding it removes the model and
        // keeps exactly that text.
        assertEquals(1, shown.submittedModels().size());
        assertEquals("Hello", shown.submittedTexts().get(0).text());

        MembraneBlocks.hide(sign, true);
        class_11659 hidden = drawSign(sign);
        assertEquals(0, hidden.submittedModels().size());
        assertEquals(List.of("Hello"), hidden.submittedTexts().stream().map(class_11659.TextCommand::text).toList());
    }

    @Test
    void hiddenBannerDrawsPatternsWithoutPoleAndBase() {
        class_2573 banner = MembraneBlocks.banner(new class_3218());
        // A shown banner submits two field_20847 sprites, then field_49769, then the pattern.
        // Hiding it leaves only the pattern, and clearing the flag brings the count back to four.
        assertEquals(List.of(class_1088.field_20847, class_1088.field_20847, class_4722.field_49769, CREEPER), drawBanner(banner));

        MembraneBlocks.hide(banner, true);
        assertEquals(List.of(CREEPER), drawBanner(banner));

        MembraneBlocks.hide(banner, false);
        assertEquals(4, drawBanner(banner).size());
    }
}
