// Plain stand-in for Minecraft's ore block tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> DIAMOND_ORES = of("diamond_ores");
    public static final TagKey<Block> EMERALD_ORES = of("emerald_ores");
    public static final TagKey<Block> GOLD_ORES = of("gold_ores");
    public static final TagKey<Block> IRON_ORES = of("iron_ores");
    public static final TagKey<Block> LAPIS_ORES = of("lapis_ores");
    public static final TagKey<Block> REDSTONE_ORES = of("redstone_ores");
    public static final TagKey<Block> COPPER_ORES = of("copper_ores");
    public static final TagKey<Block> COAL_ORES = of("coal_ores");

    private static TagKey<Block> of(String path) {
        return new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
