/*
 * Fixed pixel geometry for an enchanting-style screen: panel size, the book and lapis slot boxes,
 * three stacked option rows, inventory and hotbar origins and title positions, all compile-time
 * constants with a hash string alongside.
 */
package com.evlanex.client;

public final class EnchantingUiLayout {
	/**
	 * The private constructor keeps this a constants holder that is never instantiated.
	 */
	private EnchantingUiLayout() {
	}

	public static final int UI_WIDTH = 176;
	public static final int UI_HEIGHT = 166;
	public static final int UI_OFFSET_X = 0;
	public static final int UI_OFFSET_Y = 0;

	public static final int BOOK_SLOT_X = 22;
	public static final int BOOK_SLOT_Y = 18;
	public static final int BOOK_SLOT_W = 16;
	public static final int BOOK_SLOT_H = 16;

	public static final int LAPIS_SLOT_X = 22;
	public static final int LAPIS_SLOT_Y = 54;
	public static final int LAPIS_SLOT_W = 16;
	public static final int LAPIS_SLOT_H = 16;

	/**
	 * The three option rows share X 59 and a 109 by 19 size and stack with no gap: each Y is the
	 * previous Y plus the height, 14 + 19 = 33 and 33 + 19 = 52.
	 */
	public static final int OPTION_1_X = 59;
	public static final int OPTION_1_Y = 14;
	public static final int OPTION_1_W = 109;
	public static final int OPTION_1_H = 19;

	public static final int OPTION_2_X = 59;
	public static final int OPTION_2_Y = 33;
	public static final int OPTION_2_W = 109;
	public static final int OPTION_2_H = 19;

	public static final int OPTION_3_X = 59;
	public static final int OPTION_3_Y = 52;
	public static final int OPTION_3_W = 109;
	public static final int OPTION_3_H = 19;

	public static final int INVENTORY_GRID_X = 8;
	public static final int INVENTORY_GRID_Y = 84;
	public static final int HOTBAR_X = 8;
	public static final int HOTBAR_Y = 142;

	public static final int TITLE_X = 12;
	public static final int TITLE_Y = 5;
	public static final int INVENTORY_TITLE_X = 8;
	public static final int INVENTORY_TITLE_Y = 73;

	public static final String LAYOUT_HASH = "97af6c386273";
}
