// Stand-in for the game's TrackedDataHandlerRegistry (class_2943): called members only.
package net.minecraft;

public final class class_2943 {
    public static final class_2941<Long> field_39965 = new class_2941<>() {
    };

    private class_2943() {
    }
}
