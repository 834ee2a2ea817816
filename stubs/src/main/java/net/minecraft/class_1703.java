// Stand-in for the game's ScreenHandler (class_1703): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	private final class_3917<?> field_17493;
	private class_1799 cursorStack = class_1799.field_8037;

	protected class_1703(class_3917<?> type, int syncId) {
		this.field_17493 = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		if (this.field_17493 == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return this.field_17493;
	}

	public class_1735 method_7611(int index) {
		return this.field_7761.get(index);
	}

	protected class_1735 method_7621(class_1735 slot) {
		slot.field_7874 = this.field_7761.size();
		this.field_7761.add(slot);
		return slot;
	}

	public abstract boolean method_7597(class_1657 player);

	/**
	 * The game sends slot and property changes to the client here; this stub syncs nothing.
	 */
	public void method_7623() {
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public class_1799 method_34255() {
		return this.cursorStack;
	}

	public void method_34254(class_1799 stack) {
		this.cursorStack = stack;
	}

	/**
	 * The game reacts to inventory changes here by sending updates; this stub does nothing.
	 */
	public void method_7609(class_1263 inventory) {
	}

	public boolean method_7604(class_1657 player, int id) {
		return false;
	}

	public void method_7595(class_1657 player) {
		if (!this.cursorStack.method_7960()) {
			giveToPlayer(player, this.cursorStack);
			this.cursorStack = class_1799.field_8037;
		}
	}

	protected void method_7607(class_1657 player, class_1263 inventory) {
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960()) {
				inventory.method_5447(i, class_1799.field_8037);
				giveToPlayer(player, stack);
			}
		}
	}

	private static void giveToPlayer(class_1657 player, class_1799 stack) {
		if (!player.method_31548().method_7394(stack)) {
			player.method_7328(stack, false);
		}
	}

	// Left (0) and right (1) clicks for PICKUP and QUICK_MOVE; slot -999 is outside the window.
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		if (button != 0 && button != 1) {
			return;
		}
		boolean left = button == 0;
		if (actionType == class_1713.field_7794) {
			if (slotIndex < 0) {
				return;
			}
			class_1735 slot = this.field_7761.get(slotIndex);
			if (!slot.method_7674(player)) {
				return;
			}
			class_1799 moved = method_7601(player, slotIndex);
			while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) {
				moved = method_7601(player, slotIndex);
			}
			return;
		}
		// The game also handles swap, clone, throw, drag and collect-all clicks; this stub ignores
		// every action type other than these two.
		if (actionType != class_1713.field_7790) {
			return;
		}
		class_1799 cursor = this.cursorStack;
		if (slotIndex == -999) {
			if (!cursor.method_7960()) {
				if (left) {
					player.method_7328(cursor, true);
					this.cursorStack = class_1799.field_8037;
				} else {
					player.method_7328(split(cursor, 1), true);
				}
			}
			return;
		}
		if (slotIndex < 0) {
			return;
		}
		class_1735 slot = this.field_7761.get(slotIndex);
		class_1799 slotStack = slot.method_7677();
		if (slotStack.method_7960()) {
			if (!cursor.method_7960()) {
				this.cursorStack = insertInto(slot, cursor, left ? cursor.method_7947() : 1);
			}
		} else if (slot.method_7674(player)) {
			if (cursor.method_7960()) {
				int n = left ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
				class_1799 taken = slot.method_7671(n);
				if (!taken.method_7960()) {
					this.cursorStack = taken;
					slot.method_7667(player, taken);
				}
			} else if (slot.method_7680(cursor)) {
				if (class_1799.method_31577(slotStack, cursor)) {
					this.cursorStack = insertInto(slot, cursor, left ? cursor.method_7947() : 1);
				} else if (cursor.method_7947() <= slot.method_7676(cursor)) {
					this.cursorStack = slotStack;
					slot.method_7673(cursor);
				}
			} else if (class_1799.method_31577(slotStack, cursor)) {
				int room = cursor.method_7914() - cursor.method_7947();
				class_1799 taken = slot.method_7671(Math.min(slotStack.method_7947(), room));
				if (!taken.method_7960()) {
					cursor.method_7933(taken.method_7947());
					slot.method_7667(player, taken);
				}
			}
		}
		slot.method_7668();
	}

	private static class_1799 insertInto(class_1735 slot, class_1799 stack, int count) {
		if (stack.method_7960() || !slot.method_7680(stack)) {
			return stack;
		}
		class_1799 present = slot.method_7677();
		int n = Math.min(Math.min(count, stack.method_7947()), slot.method_7676(stack) - present.method_7947());
		if (n <= 0) {
			return stack;
		}
		if (present.method_7960()) {
			slot.method_7673(split(stack, n));
		} else if (class_1799.method_31577(present, stack)) {
			stack.method_7934(n);
			present.method_7933(n);
			slot.method_7673(present);
		}
		return stack;
	}

	private static class_1799 split(class_1799 stack, int amount) {
		int n = Math.min(amount, stack.method_7947());
		class_1799 part = stack.method_7972();
		part.method_7939(n);
		stack.method_7934(n);
		return part;
	}

	protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
		boolean moved = false;
		int i = fromLast ? endIndex - 1 : startIndex;
		if (stack.method_7914() > 1) {
			while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
				class_1735 slot = this.field_7761.get(i);
				class_1799 present = slot.method_7677();
				if (!present.method_7960() && class_1799.method_31577(stack, present)) {
					int total = present.method_7947() + stack.method_7947();
					int max = slot.method_7676(present);
					if (total <= max) {
						stack.method_7939(0);
						present.method_7939(total);
						slot.method_7668();
						moved = true;
					} else if (present.method_7947() < max) {
						stack.method_7934(max - present.method_7947());
						present.method_7939(max);
						slot.method_7668();
						moved = true;
					}
				}
				i += fromLast ? -1 : 1;
			}
		}
		if (!stack.method_7960()) {
			i = fromLast ? endIndex - 1 : startIndex;
			while (fromLast ? i >= startIndex : i < endIndex) {
				class_1735 slot = this.field_7761.get(i);
				if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
					slot.method_7673(split(stack, slot.method_7676(stack)));
					slot.method_7668();
					moved = true;
					break;
				}
				i += fromLast ? -1 : 1;
			}
		}
		return moved;
	}
}
