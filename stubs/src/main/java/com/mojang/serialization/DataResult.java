// Stand-in for DataFixerUpper's DataResult: called members only.
package com.mojang.serialization;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Either a value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Objects.requireNonNull(result, "result"), null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, Objects.requireNonNull(message, "message"));
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    /** The error message, empty on success. */
    public Optional<String> error() {
        return message == null ? Optional.empty() : Optional.of(message.get());
    }

    public R getOrThrow() {
        if (message != null) {
            throw new IllegalStateException(message.get());
        }
        return value;
    }

    /**
     * No error here carries a value, so this returns empty on every error, whereas a DataResult
     * error in DFU may hold a partial result that this method returns.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (message != null) {
            onError.accept(message.get());
        }
        return result();
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return message != null ? new DataResult<>(null, message) : success(function.apply(value));
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return message != null ? new DataResult<>(null, message) : function.apply(value);
    }

    @Override
    public String toString() {
        return message != null ? "DataResult.Error[" + message.get() + "]" : "DataResult.Success[" + value + "]";
    }
}
