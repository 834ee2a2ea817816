// Stand-in for the game's BlockEntityRendererFactory (class_5614): called members only.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586, S extends class_11954> {
	class_827<T, S> create(class_5615 ctx);

	final class class_5615 {
		public class_5615() {
		}
	}
}
