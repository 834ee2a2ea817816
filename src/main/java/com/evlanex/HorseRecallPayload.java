/*
 * Empty client-to-server signal asking the server to recall the player's last horse. It has no
 * fields, so the codec always yields the one shared instance and the type ID alone identifies it.
 */
package com.evlanex;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record HorseRecallPayload() implements class_8710 {
	public static final class_8710.class_9154<HorseRecallPayload> ID =
			class_8710.method_56483("evlanex_horse_recall");
	public static final class_9139<class_2540, HorseRecallPayload> CODEC =
			class_9139.method_56431(new HorseRecallPayload());

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
