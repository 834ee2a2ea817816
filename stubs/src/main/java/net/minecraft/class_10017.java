// Stand-in for the game's EntityRenderState (class_10017): called members only.
package net.minecraft;

public class class_10017 {
    public double field_53332;
    public class_2561 field_53337;

    public class_10017() {
    }
}
