// Stand-in for the game's SignBlockEntityRenderer (class_837): called members only.
package net.minecraft;

public class class_837 extends class_10529 {
    private final class_3879.class_9948 standingModel = new class_3879.class_9948();

    public class_837(class_5614.class_5615 context) {
        super(context);
    }

    @Override
    protected class_3879.class_9948 method_65823(class_2680 state, class_4719 woodType) {
        return this.standingModel;
    }
}
