// Stand-in for the game's DyedColorComponent (class_9282): called members only.
package net.minecraft;

public record class_9282(int comp_2384) {
}
