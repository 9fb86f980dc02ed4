// Plain stand-in for Minecraft's ResourceKey, here only naming registries.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
