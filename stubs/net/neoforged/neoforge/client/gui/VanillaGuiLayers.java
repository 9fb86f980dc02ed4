// Plain stand-in for NeoForge's ids of the vanilla GUI layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

public final class VanillaGuiLayers {
    public static final ResourceLocation HOTBAR = ResourceLocation.fromNamespaceAndPath("minecraft", "hotbar");
}
