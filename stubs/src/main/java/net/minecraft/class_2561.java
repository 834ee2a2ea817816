// Stand-in for the game's Text (class_2561): called members only.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return class_5250.literal(literal);
    }

    static class_5250 method_43473() {
        return class_5250.literal("");
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    class_2583 method_10866();

    default class_5481 method_30937() {
        String text = getString();
        return () -> text;
    }

    // No language is loaded: a translatable text reads as its key.
    String getString();
}
