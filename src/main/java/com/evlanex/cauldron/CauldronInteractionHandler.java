/*
 * Handles a player using a held item on a cauldron through onUse. onUse tries its cases in a fixed
 * order and stops at the first one that applies. In order, it first returns a stored block, then
 * continues or starts mini-crafting, then handles honey bottling. Only after these does it accept
 * water-cauldron actions such as map clearing, dye mixing, potion infusion, bottling, arrow
 * tipping, washing and dyeing. Each step reads its feature flag from EvlanexMod.CONFIG, and a null
 * config counts as disabled. Rejected cases return field_5811, and handled cases return success().
 * Item changes and block-state writes happen only when world.method_8608() is false. On the other
 * side, onUse sometimes calls refreshClient instead. The shared helpers consumeOne, giveItem,
 * consumeWaterLevel and setLevel apply every inventory and fill-level change.
 */
package com.evlanex.cauldron;

import com.evlanex.EvlanexMod;
import com.evlanex.ModBlocks;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity.ContentType;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity.ProcessingType;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_5556;
import net.minecraft.class_9282;
import net.minecraft.class_9295;
import net.minecraft.class_9334;

public final class CauldronInteractionHandler {
  private CauldronInteractionHandler() {
  }

  /**
   * The returned value tells the caller whether the use was handled. A success result also covers
   * inputs that are refused during mini-crafting, so nothing else reacts to those clicks.
   */
  public static class_1269 onUse(
      class_1799 stack,
      class_2680 state,
      class_1937 world,
      class_2338 pos,
      class_1657 player,
      class_1268 hand,
      class_3965 hit) {
    // Only six block types are accepted: two vanilla cauldron states and the four mod cauldrons.
    // Any other block is passed on untouched.
    if (!state.method_27852(class_2246.field_10593)
        && !state.method_27852(class_2246.field_27097)
        && !state.method_27852(ModBlocks.CAULDRON_HONEY)
        && !state.method_27852(ModBlocks.CAULDRON_SLIME)
        && !state.method_27852(ModBlocks.CAULDRON_MAGMA)
        && !state.method_27852(ModBlocks.CAULDRON_ICE)) {
      return class_1269.field_5811;
    }

    if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) {
      return class_1269.field_5811;
    }

    EvlanexCauldronBlockEntity cauldron;
    // A cauldron that has no mod block entity yet gets one created and added on the spot. The new
    // entity is synced on the non-client side and redrawn on the client side.
    if (world.method_8321(pos) instanceof EvlanexCauldronBlockEntity existing) {
      cauldron = existing;
    } else {
      cauldron = new EvlanexCauldronBlockEntity(pos, state);
      world.method_8438(cauldron);
      if (!world.method_8608()) {
        cauldron.sync();
      } else {
        refreshClient(world, pos, state);
      }
    }

    // A stored block takes priority over every other interaction, whatever the player holds. The
    // stack is handed back, the block is reset to the field_10593 state, and its contents are
    // cleared.
    if (cauldron.hasStoredBlock()) {
      if (!world.method_8608()) {
        class_1799 stored = cauldron.takeStoredBlock();
        giveItem(player, stored);
        world.method_8652(pos, class_2246.field_10593.method_9564(), 3);
        cauldron.clearContents();
        world.method_8413(pos, state, class_2246.field_10593.method_9564(), 3);
      }
      return success();
    }

