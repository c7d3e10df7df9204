// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

public record Holder<T>(ResourceLocation id, T value) {
    public boolean is(ResourceKey<T> key) { return this.id.equals(key.location()); }
}
