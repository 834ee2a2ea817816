// Stand-in for the game's JukeboxSong (class_9793): called members only.
package net.minecraft;

public final class class_9793 {
    private class_9793() {
    }
}
