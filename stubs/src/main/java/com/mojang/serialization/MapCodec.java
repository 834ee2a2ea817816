// Stand-in for DataFixerUpper's MapCodec: called members only.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads and writes one or more fields of a Map<String, Object>. */
public abstract class MapCodec<A> {
    /**
     * Unlike DFU's MapCodec, decode and encode take no DynamicOps and work on a plain Map rather
     * than a MapLike and a RecordBuilder.
     */
    public abstract DataResult<A> decode(Map<String, Object> input);

    /** Writes into prefix and returns it. */
    public abstract DataResult<Map<String, Object>> encode(A input, Map<String, Object> prefix);

    public Codec<A> codec() {
        MapCodec<A> fields = this;
        return Codec.of(value -> fields.encode(value, new LinkedHashMap<>()).map(map -> map), input -> {
            if (!(input instanceof Map<?, ?> map)) {
                return DataResult.error(() -> "Not a map: " + input);
            }
            for (Object key : map.keySet()) {
                if (!(key instanceof String)) {
                    return DataResult.error(() -> "Key is not a string: " + key);
                }
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> named = (Map<String, Object>) map;
            return fields.decode(named);
        });
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A field that fails to decode gives value instead. */
    public MapCodec<A> orElse(A value) {
        MapCodec<A> base = this;
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(Map<String, Object> input) {
                DataResult<A> decoded = base.decode(input);
                return decoded.isSuccess() ? decoded : DataResult.success(value);
            }

            @Override
            public DataResult<Map<String, Object>> encode(A input, Map<String, Object> prefix) {
                return base.encode(input, prefix);
            }
        };
    }
}
