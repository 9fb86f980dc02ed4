// Plain stand-in for Minecraft's Registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T register(ResourceLocation id, T value) {
        // Registering an id twice silently overwrites the earlier entry here, where Minecraft's
        // registries reject a duplicate key.
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Codec<T> byNameCodec() {
        return json -> get(ResourceLocation.parse(json.getAsString()));
    }
}
