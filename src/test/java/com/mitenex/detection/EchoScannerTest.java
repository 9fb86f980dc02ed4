/*
 * Runs the scanner directly on hand-built levels around (0, 64, 0) with radius 32 and compares the
 * detections it returns, each a position, type, sub-type and squared distance. The cases cover
 * which tag decides an ore's sub-type, the sphere boundary for blocks and mobs, and nearest-first
 * sorting with a cap of 50. They also cover structures found through chunk starts and references,
 * on server levels only.
 */
package com.mitenex.detection;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class EchoScannerTest {
    private static final BlockPos CENTRE = new BlockPos(0, 64, 0);

    private static void place(Level level, Block block, int dx, int dy, int dz) {
        level.setBlockAndUpdate(new BlockPos(dx, 64 + dy, dz), block.defaultBlockState());
    }

    private static Map<BlockPos, String> subTypes(List<Detection> detections) {
        // Collectors.toMap throws on a repeated key, so this also fails if any position is
        // reported twice.
        return detections.stream().collect(Collectors.toMap(Detection::pos, Detection::subType));
    }

    @Test
    void oreTagsTakePrecedenceInOrderAndSpawnersAreTold() {
        ServerLevel level = new ServerLevel();
        // A block with both the iron and gold ore tags is reported as gold, so the gold tag wins
        // over iron.
        place(level, new Block(true, BlockTags.IRON_ORES, BlockTags.GOLD_ORES), 1, 0, 0);
        place(level, Blocks.DEEPSLATE_IRON_ORE, 2, 0, 0);
        place(level, Blocks.ANCIENT_DEBRIS, 3, 0, 0);
        place(level, Blocks.SPAWNER, 4, 0, 0);
        place(level, Blocks.TRIAL_SPAWNER, 5, 0, 0);
        // Stone is absent from the expected map: plain blocks give no detection.
        place(level, Blocks.STONE, 6, 0, 0);
        assertEquals(Map.of(new BlockPos(1, 64, 0), "gold", new BlockPos(2, 64, 0), "iron",
                        new BlockPos(3, 64, 0), "ancient_debris", new BlockPos(4, 64, 0), "spawner",
                        new BlockPos(5, 64, 0), "trial_spawner"),
                subTypes(EchoScanner.scan(level, CENTRE, 32)));
    }

    @Test
    void blocksAndMobsCountOnlyInsideTheSphereAndNoChunkIsLoaded() {
        ServerLevel level = new ServerLevel();
        // (32,64,0) is exactly 32 away, 1024 squared, and counts; (19,83,19) is 3 × 361 = 1083
        // squared and falls outside.
        place(level, Blocks.COAL_ORE, 32, 0, 0);
        place(level, Blocks.COAL_ORE, 19, 19, 19);
        // Zombies at offsets 3 and 20 are 27 and 1200 squared away; only the first is inside 1024.
        for (int offset : new int[] {3, 20}) {
            Monster zombie = new Monster(EntityType.ZOMBIE, level);
            zombie.setPos(offset, 64 + offset, offset);
            level.addFreshEntity(zombie);
        }
        // Mobs take their entity description id as the sub-type.
        assertEquals(Map.of(new BlockPos(32, 64, 0), "coal", new BlockPos(3, 67, 3), "entity.minecraft.zombie"),
                subTypes(EchoScanner.scanAll(level, CENTRE, 32)));
        // Chunk (-2,-2) spans x and z from -32 to -17, within the scan's reach on both axes, yet
        // scanning must not create it.
        assertFalse(level.hasChunk(-2, -2));
    }

    @Test
    void resultsAreNearestFirstAndCutToFifty() {
        ServerLevel level = new ServerLevel();
        // Sixty coal ores at ±1 to ±30 on the x axis. Sorted, each distance appears twice, so
        // indices 48 and 49 are the pair at ±25, giving 625, and the ores beyond are cut.
        for (int x = 1; x <= 30; x++) {
            place(level, Blocks.COAL_ORE, x, 0, 0);
            place(level, Blocks.COAL_ORE, -x, 0, 0);
        }
        List<Detection> detections = EchoScanner.scanAll(level, CENTRE, 32);
        assertEquals(50, detections.size());
        assertEquals(1, detections.get(0).distanceSq());
        assertEquals(625, detections.get(49).distanceSq());
    }

    @Test
    void structureIsReportedOnceAtItsNearestLoadedChunkOnServerLevelsOnly() {
        for (Level level : new Level[] {new ServerLevel(), new Level(false)}) {
            Structure city = new Structure();
            level.registryAccess().registryOrThrow(Registries.STRUCTURE)
                    .register(ResourceLocation.fromNamespaceAndPath("minecraft", "ancient_city"), city);
            // The start lies in chunk (1,0), whose centre is 640 squared away. The reference in
            // chunk (0,0) places the structure at (8,64,8), 128 away, so the single detection uses
            // that nearer chunk.
            level.getChunk(1, 0).getAllStarts().put(city, new StructureStart());
            level.getChunk(0, 0).getAllReferences().put(city, new LongOpenHashSet(new long[] {1L}));
            List<Detection> detections = EchoScanner.scanAll(level, CENTRE, 32);
            assertEquals(level instanceof ServerLevel ? List.of(new Detection(new BlockPos(8, 64, 8),
                    DetectionType.STRUCTURE, "ancient_city", 128)) : List.of(), detections);
        }
    }
}
