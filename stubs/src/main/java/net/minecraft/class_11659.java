// Stand-in for the game's OrderedRenderCommandQueue (class_11659): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Keeps what was submitted, in order, with a copy of the pose at submission.
public class class_11659 {
	public record BlockCommand(class_4587.class_4665 pose, class_2680 state, int light, int overlay, int outlineColor) {
	}

	private final List<BlockCommand> blocks = new ArrayList<>();

	public class_11659() {
	}

	public List<BlockCommand> submittedBlocks() {
		return Collections.unmodifiableList(this.blocks);
	}

	public void method_73481(class_4587 matrices, class_2680 state, int light, int overlay, int outlineColor) {
		this.blocks.add(new BlockCommand(matrices.method_23760().copy(), state, light, overlay, outlineColor));
	}
}
