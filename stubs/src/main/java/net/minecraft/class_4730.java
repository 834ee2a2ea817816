// Stand-in for the game's SpriteIdentifier (class_4730): called members only.
package net.minecraft;

public final class class_4730 {
    private final class_2960 atlas;
    private final class_2960 texture;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.atlas = atlas;
        this.texture = texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_4730 other && this.atlas.equals(other.atlas) && this.texture.equals(other.texture);
    }

    @Override
    public int hashCode() {
        return 31 * this.atlas.hashCode() + this.texture.hashCode();
    }

    @Override
    public String toString() {
        return this.atlas + ":" + this.texture;
    }
}
