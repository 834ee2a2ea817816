// Stand-in for the game's HorseScreenHandler (class_1724): called members only.
package net.minecraft;

public class class_1724 extends class_1703 {
	private final class_1496 entity;

	// The horse's own slots (here one per slot of its inventory), then the player's 27 main and 9 hotbar slots.
	public class_1724(int syncId, class_1661 playerInventory, class_1263 inventory, class_1496 entity, int slotColumnCount) {
		super(null, syncId);
		this.entity = entity;
		for (int i = 0; i < inventory.method_5439(); i++) {
			method_7621(new class_1735(inventory, i, 8, 18 + i * 18));
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return this.entity.method_5805();
	}

	// The game's moves between the horse's and the player's slots are left out.
	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}
}
