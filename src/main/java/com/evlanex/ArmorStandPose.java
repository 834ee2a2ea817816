/*
 * Holds a fixed catalogue of thirty six-part poses. Each part is a class_2379 built from three
 * floats, for a head, a body, two arms and two legs. The record only carries values and has no
 * behaviour beyond what Java generates for records. The shared list is built once, when the class
 * initialises, and is exposed as a static constant, so every reader sees the same entries in the
 * same order. Nothing here checks or normalises the numbers, so the triples are passed on exactly
 * as written.
 */
package com.evlanex;

import java.util.List;

import net.minecraft.class_2379;

/**
 * The components are stored, and taken by the canonical constructor, in the order head, body,
 * leftArm, rightArm, leftLeg, rightLeg. All six share one type, so swapping two arguments silently
 * swaps body parts without a compile error. There is no compact constructor, so null components
 * are accepted. The generated equals and hashCode compare the six class_2379 values with that
 * class's own equals, so two poses are equal only when each pair is reported equal.
 */
public record ArmorStandPose(
        class_2379 head,
        class_2379 body,
        class_2379 leftArm,
        class_2379 rightArm,
        class_2379 leftLeg,
        class_2379 rightLeg
) {
    /**
     * List.of gives an unmodifiable list that keeps insertion order and throws on add, remove or
     * set, so an entry's index changes only when lines are inserted or reordered. Across the
     * thirty entries every float lies between -120 and 90. The middle value of every arm and leg
     * triple is zero, and head and body keep theirs within -30 to 30. Many entries mirror the arms
     * by negating the third value, as the first entry does with leftArm (-10, 0, -5) and rightArm
     * (-10, 0, 5).
     */
    public static final List<ArmorStandPose> DEFAULTS = List.of(
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-10f, 0f, -5f), new class_2379(-10f, 0f, 5f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-5f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-90f, 0f, -20f), new class_2379(-90f, 0f, 20f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-5f, 15f, 0f), new class_2379(0f, 10f, 0f), new class_2379(-15f, 0f, -10f), new class_2379(-90f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(10f, -10f, 0f), new class_2379(0f, -10f, 0f), new class_2379(-30f, 0f, 30f), new class_2379(-10f, 0f, -70f), new class_2379(10f, 0f, 5f), new class_2379(-10f, 0f, -5f)),
            new ArmorStandPose(new class_2379(0f, 25f, 0f), new class_2379(0f, 15f, 15f), new class_2379(-60f, 0f, -10f), new class_2379(-5f, 0f, 10f), new class_2379(5f, 0f, 0f), new class_2379(-5f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, -25f, 0f), new class_2379(0f, -15f, -15f), new class_2379(-5f, 0f, -10f), new class_2379(-60f, 0f, 10f), new class_2379(5f, 0f, 0f), new class_2379(-5f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-10f, 10f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-75f, 0f, 10f), new class_2379(-20f, 0f, -10f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-10f, 0f, -5f), new class_2379(-10f, 0f, 5f), new class_2379(60f, 0f, 0f), new class_2379(60f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, -90f), new class_2379(0f, 0f, 90f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(15f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-20f, 0f, 0f), new class_2379(-110f, 0f, 0f), new class_2379(35f, 0f, 0f), new class_2379(-35f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-5f, 0f, -30f), new class_2379(-5f, 0f, 30f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(5f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-20f, 0f, -5f), new class_2379(-20f, 0f, 5f), new class_2379(-10f, 0f, 0f), new class_2379(10f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-30f, 0f, -20f), new class_2379(-30f, 0f, 20f), new class_2379(30f, 0f, 0f), new class_2379(-30f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-50f, 0f, -10f), new class_2379(-20f, 0f, 10f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(30f, 0f, 0f), new class_2379(20f, 0f, 0f), new class_2379(-20f, 0f, -10f), new class_2379(-20f, 0f, 10f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-35f, 0f, 40f), new class_2379(-35f, 0f, -40f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-15f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-120f, 0f, -20f), new class_2379(-120f, 0f, 20f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(20f, 20f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-10f, 0f, -10f), new class_2379(-70f, 0f, 20f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 10f), new class_2379(0f, 0f, 10f), new class_2379(-60f, 0f, -40f), new class_2379(-20f, 0f, 40f), new class_2379(20f, 0f, 0f), new class_2379(-20f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 30f, 0f), new class_2379(0f, 30f, 0f), new class_2379(-10f, 0f, -20f), new class_2379(-10f, 0f, 20f), new class_2379(10f, 0f, 0f), new class_2379(-10f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-10f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-70f, 0f, -30f), new class_2379(-20f, 0f, 30f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, -30f, 0f), new class_2379(0f, -20f, 0f), new class_2379(-10f, 0f, -60f), new class_2379(-10f, 0f, 60f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(20f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-20f, 0f, -10f), new class_2379(-90f, 0f, 10f), new class_2379(10f, 0f, 0f), new class_2379(-10f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-30f, 0f, 60f), new class_2379(-30f, 0f, -10f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-5f, 0f, -15f), new class_2379(-5f, 0f, 15f), new class_2379(45f, 0f, 0f), new class_2379(-45f, 0f, 0f)),
            new ArmorStandPose(new class_2379(-5f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-120f, 0f, 0f), new class_2379(-20f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, -10f), new class_2379(0f, 0f, -10f), new class_2379(-20f, 0f, 20f), new class_2379(-60f, 0f, -20f), new class_2379(15f, 0f, 0f), new class_2379(-15f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 10f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-10f, 0f, -30f), new class_2379(-80f, 0f, 10f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f)),
            new ArmorStandPose(new class_2379(5f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-30f, 0f, -5f), new class_2379(-30f, 0f, 5f), new class_2379(20f, 0f, 0f), new class_2379(20f, 0f, 0f)),
            new ArmorStandPose(new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f), new class_2379(-40f, 0f, 30f), new class_2379(-40f, 0f, -30f), new class_2379(0f, 0f, 0f), new class_2379(0f, 0f, 0f))
    );
}
