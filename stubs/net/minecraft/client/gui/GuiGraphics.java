// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.Minecraft.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { this.strings.add(texture.path()); }
    /**
     * Draws nothing here, unlike Minecraft, which fills the rectangle.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { this.strings.add(text.getString()); }
}
