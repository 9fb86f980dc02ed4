/*
 * Declares the mod's deferred registers for items and creative tabs, with a stackable shard item,
 * a single-stack wand with durability, and a tab listing both. The tab's icon and contents look
 * items up through their holders lazily, because the entries only exist after register has
 * attached both registers to the mod event bus.
 */
package com.mitenex.registry;

import com.mitenex.MiteNex;
import com.mitenex.item.MiteNexWandItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRegistry {

    /**
     * Items and the tab share the "mitenex" namespace, which also prefixes their translation and
     * model keys.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("mitenex");

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mitenex");

    public static final DeferredItem<Item> ECHO_SHARD = ITEMS.register("echo_shard",
            () -> new Item(new Item.Properties().stacksTo(64)));

    /**
     * One per stack, with a durability budget that each non-instabuild pulse of MiteNexWandItem
     * reduces by one point.
     */
    public static final DeferredItem<Item> ECHO_SENSE_WAND = ITEMS.register("echo_sense_wand",
            () -> new MiteNexWandItem(new Item.Properties().stacksTo(1).durability(MiteNex.DEFAULT_WAND_DURABILITY)));

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ECHO_SENSE_TAB =
            CREATIVE_TABS.register("mitenex", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.mitenex"))
                    .icon(() -> ECHO_SENSE_WAND.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The wand is listed before the shard, which sets their order in the tab.
                        output.accept(ECHO_SENSE_WAND.get());
                        output.accept(ECHO_SHARD.get());
                    }).build());

    /**
     * Both registers must be attached to the mod event bus, or the holders above never resolve.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
    }
}
