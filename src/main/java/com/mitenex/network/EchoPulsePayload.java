package com.mitenex.network;

import com.mitenex.hud.HudDot;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Custom payload sent server → client when a player fires the Echo Sense
 * Wand. Carries the detections as HUD dots so the client can render its own
 * HUD pulse.
 */
public record EchoPulsePayload(List<HudDot> dots) implements CustomPacketPayload {

    /**
     * The "mitenex:pulse" id must match on both sides for the payload to be routed.
     */
    public static final CustomPacketPayload.Type<EchoPulsePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("mitenex", "pulse"));

    /**
     * Encodes a count followed by each dot; decoding yields an ArrayList, and ClientHudData copies
     * it on update.
     */
    public static final StreamCodec<ByteBuf, EchoPulsePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.collection(ArrayList::new, HudDot.STREAM_CODEC), EchoPulsePayload::dots,
            EchoPulsePayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
