// Stand-in for the game's PersistentState (class_18): called members only.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public void method_80() {
        this.dirty = true;
    }

    public boolean method_79() {
        return this.dirty;
    }
}
