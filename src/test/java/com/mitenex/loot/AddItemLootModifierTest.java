/*
 * Rolls two empty loot tables through the host's loot modifiers after load(). The ancient city
 * chest must gain exactly one stack, the very echo shard ModRegistry holds, while the simple
 * dungeon chest must stay empty.
 */
package com.mitenex.loot;

import com.mitenex.example.EchoSenseExample;
import com.mitenex.registry.ModRegistry;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AddItemLootModifierTest {
    @Test
    void ancientCityChestGainsOneEchoShardAndOtherTablesNothing() {
        EchoSenseExample.load();
        List<ItemStack> loot = EchoSenseExample.rollLoot("minecraft:chests/ancient_city");
        assertEquals(1, loot.size());
        assertSame(ModRegistry.ECHO_SHARD.get(), loot.get(0).getItem());
        assertTrue(EchoSenseExample.rollLoot("minecraft:chests/simple_dungeon").isEmpty());
    }
}
