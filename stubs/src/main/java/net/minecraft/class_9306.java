// Stand-in for the game's TradedItem (class_9306): called members only.
package net.minecraft;

import java.util.Objects;

public final class class_9306 {
    private final class_1792 item;
    private final int count;

    public class_9306(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    // For tests: the item asked for.
    public class_1792 getItem() {
        return this.item;
    }

    // For tests: how many are asked for.
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9306 other && this.item == other.item && this.count == other.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.item, this.count);
    }

    @Override
    public String toString() {
        return this.count + " " + this.item;
    }
}
