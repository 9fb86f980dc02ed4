// Plain stand-in for NeoForge's LootModifierManager.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LootModifierManager {
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    public LootModifierManager() {
        // Reads one global_loot_modifiers.json from the classpath once, at construction, whereas
        // NeoForge loads and merges such lists from every data pack on each reload.
        for (JsonElement entry : read("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            JsonObject json = read("data/" + id.namespace() + "/loot_modifiers/" + id.getPath() + ".json");
            ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
            modifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(type).decode(json));
        }
    }

    private static JsonObject read(String path) {
        return JsonParser.parseReader(new InputStreamReader(
                LootModifierManager.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) generatedLoot = modifier.apply(generatedLoot, context);
        return generatedLoot;
    }
}
