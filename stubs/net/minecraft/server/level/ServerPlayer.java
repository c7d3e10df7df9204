// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }

    public void openMenu(SimpleMenuProvider provider) {
        this.containerMenu = provider.constructor().createMenu(1, getInventory(), this);
        // In place of the open-screen packet.
        Minecraft client = Minecraft.getInstance();
        client.player = this;
        client.screen = MenuScreens.create(this.containerMenu, getInventory(), provider.title());
        client.screen.init(client, 427, 240);
    }

    /**
     * Leaves containerMenu set, unlike Minecraft, which resets it to the inventory menu.
     */
    public void closeContainer() { this.containerMenu.removed(this); }
}
