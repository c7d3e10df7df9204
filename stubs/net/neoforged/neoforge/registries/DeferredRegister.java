// Stand-in for NeoForge: entries are registered on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Registry<T> registry, String namespace, Map<ResourceLocation, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        // HashMap gives no registration order; NeoForge keeps insertion order.
        return new DeferredRegister<>(registry, namespace, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(this.namespace, name);
        // A repeated name overwrites here; NeoForge throws.
        this.entries.put(id, supplier);
        return () -> (I) this.registry.get(id);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> this.entries.forEach((id, entry) -> this.registry.register(id, entry.get())));
    }
}
