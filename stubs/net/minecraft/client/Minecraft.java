// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Player player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public static class Font {
        /**
         * Six pixels per character here; Minecraft's Font sums each glyph's width.
         */
        public int width(Component text) { return text.getString().length() * 6; }
    }

    public static class MultiPlayerGameMode {
        // A menu button click reaches the player's open menu, as the packet does.
        public void handleInventoryButtonClick(int containerId, int buttonId) {
            Player player = INSTANCE.player;
            if (player.containerMenu.containerId == containerId) {
                player.containerMenu.clickMenuButton(player, buttonId);
            }
        }
    }
}
