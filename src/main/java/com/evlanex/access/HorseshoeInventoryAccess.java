/*
 * Exposes one class_1263 through a single getter and no setter.
 */
package com.evlanex.access;

import net.minecraft.class_1263;

public interface HorseshoeInventoryAccess {
    class_1263 evlanex$getHorseshoeInventory();
}
