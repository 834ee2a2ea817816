// Stand-in for the game's ItemGroup (class_1761): called members only.
package net.minecraft;

public class class_1761 {
}
