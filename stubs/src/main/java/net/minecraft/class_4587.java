// Stand-in for the game's MatrixStack (class_4587): called members only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

// Entries hold a translation and a per-axis scale (no rotation is called).
public class class_4587 {
	private final Deque<class_4665> field_20898 = new ArrayDeque<>();

	public class_4587() {
		this.field_20898.addLast(new class_4665(0, 0, 0, 1, 1, 1));
	}

	public void method_22903() {
		this.field_20898.addLast(this.field_20898.getLast().copy());
	}

	public void method_22909() {
		if (this.field_20898.size() <= 1) {
			throw new IllegalStateException("Pop with an empty stack");
		}
		this.field_20898.removeLast();
	}

	public boolean method_22911() {
		return this.field_20898.size() == 1;
	}

	public class_4665 method_23760() {
		return this.field_20898.getLast();
	}

	public void method_22904(double x, double y, double z) {
		class_4665 e = this.field_20898.getLast();
		e.tx += e.sx * x;
		e.ty += e.sy * y;
		e.tz += e.sz * z;
	}

	/**
	 * Only the position is scaled here; the game's scale also updates the entry's normal matrix.
	 */
	public void method_22905(float x, float y, float z) {
		class_4665 e = this.field_20898.getLast();
		e.sx *= x;
		e.sy *= y;
		e.sz *= z;
	}

	public static final class class_4665 {
		private double tx;
		private double ty;
		private double tz;
		private double sx;
		private double sy;
		private double sz;

		private class_4665(double tx, double ty, double tz, double sx, double sy, double sz) {
			this.tx = tx;
			this.ty = ty;
			this.tz = tz;
			this.sx = sx;
			this.sy = sy;
			this.sz = sz;
		}

		public class_4665 copy() {
			return new class_4665(this.tx, this.ty, this.tz, this.sx, this.sy, this.sz);
		}

		// Stand-in only: where this entry's matrix takes a local point.
		public double[] transform(double x, double y, double z) {
			return new double[] {this.tx + this.sx * x, this.ty + this.sy * y, this.tz + this.sz * z};
		}
	}
}
