// Plain stand-in for NeoForge's DeferredHolder: an id whose value is bound at registration.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    protected DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
        return value;
    }

    void bind(T value) {
        this.value = value;
    }
}
