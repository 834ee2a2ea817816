/*
 * Declares paired accessors for one boolean flag that each implementer stores.
 */
package com.evlanex;

public interface ReefGuidanceHolder {
    boolean evlanex$shouldGuideToReef();

    void evlanex$setGuideToReef(boolean guideToReef);
}
