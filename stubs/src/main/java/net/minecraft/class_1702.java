// Stand-in for the game's HungerManager (class_1702): called members only.
package net.minecraft;

public class class_1702 {
    private float exhaustion;
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
    }

    public float method_35219() {
        return this.exhaustion;
    }

    public void method_7579(class_4174 foodComponent) {
        this.foodLevel = Math.max(0, Math.min(this.foodLevel + foodComponent.nutrition(), 20));
        this.saturationLevel = Math.max(0.0F, Math.min(this.saturationLevel + foodComponent.saturation(), this.foodLevel));
    }

    public int method_7586() {
        return this.foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float method_7589() {
        return this.saturationLevel;
    }

    public void method_7581(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
