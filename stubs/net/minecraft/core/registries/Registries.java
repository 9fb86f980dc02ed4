// Plain stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = key("item");
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final ResourceKey<Registry<Structure>> STRUCTURE = key("worldgen/structure");

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
