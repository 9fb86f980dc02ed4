// Plain stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        // An unknown key gets a fresh empty registry here, where Minecraft's registryOrThrow
        // throws.
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>(key));
    }
}
