/*
 * Maps a block state to an ore label. Checks run in a fixed order and the first match wins:
 * ancient debris by its block, then the ore tags from diamond down to coal. A null result means
 * the block is not treated as an ore.
 */
package com.mitenex.detection;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class OreDetector {
    private OreDetector() {
    }

    /**
     * True exactly when getOreSubType returns a label.
     */
    public static boolean isOre(BlockState state) {
        return getOreSubType(state) != null;
    }

    // returns null when the block is not a recognised ore
    public static String getOreSubType(BlockState state) {
        // Ancient debris is matched by its block and not by a tag, and it is checked before every
        // tag.
        if (state.is(Blocks.ANCIENT_DEBRIS)) return "ancient_debris";
        if (state.is(BlockTags.DIAMOND_ORES)) return "diamond";
        if (state.is(BlockTags.EMERALD_ORES)) return "emerald";
        if (state.is(BlockTags.GOLD_ORES)) return "gold";
        if (state.is(BlockTags.IRON_ORES)) return "iron";
        if (state.is(BlockTags.LAPIS_ORES)) return "lapis";
        if (state.is(BlockTags.REDSTONE_ORES)) return "redstone";
        if (state.is(BlockTags.COPPER_ORES)) return "copper";
        if (state.is(BlockTags.COAL_ORES)) return "coal";
        return null;
    }
}
