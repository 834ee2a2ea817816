// Stand-in for the game's WriteView (class_11372): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_11372 {
    void method_71469(String key, String value);

    void method_71465(String key, int value);

    void method_71472(String key, boolean value);

    void method_71466(String key, long value);

    <T> void method_71468(String key, Codec<T> codec, T value);

    <T> void method_71477(String key, Codec<T> codec, T value);
}
