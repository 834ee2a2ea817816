// Stand-in for the game's FoodComponent (class_4174): called members only.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
    public void method_62831(class_1937 world, class_1309 user, class_1799 stack, class_10124 consumable) {
        if (user instanceof class_1657 player) {
            player.method_7344().method_7579(this);
        }
    }
}
