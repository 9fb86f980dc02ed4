// Plain stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> first) {
            return new P1<>(first);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> first) {
        /**
         * Groups stop at two fields here, whereas DataFixerUpper's builder goes up to sixteen.
         */
        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> second) {
            return new P2<>(first, second);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> factory) {
            // The instance is ignored and the getters are never called, so the result only
            // decodes. DataFixerUpper's apply builds a MapCodec that also encodes and reports
            // failures as DataResult errors.
            return json -> factory.apply(first.codec().decode(json), second.codec().decode(json));
        }
    }
}
