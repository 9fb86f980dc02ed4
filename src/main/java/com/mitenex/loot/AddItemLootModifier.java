/*
 * Built from JSON through CODEC: codecStart reads the inherited conditions, and the "item" field
 * is looked up by registry id. Both are passed to the constructor in that order. When applied, the
 * modifier appends a new stack of that item to the given list and returns the same list.
 */
package com.mitenex.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Adds one stack of an item to the loot of every table its conditions accept; registered as
 * "mitenex:add_item".
 */
public class AddItemLootModifier extends LootModifier {
    public static final MapCodec<AddItemLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(m -> m.item))
                    .apply(inst, AddItemLootModifier::new));

    private final Item item;

    public AddItemLootModifier(LootItemCondition[] conditions, Item item) {
        super(conditions);
        this.item = item;
    }

    /** Conditions have already held when this runs. */
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Count 1. An existing stack of the same item is not merged; the new one is simply
        // appended.
        generatedLoot.add(new ItemStack(item));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        // Must be the same object registered as the add_item serializer, which RegistrationTest
        // checks with assertSame.
        return CODEC;
    }
}