    // While processing, only more of the same input is accepted. A different input, a
    // non-processing item or a full cauldron still returns success, so the click is consumed
    // without any change.
    if (cauldron.getProcessingType() != ProcessingType.NONE) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.miniCraftingEnabled) {
        return class_1269.field_5811;
      }

      ProcessingType processing = cauldron.getProcessingType();
      ProcessingType inputType = getProcessingType(stack);
      if (inputType == ProcessingType.NONE
          || inputType != processing
          || !cauldron.canProcessMore()) {
        return success();
      }

      if (!world.method_8608()) {
        cauldron.addProcessingItem();
        // The fill level follows the item count but is capped at 3. For example, a count of 5
        // gives level 3.
        int level = Math.min(3, cauldron.getProcessingCount());
        setLevel(world, pos, level);
        consumeProcessingInput(player, hand, stack, inputType);
      }
      return success();
    }

    // Starting a process comes before the honey and water cases, so a processing item never
    // reaches them.
    if (handleProcessingStart(stack, state, world, pos, player, hand, cauldron)) {
      return success();
    }

    if (cauldron.getContentType() == ContentType.HONEY && stack.method_31574(class_1802.field_8469)) {
      if (handleHoneyBottle(stack, state, world, pos, player, hand, cauldron)) {
        return success();
      }
    }

    // Every case below needs a field_27097 block whose block entity still reports water contents.
    if (!state.method_27852(class_2246.field_27097) || cauldron.getContentType() != ContentType.WATER) {
      return class_1269.field_5811;
    }

    int level = getLevel(state);
    if (level <= 0) {
      return class_1269.field_5811;
    }

    if (stack.method_31574(class_1802.field_8204)) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cleanFilledMaps.enabled) {
        return class_1269.field_5811;
      }
      class_9295 mapId = stack.method_58694(class_9334.field_49648);
      // A map whose id component equals class_9295.field_49353 is refused, and nothing is
      // consumed.
      if (mapId == class_9295.field_49353) {
        return class_1269.field_5811;
      }
      if (!world.method_8608()) {
        class_1799 blank = new class_1799(class_1802.field_8895);
        consumeOne(player, hand, stack, blank);
        // Swaps one held map for a fresh field_8895 stack and uses up one water level.
        consumeWaterLevel(world, pos, state, cauldron);
      } else {
        refreshClient(world, pos, state);
      }
      return success();
    }

    if (stack.method_7909() instanceof class_1769 dyeItem) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.dyeEnabled) {
        return class_1269.field_5811;
      }
      class_1767 dye = dyeItem.method_7802();
      // The color is mixed into the block entity on both sides before the side check, so the
      // client copy shows it at once. Adding dye uses no water.
      cauldron.addDyeColor(dye.method_7787());
      if (!world.method_8608()) {
        consumeOne(player, hand, stack, class_1799.field_8037);
        cauldron.sync();
      } else {
        refreshClient(world, pos, state);
      }
      return success();
    }

    if (isPotionStack(stack)) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.potionInfusionEnabled) {
        return class_1269.field_5811;
      }
      // Reading with field_49274 as the default means contents is never null. method_57405 must be
      // true for the potion to be accepted.
      class_1844 contents = stack.method_58695(
          class_9334.field_49651,
          class_1844.field_49274);
      if (!contents.method_57405()) {
        return class_1269.field_5811;
      }
      cauldron.addPotionContents(contents);
      if (!world.method_8608()) {
        // Infusing gives back a field_8469 item for the consumed potion and does not lower the
        // water level.
        consumeOne(player, hand, stack, new class_1799(class_1802.field_8469));
        cauldron.sync();
      } else {
        refreshClient(world, pos, state);
      }
      return success();
    }

    if (stack.method_31574(class_1802.field_8469) && cauldron.hasPotion()) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.potionBottlingEnabled) {
        return class_1269.field_5811;
      }
      if (!world.method_8608()) {
        class_1799 potion = new class_1799(class_1802.field_8574);
        potion.method_57379(class_9334.field_49651, cauldron.getPotionContents());
        // The bottle takes its display name from config, and the literal text is used only when
        // CONFIG is null.
        String name = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.cauldronOverhaul.potionBottleName
            : "Potion Bottle";
        potion.method_57379(class_9334.field_49631,
            class_2561.method_43470(name).method_10862(class_2583.field_24360.method_10978(false)));
        consumeOne(player, hand, stack, potion);
        consumeWaterLevel(world, pos, state, cauldron);
      }
      return success();
    }

    // Needs at least 8 arrows. Each use removes exactly 8 and gives back 8 tipped arrows for one
    // water level; for example, 20 arrows leave 12. This path has no creative-mode branch.
    if (stack.method_31574(class_1802.field_8107) && cauldron.hasPotion() && stack.method_7947() >= 8) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.tippedArrowInfusionEnabled) {
        return class_1269.field_5811;
      }
      if (!world.method_8608()) {
        class_1799 tipped = new class_1799(class_1802.field_8087, 8);
        tipped.method_57379(class_9334.field_49651, cauldron.getPotionContents());
        stack.method_7934(8);
        // Shrinking to zero leaves an empty stack in the hand, so the hand slot is reset
        // explicitly.
        if (stack.method_7960()) {
          player.method_6122(hand, class_1799.field_8037);
        }
        giveItem(player, tipped);
        consumeWaterLevel(world, pos, state, cauldron);
      }
      return success();
    }

    // An item with a color component is washed. Its color joins the cauldron mix, the component is
    // removed from the held stack in place, and one water level is used.
    class_9282 dyed = stack.method_58694(class_9334.field_49644);
    if (dyed != null) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.washingEnabled) {
        return class_1269.field_5811;
      }
      cauldron.addDyeColor(dyed.comp_2384());
      if (!world.method_8608()) {
        stack.method_57381(class_9334.field_49644);
        consumeWaterLevel(world, pos, state, cauldron);
      } else {
        refreshClient(world, pos, state);
      }
      return success();
    }

    // Colored blocks and items from CauldronColorMappings are turned into their base item one at a
    // time. Both mapping tables are filled together, so dye is non-null whenever baseItem is.
    class_1792 baseItem = CauldronColorMappings.getBaseItem(stack.method_7909());
    if (baseItem != null) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.washingEnabled) {
        return class_1269.field_5811;
      }
      class_1767 dye = CauldronColorMappings.getDyeColor(stack.method_7909());
      if (dye != null) {
        cauldron.addDyeColor(dye.method_7787());
      }
      if (!world.method_8608()) {
        // Builds a single-item stack of the base item from the held stack, then shrinks the held
        // stack by one. For example, 10 colored items leave 9 colored items plus 1 base item.
        class_1799 cleaned = stack.method_56701(baseItem, 1);
        stack.method_7934(1);
        giveItem(player, cleaned);
        consumeWaterLevel(world, pos, state, cauldron);
      } else {
        refreshClient(world, pos, state);
      }
      return success();
    }

    // Items in the field_48803 tag take the cauldron's mixed color as a new color component, and
    // each dyeing uses one water level.
    if (stack.method_31573(class_3489.field_48803) && cauldron.hasDyeColor()) {
      if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.dyeEnabled) {
        return class_1269.field_5811;
      }
      if (!world.method_8608()) {
        stack.method_57379(class_9334.field_49644, new class_9282(cauldron.getDyeColor()));
        consumeWaterLevel(world, pos, state, cauldron);
      }
      return success();
    }

    return class_1269.field_5811;
  }

  /**
   * Starts mini-crafting only in a field_10593 block with no recorded contents. It returns true on
   * the client side too, so both sides report success.
   */
  private static boolean handleProcessingStart(
      class_1799 stack,
      class_2680 state,
      class_1937 world,
      class_2338 pos,
      class_1657 player,
      class_1268 hand,
      EvlanexCauldronBlockEntity cauldron) {
    if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.miniCraftingEnabled) {
      return false;
    }
    ProcessingType type = getProcessingType(stack);
    if (type == ProcessingType.NONE) {
      return false;
    }
    if (!state.method_27852(class_2246.field_10593)) {
      return false;
    }
    if (cauldron.getContentType() != ContentType.NONE) {
      return false;
    }
    if (!world.method_8608()) {
      class_2680 newState = setLevel(world, pos, 1);
      // The block entity is fetched again after the state change instead of reusing cauldron, and
      // one is created if it is absent.
      EvlanexCauldronBlockEntity target = ensureCauldron(world, pos, newState);
      target.startProcessing(type);
      consumeProcessingInput(player, hand, stack, type);
    }
    return true;
  }

  /**
   * Each honey bottle taken removes one level. At level 1 the cauldron resets to empty and its
   * contents are cleared. Otherwise the stored block is dropped and the level falls by one, for
   * example from 3 to 2.
   */
  private static boolean handleHoneyBottle(
      class_1799 stack,
      class_2680 state,
      class_1937 world,
      class_2338 pos,
      class_1657 player,
      class_1268 hand,
      EvlanexCauldronBlockEntity cauldron) {
    if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.honeyEnabled) {
      return false;
    }
    int level = getLevel(state);
    if (level <= 0) {
      return false;
    }
    if (!world.method_8608()) {
      consumeOne(player, hand, stack, new class_1799(class_1802.field_20417));
      int nextLevel = level - 1;
      if (nextLevel <= 0) {
        world.method_8652(pos, class_2246.field_10593.method_9564(), 3);
        cauldron.clearContents();
        world.method_8413(pos, state, class_2246.field_10593.method_9564(), 3);
      } else {
        cauldron.clearStoredBlock();
        // Derives the new state from the current one, so the block type is kept. setLevel always
        // switches to field_27097 instead.
        world.method_8652(pos, state.method_11657(class_5556.field_27206, nextLevel), 3);
        cauldron.sync();
      }
    }
    return true;
  }

  /**
   * Maps the three mini-crafting inputs to their processing types. Any other stack gives NONE.
   */
  private static ProcessingType getProcessingType(class_1799 stack) {
    if (stack.method_31574(class_1802.field_20417)) {
      return ProcessingType.HONEY_BOTTLE;
    }
    if (stack.method_31574(class_1802.field_8777)) {
      return ProcessingType.SLIME_BALL;
    }
    if (stack.method_31574(class_1802.field_8135)) {
      return ProcessingType.MAGMA_CREAM;
    }
    return ProcessingType.NONE;
  }

  /**
   * Only HONEY_BOTTLE inputs hand back a field_8469 item, and the other inputs return nothing.
   */
  private static void consumeProcessingInput(
      class_1657 player,
      class_1268 hand,
      class_1799 stack,
      ProcessingType type) {
    class_1799 replacement = class_1799.field_8037;
    if (type == ProcessingType.HONEY_BOTTLE) {
      replacement = new class_1799(class_1802.field_8469);
    }
    consumeOne(player, hand, stack, replacement);
  }

  /**
   * If the player's field_7477 ability flag is set, the held stack is left as it is and only the
   * replacement is given. Otherwise one item is removed from the stack. If that empties the stack,
   * the replacement takes its place in the hand; if not, the replacement goes to the inventory.
   */
  private static void consumeOne(class_1657 player, class_1268 hand, class_1799 stack, class_1799 replacement) {
    if (player.method_31549().field_7477) {
      if (!replacement.method_7960()) {
        giveItem(player, replacement);
      }
      return;
    }
    stack.method_7934(1);
    if (stack.method_7960()) {
      if (replacement.method_7960()) {
        player.method_6122(hand, class_1799.field_8037);
      } else {
        player.method_6122(hand, replacement);
      }
      return;
    }
    if (!replacement.method_7960()) {
      giveItem(player, replacement);
    }
  }

  /**
   * Empty stacks are ignored. A stack that does not fit in the inventory is dropped at the player
   * instead.
   */
  private static void giveItem(class_1657 player, class_1799 stack) {
    if (stack.method_7960()) {
      return;
    }
    if (!player.method_31548().method_7394(stack)) {
      player.method_7328(stack, false);
    }
  }

  /**
   * Lowers the level based on the state passed in. At level 1 or below the block becomes
   * field_10593 and its contents are cleared; otherwise, for example, level 2 becomes 1. Both
   * branches sync.
   */
  private static void consumeWaterLevel(class_1937 world, class_2338 pos, class_2680 state, EvlanexCauldronBlockEntity cauldron) {
    int level = getLevel(state);
    if (level <= 1) {
      world.method_8652(pos, class_2246.field_10593.method_9564(), 3);
      cauldron.clearContents();
      cauldron.sync();
    } else {
      world.method_8652(pos, state.method_11657(class_5556.field_27206, level - 1), 3);
      cauldron.sync();
    }
  }

  /**
   * A level of 0 or below gives the empty block. Any other value is written to field_27206, so
   * callers must stay inside that property's range.
   */
  private static class_2680 setLevel(class_1937 world, class_2338 pos, int level) {
    class_2680 newState;
    if (level <= 0) {
      newState = class_2246.field_10593.method_9564();
    } else {
      newState = class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, level);
    }
    world.method_8652(pos, newState, 3);
    return newState;
  }

  private static EvlanexCauldronBlockEntity ensureCauldron(class_1937 world, class_2338 pos, class_2680 state) {
    if (world.method_8321(pos) instanceof EvlanexCauldronBlockEntity existing) {
      return existing;
    }
    EvlanexCauldronBlockEntity created = new EvlanexCauldronBlockEntity(pos, state);
    world.method_8438(created);
    return created;
  }

  /**
   * Returns 0 for states without the level property, such as the empty cauldron.
   */
  private static int getLevel(class_2680 state) {
    if (state.method_28498(class_5556.field_27206)) {
      return state.method_11654(class_5556.field_27206);
    }
    return 0;
  }

  /**
   * The three potion item forms accepted for infusion.
   */
  private static boolean isPotionStack(class_1799 stack) {
    return stack.method_31574(class_1802.field_8574) || stack.method_31574(class_1802.field_8436)
        || stack.method_31574(class_1802.field_8150);
  }

  /**
   * Runs only on the client side. It re-notifies listeners with the unchanged state so the
   * cauldron redraws.
   */
  private static void refreshClient(class_1937 world, class_2338 pos, class_2680 state) {
    if (!world.method_8608()) {
      return;
    }
    world.method_8413(pos, state, state, 3);
  }

  private static class_1269 success() {
    return class_1269.field_5812;
  }
}
