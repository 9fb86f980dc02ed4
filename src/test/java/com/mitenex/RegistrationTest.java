/*
 * Checks that load() fills the item, creative tab and loot modifier serializer registries under
 * the mod's namespace. Each entry must be the very object that ModRegistry or AddItemLootModifier
 * holds, compared by identity. The test also pins the wand as unstackable with 64 durability, the
 * shard as stacking to 64, and the tab's title, icon and item order.
 */
package com.mitenex;

import com.mitenex.example.EchoSenseExample;
import com.mitenex.item.MiteNexWandItem;
import com.mitenex.loot.AddItemLootModifier;
import com.mitenex.registry.ModRegistry;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

class RegistrationTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MiteNex.MOD_ID, path);
    }

    @Test
    void hostRegistrationFillsItemsTabAndLootSerializer() {
        // load() returns at once if another test class has already run it, so test order does not
        // matter.
        EchoSenseExample.load();
        Item wand = BuiltInRegistries.ITEM.get(id("echo_sense_wand"));
        Item shard = BuiltInRegistries.ITEM.get(id("echo_shard"));
        assertInstanceOf(MiteNexWandItem.class, wand);
        assertSame(ModRegistry.ECHO_SENSE_WAND.get(), wand);
        assertSame(ModRegistry.ECHO_SHARD.get(), shard);
        assertEquals(1, wand.getDefaultInstance().getMaxStackSize());
        assertEquals(64, wand.getDefaultInstance().getMaxDamage());
        assertEquals(64, shard.getDefaultInstance().getMaxStackSize());

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("mitenex"));
        assertEquals("Echo Sense", tab.getDisplayName().getString());
        assertSame(wand, tab.getIconItem().getItem());
        // Order matters here: the list must be exactly wand, then shard.
        assertEquals(List.of(wand, shard), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        assertSame(AddItemLootModifier.CODEC, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(id("add_item")));
    }
}
