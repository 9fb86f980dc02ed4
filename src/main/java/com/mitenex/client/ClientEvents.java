/*
 * Client-only subscriber that adds the echo radar overlay when the game collects GUI layers, as
 * one EchoHudLayer instance with the id mitenex:echo_radar.
 */
package com.mitenex.client;

import com.mitenex.MiteNex;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = MiteNex.MOD_ID, value = Dist.CLIENT)
public final class ClientEvents {

    private static final ResourceLocation HUD_LAYER_ID =
            ResourceLocation.fromNamespaceAndPath(MiteNex.MOD_ID, "echo_radar");

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Placing the layer above HOTBAR means the radar is drawn after the hotbar, and so on top
        // of it.
        event.registerAbove(VanillaGuiLayers.HOTBAR, HUD_LAYER_ID, new EchoHudLayer());
    }
}
