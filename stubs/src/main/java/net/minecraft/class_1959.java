// Stand-in for the game's Biome (class_1959): called members only.
package net.minecraft;

public final class class_1959 {
    private final float temperature;
    private final boolean precipitation;

    public class_1959(float temperature) {
        this(temperature, true);
    }

    public class_1959(float temperature, boolean precipitation) {
        this.temperature = temperature;
        this.precipitation = precipitation;
    }

    public boolean method_48163() {
        return this.precipitation;
    }

    public float method_8712() {
        return this.temperature;
    }
}
