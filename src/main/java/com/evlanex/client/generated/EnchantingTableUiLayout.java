/*
 * Constant pixel geometry for the screen named by TARGET_UI: a 176 by 177 panel, title and
 * inventory label positions, inventory and hotbar origins, the two input slot boxes and three
 * option rows.
 */
package com.evlanex.client.generated;

public final class EnchantingTableUiLayout {
	private EnchantingTableUiLayout() {
	}

	public static final String TARGET_UI = "enchanting_table";
	public static final int UI_WIDTH = 176;
	public static final int UI_HEIGHT = 177;

	public static final int TITLE_X = 7;
	public static final int TITLE_Y = 4;
	public static final int INVENTORY_TITLE_X = 7;
	public static final int INVENTORY_TITLE_Y = 83;
	public static final int INVENTORY_GRID_X = 7;
	public static final int INVENTORY_GRID_Y = 94;
	public static final int HOTBAR_X = 7;
	/**
	 * The hotbar sits 58 pixels below the inventory grid (94 + 58 = 152), so moving one without
	 * the other changes that spacing.
	 */
	public static final int HOTBAR_Y = 152;

	public static final int BOOK_SLOT_X = 26;
	public static final int BOOK_SLOT_Y = 25;
	public static final int BOOK_SLOT_W = 16;
	public static final int BOOK_SLOT_H = 16;

	public static final int LAPIS_SLOT_X = 26;
	public static final int LAPIS_SLOT_Y = 61;
	public static final int LAPIS_SLOT_W = 16;
	public static final int LAPIS_SLOT_H = 16;

	/**
	 * The option rows share X 61 and a 108 by 18 size and stack flush: 24 + 18 = 42 and 42 + 18 =
	 * 60.
	 */
	public static final int OPTION_1_X = 61;
	public static final int OPTION_1_Y = 24;
	public static final int OPTION_1_W = 108;
	public static final int OPTION_1_H = 18;

	public static final int OPTION_2_X = 61;
	public static final int OPTION_2_Y = 42;
	public static final int OPTION_2_W = 108;
	public static final int OPTION_2_H = 18;

	public static final int OPTION_3_X = 61;
	public static final int OPTION_3_Y = 60;
	public static final int OPTION_3_W = 108;
	public static final int OPTION_3_H = 18;
}
