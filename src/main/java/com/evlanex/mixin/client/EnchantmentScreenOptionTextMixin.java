/*
 * Draws over the three option rows of class_486 after its method_25394 has run, but only when the
 * screen's handler is a class_1718. Each row gets its right end filled with a flat colour. Rows
 * holding a usable id and level also get their text area filled, and the name that
 * class_1887.method_8179 builds from the registry entry and level is drawn there. Row positions
 * come from EnchantingUiLayout offsets added to the screen's field_2776 and field_2800, read
 * through HandledScreenAccessor. The hook sits at TAIL with require = 0, so it paints over
 * whatever was already drawn and is skipped silently if the target method is not found.
 */
package com.evlanex.mixin.client;

import java.util.Optional;

import com.evlanex.client.EnchantingUiLayout;

import net.minecraft.class_124;
import net.minecraft.class_1703;
import net.minecraft.class_1718;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_486;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_486.class)
public abstract class EnchantmentScreenOptionTextMixin {
    @Inject(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("TAIL"), require = 0)
    private void evlanex$drawReadableOptionText(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        HandledScreenAccessor accessor = (HandledScreenAccessor)this;
        class_1703 screenHandler = accessor.evlanex$getHandler();
        // Only a class_1718 handler carries the field_7812 and field_7810 arrays read below, so
        // any other handler leaves the screen untouched.
        if (!(screenHandler instanceof class_1718 handler)) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Without a loaded field_1687 there is no registry to look names up in, so nothing is
        // drawn at all.
        if (client == null || client.field_1687 == null) {
            return;
        }

        class_2378<class_1887> enchantments = client.field_1687.method_30349().method_30530(class_7924.field_41265);
        int left = accessor.evlanex$getX();
        int top = accessor.evlanex$getY();
        int[] optionY = new int[] {EnchantingUiLayout.OPTION_1_Y, EnchantingUiLayout.OPTION_2_Y, EnchantingUiLayout.OPTION_3_Y};

        // Every row reuses option 1's x, width and height, so only the y offset from optionY
        // differs between rows.
        for (int i = 0; i < 3; i++) {
            int x = left + EnchantingUiLayout.OPTION_1_X;
            int y = top + optionY[i];
            int w = EnchantingUiLayout.OPTION_1_W;
            int h = EnchantingUiLayout.OPTION_1_H;
            // Paint over the right end of the option row.
            context.method_25294(x + w - 24, y + 1, x + w - 1, y + h - 1, -5201020);

            // A negative id or a level of exactly -1 marks an empty row, which keeps only the
            // right-end fill. A row with id 5 and level 0 passes this check.
            if (handler.field_7812[i] < 0 || handler.field_7810[i] == -1) {
                continue;
            }

            // Cover the vanilla option text and draw the enchantment name instead.
            context.method_25294(x + 20, y + 1, x + w - 1, y + h - 1, -5201020);
            // Levels below 1 other than -1 are shown as 1, so level 0 is drawn as level 1.
            int level = Math.max(1, handler.field_7810[i]);
            // The entry is looked up by its raw integer id. An id with no entry gives an empty
            // Optional, which leads to the grey "Unknown" label.
            Optional<class_6880.class_6883<class_1887>> entry = enchantments.method_40265(handler.field_7812[i]);
            class_2561 label = entry
                .map(e -> class_1887.method_8179(e, level))
                .orElse(class_2561.method_43470("Unknown").method_27692(class_124.field_1080));

            // The text starts 4 pixels inside the filled area (x + 20), is placed 6 pixels below
            // the row top, and is drawn with the last argument false, so there is no shadow.
            context.method_51439(client.field_1772, label, x + 24, y + 6, 0xFF202020, false);
        }
    }
}
