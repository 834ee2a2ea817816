// Stand-in for the game's RegistryWrapper (class_7225): called members only.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
    }
}
