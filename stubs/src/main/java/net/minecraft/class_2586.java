// Stand-in for the game's BlockEntity (class_2586): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return this.type;
    }

    public class_2680 method_11010() {
        return this.cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /**
     * Marking dirty does nothing in this stub, whereas the game's block entity marks its chunk as
     * changed and updates comparators.
     */
    public void method_5431() {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public final void method_58690(class_11368 view) {
        method_11014(view);
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    // Strings and ints go into the compound; codec-written values are left out, as the stand-in has no NBT encoding.
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372() {
            @Override
            public void method_71469(String key, String value) {
                nbt.method_10582(key, value);
            }

            @Override
            public void method_71465(String key, int value) {
                nbt.method_10569(key, value);
            }

            @Override
            public void method_71472(String key, boolean value) {
                nbt.put(key, value);
            }

            @Override
            public void method_71466(String key, long value) {
                nbt.put(key, value);
            }

            @Override
            public <T> void method_71468(String key, Codec<T> codec, T value) {
            }

            @Override
            public <T> void method_71477(String key, Codec<T> codec, T value) {
            }
        });
        return nbt;
    }
}
