// Plain stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class LevelChunk {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Structure, StructureStart> starts = new HashMap<>();
    private final Map<Structure, LongSet> references = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos.immutable(), state);
    }

    public Map<Structure, StructureStart> getAllStarts() {
        // The live map is returned, so callers can add starts; Minecraft returns an unmodifiable
        // view.
        return starts;
    }

    public Map<Structure, LongSet> getAllReferences() {
        return references;
    }
}
