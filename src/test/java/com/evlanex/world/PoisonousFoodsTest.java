/*
 * Tests the poisonous foods: a poisonous carrot fed to a baby rabbit freezes its growth, which
 * survives saving and loading, and eating a poisonous food gives no hunger or saturation. eat
 * applies the stack's food and consumable components directly, so no eating animation is needed.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.GrowthFreezable;
import com.evlanex.ModItems;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1463;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class PoisonousFoodsTest extends WorldTestBase {
    @Test
    void aPoisonousCarrotFedToABabyTakesOneAndFreezesItsGrowthThroughSaveAndLoad() {
        class_3218 world = new class_3218();
        class_1463 baby = new class_1463(class_1299.field_6140, world);
        // An age of -100 makes the rabbit a baby.
        baby.method_5614(-100);
        world.method_8649(baby);
        // A stack of three so the test can see exactly one taken.
        class_3222 player = player(world, new class_1799(ModItems.POISONOUS_CARROT, 3));

        assertEquals(class_1269.field_5812, baby.method_5688(player, class_1268.field_5808));
        assertEquals(2, player.method_6047().method_7947());
        assertTrue(((GrowthFreezable) baby).evlanex$isGrowthFrozen());
        // Adding 600 to the age and ticking three times still leaves it at -24000, so the freeze
        // sets the age to -24000 and holds it.
        baby.method_5615(600);
        tick(world, 3);
        assertEquals(-24000, baby.method_5618());

        // Writes the baby into an NBT compound and reads it into a new rabbit; the freeze flag and
        // the frozen age both come back.
        class_2487 nbt = new class_2487();
        baby.method_5647(new class_11362(nbt));
        class_1463 loaded = new class_1463(class_1299.field_6140, world);
        loaded.method_5651(new class_11352(nbt));
        assertTrue(((GrowthFreezable) loaded).evlanex$isGrowthFrozen());
        assertEquals(-24000, loaded.method_5618());
    }

    /**
     * Reads the food component from the stack and applies it with the consumable component, as
     * finishing the food would.
     */
    private static void eat(class_3218 world, class_3222 player, class_1799 food) {
        class_4174 component = food.method_58694(class_9334.field_50075);
        component.method_62831(world, player, food, food.method_58694(class_9334.field_53964));
    }

    @Test
    void eatingAPoisonousFoodGivesNoHungerOrSaturation() {
        class_3218 world = new class_3218();
        class_3222 player = player(world, class_1799.field_8037);
        // Hunger 10 and saturation 0 as a baseline that the two foods are compared against.
        player.method_7344().method_7580(10);
        player.method_7344().method_7581(0.0f);
        // The poisonous food leaves both values unchanged.
        eat(world, player, new class_1799(class_1802.field_8635));
        assertEquals(10, player.method_7344().method_7586());
        assertEquals(0.0f, player.method_7344().method_7589());
        // The other food adds 3 hunger (10 to 13) and 3.6 saturation, showing the test's baseline
        // is not frozen.
        eat(world, player, new class_1799(class_1802.field_8179));
        assertEquals(13, player.method_7344().method_7586());
        assertEquals(3.6f, player.method_7344().method_7589(), 1e-5);
    }
}
