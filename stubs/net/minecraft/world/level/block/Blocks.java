// Plain stand-in for the Minecraft blocks that the mod and its example name, with their ore tags.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
    public static final Block SPAWNER = new Block(false);
    public static final Block TRIAL_SPAWNER = new Block(false);
    public static final Block ANCIENT_DEBRIS = new Block(true);
    public static final Block COAL_ORE = new Block(true, BlockTags.COAL_ORES);
    public static final Block DEEPSLATE_COAL_ORE = new Block(true, BlockTags.COAL_ORES);
    public static final Block IRON_ORE = new Block(true, BlockTags.IRON_ORES);
    public static final Block DEEPSLATE_IRON_ORE = new Block(true, BlockTags.IRON_ORES);
    public static final Block COPPER_ORE = new Block(true, BlockTags.COPPER_ORES);
    public static final Block DEEPSLATE_COPPER_ORE = new Block(true, BlockTags.COPPER_ORES);
    public static final Block GOLD_ORE = new Block(true, BlockTags.GOLD_ORES);
    public static final Block DEEPSLATE_GOLD_ORE = new Block(true, BlockTags.GOLD_ORES);
    public static final Block NETHER_GOLD_ORE = new Block(true, BlockTags.GOLD_ORES);
    public static final Block REDSTONE_ORE = new Block(true, BlockTags.REDSTONE_ORES);
    public static final Block DEEPSLATE_REDSTONE_ORE = new Block(true, BlockTags.REDSTONE_ORES);
    public static final Block EMERALD_ORE = new Block(true, BlockTags.EMERALD_ORES);
    public static final Block DEEPSLATE_EMERALD_ORE = new Block(true, BlockTags.EMERALD_ORES);
    public static final Block LAPIS_ORE = new Block(true, BlockTags.LAPIS_ORES);
    public static final Block DEEPSLATE_LAPIS_ORE = new Block(true, BlockTags.LAPIS_ORES);
    public static final Block DIAMOND_ORE = new Block(true, BlockTags.DIAMOND_ORES);
    public static final Block DEEPSLATE_DIAMOND_ORE = new Block(true, BlockTags.DIAMOND_ORES);

    private Blocks() {
    }
}
