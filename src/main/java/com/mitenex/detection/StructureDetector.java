/*
 * Reports the structures found in loaded chunks near a point, one detection per structure at its
 * nearest chunk. It walks the square of chunks covering center ± radius, collects every structure
 * that has a start or a reference in each chunk, and keeps the chunk centre with the smallest
 * horizontal distance for each. Finally it resolves each structure to its registry id and uses the
 * id's path as the sub-type.
 */
package com.mitenex.detection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class StructureDetector {
    private StructureDetector() {
    }

    public static List<Detection> scan(ServerLevel level, BlockPos center, int radius) {
        // registryOrThrow fails outright if the level has no structure registry.
        Registry<Structure> structureRegistry = level.registryAccess()
                .registryOrThrow(Registries.STRUCTURE);

        // These two maps are updated together and always share the same keys.
        Map<Structure, BlockPos> closestPosByStructure = new HashMap<>();
        Map<Structure, Long> closestDistSqByStructure = new HashMap<>();

        int minChunkX = (center.getX() - radius) >> 4;
        int maxChunkX = (center.getX() + radius) >> 4;
        int minChunkZ = (center.getZ() - radius) >> 4;
        int maxChunkZ = (center.getZ() + radius) >> 4;

        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                if (!level.hasChunk(cx, cz)) continue;
                LevelChunk chunk = level.getChunk(cx, cz);
                // The chunk centre (+8 on each axis) stands for the structure's position.
                int chunkCenterX = (cx << 4) + 8;
                int chunkCenterZ = (cz << 4) + 8;
                int dx = chunkCenterX - center.getX();
                int dz = chunkCenterZ - center.getZ();
                // Distance is horizontal only and is not compared with radius, so every loaded
                // chunk in the square range counts.
                long distSq = (long) dx * dx + (long) dz * dz;

                Set<Structure> structuresInChunk = new HashSet<>();
                // A set merges starts and references, so a structure present in both counts once
                // for this chunk.
                structuresInChunk.addAll(chunk.getAllStarts().keySet());
                structuresInChunk.addAll(chunk.getAllReferences().keySet());
                if (structuresInChunk.isEmpty()) continue;

                // The chunk centre has no height of its own, so the scan centre's Y is used.
                BlockPos chunkCenter = new BlockPos(chunkCenterX, center.getY(), chunkCenterZ);
                for (Structure structure : structuresInChunk) {
                    Long currentBest = closestDistSqByStructure.get(structure);
                    // Strict < keeps the first chunk visited on a tie; chunks are visited by cx,
                    // then cz.
                    if (currentBest == null || distSq < currentBest) {
                        closestPosByStructure.put(structure, chunkCenter);
                        closestDistSqByStructure.put(structure, distSq);
                    }
                }
            }
        }

        List<Detection> results = new ArrayList<>();
        for (Map.Entry<Structure, BlockPos> entry : closestPosByStructure.entrySet()) {
            // Structures with no registry key are left out of the results.
            ResourceLocation id = structureRegistry.getKey(entry.getKey());
            if (id == null) continue;
            // Only the path is kept and the namespace is dropped, so an id a:b becomes b.
            String subType = id.getPath();
            long distSq = closestDistSqByStructure.get(entry.getKey());
            results.add(new Detection(entry.getValue(), DetectionType.STRUCTURE, subType, distSq));
        }
        return results;
    }
}
