// Plain stand-in for Mojang's DataResult: only what this mod calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** Either a decoded/encoded value or an error message. */
public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    /**
     * The supplier is read at once here, whereas the library's DataFixerUpper keeps it and builds
     * the message only when something asks for it.
     */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public Optional<R> result() {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<PartialResult<R>> error() {
        return message == null ? Optional.empty() : Optional.of(new PartialResult<>(message));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return message == null ? success(f.apply(value)) : new DataResult<>(null, message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) {
        return message == null ? f.apply(value) : new DataResult<>(null, message);
    }

    /** The value; on error calls {@code onError} with the message and throws. */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        // allowPartial is ignored and no partial value is kept, so every error calls onError and
        // then throws; the library can instead return a partial result when allowPartial is true.
        if (message != null) {
            onError.accept(message);
            throw new RuntimeException(message);
        }
        return value;
    }

    @Override
    public String toString() {
        return message == null ? "DataResult.success[" + value + "]" : "DataResult.error[" + message + "]";
    }

    public static final class PartialResult<R> {
        private final String message;

        PartialResult(String message) {
            this.message = message;
        }

        public String message() {
            return message;
        }
    }
}
