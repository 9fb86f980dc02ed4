// Plain stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event {
    /**
     * Only the hotbar is known here, with a layer that draws nothing, whereas NeoForge's event
     * holds every vanilla layer.
     */
    private final List<ResourceLocation> ids = new ArrayList<>(List.of(VanillaGuiLayers.HOTBAR));
    private final List<LayeredDraw.Layer> layers = new ArrayList<>(List.of((graphics, delta) -> { }));

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = ids.indexOf(other) + 1;
        ids.add(index, id);
        layers.add(index, layer);
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (LayeredDraw.Layer layer : layers) layer.render(guiGraphics, deltaTracker);
    }
}
