// Stand-in for the game's ServerChunkManager (class_3215): called members only.
package net.minecraft;

public class class_3215 {
    // Sending block updates to players is a no-op here.
    public void method_14128(class_2338 pos) {
    }
}
