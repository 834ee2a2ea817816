// Stand-in for the game's TrackedData (class_2940): called members only.
package net.minecraft;

public final class class_2940<T> {
    private final class_2941<T> dataType;

    class_2940(class_2941<T> dataType) {
        this.dataType = dataType;
    }
}
