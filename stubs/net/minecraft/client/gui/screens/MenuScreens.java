// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class MenuScreens {
    public static final Map<Object, ScreenConstructor> SCREENS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        // An unregistered menu type throws here; Minecraft logs a warning instead.
        return (AbstractContainerScreen<?>) SCREENS.get(menu.menuType).create(menu, inventory, title);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U> { U create(M menu, Inventory inventory, Component title); }
}
