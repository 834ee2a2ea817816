// Stand-in for the game's WetSpongeBlock (class_2565): called members only.
package net.minecraft;

public class class_2565 extends class_2248 {
    public class_2565(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }
}
