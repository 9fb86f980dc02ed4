// Plain stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Ignores the player and handles the payload at once in this process, whereas NeoForge
        // sends it to that client.
        deliver(PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type()), payload);
    }

    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration,
                                                                CustomPacketPayload payload) {
        ByteBuf wire = Unpooled.buffer();
        registration.codec().encode(wire, (T) payload);
        registration.handler().handle(registration.codec().decode(wire), Runnable::run);
    }
}
