// Stand-in for the game's Screen (class_437): called members only.
package net.minecraft;

public class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		method_25426();
	}

	protected void method_25426() {
	}

	// One frame of the screen, as the game's renderer draws it: the background once, then the screen, then the
	// deferred tooltip.
	public final void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		method_25394(context, mouseX, mouseY, delta);
		context.drawDeferredElements();
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	// The background blurs what lies behind the screen.
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.applyBlur();
	}
}
