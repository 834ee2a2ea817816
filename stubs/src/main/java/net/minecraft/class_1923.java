// Stand-in for the game's ChunkPos (class_1923): called members only.
package net.minecraft;

public class class_1923 {
    private final int x;
    private final int z;

    public class_1923(class_2338 pos) {
        this.x = pos.method_10263() >> 4;
        this.z = pos.method_10260() >> 4;
    }

    public long method_8324() {
        return (long) this.x & 0xFFFFFFFFL | ((long) this.z & 0xFFFFFFFFL) << 32;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 other && other.x == this.x && other.z == this.z;
    }

    @Override
    public int hashCode() {
        // Simpler than the game's hash, though equal positions still hash equal.
        return 31 * this.x + this.z;
    }
}
