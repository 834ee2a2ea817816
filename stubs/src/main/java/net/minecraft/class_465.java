// Stand-in for the game's HandledScreen (class_465): called members only.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_25267 = 8;
	protected int field_25268 = 6;
	protected int field_2776;
	protected int field_2800;
	protected int field_25269 = 8;
	protected int field_25270;
	protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
		this.field_25270 = this.field_2779 - 94;
	}

	protected void method_2379() {
		this.field_2776 = (this.field_22789 - this.field_2792) / 2;
		this.field_2800 = (this.field_22790 - this.field_2779) / 2;
	}

	public T method_17577() {
		return this.field_2797;
	}

	@Override
	protected void method_25426() {
		method_2379();
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25420(context, mouseX, mouseY, delta);
		method_2389(context, delta, mouseX, mouseY);
	}

	// Slots, then the foreground, are drawn relative to (x, y).
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Unlike the game's, this pass draws no hovered-slot highlight and no stack held on the
		// cursor.
		super.method_25394(context, mouseX, mouseY, delta);
		context.pushOffset(this.field_2776, this.field_2800);
		for (class_1735 slot : this.field_2797.field_7761) {
			method_2385(context, slot, mouseX, mouseY);
		}
		method_2388(context, mouseX, mouseY);
		context.popOffset();
	}

	// Slot contents are not drawn.
	protected void method_2385(class_332 context, class_1735 slot, int mouseX, int mouseY) {
	}

	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFF404040, false);
		context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0xFF404040, false);
	}

	/**
	 * Empty here; the game draws the hovered slot's item tooltip.
	 */
	protected void method_2380(class_332 context, int x, int y) {
	}

	protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
		pointX -= this.field_2776;
		pointY -= this.field_2800;
		return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
	}
}
