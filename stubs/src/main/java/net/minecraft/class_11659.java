// Stand-in for the game's OrderedRenderCommandQueue (class_11659): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Keeps what was submitted, in order, with a copy of the pose at submission.
public class class_11659 {
	public record BlockCommand(class_4587.class_4665 pose, class_2680 state, int light, int overlay, int outlineColor) {
	}

	public record ModelCommand(class_3879<?> model, Object state, class_1058 sprite, int tintedColor) {
	}

	public record TextCommand(String text, int color) {
	}

	private final List<BlockCommand> blocks = new ArrayList<>();
	private final List<ModelCommand> models = new ArrayList<>();
	private final List<TextCommand> texts = new ArrayList<>();

	public class_11659() {
	}

	public List<BlockCommand> submittedBlocks() {
		return Collections.unmodifiableList(this.blocks);
	}

	public List<ModelCommand> submittedModels() {
		return Collections.unmodifiableList(this.models);
	}

	public List<TextCommand> submittedTexts() {
		return Collections.unmodifiableList(this.texts);
	}

	public <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 renderLayer, int light, int overlay, int tintedColor, class_1058 sprite, int outlineColor, class_11683.class_11792 crumblingOverlay) {
		// Records only model, state, sprite and tint; pose, layer, light, overlay and outline are
		// dropped, and nothing is drawn.
		this.models.add(new ModelCommand(model, state, sprite, tintedColor));
	}

	public void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean dropShadow, class_327.class_6415 layerType, int light, int color, int backgroundColor, int outlineColor) {
		this.texts.add(new TextCommand(text.asString(), color));
	}

	public void method_73481(class_4587 matrices, class_2680 state, int light, int overlay, int outlineColor) {
		this.blocks.add(new BlockCommand(matrices.method_23760().copy(), state, light, overlay, outlineColor));
	}
}
