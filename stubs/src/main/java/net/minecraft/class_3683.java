// Stand-in for the game's OcelotEntityRenderer (class_3683): called members only.
package net.minecraft;

public class class_3683 extends class_922<class_3701, class_10024, class_583<class_10024>> {
    public class_3683(class_5617.class_5618 context) {
        // The game builds an ocelot model here, but this stub passes null with the same 0.4 shadow
        // radius.
        super(context, null, 0.4F);
    }

    @Override
    public class_10024 method_55269() {
        return new class_10024();
    }

    @Override
    public void method_62354(class_3701 entity, class_10024 state, float tickDelta) {
        method_62494(entity, state, tickDelta);
    }

    public void method_62494(class_3701 entity, class_10024 state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.field_53363 = false;
    }
}
