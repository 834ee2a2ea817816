// Stand-in for the game's HorseScreen (class_491): called members only.
package net.minecraft;

public class class_491 extends class_465<class_1724> {
	public class_491(class_1724 handler, class_1661 inventory, class_1496 entity, int slotColumnCount) {
		super(handler, inventory, entity.method_5477());
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
	}
}
