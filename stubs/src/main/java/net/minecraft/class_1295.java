// Stand-in for the game's AreaEffectCloudEntity (class_1295): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 extends class_1297 {
    private float radius = 3.0F;
    private int duration = 600;
    private float radiusOnUse;
    private float radiusGrowth;
    private int waitTime = 20;
    private class_1309 owner;
    private class_1844 potionContents = class_1844.field_49274;
    private float potionDurationScale = 1.0F;

    public class_1295(class_1937 world, double x, double y, double z) {
        // Fixed size; the game's width is twice the current radius.
        super(world, new class_4048(6.0F, 0.5F), "area_effect_cloud");
        method_5814(x, y, z);
    }

    public void method_5607(class_1309 owner) {
        this.owner = owner;
    }

    public void method_5603(float radius) {
        // Unclamped; the game clamps it to 0 through 32 on the server.
        this.radius = radius;
    }

    public float method_5599() {
        return this.radius;
    }

    public void method_5604(int duration) {
        this.duration = duration;
    }

    public int method_5605() {
        return this.duration;
    }

    public void method_5609(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void method_5596(float radiusGrowth) {
        this.radiusGrowth = radiusGrowth;
    }

    public void method_5595(int waitTime) {
        this.waitTime = waitTime;
    }

    public void method_57280(class_1844 potionContents) {
        this.potionContents = potionContents;
    }

    public void method_66232(float potionDurationScale) {
        this.potionDurationScale = potionDurationScale;
    }

    // The game adds the effect to the potion contents' custom effects.
    public void method_5610(class_1293 effect) {
        List<class_1293> effects = new ArrayList<>(this.potionContents.comp_2380());
        effects.add(effect);
        this.potionContents = new class_1844(this.potionContents.comp_2378(), this.potionContents.comp_2379(), effects, this.potionContents.customName());
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Saves only the potion contents; the game saves every cloud setting.
        view.method_71468("potion_contents", class_1844.field_49275, this.potionContents);
    }
}
