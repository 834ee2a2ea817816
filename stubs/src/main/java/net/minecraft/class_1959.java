// Stand-in for the game's Biome (class_1959): called members only.
package net.minecraft;

public final class class_1959 {
    private final float temperature;

    public class_1959(float temperature) {
        this.temperature = temperature;
    }

    public float method_8712() {
        return this.temperature;
    }
}
