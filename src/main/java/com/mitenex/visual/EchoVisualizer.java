package com.mitenex.visual;

import com.mitenex.detection.Detection;
import com.mitenex.detection.DetectionType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Renders a brief 3D "echo pulse" for each detection — a small color-coded
 * sparkle at the detected block's centre. Colour matches the {@link DetectionType}
 * so players can read the sense at a glance.
 *
 * <p>Only the player who fired the detection sees the pulses.
 */
public final class EchoVisualizer {
    private EchoVisualizer() {}

    /** Max number of tracer lines drawn per pulse. */
    private static final int TRACER_CLOSEST_COUNT = 10;
    /** Sparkles per detection position. */
    private static final int BURST_PARTICLES = 4;
    /** Spread of those sparkles around the centre. */
    private static final double BURST_SPREAD = 0.25;
    /** Number of dust particles along the tracer line from eye to detection. */
    private static final int TRACER_STEPS = 6;
    /** Dust particle scale — 1.6 makes them visibly fat. */
    private static final float DUST_SCALE = 1.6f;

    public static void show(ServerPlayer player, List<Detection> detections) {
        if (detections.isEmpty()) return;
        ServerLevel level = player.serverLevel();
        Vec3 eye = player.getEyePosition();

        // One options object per type is built up front and reused for every particle of that
        // colour.
        Map<DetectionType, DustParticleOptions> dustByType = new EnumMap<>(DetectionType.class);
        for (DetectionType type : DetectionType.values()) {
            dustByType.put(type, new DustParticleOptions(
                new Vector3f(type.red(), type.green(), type.blue()), DUST_SCALE));
        }

        // Tracers go to the first ten detections in list order, not the ten nearest; later ones
        // get only the burst.
        int tracerBudget = TRACER_CLOSEST_COUNT;
        for (Detection d : detections) {
            DustParticleOptions dust = dustByType.get(d.type());
            BlockPos pos = d.pos();
            double cx = pos.getX() + 0.5;
            double cy = pos.getY() + 0.5;
            double cz = pos.getZ() + 0.5;

            // Detection-point burst — short-range visibility.
            level.sendParticles(player, dust, true, cx, cy, cz, BURST_PARTICLES, BURST_SPREAD, BURST_SPREAD, BURST_SPREAD, 0.0);

            // Line-of-sight tracer — only for the first few detections in the list.
            if (tracerBudget > 0) {
                tracerBudget--;
                Vec3 to = new Vec3(cx, cy, cz);
                Vec3 line = to.subtract(eye);
                for (int i = 1; i <= TRACER_STEPS; i++) {
                    // Dividing by steps + 1 spaces the dots at 1/7 through 6/7 of the line, so
                    // none lands on the eye or on the target, where the burst already is.
                    double t = (double) i / (TRACER_STEPS + 1);
                    Vec3 mid = eye.add(line.scale(t));
                    // A count of 1 with zero spread places each dot exactly on the line.
                    level.sendParticles(player, dust, true, mid.x, mid.y, mid.z, 1, 0, 0, 0, 0.0);
                }
            }
        }
    }
}
