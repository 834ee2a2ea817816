// Stand-in for the game's PacketByteBuf (class_2540): called members only.
package net.minecraft;

import java.util.Arrays;

// A growable byte buffer with netty-style reader and writer positions.
public class class_2540 {
	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;

	public class_2540() {
	}

	public int readableBytes() {
		return this.writerIndex - this.readerIndex;
	}

	public class_2540 writeByte(int value) {
		if (this.writerIndex == this.data.length) {
			this.data = Arrays.copyOf(this.data, this.data.length * 2);
		}
		this.data[this.writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		if (this.readerIndex >= this.writerIndex) {
			throw new IndexOutOfBoundsException("readerIndex(" + this.readerIndex + ") + length(1) exceeds writerIndex(" + this.writerIndex + ")");
		}
		return this.data[this.readerIndex++];
	}
}
