// Stand-in for the game's ComposterBlock (class_3962): called members only.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

public class class_3962 extends class_2248 {
    public static final Object2FloatMap<class_1935> field_17566 = new Object2FloatOpenHashMap<>();

    public class_3962(class_4970.class_2251 settings) {
        super(settings);
    }
}
