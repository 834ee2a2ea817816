// Stand-in for the game's FelineEntityRenderState (class_10024): called members only.
package net.minecraft;

public class class_10024 extends class_10042 {
    public boolean field_53363;

    public class_10024() {
    }
}
