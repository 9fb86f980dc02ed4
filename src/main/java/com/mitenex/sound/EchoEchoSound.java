package com.mitenex.sound;

import com.mitenex.MiteNex;
import com.mitenex.detection.Detection;
import com.mitenex.detection.DetectionType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Plays a short positional echo for the closest detection of each type.
 * Volume falls off with distance, and each solid block between the player's
 * eye and the target dampens it further, down to a fixed floor. The echo is
 * never skipped; it is only made quieter.
 */
public final class EchoEchoSound {
    private EchoEchoSound() {}

    /** How many sample points along the line to test for occlusion. */
    private static final int OBSTRUCTION_SAMPLES = 16;
    /** Each blocking sample lowers the dampening factor by this amount. */
    private static final float DAMPENING_PER_BLOCK = 0.06f;
    /** Lowest dampening factor, however many blocks are in the way. */
    private static final float MIN_DAMPENING = 0.10f;
    private static final float MAX_VOLUME = 0.45f;
    private static final float MIN_VOLUME = 0.05f;

    public static void playEchoes(ServerLevel level, Player player, List<Detection> detections) {
        if (detections.isEmpty()) return;

        // Keeps only the nearest detection per type, so each type sounds at most once per call; on
        // equal distance the earlier one in the list wins.
        Map<DetectionType, Detection> closestByType = new EnumMap<>(DetectionType.class);
        for (Detection d : detections) {
            Detection current = closestByType.get(d.type());
            if (current == null || d.distanceSq() < current.distanceSq()) {
                closestByType.put(d.type(), d);
            }
        }

        Vec3 eye = player.getEyePosition();
        for (var entry : closestByType.entrySet()) {
            DetectionType type = entry.getKey();
            Detection d = entry.getValue();
            BlockPos pos = d.pos();
            Vec3 detectionCentre = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);

            // Volume falls linearly to zero at 32 blocks; a detection 8 blocks away gives 0.45 *
            // (1 - 0.25) = 0.3375 before dampening.
            double normDist = Math.min(1.0, d.distance() / MiteNex.DEFAULT_PULSE_RADIUS);
            float distanceVolume = (float) (MAX_VOLUME * (1.0 - normDist));

            int obstructions = countObstructions(level, eye, detectionCentre);
            // Fifteen samples are tested, so the factor bottoms out at 0.10 once 15 samples are
            // solid (1 - 15 * 0.06 = 0.10); fewer blocks never reach the floor.
            float dampening = Math.max(MIN_DAMPENING, 1.0f - obstructions * DAMPENING_PER_BLOCK);
            // The floor keeps far or buried targets audible, so every type found is always played,
            // never dropped.
            float finalVolume = Math.max(MIN_VOLUME, distanceVolume * dampening);

            // A null player here means the sound is sent to everyone nearby, not only the
            // detecting player.
            level.playSound(
                null,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                soundFor(type), SoundSource.PLAYERS,
                finalVolume, pitchFor(type)
            );
        }
    }

    private static int countObstructions(ServerLevel level, Vec3 from, Vec3 to) {
        int count = 0;
        Vec3 direction = to.subtract(from);
        // Samples run from 1/16 to 15/16 of the way, skipping both ends so the block at the eye
        // and the target block itself are never counted.
        for (int i = 1; i < OBSTRUCTION_SAMPLES; i++) {
            double t = (double) i / OBSTRUCTION_SAMPLES;
            Vec3 sample = from.add(direction.scale(t));
            BlockPos pos = BlockPos.containing(sample);
            // Solid render = "would block sight"; air and most transparent blocks pass through.
            if (level.getBlockState(pos).isSolidRender(level, pos)) count++;
        }
        return count;
    }

    /**
     * The switches have no default, so adding a type to the enum fails to compile until a sound
     * and pitch are given here.
     */
    private static SoundEvent soundFor(DetectionType type) {
        return switch (type) {
            case ORE -> SoundEvents.AMETHYST_BLOCK_HIT;
            case SPAWNER -> SoundEvents.SCULK_BLOCK_HIT;
            case STRUCTURE -> SoundEvents.AMETHYST_BLOCK_CHIME;
            case HOSTILE_MOB -> SoundEvents.SCULK_SHRIEKER_FALL;
        };
    }

    private static float pitchFor(DetectionType type) {
        return switch (type) {
            case ORE -> 1.6f;
            case SPAWNER -> 0.9f;
            case STRUCTURE -> 1.2f;
            case HOSTILE_MOB -> 0.7f;
        };
    }
}
