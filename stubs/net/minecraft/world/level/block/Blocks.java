// Plain stand-in for the Minecraft blocks named here, with their ore tags.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
    public static final Block SPAWNER = new Block(false);
    public static final Block TRIAL_SPAWNER = new Block(false);
    public static final Block ANCIENT_DEBRIS = new Block(true);
    public static final Block COAL_ORE = new Block(true, BlockTags.COAL_ORES);
    public static final Block DEEPSLATE_IRON_ORE = new Block(true, BlockTags.IRON_ORES);
    public static final Block DIAMOND_ORE = new Block(true, BlockTags.DIAMOND_ORES);
}
