// Stand-in for the game's PlayerAbilities (class_1656): called members only.
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
