// Stand-in for the game's MapIdComponent (class_9295): called members only.
package net.minecraft;

public record class_9295(int id) {
    // The game has no such constant on MapIdComponent (field_49353 is MapPostProcessingComponent.LOCK);
    // the mod compares a stack's map id with it, so here it stands for "no map id".
    public static final class_9295 field_49353 = null;
}
