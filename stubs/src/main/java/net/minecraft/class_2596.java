// Stand-in for the game's Packet (class_2596): called members only.
package net.minecraft;

public interface class_2596<T> {
}
