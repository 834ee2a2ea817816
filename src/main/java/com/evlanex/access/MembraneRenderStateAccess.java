/*
 * Same boolean getter and setter signatures as MembraneHidable, unrelated by inheritance.
 */
package com.evlanex.access;

public interface MembraneRenderStateAccess {
    boolean evlanex$isMembraneHidden();

    void evlanex$setMembraneHidden(boolean hidden);
}
