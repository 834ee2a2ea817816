/*
 * Builds two lookup tables, once at class load, that map each colored item variant to its
 * uncolored base item and to its dye color. Each colored array is indexed in step with DYE_COLORS,
 * so entry i of any set pairs with DYE_COLORS[i]. The static block passes each set with its base
 * to registerSet, which fills both maps together through registerColored. After loading, the
 * tables are only read through getBaseItem and getDyeColor, and those return null for any item not
 * in a set.
 */
package com.evlanex.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public final class CauldronColorMappings {
  /**
   * Colored item to the base item it turns into. Filled only by registerColored during static
   * initialization. An item listed in two sets keeps the base from the later registerSet call,
   * because put overwrites.
   */
  private static final Map<class_1792, class_1792> STRIP_TO_BASE = new HashMap<>();
  /**
   * Colored item to its dye color. Always gets the same keys as STRIP_TO_BASE, because
   * registerColored writes both maps in one call.
   */
  private static final Map<class_1792, class_1767> ITEM_DYE = new HashMap<>();

  // Indexed in parallel with every colored item array below.
  private static final class_1767[] DYE_COLORS = new class_1767[] {
      class_1767.field_7952,
      class_1767.field_7946,
      class_1767.field_7958,
      class_1767.field_7951,
      class_1767.field_7947,
      class_1767.field_7961,
      class_1767.field_7954,
      class_1767.field_7944,
      class_1767.field_7967,
      class_1767.field_7955,
      class_1767.field_7945,
      class_1767.field_7966,
      class_1767.field_7957,
      class_1767.field_7942,
      class_1767.field_7964,
      class_1767.field_7963
  };

  /**
   * Sixteen entries, one per DYE_COLORS slot. Every set below must have no more entries than
   * DYE_COLORS, or registerSet reads past the end of that array while the class loads.
   */
  private static final class_1792[] STAINED_GLASS = new class_1792[] {
      class_1802.field_8483,
      class_1802.field_8393,
      class_1802.field_8243,
      class_1802.field_8869,
      class_1802.field_8095,
      class_1802.field_8340,
      class_1802.field_8770,
      class_1802.field_8507,
      class_1802.field_8363,
      class_1802.field_8685,
      class_1802.field_8838,
      class_1802.field_8126,
      class_1802.field_8332,
      class_1802.field_8734,
      class_1802.field_8636,
      class_1802.field_8410
  };

  private static final class_1792[] STAINED_GLASS_PANES = new class_1792[] {
      class_1802.field_8736,
      class_1802.field_8761,
      class_1802.field_8119,
      class_1802.field_8196,
      class_1802.field_8703,
      class_1802.field_8581,
      class_1802.field_8500,
      class_1802.field_8871,
      class_1802.field_8240,
      class_1802.field_8085,
      class_1802.field_8739,
      class_1802.field_8747,
      class_1802.field_8501,
      class_1802.field_8656,
      class_1802.field_8879,
      class_1802.field_8157
  };

  private static final class_1792[] TERRACOTTA = new class_1792[] {
      class_1802.field_8156,
      class_1802.field_8043,
      class_1802.field_8783,
      class_1802.field_8717,
      class_1802.field_8385,
      class_1802.field_8672,
      class_1802.field_8853,
      class_1802.field_8304,
      class_1802.field_8133,
      class_1802.field_8821,
      class_1802.field_8715,
      class_1802.field_8455,
      class_1802.field_8467,
      class_1802.field_8798,
      class_1802.field_8353,
      class_1802.field_8181
  };

  private static final class_1792[] GLAZED_TERRACOTTA = new class_1792[] {
      class_1802.field_8177,
      class_1802.field_8139,
      class_1802.field_8318,
      class_1802.field_8640,
      class_1802.field_8889,
      class_1802.field_8649,
      class_1802.field_8277,
      class_1802.field_8885,
      class_1802.field_8172,
      class_1802.field_8257,
      class_1802.field_8562,
      class_1802.field_8484,
      class_1802.field_8394,
      class_1802.field_8244,
      class_1802.field_8870,
      class_1802.field_8096
  };

  private static final class_1792[] CONCRETE = new class_1792[] {
      class_1802.field_8341,
      class_1802.field_8771,
      class_1802.field_8508,
      class_1802.field_8364,
      class_1802.field_8686,
      class_1802.field_8839,
      class_1802.field_8127,
      class_1802.field_8333,
      class_1802.field_8735,
      class_1802.field_8637,
      class_1802.field_8411,
      class_1802.field_8737,
      class_1802.field_8762,
      class_1802.field_8120,
      class_1802.field_8197,
      class_1802.field_8704
  };

  private static final class_1792[] CONCRETE_POWDER = new class_1792[] {
      class_1802.field_8582,
      class_1802.field_8487,
      class_1802.field_8336,
      class_1802.field_8764,
      class_1802.field_8205,
      class_1802.field_8418,
      class_1802.field_8222,
      class_1802.field_8818,
      class_1802.field_8558,
      class_1802.field_8593,
      class_1802.field_8690,
      class_1802.field_8164,
      class_1802.field_8437,
      class_1802.field_8198,
      class_1802.field_8757,
      class_1802.field_8516
  };

  private static final class_1792[] WOOL = new class_1792[] {
      class_1802.field_19044,
      class_1802.field_19045,
      class_1802.field_19046,
      class_1802.field_19047,
      class_1802.field_19048,
      class_1802.field_19049,
      class_1802.field_19050,
      class_1802.field_19051,
      class_1802.field_19052,
      class_1802.field_19053,
      class_1802.field_19054,
      class_1802.field_19055,
      class_1802.field_19056,
      class_1802.field_19057,
      class_1802.field_19058,
      class_1802.field_19059
  };

  private static final class_1792[] CARPET = new class_1792[] {
      class_1802.field_8850,
      class_1802.field_8683,
      class_1802.field_8384,
      class_1802.field_8078,
      class_1802.field_8142,
      class_1802.field_8253,
      class_1802.field_8580,
      class_1802.field_8875,
      class_1802.field_8654,
      class_1802.field_8290,
      class_1802.field_8098,
      class_1802.field_8115,
      class_1802.field_8294,
      class_1802.field_8664,
      class_1802.field_8482,
      class_1802.field_8611
  };

  private static final class_1792[] BED = new class_1792[] {
      class_1802.field_8258,
      class_1802.field_8059,
      class_1802.field_8349,
      class_1802.field_8286,
      class_1802.field_8863,
      class_1802.field_8679,
      class_1802.field_8417,
      class_1802.field_8754,
      class_1802.field_8146,
      class_1802.field_8390,
      class_1802.field_8262,
      class_1802.field_8893,
      class_1802.field_8464,
      class_1802.field_8368,
      class_1802.field_8789,
      class_1802.field_8112
  };

  private static final class_1792[] CANDLE = new class_1792[] {
      class_1802.field_27025,
      class_1802.field_27026,
      class_1802.field_27027,
      class_1802.field_27028,
      class_1802.field_27029,
      class_1802.field_27052,
      class_1802.field_27053,
      class_1802.field_27054,
      class_1802.field_27055,
      class_1802.field_27056,
      class_1802.field_27057,
      class_1802.field_27058,
      class_1802.field_27059,
      class_1802.field_27060,
      class_1802.field_27061,
      class_1802.field_27062
  };

  private static final class_1792[] SHULKER_BOX = new class_1792[] {
      class_1802.field_8722,
      class_1802.field_8380,
      class_1802.field_8050,
      class_1802.field_8829,
      class_1802.field_8271,
      class_1802.field_8548,
      class_1802.field_8520,
      class_1802.field_8627,
      class_1802.field_8451,
      class_1802.field_8213,
      class_1802.field_8816,
      class_1802.field_8350,
      class_1802.field_8584,
      class_1802.field_8461,
      class_1802.field_8676,
      class_1802.field_8268
  };

  private static final class_1792[] BANNER = new class_1792[] {
      class_1802.field_8539,
      class_1802.field_8824,
      class_1802.field_8671,
      class_1802.field_8379,
      class_1802.field_8049,
      class_1802.field_8778,
      class_1802.field_8329,
      class_1802.field_8617,
      class_1802.field_8855,
      class_1802.field_8629,
      class_1802.field_8405,
      class_1802.field_8128,
      class_1802.field_8124,
      class_1802.field_8295,
      class_1802.field_8586,
      class_1802.field_8572
  };

  static {
    // Runs once when the class is first used. Every call goes through registerSet, so a set's
    // order decides which dye color each item gets.
    registerSet(STAINED_GLASS, class_1802.field_8280);
    registerSet(STAINED_GLASS_PANES, class_1802.field_8141);
    registerSet(TERRACOTTA, class_1802.field_8260);
    // Glazed terracotta is given the same base item as plain terracotta, so both families turn
    // into one item.
    registerSet(GLAZED_TERRACOTTA, class_1802.field_8260);
    // The base item here is also CONCRETE[0], so that first entry maps to itself. The same holds
    // for the concrete powder, wool, carpet, bed and banner sets.
    registerSet(CONCRETE, class_1802.field_8341);
    registerSet(CONCRETE_POWDER, class_1802.field_8582);
    registerSet(WOOL, class_1802.field_19044);
    registerSet(CARPET, class_1802.field_8850);
    registerSet(BED, class_1802.field_8258);
    registerSet(CANDLE, class_1802.field_27024);
    registerSet(SHULKER_BOX, class_1802.field_8545);
    registerSet(BANNER, class_1802.field_8539);
  }

  /**
   * Holds only static tables, so it is never instantiated.
   */
  private CauldronColorMappings() {
  }

  /**
   * Looks up the base item by map key. Returns null for an item outside every set, and callers use
   * that null to mean no washing recipe.
   */
  public static class_1792 getBaseItem(class_1792 item) {
    return STRIP_TO_BASE.get(item);
  }

  /**
   * Returns null for an unregistered item. For a registered item the result is never null, since
   * DYE_COLORS holds only constants.
   */
  public static class_1767 getDyeColor(class_1792 item) {
    return ITEM_DYE.get(item);
  }

  /**
   * Pairs items[i] with DYE_COLORS[i]. For example, the third stained glass entry gets
   * DYE_COLORS[2], the same color as the third wool entry.
   */
  private static void registerSet(class_1792[] items, class_1792 base) {
    for (int i = 0; i < items.length; i++) {
      registerColored(items[i], base, DYE_COLORS[i]);
    }
  }

  /**
   * Writes one key into both maps at once, so the two lookups stay consistent for every registered
   * item.
   */
  private static void registerColored(class_1792 colored, class_1792 base, class_1767 dyeColor) {
    STRIP_TO_BASE.put(colored, base);
    ITEM_DYE.put(colored, dyeColor);
  }
}
