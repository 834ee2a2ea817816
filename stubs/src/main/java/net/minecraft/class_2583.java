// Stand-in for the game's Style (class_2583): called members only.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final class_124 color;
    private final Boolean italic;
    private class_11719 font;

    private class_2583(class_124 color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    public class_2583 method_27704(class_11719 font) {
        class_2583 style = new class_2583(this.color, this.italic);
        style.font = font;
        return style;
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(this.color, italic);
    }

    // Every Formatting constant the code uses is a color.
    class_2583 withFormatting(class_124 formatting) {
        return new class_2583(formatting, this.italic);
    }

    // For tests: the color formatting, or null.
    public class_124 getColor() {
        return this.color;
    }

    // For tests: the italic flag, or null when unset.
    public Boolean getItalic() {
        return this.italic;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 other && this.color == other.color && Objects.equals(this.italic, other.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.italic);
    }

    @Override
    public String toString() {
        return "Style{color=" + this.color + ", italic=" + this.italic + "}";
    }
}
