// Stand-in for the game's BannerFlagBlockModel (class_10377): called members only.
package net.minecraft;

public class class_10377 extends class_3879<Float> {
    public class_10377() {
    }
}
