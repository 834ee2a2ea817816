// Stand-in for the game's EntityEffectParticleEffect (class_9381): called members only.
package net.minecraft;

public final class class_9381 implements class_2394 {
    private final class_2396<class_9381> type;
    private final int color;

    private class_9381(class_2396<class_9381> type, int color) {
        this.type = type;
        this.color = color;
    }

    public static class_9381 method_58255(class_2396<class_9381> type, float r, float g, float b) {
        // Rounds channels, so 0.5 gives 128; the game floors, giving 127.
        int argb = 0xFF000000 | Math.round(r * 255.0F) << 16 | Math.round(g * 255.0F) << 8 | Math.round(b * 255.0F);
        return new class_9381(type, argb);
    }

    public class_2396<class_9381> method_10295() {
        return type;
    }

    @Override
    public String toString() {
        return type + " #" + Integer.toHexString(color);
    }
}
