// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder<T>> holders = new LinkedHashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        this.holders.put(id, new Holder<>(id, value));
        return value;
    }

    public T get(ResourceLocation id) {
        Holder<T> holder = this.holders.get(id);
        // Missing ids give null; Minecraft's item registry gives air.
        return holder == null ? null : holder.value();
    }

    public Stream<Holder<T>> holders() { return this.holders.values().stream(); }
}
