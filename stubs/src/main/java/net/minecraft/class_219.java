// Stand-in for the game's RandomChanceLootCondition (class_219): called members only.
package net.minecraft;

public final class class_219 implements class_5341 {
    private final float chance;

    private class_219(float chance) {
        this.chance = chance;
    }

    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }

    // For tests: the chance, 0 to 1.
    public float getChance() {
        return this.chance;
    }
}
