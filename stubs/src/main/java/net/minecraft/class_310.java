// Stand-in for the game's MinecraftClient (class_310): called members only.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_327 field_1772 = new class_327();
	public class_638 field_1687;
	public class_746 field_1724;
	public class_636 field_1761;
	public class_437 field_1755;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	// One client tick; Fabric API's END_CLIENT_TICK fires at its end.
	public void method_1574() {
		net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
