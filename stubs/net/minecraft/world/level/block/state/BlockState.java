// Plain stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return block.isIn(tag);
    }

    public boolean isSolidRender(Level level, BlockPos pos) {
        return block.isSolid();
    }
}
