// Plain stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
    private final ResourceLocation id;
    private T value;

    protected DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
        return value;
    }

    void bind(T value) {
        this.value = value;
    }
}
