// Stand-in for the game's MobEntity (class_1308): called members only.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408();
    private boolean aiDisabled;
    private boolean persistent;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(world, type.dimensions, type.typeKey);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_73183() instanceof class_3218 world && !this.aiDisabled) {
            method_5958(world);
        }
    }

    protected void method_5958(class_3218 world) {
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Goes straight to the mob-specific interaction; the game's MobEntity first handles
        // leashing.
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1408 method_5942() {
        return this.navigation;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return this.target;
    }

    public void method_5971() {
        this.persistent = true;
    }

    public boolean method_5947() {
        return this.persistent;
    }
}
