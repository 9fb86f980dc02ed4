package com.mitenex.example;

import com.mitenex.MiteNex;
import com.mitenex.client.ClientEvents;
import com.mitenex.network.EchoNetwork;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The start: does the host's part for a client on the stand-in host in stubs/, then runs the mod's
 * jobs and prints what they did.
 */
public final class EchoSenseExample {
    private static IEventBus modEventBus;
    private static RegisterGuiLayersEvent guiLayers;

    private EchoSenseExample() {
    }

    /**
     * Loads the mod once, as the loader does: builds it on the mod event bus, registers its event
     * subscribers and posts the registration events.
     */
    public static synchronized void load() {
        if (modEventBus != null) return;
        modEventBus = new EventBus();
        new MiteNex(modEventBus, new ModContainer(MiteNex.MOD_ID));
        modEventBus.register(EchoNetwork.class);
        modEventBus.register(ClientEvents.class);
        modEventBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modEventBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modEventBus.post(new RegisterEvent(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        modEventBus.post(new RegisterPayloadHandlersEvent());
        guiLayers = modEventBus.post(new RegisterGuiLayersEvent());
    }

    public static void main(String[] args) {
        load();
        printRegistration();
    }

    private static void printRegistration() {
        System.out.println("== Registered items");
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            ItemStack stack = BuiltInRegistries.ITEM.get(id).getDefaultInstance();
            System.out.printf("%s \"%s\": stacks to %d, durability %d%n", id, name(stack.getItem()),
                    stack.getMaxStackSize(), stack.getMaxDamage());
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.printf("Creative tab %s \"%s\", icon %s, items:", id, tab.getDisplayName().getString(),
                    name(tab.getIconItem().getItem()));
            tab.getDisplayItems().forEach(stack -> System.out.print(" " + name(stack.getItem())));
            System.out.println();
        }
        System.out.println("Loot modifier serializers: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
    }

    private static String name(Item item) {
        return Component.translatable(item.getDescriptionId()).getString();
    }
}
