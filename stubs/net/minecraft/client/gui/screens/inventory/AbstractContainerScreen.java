// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Minecraft.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final int imageWidth = 176;
    protected final int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX = 8;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> children = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.leftPos = (width - this.imageWidth) / 2;
        this.topPos = (height - this.imageHeight) / 2;
        init();
    }

    protected void init() { }

    protected Button addRenderableWidget(Button widget) {
        this.children.add(widget);
        return widget;
    }

    public List<Button> children() { return this.children; }
    public void tick() { containerTick(); }
    protected void containerTick() { }
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }

    /**
     * Draws only the background and labels; Minecraft also draws widgets, slots and items.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        renderLabels(graphics, mouseX, mouseY);
    }

    /**
     * No tooltip is drawn here, unlike Minecraft.
     */
    protected void renderTooltip(GuiGraphics graphics, int x, int y) { }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Minecraft also draws the player inventory's title; this draws the menu title only.
     */
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) { graphics.drawString(this.font, this.title, this.titleLabelX, 6, 0x404040, false); }
}
