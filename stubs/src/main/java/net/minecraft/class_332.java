// Stand-in for the game's DrawContext (class_332): called members only.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

// Keeps what was drawn, in order, at screen coordinates (after the current offset).
public class class_332 {
	public sealed interface Drawn permits TextureDraw, SpriteDraw, TextDraw, TooltipDraw {
	}

	public record TextureDraw(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
			int width, int height, int textureWidth, int textureHeight) implements Drawn {
	}

	public record SpriteDraw(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height)
			implements Drawn {
	}

	public record TextDraw(class_2561 text, int x, int y, int color, boolean shadow) implements Drawn {
	}

	public record TooltipDraw(List<class_2561> lines, int x, int y) implements Drawn {
	}

	private final List<Drawn> drawn = new ArrayList<>();
	private final Deque<int[]> offsets = new ArrayDeque<>();
	private int offsetX;
	private int offsetY;
	private boolean blurred;
	private TooltipDraw tooltip;

	public class_332() {
	}

	public List<Drawn> drawn() {
		return Collections.unmodifiableList(this.drawn);
	}

	// Stands in for getMatrices().pushMatrix() followed by a translation.
	public void pushOffset(int x, int y) {
		this.offsets.push(new int[] {this.offsetX, this.offsetY});
		this.offsetX += x;
		this.offsetY += y;
	}

	public void popOffset() {
		int[] previous = this.offsets.pop();
		this.offsetX = previous[0];
		this.offsetY = previous[1];
	}

	// One context draws one frame, as the game makes a new one each frame, and the blur may run once in it.
	public void applyBlur() {
		if (this.blurred) {
			throw new IllegalStateException("Can only blur once per frame");
		}
		this.blurred = true;
	}

	// Draws the tooltip set during the frame, over everything else.
	public void drawDeferredElements() {
		if (this.tooltip != null) {
			this.drawn.add(this.tooltip);
			this.tooltip = null;
		}
	}

	public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
			int width, int height, int textureWidth, int textureHeight) {
		this.drawn.add(new TextureDraw(pipeline, texture, x + this.offsetX, y + this.offsetY, u, v, width, height,
				textureWidth, textureHeight));
	}

	public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
		this.drawn.add(new SpriteDraw(pipeline, sprite, x + this.offsetX, y + this.offsetY, width, height));
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	// Text whose colour has zero alpha is not drawn, as in the game.
	public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		if (color >>> 24 != 0) {
			this.drawn.add(new TextDraw(text, x + this.offsetX, y + this.offsetY, color, shadow));
		}
	}

	// Sets the tooltip that the frame draws last.
	public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
		this.tooltip = new TooltipDraw(List.copyOf(text), x + this.offsetX, y + this.offsetY);
	}
}
