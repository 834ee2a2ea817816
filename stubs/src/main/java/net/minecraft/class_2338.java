// Stand-in for the game's BlockPos (class_2338): called members only.
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return this.x;
    }

    public int method_10264() {
        return this.y;
    }

    public int method_10260() {
        return this.z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(this.x + dx, this.y + dy, this.z + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.offsetX, direction.offsetY, direction.offsetZ);
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2339 method_25503() {
        return new class_2339(this.x, this.y, this.z);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed << 0 >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10059(class_2338 other) {
        return method_10069(-other.x, -other.y, -other.z);
    }

    // Packing as in the game: 26 bits x, 26 bits z, 12 bits y.
    public long method_10063() {
        long l = 0L;
        l |= ((long) this.x & 0x3FFFFFFL) << 38;
        l |= (long) this.y & 0xFFFL;
        l |= ((long) this.z & 0x3FFFFFFL) << 12;
        return l;
    }

    // Iterates the box between two corners, reusing one mutable position.
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        int minX = Math.min(start.x, end.x);
        int minY = Math.min(start.y, end.y);
        int minZ = Math.min(start.z, end.z);
        int sizeX = Math.max(start.x, end.x) - minX + 1;
        int sizeY = Math.max(start.y, end.y) - minY + 1;
        int sizeZ = Math.max(start.z, end.z) - minZ + 1;
        int total = sizeX * sizeY * sizeZ;
        return () -> new Iterator<>() {
            private final class_2339 pos = new class_2339();
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < total;
            }

            @Override
            public class_2338 next() {
                if (this.index >= total) {
                    throw new NoSuchElementException();
                }
                int i = this.index % sizeX;
                int j = this.index / sizeX % sizeY;
                int k = this.index / sizeX / sizeY;
                this.index++;
                return this.pos.method_10103(minX + i, minY + j, minZ + k);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == this.x && p.y == this.y && p.z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(this.x + dx, this.y + dy, this.z + dz);
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this.x, this.y, this.z);
        }
    }
}
