// Stand-in for the game's SignText (class_8242): called members only.
package net.minecraft;

public final class class_8242 {
    private final class_2561[] messages;

    public class_8242() {
        this(new class_2561[] {class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470("")});
    }

    private class_8242(class_2561[] messages) {
        this.messages = messages;
    }

    public class_8242 method_49857(int line, class_2561 message) {
        class_2561[] copy = this.messages.clone();
        copy[line] = message;
        return new class_8242(copy);
    }

    /**
     * Ignores filtered, unlike the game, which then returns its filtered lines.
     */
    public class_2561 method_49859(int line, boolean filtered) {
        return this.messages[line];
    }
}
