// Stand-in for the game's EntityNavigation (class_1408): called members only.
package net.minecraft;

public class class_1408 {
    public class_1297 targetEntity;
    public class_243 targetPos;
    public double speed;

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = null;
        this.speed = speed;
        // Always true with no path computed; the game fails when no path is found.
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        this.targetEntity = null;
        this.targetPos = null;
    }

    public boolean method_6357() {
        return this.targetEntity == null && this.targetPos == null;
    }
}
