// Stand-in for the game's ClientPlayPacketListener (class_2602): called members only.
package net.minecraft;

public interface class_2602 {
}
