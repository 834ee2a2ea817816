// Stand-in for the game's BannerBlockModel (class_10378): called members only.
package net.minecraft;

public class class_10378 extends class_3879<class_3902> {
    public class_10378() {
    }
}
