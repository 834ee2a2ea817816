// Stand-in for the game's BlockEntityUpdateS2CPacket (class_2622): called members only.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
	private final class_2338 field_12040;
	private final class_2487 field_12039;

	private class_2622(class_2338 pos, class_2487 nbt) {
		this.field_12040 = pos;
		this.field_12039 = nbt;
	}

	// The game passes the world's registry manager; the stand-in has none to pass.
	public static class_2622 method_38585(class_2586 blockEntity) {
		return new class_2622(blockEntity.field_11867, blockEntity.method_16887(null));
	}

	public class_2338 method_11293() {
		return this.field_12040;
	}

	public class_2487 method_11290() {
		return this.field_12039;
	}
}
