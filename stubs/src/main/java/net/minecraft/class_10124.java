// Stand-in for the game's ConsumableComponent (class_10124): called members only.
package net.minecraft;

public record class_10124(float consumeSeconds, boolean hasConsumeParticles) {
}
