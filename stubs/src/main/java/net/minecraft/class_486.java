// Stand-in for the game's EnchantmentScreen (class_486): called members only.
package net.minecraft;

public class class_486 extends class_465<class_1718> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/enchanting_table.png");
    private static final class_2960 BOOK_TEXTURE = class_2960.method_60656("textures/entity/enchanting_table_book.png");
    private static final class_2960 SLOT_SPRITE = class_2960.method_60656("container/enchanting_table/enchantment_slot");
    private static final class_2960 SLOT_DISABLED_SPRITE = class_2960.method_60656("container/enchanting_table/enchantment_slot_disabled");

    public class_486(class_1718 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (int k = 0; k < 3; k++) {
            double dx = click.comp_4798() - (this.field_2776 + 60);
            double dy = click.comp_4799() - (this.field_2800 + 14 + 19 * k);
            if (dx >= 0.0 && dy >= 0.0 && dx < 108.0 && dy < 19.0 && this.field_2797.method_7604(this.field_22787.field_1724, k)) {
                this.field_22787.field_1761.method_2900(this.field_2797.field_7763, k);
                return true;
            }
        }
        // Returns false here; the game passes other clicks on to the base screen.
        return false;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_10799.field_56883, TEXTURE, this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);
        method_52223(context, this.field_2776, this.field_2800);
        for (int o = 0; o < 3; o++) {
            int x = this.field_2776 + 60;
            class_2960 sprite = this.field_2797.field_7808[o] == 0 ? SLOT_DISABLED_SPRITE : SLOT_SPRITE;
            // Frame only; the game also draws each row's cost and glyph text.
            context.method_52706(class_10799.field_56883, sprite, x, this.field_2800 + 14 + 19 * o, 108, 19);
        }
    }

    private void method_52223(class_332 context, int x, int y) {
        // A flat blit here; the game renders the animated book model.
        context.method_25290(class_10799.field_56883, BOOK_TEXTURE, x + 33, y + 31, 0.0F, 0.0F, 64, 32, 64, 32);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
