// Plain stand-in for the Minecraft sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = of("block.sculk_shrieker.shriek");
    public static final SoundEvent SCULK_CLICKING = of("block.sculk_sensor.clicking");
    public static final SoundEvent AMETHYST_BLOCK_HIT = of("block.amethyst_block.hit");
    public static final SoundEvent SCULK_BLOCK_HIT = of("block.sculk.hit");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");
    public static final SoundEvent SCULK_SHRIEKER_FALL = of("block.sculk_shrieker.fall");

    private static SoundEvent of(String path) {
        return new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
