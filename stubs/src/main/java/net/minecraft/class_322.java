// Stand-in for the game's BlockColorProvider (class_322): called members only.
package net.minecraft;

// The game's world parameter is a BlockRenderView (class_1920), a BlockView; here it is the BlockView itself.
@FunctionalInterface
public interface class_322 {
	int getColor(class_2680 state, class_1922 world, class_2338 pos, int tintIndex);
}
