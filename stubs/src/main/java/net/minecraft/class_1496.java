// Stand-in for the game's AbstractHorseEntity (class_1496): called members only.
package net.minecraft;

public abstract class class_1496 extends class_1309 {
    private boolean tame;
    private class_10583<class_1309> ownerReference;

    /**
     * Every horse gets the horse size and type key here, whatever its subclass; the game's
     * constructor takes the entity type.
     */
    public class_1496(class_1937 world) {
        super(world, new class_4048(1.3964844F, 1.6F, 1.52F), "horse");
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }

    public boolean method_6727() {
        return this.tame;
    }

    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    public class_10583<class_1309> method_66287() {
        return this.ownerReference;
    }

    // The owner entity, looked up by UUID in this horse's world; null when absent.
    public class_1309 method_35057() {
        if (this.ownerReference == null || method_73183() == null) {
            return null;
        }
        return method_73183().method_73284(this.ownerReference.method_66263()) instanceof class_1309 living ? living : null;
    }

    public boolean method_6752(class_1657 player) {
        this.ownerReference = new class_10583<>(player);
        method_6766(true);
        return true;
    }
}
