// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public final class Registries {
    public static final ResourceKey<Registry<PoiType>> POINT_OF_INTEREST_TYPE = new ResourceKey<>(ResourceLocation.withDefaultNamespace("point_of_interest_type"));
}
