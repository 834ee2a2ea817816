/*
 * Defines horseshoe items, each bound to a Material that carries a speed in blocks per second, a
 * jump bonus and armor points. getSpeedAttributeBonus turns the speed into attribute units by
 * dividing it by a fixed rate. The tooltip lists only the stats that are positive, taking them
 * from the loaded config when one exists.
 */
package com.evlanex.item;

import java.util.Locale;
import java.util.function.Consumer;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public final class HorseshoeItem extends class_1792 {
    public enum Material {
        /**
         * Every constant here has a jump bonus of 0.0, so the tooltip's jump line appears only
         * when the config supplies a positive value.
         */
        LEATHER(0.0, 0.0, 0.0),
        COPPER(1.0, 0.0, 2.0),
        IRON(2.0, 0.0, 3.5),
        GOLD(4.0, 0.0, 2.5),
        DIAMOND(3.0, 0.0, 5.5),
        NETHERITE(3.0, 0.0, 6.0);

        /**
         * Blocks per second that one unit of the speed attribute gives. For example, IRON's 2.0
         * becomes 2.0 / 43.17 ≈ 0.0463, and COPPER's 1.0 becomes ≈ 0.0232.
         */
        public static final double BLOCKS_PER_SECOND_PER_ATTRIBUTE = 43.17;
        private final double speedBlocksPerSecond;
        private final double jumpBonus;
        private final double armorPoints;

        Material(double speedBlocksPerSecond, double jumpBonus, double armorPoints) {
            this.speedBlocksPerSecond = speedBlocksPerSecond;
            this.jumpBonus = jumpBonus;
            this.armorPoints = armorPoints;
        }

        public double getSpeedAttributeBonus() {
            // A zero or negative speed gives 0.0, so a negative entry can never turn into a
            // negative attribute bonus.
            if (speedBlocksPerSecond <= 0.0) {
                return 0.0;
            }
            return speedBlocksPerSecond / BLOCKS_PER_SECOND_PER_ATTRIBUTE;
        }

        public double getJumpBonus() {
            return jumpBonus;
        }

        public double getArmorPoints() {
            return armorPoints;
        }
    }

    private final Material material;

    public HorseshoeItem(Material material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43470("When equipped:").method_27692(class_124.field_1080));
        // The tooltip shows the config's stats that a shod horse gets (the Material's own when no
        // config is loaded), with the raw blocks-per-second figure, not the converted value.
        // Locale.ROOT keeps the decimal separator a dot in every locale.
        EvlanexConfig.HorseshoeStats stats = EvlanexMod.CONFIG != null ? EvlanexMod.CONFIG.horseshoes.getStats(material)
            : new EvlanexConfig.HorseshoeStats(material.speedBlocksPerSecond, material.jumpBonus, material.armorPoints);
        // Each line is added only for a strictly positive value. Without a config, LEATHER
        // therefore shows only the heading, and the other materials show speed and armor but no
        // jump line.
        if (stats.speedBlocksPerSecond > 0.0) {
            tooltip.accept(class_2561.method_43470(String.format(Locale.ROOT, "+%.1f Blocks/sec Speed", stats.speedBlocksPerSecond))
                .method_27692(class_124.field_1078));
        }
        if (stats.jumpBonus > 0.0) {
            tooltip.accept(class_2561.method_43470(String.format(Locale.ROOT, "+%.1f Jump", stats.jumpBonus))
                .method_27692(class_124.field_1078));
        }
        if (stats.armorPoints > 0.0) {
            tooltip.accept(class_2561.method_43470(String.format(Locale.ROOT, "+%.1f Armor", stats.armorPoints))
                .method_27692(class_124.field_1078));
        }
    }
}
