// Stand-in for the game's TooltipDisplayComponent (class_10712): called members only.
package net.minecraft;

public record class_10712(boolean hideTooltip) {
    public static final class_10712 field_56318 = new class_10712(false);
}
