// Stand-in for the game's FurnaceBlockEntity (class_3866): called members only.
package net.minecraft;

public class class_3866 extends class_2609 {
    public class_3866(class_2338 pos, class_2680 state) {
        super(class_2591.field_11903, pos, state);
    }
}
