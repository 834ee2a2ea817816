// Stand-in for the game's Explosion (class_1927): called members only.
package net.minecraft;

public interface class_1927 {
    // Typed Entity rather than LivingEntity: the mod pattern-matches the result, which Java 17 requires.
    class_1297 method_8347();
}
