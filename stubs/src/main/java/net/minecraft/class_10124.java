// Stand-in for the game's ConsumableComponent (class_10124): called members only.
package net.minecraft;

public record class_10124(float consumeSeconds, boolean hasConsumeParticles, java.util.List<class_10134> comp_3089) {
    public class_10124(float consumeSeconds, boolean hasConsumeParticles) {
        this(consumeSeconds, hasConsumeParticles, java.util.List.of());
    }
}
