// Stand-in for the game's PacketCodec (class_9139): called members only.
package net.minecraft;

// decode and encode come from PacketDecoder (class_9141) and PacketEncoder (class_9142) in the game.
public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56431(V value) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return value;
			}

			@Override
			public void encode(B buf, V encoded) {
				if (!encoded.equals(value)) {
					throw new IllegalStateException("Can't encode '" + encoded + "', expected '" + value + "'");
				}
			}
		};
	}
}
