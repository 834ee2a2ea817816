// Stand-in for the game's NbtReadView (class_11352): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_11352 implements class_11368 {
    private final class_2487 nbt;

    public class_11352(class_2487 nbt) {
        this.nbt = nbt;
    }

    @Override
    public String method_71428(String key, String fallback) {
        return this.nbt.get(key) instanceof String s ? s : fallback;
    }

    @Override
    public Optional<String> method_71441(String key) {
        return this.nbt.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    @Override
    public int method_71424(String key, int fallback) {
        return this.nbt.get(key) instanceof Number n ? n.intValue() : fallback;
    }

    @Override
    public boolean method_71433(String key, boolean fallback) {
        return this.nbt.get(key) instanceof Boolean b ? b : fallback;
    }

    @Override
    public Optional<Long> method_71440(String key) {
        return this.nbt.get(key) instanceof Number n ? Optional.of(n.longValue()) : Optional.empty();
    }

    @Override
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        // Decoding errors give an empty result here; the game's view also reports them to its
        // error reporter.
        Object value = this.nbt.get(key);
        return value == null ? Optional.empty() : codec.parse(value).result();
    }
}
