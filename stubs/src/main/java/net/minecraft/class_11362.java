// Stand-in for the game's NbtWriteView (class_11362): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11362 implements class_11372 {
    private final class_2487 nbt;

    public class_11362(class_2487 nbt) {
        this.nbt = nbt;
    }

    @Override
    public void method_71469(String key, String value) {
        this.nbt.method_10582(key, value);
    }

    @Override
    public void method_71465(String key, int value) {
        this.nbt.method_10569(key, value);
    }

    @Override
    public void method_71472(String key, boolean value) {
        this.nbt.put(key, value);
    }

    @Override
    public void method_71466(String key, long value) {
        this.nbt.put(key, value);
    }

    @Override
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        // Throws on an encoding error; the game's view reports the error and writes nothing.
        this.nbt.put(key, codec.encodeStart(value).getOrThrow());
    }

    @Override
    public <T> void method_71477(String key, Codec<T> codec, T value) {
        if (value != null) {
            method_71468(key, codec, value);
        }
    }
}
