// Stand-in for DataFixerUpper's Codec: called members only.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

/**
 * Encodes values to, and decodes them from, a plain Java tree: Map<String, Object> (a record or map),
 * List<Object>, String, Boolean and Number.
 */
public interface Codec<A> {
    Codec<Boolean> BOOL = of(value -> DataResult.success(value), input -> input instanceof Boolean b
            ? DataResult.success(b)
            : input instanceof Number n ? DataResult.success(n.intValue() != 0) : DataResult.error(() -> "Not a boolean: " + input));
    Codec<Integer> INT = of(value -> DataResult.success(value),
            input -> number(input).map(Number::intValue));
    Codec<Long> LONG = of(value -> DataResult.success(value),
            input -> number(input).map(Number::longValue));
    Codec<Float> FLOAT = of(value -> DataResult.success(value),
            input -> number(input).map(Number::floatValue));
    Codec<Double> DOUBLE = of(value -> DataResult.success(value),
            input -> number(input).map(Number::doubleValue));
    Codec<String> STRING = of(value -> DataResult.success(value), input -> input instanceof String s
            ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input));
    Codec<IntStream> INT_STREAM = of(value -> DataResult.success(new ArrayList<Object>(value.boxed().toList())),
            input -> numbers(input).map(list -> list.stream().mapToInt(Number::intValue)));
    Codec<LongStream> LONG_STREAM = of(value -> DataResult.success(new ArrayList<Object>(value.boxed().toList())),
            input -> numbers(input).map(list -> list.stream().mapToLong(Number::longValue)));

    /**
     * Unlike DFU's Codec, encodeStart and parse take no DynamicOps: values go to and from the
     * plain Java tree described above.
     */
    DataResult<Object> encodeStart(A input);

    DataResult<A> parse(Object input);

    /**
     * DFU's Codec.of takes an Encoder object and a Decoder object, not two functions as here.
     */
    static <A> Codec<A> of(Function<A, DataResult<Object>> encoder, Function<Object, DataResult<A>> decoder) {
        return new Codec<A>() {
            @Override
            public DataResult<Object> encodeStart(A input) {
                return input == null ? DataResult.error(() -> "Cannot encode null") : encoder.apply(input);
            }

            @Override
            public DataResult<A> parse(Object input) {
                return input == null ? DataResult.error(() -> "Cannot decode null") : decoder.apply(input);
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = value -> value >= min && value <= max
                ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
        return INT.validate(check);
    }

    /** Keys must encode to strings, as map keys do in the game's formats. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of(map -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                DataResult<Object> key = keyCodec.encodeStart(entry.getKey());
                if (key.isError()) {
                    return key;
                }
                if (!(key.getOrThrow() instanceof String name)) {
                    return DataResult.error(() -> "Key is not a string: " + key.getOrThrow());
                }
                DataResult<Object> value = elementCodec.encodeStart(entry.getValue());
                if (value.isError()) {
                    return value;
                }
                out.put(name, value.getOrThrow());
            }
            return DataResult.success(out);
        }, input -> {
            if (!(input instanceof Map<?, ?> in)) {
                return DataResult.error(() -> "Not a map: " + input);
            }
            Map<K, V> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : in.entrySet()) {
                DataResult<K> key = keyCodec.parse(entry.getKey());
                if (key.isError()) {
                    return DataResult.error(() -> key.error().get());
                }
                DataResult<V> value = elementCodec.parse(entry.getValue());
                if (value.isError()) {
                    return DataResult.error(() -> value.error().get());
                }
                out.put(key.getOrThrow(), value.getOrThrow());
            }
            return DataResult.success(Collections.unmodifiableMap(out));
        });
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return of(list -> {
            List<Object> out = new ArrayList<>();
            for (A value : list) {
                DataResult<Object> encoded = element.encodeStart(value);
                if (encoded.isError()) {
                    return encoded;
                }
                out.add(encoded.getOrThrow());
            }
            return DataResult.success(out);
        }, input -> {
            if (!(input instanceof List<?> in)) {
                return DataResult.error(() -> "Not a list: " + input);
            }
            List<A> out = new ArrayList<>();
            for (Object item : in) {
                DataResult<A> decoded = element.parse(item);
                if (decoded.isError()) {
                    // A failing element ends decoding with a bare error, whereas DFU's list codec
                    // also keeps the elements decoded so far as a partial result.
                    return DataResult.error(() -> decoded.error().get());
                }
                out.add(decoded.getOrThrow());
            }
            return DataResult.success(Collections.unmodifiableList(out));
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return of(value -> base.encodeStart(from.apply(value)), input -> base.parse(input).map(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return of(value -> base.encodeStart(from.apply(value)), input -> base.parse(input).flatMap(to));
    }

    /** The check runs on both encode and decode. */
    default Codec<A> validate(Function<A, DataResult<A>> check) {
        Codec<A> base = this;
        return of(value -> check.apply(value).flatMap(base::encodeStart), input -> base.parse(input).flatMap(check));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> element = this;
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(Map<String, Object> input) {
                if (!input.containsKey(name)) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return element.parse(input.get(name));
            }

            @Override
            public DataResult<Map<String, Object>> encode(A value, Map<String, Object> prefix) {
                return element.encodeStart(value).map(encoded -> {
                    prefix.put(name, encoded);
                    return prefix;
                });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<Optional<A>>() {
            @Override
            public DataResult<Optional<A>> decode(Map<String, Object> input) {
                return input.containsKey(name) ? field.decode(input).map(Optional::of) : DataResult.success(Optional.empty());
            }

            @Override
            public DataResult<Map<String, Object>> encode(Optional<A> value, Map<String, Object> prefix) {
                return value.isPresent() ? field.encode(value.get(), prefix) : DataResult.success(prefix);
            }
        };
    }

    /** A missing field decodes to defaultValue, and a value equal to it is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(Map<String, Object> input) {
                return input.containsKey(name) ? field.decode(input) : DataResult.success(defaultValue);
            }

            @Override
            public DataResult<Map<String, Object>> encode(A value, Map<String, Object> prefix) {
                return value.equals(defaultValue) ? DataResult.success(prefix) : field.encode(value, prefix);
            }
        };
    }

    private static DataResult<Number> number(Object input) {
        return input instanceof Number n ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
    }

    private static DataResult<List<Number>> numbers(Object input) {
        List<Number> out = new ArrayList<>();
        if (input instanceof int[] ints) {
            for (int i : ints) {
                out.add(i);
            }
        } else if (input instanceof long[] longs) {
            for (long l : longs) {
                out.add(l);
            }
        } else if (input instanceof List<?> list) {
            for (Object item : list) {
                if (!(item instanceof Number n)) {
                    return DataResult.error(() -> "Not a number: " + item + " in " + input);
                }
                out.add(n);
            }
        } else {
            return DataResult.error(() -> "Not a list of numbers: " + input);
        }
        return DataResult.success(out);
    }
}
