// Stand-in for the game's FoxEntity (class_4019): called members only.
package net.minecraft;

public class class_4019 extends class_1429 {
    private boolean crouching;

    public class_4019(class_1299<? extends class_4019> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /**
     * A plain field here; the game keeps the crouch flag in synced tracked data.
     */
    public void method_18297(boolean crouching) {
        this.crouching = crouching;
    }

    public boolean method_18276() {
        return this.crouching;
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }
}
