// Stand-in for the game's StyleSpriteSource (class_11719): called members only.
package net.minecraft;

public interface class_11719 {
    final class class_11721 implements class_11719 {
        private final class_2960 id;

        public class_11721(class_2960 id) {
            this.id = id;
        }
    }
}
