// Stand-in for Fabric API's LootTableSource: called members only.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    VANILLA,
    REPLACED,
    MOD,
    DATA_PACK
}
