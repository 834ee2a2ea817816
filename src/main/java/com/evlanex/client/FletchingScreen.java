/*
 * Client screen for the fletching container. It draws the fletching table texture at an enlarged
 * size, frames the arrow slot with a sprite and labels the panel's regions with translated text.
 * When the cursor is over a fixed button rectangle, it also shows a five-line info tooltip. Each
 * frame runs the parent render, then the item tooltip, then the button tooltip.
 */
package com.evlanex.client;

import com.evlanex.FletchingScreenHandler;

public final class FletchingScreen extends net.minecraft.class_465<FletchingScreenHandler> {

	private static final net.minecraft.class_2960 TEXTURE = net.minecraft.class_2960.method_60655(
			"minecraft", "textures/gui/container/fletching_table.png");
	private static final net.minecraft.class_2960 ARROW_SLOT_SPRITE = net.minecraft.class_2960.method_60655(
			"minecraft", "container/slot/arrow");

	private static final int BUTTON_X = 154;
	private static final int BUTTON_Y = 10;
	private static final int BUTTON_W = 14;
	private static final int BUTTON_H = 13;
	private static final int ARROW_SLOT_X = 36;
	private static final int ARROW_SLOT_Y = 62;
	private static final int ARROW_SLOT_SIZE = 18;

	public FletchingScreen(FletchingScreenHandler handler, net.minecraft.class_1661 inventory,
			net.minecraft.class_2561 title) {
		super(handler, inventory, title);
		this.field_2792 = 176;
		// The panel is 46 pixels taller than the usual 166, giving 212; the width and height set
		// here are the size the background call below draws.
		this.field_2779 = 166 + 46; // 212
	}

	@Override
	protected void method_2389(net.minecraft.class_332 context, float delta, int mouseX, int mouseY) {
		// The texture is sampled from its top-left at the panel size on a 256 by 256 sheet, so the
		// 212-pixel height stays inside the sheet.
		context.method_25290(net.minecraft.class_10799.field_56883, TEXTURE,
				this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);

		// Arrow slot sprite frame
		context.method_52706(net.minecraft.class_10799.field_56883, ARROW_SLOT_SPRITE,
				this.field_2776 + ARROW_SLOT_X - 1, this.field_2800 + ARROW_SLOT_Y - 1,
				ARROW_SLOT_SIZE, ARROW_SLOT_SIZE);
	}

	/**
	 * The game draws the background before this call; the button tooltip is drawn after the whole
	 * frame, so it sits above everything else.
	 */
	@Override
	public void method_25394(net.minecraft.class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		this.method_2380(context, mouseX, mouseY);
		this.renderButtonTooltip(context, mouseX, mouseY);
	}

	@Override
	protected void method_2388(net.minecraft.class_332 context, int mouseX, int mouseY) {
		// Positions are relative to the panel, and false turns off the text shadow; the title uses
		// a darker grey than the three section labels.
		context.method_51439(this.field_22793,
				net.minecraft.class_2561.method_43471("container.evlanex.fletching"),
				8, 7, 0xFF3F3F3F, false);
		context.method_51439(this.field_22793,
				net.minecraft.class_2561.method_43471("ui.evlanex.fletching.arrows"),
				22, 51, 0xFF5A5A5A, false);
		context.method_51439(this.field_22793,
				net.minecraft.class_2561.method_43471("ui.evlanex.fletching.potions"),
				57, 33, 0xFF5A5A5A, false);
		context.method_51439(this.field_22793,
				net.minecraft.class_2561.method_43471("ui.evlanex.fletching.output"),
				111, 51, 0xFF5A5A5A, false);
	}

	private void renderButtonTooltip(net.minecraft.class_332 context, int mouseX, int mouseY) {
		// The hover test uses the 14 by 13 button at 154,10 relative to the panel origin, so it
		// follows the panel's placement; outside that rectangle nothing is drawn.
		if (!this.method_2378(BUTTON_X, BUTTON_Y, BUTTON_W, BUTTON_H, mouseX, mouseY)) {
			return;
		}

		// The list is rebuilt on each hovered frame: a title, three body lines in one formatting
		// and a closing line in another.
		java.util.List<net.minecraft.class_2561> lines = java.util.List.of(
				net.minecraft.class_2561.method_43471("tooltip.evlanex.fletching_info_title")
						.method_27692(net.minecraft.class_124.field_1065),
				net.minecraft.class_2561.method_43471("tooltip.evlanex.fletching_info_line_1")
						.method_27692(net.minecraft.class_124.field_1080),
				net.minecraft.class_2561.method_43471("tooltip.evlanex.fletching_info_line_2")
						.method_27692(net.minecraft.class_124.field_1080),
				net.minecraft.class_2561.method_43471("tooltip.evlanex.fletching_info_line_3")
						.method_27692(net.minecraft.class_124.field_1080),
				net.minecraft.class_2561.method_43471("tooltip.evlanex.fletching_info_line_4")
						.method_27692(net.minecraft.class_124.field_1063)
		);
		context.method_51434(this.field_22793, lines, mouseX, mouseY);
	}
}
