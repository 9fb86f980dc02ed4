package com.mitenex.hud;

import com.mitenex.detection.Detection;
import com.mitenex.detection.DetectionType;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Wire-format dot for the on-screen HUD pulse. Lighter than a full
 * {@link Detection}: just position, type index, and distance.
 *
 * <p>Position is the centre of the detected block in world coordinates.
 */
public record HudDot(double x, double y, double z, byte typeIndex, float distance) {

    /**
     * Field order here is the wire order; both sides must agree, 29 bytes per dot.
     */
    public static final StreamCodec<ByteBuf, HudDot> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, HudDot::x,
            ByteBufCodecs.DOUBLE, HudDot::y,
            ByteBufCodecs.DOUBLE, HudDot::z,
            ByteBufCodecs.BYTE,   HudDot::typeIndex,
            ByteBufCodecs.FLOAT,  HudDot::distance,
            HudDot::new);

    /**
     * Adding 0.5 moves the integer block corner to the block centre, so block (3, 64, -2) becomes
     * (3.5, 64.5, -1.5).
     */
    public static HudDot from(Detection d) {
        return new HudDot(
                d.pos().getX() + 0.5,
                d.pos().getY() + 0.5,
                d.pos().getZ() + 0.5,
                (byte) d.type().ordinal(),
                (float) d.distance());
    }

    /** Resolves the type index, falling back to ORE for unknown values. */
    public DetectionType type() {
        DetectionType[] values = DetectionType.values();
        // Masking undoes sign extension, so byte -1 reads as 255 rather than -1 and falls back to
        // ORE.
        int idx = typeIndex & 0xFF;
        return (idx >= 0 && idx < values.length) ? values[idx] : DetectionType.ORE;
    }
}
