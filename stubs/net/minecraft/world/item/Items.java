// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", 0);
    public static final Item EMERALD = register("emerald", 0);
    public static final Item STICK = register("stick", 0);
    public static final Item IRON_SWORD = register("iron_sword", 250);

    private static Item register(String name, int maxDamage) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(maxDamage)); }
}
