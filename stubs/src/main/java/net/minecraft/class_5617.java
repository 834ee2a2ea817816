// Stand-in for the game's EntityRendererFactory (class_5617): called members only.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    final class class_5618 {
        public class_5618() {
        }
    }
}
