// Stand-in for the game's Sprite (class_1058): called members only.
package net.minecraft;

public class class_1058 {
    private final class_4730 id;

    public class_1058(class_4730 id) {
        this.id = id;
    }

    // Stand-in only: the sprite identifier this sprite was looked up by.
    public class_4730 spriteId() {
        return this.id;
    }
}
