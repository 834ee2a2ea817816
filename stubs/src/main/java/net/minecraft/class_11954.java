// Stand-in for the game's BlockEntityRenderState (class_11954): called members only.
package net.minecraft;

public class class_11954 {
	public class_2338 field_62673;
	public class_2680 field_62674;
	public int field_62676;
	public class_11683.class_11792 field_62677;

	public class_11954() {
	}

	// Stand-in worlds keep no light, so the light is always the full-bright value the game uses without a world.
	public static void method_74399(class_2586 blockEntity, class_11954 state, class_11683.class_11792 crumblingOverlay) {
		state.field_62673 = blockEntity.field_11867;
		state.field_62674 = blockEntity.method_11010();
		state.field_62676 = 15728880;
		state.field_62677 = crumblingOverlay;
	}
}
