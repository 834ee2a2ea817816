// Stand-in for the game's ProjectileEntity (class_1676): called members only.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 world) {
        super(world, new class_4048(0.25F, 0.25F), "arrow");
    }

    public class_1297 method_24921() {
        return this.owner;
    }

    // Aims along yaw and pitch at the given speed; the game's random divergence is left out.
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double y = -Math.sin(Math.toRadians(pitch + roll));
        double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18800(x / length * speed, y / length * speed, z / length * speed);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }
}
