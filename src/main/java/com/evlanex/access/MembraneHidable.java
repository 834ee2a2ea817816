/*
 * One boolean flag, read and written through a getter and setter.
 */
package com.evlanex.access;

public interface MembraneHidable {
    boolean evlanex$isMembraneHidden();

    void evlanex$setMembraneHidden(boolean hidden);
}
