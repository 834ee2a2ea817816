// Stand-in for the game's PersistentStateType (class_10741): called members only.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public final class class_10741<T extends class_18> {
    private final String id;
    private final Supplier<T> constructor;
    private final Codec<T> codec;
    private final class_4284 dataFixType;

    public class_10741(String id, Supplier<T> constructor, Codec<T> codec, class_4284 dataFixType) {
        this.id = id;
        this.constructor = constructor;
        this.codec = codec;
        this.dataFixType = dataFixType;
    }

    /**
     * Package-private here, unlike the game's public record accessors; no data-fix getter.
     */
    String id() {
        return this.id;
    }

    Supplier<T> constructor() {
        return this.constructor;
    }

    Codec<T> codec() {
        return this.codec;
    }
}
