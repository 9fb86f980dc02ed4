// Plain stand-in for Minecraft's ByteBufCodecs over netty buffers.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.Collection;
import java.util.function.IntFunction;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    public static final StreamCodec<ByteBuf, Byte> BYTE = StreamCodec.of((buf, b) -> buf.writeByte(b), ByteBuf::readByte);
    public static final StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);

    public static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(
            IntFunction<C> factory, StreamCodec<? super B, V> codec) {
        return StreamCodec.of((buf, values) -> {
            // The size goes out as a fixed four-byte int, where Minecraft writes a VarInt and caps
            // the count.
            buf.writeInt(values.size());
            values.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            int size = buf.readInt();
            C values = factory.apply(size);
            for (int i = 0; i < size; i++) values.add(codec.decode(buf));
            return values;
        });
    }
}
