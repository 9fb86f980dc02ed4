// Plain stand-in for Minecraft's LootItemCondition, decoded by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        String type = json.getAsJsonObject().get("condition").getAsString();
        if (type.equals("neoforge:loot_table_id")) return LootTableIdCondition.CODEC.decode(json.getAsJsonObject());
        throw new IllegalArgumentException("Unknown loot condition " + type);
    };
}
