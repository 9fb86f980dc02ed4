/*
 * Finds ores, spawners, hostile mobs and structures around a point. scanAll gathers the block scan
 * here, MobDetector's results and, on a server level only, StructureDetector's results, then sorts
 * them by squared distance and trims them to the per-pulse cap. The block scan walks loaded chunks
 * that overlap the cube of side 2·radius+1, tests each block against a sphere, and classifies each
 * block as at most one detection.
 */
package com.mitenex.detection;

import com.mitenex.MiteNex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public final class EchoScanner {
    private EchoScanner() {
    }

    /**
     * The combined results are sorted nearest first. Block and mob distances are
     * three-dimensional, while structure distances are horizontal only, and all three share the
     * same sort.
     */
    public static List<Detection> scanAll(Level level, BlockPos center, int radius) {
        List<Detection> combined = new ArrayList<>();
        combined.addAll(scan(level, center, radius));
        combined.addAll(MobDetector.scan(level, center, radius));
        // Structure data is only read on a ServerLevel, so a client level returns blocks and mobs
        // only.
        if (level instanceof ServerLevel serverLevel) {
            combined.addAll(StructureDetector.scan(serverLevel, center, radius));
        }
        combined.sort(Comparator.comparingDouble(Detection::distanceSq));
        if (combined.size() > MiteNex.MAX_DETECTIONS_PER_PULSE) {
            // The sublist is copied into a new list, so the returned list no longer depends on the
            // larger list it came from.
            combined = new ArrayList<>(combined.subList(0, MiteNex.MAX_DETECTIONS_PER_PULSE));
        }
        return combined;
    }

    public static List<Detection> scan(Level level, BlockPos center, int radius) {
        List<Detection> results = new ArrayList<>();

        // Y is clamped to the build range; getMaxBuildHeight is exclusive, hence the -1.
        int minY = Math.max(level.getMinBuildHeight(), center.getY() - radius);
        int maxY = Math.min(level.getMaxBuildHeight() - 1, center.getY() + radius);

        // The arithmetic shift floors toward negative infinity, so block -1 maps to chunk -1 and
        // not to chunk 0.
        int minChunkX = (center.getX() - radius) >> 4;
        int maxChunkX = (center.getX() + radius) >> 4;
        int minChunkZ = (center.getZ() - radius) >> 4;
        int maxChunkZ = (center.getZ() + radius) >> 4;

        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();
        // long math keeps squared distances from overflowing on large radii.
        long radiusSq = (long) radius * radius;

        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                // Chunks that are not loaded are skipped instead of being fetched.
                if (!level.hasChunk(cx, cz)) continue;
                LevelChunk chunk = level.getChunk(cx, cz);
                int chunkMinX = cx << 4;
                int chunkMinZ = cz << 4;

                for (int lx = 0; lx < 16; lx++) {
                    int worldX = chunkMinX + lx;
                    int dx = worldX - center.getX();
                    // Columns of a chunk that lie outside the bounding cube are skipped before the
                    // Y loop runs.
                    if (dx < -radius || dx > radius) continue;
                    for (int lz = 0; lz < 16; lz++) {
                        int worldZ = chunkMinZ + lz;
                        int dz = worldZ - center.getZ();
                        if (dz < -radius || dz > radius) continue;

                        for (int worldY = minY; worldY <= maxY; worldY++) {
                            int dy = worldY - center.getY();
                            long distSq = (long) dx * dx + (long) dy * dy + (long) dz * dz;
                            // Sphere test: with radius 32, an offset of (20, 20, 20) gives 1200 >
                            // 1024, so that block is skipped even though it lies inside the cube.
                            if (distSq > radiusSq) continue;

                            mut.set(worldX, worldY, worldZ);
                            BlockState state = chunk.getBlockState(mut);
                            if (state.isAir()) continue;

                            // Ore is tested first, then spawner, then trial spawner, so each block
                            // produces at most one detection. immutable() is needed because mut is
                            // reused for every block.
                            String oreType = OreDetector.getOreSubType(state);
                            if (oreType != null) {
                                results.add(new Detection(
                                        mut.immutable(), DetectionType.ORE, oreType, distSq));
                            } else if (state.is(Blocks.SPAWNER)) {
                                results.add(new Detection(
                                        mut.immutable(), DetectionType.SPAWNER, "spawner", distSq));
                            } else if (state.is(Blocks.TRIAL_SPAWNER)) {
                                results.add(new Detection(
                                        mut.immutable(), DetectionType.SPAWNER, "trial_spawner", distSq));
                            }
                        }
                    }
                }
            }
        }
        return results;
    }
}
