// Stand-in for the game's AnvilScreen (class_471): called members only.
package net.minecraft;

public class class_471 extends class_465<class_1706> {
    public class_471(class_1706 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        super.method_2388(context, mouseX, mouseY);
        int cost = this.field_2797.method_17369();
        if (cost > 0) {
            class_2561 text;
            if (cost >= 40 && !this.field_22787.field_1724.method_56992()) {
                text = class_2561.method_43471("container.repair.expensive");
            } else if (!this.field_2797.method_7611(2).method_7681()) {
                text = null;
            } else {
                text = class_2561.method_43469("container.repair.cost", cost);
            }
            if (text != null) {
                // Always green, with the width fixed at 100 here; the game measures the text and
                // draws costly or untakeable results in red.
                context.method_51439(this.field_22793, text, this.field_2792 - 8 - 2 - 100, 69, 0xFF80FF20, true);
            }
        }
    }
}
