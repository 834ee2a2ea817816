// Stand-in for the game's BlockItem (class_1747): called members only.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        // The game (with Fabric API) files a registered block item here; this stand-in does it on construction.
        field_8003.put(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_45474()) {
            return class_1269.field_5814;
        }
        class_2680 state = this.block.method_9605(context);
        if (state == null || !world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.field_5812;
    }
}
