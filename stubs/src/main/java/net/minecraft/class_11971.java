// Stand-in for the game's SignBlockEntityRenderState (class_11971): called members only.
package net.minecraft;

public class class_11971 extends class_11954 {
    public class_8242 field_62739;
    public class_8242 field_62740;

    public class_11971() {
    }
}
