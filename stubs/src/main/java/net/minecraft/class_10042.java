// Stand-in for the game's LivingEntityRenderState (class_10042): called members only.
package net.minecraft;

public class class_10042 extends class_10017 {
    public class_10042() {
    }
}
