/*
 * Draws a block inside the upgraded cauldron in two steps: extraction copies the cauldron's stored
 * stack and content type into a reusable RenderState, and rendering turns that snapshot into a
 * block state and submits one scaled block. A block item in the stack wins; otherwise only HONEY,
 * SLIME, MAGMA and ICE map to a block, and anything else draws nothing.
 */
package com.evlanex.client;

import com.evlanex.cauldron.EvlanexCauldronBlockEntity;

/**
 * BlockEntityRenderer for the upgraded cauldron.
 * Renders the stored block item, or a block matching the content type, inside the cauldron.
 */
public final class EvlanexCauldronBlockEntityRenderer
		implements net.minecraft.class_827<EvlanexCauldronBlockEntity, EvlanexCauldronBlockEntityRenderer.RenderState> {

	public EvlanexCauldronBlockEntityRenderer(net.minecraft.class_5614.class_5615 context) {
	}

	@Override
	public RenderState method_74335() {
		return new RenderState();
	}

	@Override
	public void method_74331(EvlanexCauldronBlockEntity blockEntity, RenderState state,
			float tickDelta, net.minecraft.class_243 cameraPos,
			net.minecraft.class_11683.class_11792 crumblingOverlay) {
		net.minecraft.class_11954.method_74399(blockEntity, state, crumblingOverlay);
		// Copying keeps the render state from sharing the block entity's stack, which can change
		// after extraction.
		state.storedBlock = blockEntity.getStoredBlock().method_7972(); // copy
		state.contentType = blockEntity.getContentType();
	}

	@Override
	public void method_3569(RenderState state, net.minecraft.class_4587 matrices,
			net.minecraft.class_11659 commandQueue, net.minecraft.class_12075 cameraState) {

		net.minecraft.class_2680 blockState = null;

		net.minecraft.class_1799 stack = state.storedBlock;
		// A non-empty stack holding a block item renders that block's default state, ahead of any
		// content type.
		if (!stack.method_7960() && stack.method_7909() instanceof net.minecraft.class_1747 blockItem) {
			blockState = blockItem.method_7711().method_9564();
		} else if (state.contentType == EvlanexCauldronBlockEntity.ContentType.HONEY
				|| state.contentType == EvlanexCauldronBlockEntity.ContentType.SLIME
				|| state.contentType == EvlanexCauldronBlockEntity.ContentType.MAGMA
				|| state.contentType == EvlanexCauldronBlockEntity.ContentType.ICE) {
			blockState = contentForType(state.contentType);
		}

		// Null means neither a block item nor a mapped content type, so nothing is pushed or
		// drawn.
		if (blockState == null) {
			return;
		}

		matrices.method_22903();
		// Place the content just above the cauldron floor.
		matrices.method_22904(0.125, 0.25, 0.125);
		// After the 0.125 offset, this scale keeps the block centred horizontally: 0.125 + 0.75 +
		// 0.125 = 1, and vertically it spans 0.25 to 0.75.
		matrices.method_22905(0.75f, 0.50f, 0.75f);

		commandQueue.method_73481(matrices, blockState,
				state.field_62676, net.minecraft.class_4608.field_21444, 0);

		matrices.method_22909();
	}

	private static net.minecraft.class_2680 contentForType(EvlanexCauldronBlockEntity.ContentType type) {
		return switch (type) {
		case HONEY -> net.minecraft.class_2246.field_21211.method_9564();
		case SLIME -> net.minecraft.class_2246.field_10030.method_9564();
		case MAGMA -> net.minecraft.class_2246.field_10092.method_9564();
		case ICE -> net.minecraft.class_2246.field_10295.method_9564();
		// NONE and any other constant give null; render only calls this for the four listed types.
		default -> null;
		};
	}

	public static final class RenderState extends net.minecraft.class_11954 {
		private net.minecraft.class_1799 storedBlock = net.minecraft.class_1799.field_8037;
		private EvlanexCauldronBlockEntity.ContentType contentType = EvlanexCauldronBlockEntity.ContentType.NONE;
	}
}
