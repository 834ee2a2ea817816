// Stand-in for the game's Recipe (class_1860): called members only.
package net.minecraft;

public interface class_1860<I> {
    boolean method_8115(I input, class_1937 world);

    class_1799 method_59998(I input, class_7225.class_7874 registries);
}
