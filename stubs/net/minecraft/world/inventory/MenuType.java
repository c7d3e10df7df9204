// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }
}
