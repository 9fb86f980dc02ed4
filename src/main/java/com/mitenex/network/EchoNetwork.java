package com.mitenex.network;

import com.mitenex.hud.ClientHudData;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Network setup — declares which payloads exist and which side handles them.
 *
 * <p>Currently registers a single payload: {@link EchoPulsePayload},
 * sent server → client to feed the on-screen HUD.
 */
@EventBusSubscriber(modid = "mitenex")
public final class EchoNetwork {

    private EchoNetwork() {}

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The protocol version string; changing it makes clients and servers with different values
        // refuse to connect.
        PayloadRegistrar registrar = event.registrar("1");
        // Registered play-to-client only, so this payload is never accepted from a client.
        registrar.playToClient(
                EchoPulsePayload.TYPE,
                EchoPulsePayload.STREAM_CODEC,
                EchoNetwork::handlePulseOnClient);
    }

    /**
     * Runs on the network thread, so ClientHudData is updated through enqueueWork rather than
     * directly.
     */
    private static void handlePulseOnClient(EchoPulsePayload payload, IPayloadContext context) {
        // enqueueWork ensures we're on the client main thread when we mutate
        // ClientHudData — the network thread is not safe to write from directly.
        context.enqueueWork(() -> ClientHudData.update(payload.dots()));
    }
}
