// Stand-in for Fabric API's GameRuleBuilder: called members only.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_12279;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5198;
import net.minecraft.class_7923;

/** Builds a real game rule and registers it in the game-rule registry (class_7923.field_64251). */
public final class GameRuleBuilder<T> {
    private final T defaultValue;
    private class_5198 category;

    private GameRuleBuilder(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public GameRuleBuilder<T> category(class_5198 category) {
        this.category = category;
        return this;
    }

    public class_12279<T> buildAndRegister(class_2960 id) {
        return class_2378.method_10230(class_7923.field_64251, id, new class_12279<>(category, defaultValue));
    }
}
