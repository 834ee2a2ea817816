// Stand-in for DataFixerUpper's RecordCodecBuilder: called members only.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

/** One field of a record O (its getter and its MapCodec), or, once applied, the whole record. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return unbox(builder.apply(new Instance<>())).codec.codec();
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    private static <O> App<Mu<O>, O> record(List<App<Mu<O>, ?>> boxes, Function<Object[], O> constructor) {
        MapCodec<O> whole = new MapCodec<O>() {
            @Override
            public DataResult<O> decode(Map<String, Object> input) {
                Object[] values = new Object[boxes.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> field = unbox(boxes.get(i)).codec.decode(input);
                    if (field.isError()) {
                        return DataResult.error(() -> field.error().get());
                    }
                    values[i] = field.getOrThrow();
                }
                return DataResult.success(constructor.apply(values));
            }

            @Override
            public DataResult<Map<String, Object>> encode(O value, Map<String, Object> prefix) {
                for (App<Mu<O>, ?> box : boxes) {
                    DataResult<Map<String, Object>> written = encodeField(unbox(box), value, prefix);
                    if (written.isError()) {
                        return written;
                    }
                }
                return DataResult.success(prefix);
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), whole);
    }

    private static <O, F> DataResult<Map<String, Object>> encodeField(RecordCodecBuilder<O, F> field, O value, Map<String, Object> prefix) {
        return field.codec.encode(field.getter.apply(value), prefix);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    public static final class Mu<O> {
        private Mu() {
        }
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only one to four fields can be grouped here, whereas DFU's Instance.group accepts up to
         * sixteen.
         */
        public <T1> P1<O, T1> group(App<Mu<O>, T1> t1) {
            return new P1<>(t1);
        }

        public <T1, T2> P2<O, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new P2<>(t1, t2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3,
                App<Mu<O>, T4> t4) {
            return new P4<>(t1, t2, t3, t4);
        }
    }

    public static final class P1<O, T1> {
        private final App<Mu<O>, T1> t1;

        private P1(App<Mu<O>, T1> t1) {
            this.t1 = t1;
        }

        public App<Mu<O>, O> apply(Instance<O> instance, Function<? super T1, ? extends O> function) {
            return record(List.of(t1), v -> function.apply(cast(v[0])));
        }
    }

    public static final class P2<O, T1, T2> {
        private final App<Mu<O>, T1> t1;
        private final App<Mu<O>, T2> t2;

        private P2(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        public App<Mu<O>, O> apply(Instance<O> instance, BiFunction<? super T1, ? super T2, ? extends O> function) {
            return record(List.of(t1, t2), v -> function.apply(cast(v[0]), cast(v[1])));
        }
    }

    public static final class P3<O, T1, T2, T3> {
        private final App<Mu<O>, T1> t1;
        private final App<Mu<O>, T2> t2;
        private final App<Mu<O>, T3> t3;

        private P3(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
        }

        public App<Mu<O>, O> apply(Instance<O> instance, Function3<? super T1, ? super T2, ? super T3, ? extends O> function) {
            return record(List.of(t1, t2, t3), v -> function.apply(cast(v[0]), cast(v[1]), cast(v[2])));
        }
    }

    public static final class P4<O, T1, T2, T3, T4> {
        private final App<Mu<O>, T1> t1;
        private final App<Mu<O>, T2> t2;
        private final App<Mu<O>, T3> t3;
        private final App<Mu<O>, T4> t4;

        private P4(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) {
            this.t1 = t1;
            this.t2 = t2;
            this.t3 = t3;
            this.t4 = t4;
        }

        public App<Mu<O>, O> apply(Instance<O> instance,
                Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends O> function) {
            return record(List.of(t1, t2, t3, t4), v -> function.apply(cast(v[0]), cast(v[1]), cast(v[2]), cast(v[3])));
        }
    }
}
