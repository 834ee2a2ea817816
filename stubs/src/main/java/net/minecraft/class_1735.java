// Stand-in for the game's Slot (class_1735): called members only.
package net.minecraft;

public class class_1735 {
	public final class_1263 field_7871;
	private final int field_7875;
	public int field_7874;
	public final int field_7873;
	public final int field_7872;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.field_7871 = inventory;
		this.field_7875 = index;
		this.field_7873 = x;
		this.field_7872 = y;
	}

	public boolean method_7680(class_1799 stack) {
		return true;
	}

	public boolean method_7674(class_1657 player) {
		return true;
	}

	public class_1799 method_7677() {
		return this.field_7871.method_5438(this.field_7875);
	}

	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	public void method_7673(class_1799 stack) {
		method_53512(stack);
	}

	public void method_53512(class_1799 stack) {
		this.field_7871.method_5447(this.field_7875, stack);
		method_7668();
	}

	public void method_7668() {
		this.field_7871.method_5431();
	}

	public void method_7667(class_1657 player, class_1799 stack) {
		method_7668();
	}

	public void method_7670(class_1799 newItem, class_1799 original) {
	}

	public int method_7675() {
		return this.field_7871.method_5444();
	}

	public int method_7676(class_1799 stack) {
		return Math.min(method_7675(), stack.method_7914());
	}

	// Splits up to amount items off this slot's stack.
	public class_1799 method_7671(int amount) {
		class_1799 stack = method_7677();
		if (stack.method_7960() || amount <= 0) {
			return class_1799.field_8037;
		}
		int n = Math.min(amount, stack.method_7947());
		class_1799 taken = stack.method_7972();
		taken.method_7939(n);
		stack.method_7934(n);
		if (stack.method_7960()) {
			this.field_7871.method_5447(this.field_7875, class_1799.field_8037);
		}
		this.field_7871.method_5431();
		return taken;
	}
}
