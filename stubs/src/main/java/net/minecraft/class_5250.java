// Stand-in for the game's MutableText (class_5250): called members only.
package net.minecraft;

import java.util.Arrays;
import java.util.Objects;

public final class class_5250 implements class_2561 {
    private final String literal;
    private final String translationKey;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final java.util.List<class_2561> siblings = new java.util.ArrayList<>();

    private class_5250(String literal, String translationKey, Object[] args) {
        this.literal = literal;
        this.translationKey = translationKey;
        this.args = args;
    }

    static class_5250 literal(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args.clone());
    }

    public class_5250 method_27692(class_124 formatting) {
        this.style = this.style.withFormatting(formatting);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return this.style;
    }

    @Override
    public String getString() {
        // A translatable text gives its bare key here, not the game's translated string, and its
        // arguments are left out.
        StringBuilder text = new StringBuilder(this.literal != null ? this.literal : this.translationKey);
        this.siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    // For tests: the literal string, or null for a translatable text.
    public String getLiteral() {
        return this.literal;
    }

    // For tests: the translation key, or null for a literal text.
    public String getTranslationKey() {
        return this.translationKey;
    }

    // For tests: the translation arguments.
    public Object[] getArgs() {
        return this.args.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && Objects.equals(this.literal, other.literal)
            && Objects.equals(this.translationKey, other.translationKey)
            && Arrays.equals(this.args, other.args) && this.style.equals(other.style) && this.siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.translationKey, Arrays.hashCode(this.args), this.style, this.siblings);
    }

    @Override
    public String toString() {
        return this.literal != null ? "literal{" + this.literal + "}"
            : "translation{key='" + this.translationKey + "', args=" + Arrays.toString(this.args) + "}";
    }
}
