// Stand-in for the game's ScreenHandlerFactory (class_1704): called members only.
package net.minecraft;

@FunctionalInterface
public interface class_1704 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
