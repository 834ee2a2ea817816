// Stand-in for the game's BossBar (class_1259): called members only.
package net.minecraft;

public abstract class class_1259 {
    private class_2561 name;
    private float percent = 1.0F;
    private class_1260 color;
    private final class_1261 style;

    /**
     * Unlike the game's, this constructor takes no UUID and the bar keeps none.
     */
    public class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public class_2561 method_5414() {
        return this.name;
    }

    public void method_5413(class_2561 name) {
        this.name = name;
    }

    public float method_5412() {
        return this.percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public class_1260 method_5420() {
        return this.color;
    }

    public void method_5416(class_1260 color) {
        this.color = color;
    }

    public enum class_1260 {
        field_5788,
        field_5780,
        field_5784,
        field_5785,
        field_5782,
        field_5783,
        field_5786
    }

    public enum class_1261 {
        field_5795,
        field_5796,
        field_5791,
        field_5793,
        field_5790
    }
}
