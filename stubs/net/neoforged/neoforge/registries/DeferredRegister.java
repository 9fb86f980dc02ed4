// Plain stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(key, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = createHolder(ResourceLocation.fromNamespaceAndPath(namespace, name));
        // A name registered twice is not refused here, whereas NeoForge throws on a duplicate
        // registration.
        entries.put(holder, supplier);
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceLocation id) {
        return new DeferredHolder<>(id);
    }

    /**
     * Calling this twice adds two listeners here, whereas NeoForge refuses a second bus
     * registration.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    private void onRegister(RegisterEvent event) {
        if (!event.getRegistry().key().equals(registryKey)) return;
        Registry<T> registry = (Registry<T>) event.getRegistry();
        entries.forEach((holder, supplier) ->
                ((DeferredHolder<T, T>) holder).bind(registry.register(holder.getId(), supplier.get())));
    }

    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return (DeferredItem<I>) super.register(name, supplier);
        }

        @Override
        protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceLocation id) {
            return new DeferredItem<>(id);
        }
    }
}
