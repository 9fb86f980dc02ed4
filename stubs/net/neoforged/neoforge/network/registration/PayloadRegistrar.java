// Plain stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> PLAY_TO_CLIENT = new HashMap<>();

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec,
                                                              IPayloadHandler<T> handler) {
    }

    public <T extends CustomPacketPayload> void playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        PLAY_TO_CLIENT.put(type, new Registration<>(codec, handler));
    }
}
