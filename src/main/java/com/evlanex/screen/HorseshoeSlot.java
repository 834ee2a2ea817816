package com.evlanex.screen;

import com.evlanex.item.HorseshoeItem;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The horse screen's horseshoe slot: it takes a single horseshoe and nothing else.
 */
public class HorseshoeSlot extends class_1735 {
    public HorseshoeSlot(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return stack.method_7909() instanceof HorseshoeItem;
    }

    @Override
    public int method_7675() {
        return 1;
    }
}
