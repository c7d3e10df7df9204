// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;

    /**
     * x and y are dropped; Minecraft keeps them.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public boolean mayPlace(ItemStack stack) { return true; }
    public boolean mayPickup(Player player) { return true; }
    /**
     * Empty; Minecraft's calls setChanged.
     */
    public void onTake(Player player, ItemStack stack) { }
    public ItemStack getItem() { return this.container.getItem(this.slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack stack) { this.container.setItem(this.slot, stack); }
    public void setByPlayer(ItemStack stack) { set(stack); }
    public void setChanged() { this.container.setChanged(); }
    public ItemStack remove(int amount) { return this.container.removeItem(this.slot, amount); }
}
