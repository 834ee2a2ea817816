// Stand-in for the game's ServerChunkManager (class_3215): called members only.
package net.minecraft;

public class class_3215 {
    public final java.util.Set<class_1923> forcedChunks = new java.util.HashSet<>();

    public void method_12124(class_1923 pos, boolean forced) {
        if (forced) {
            this.forcedChunks.add(pos);
        } else {
            this.forcedChunks.remove(pos);
        }
    }

    // Sending block updates to players is a no-op here.
    public void method_14128(class_2338 pos) {
    }
}
