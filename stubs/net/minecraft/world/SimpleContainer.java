// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return this.items.length; }
    public ItemStack getItem(int slot) { return this.items[slot]; }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
        setChanged();
    }

    public ItemStack removeItem(int slot, int amount) {
        ItemStack removed = this.items[slot].split(amount);
        setChanged();
        return removed;
    }

    /**
     * Notifies nothing, unlike Minecraft's, which calls its listeners.
     */
    public void setChanged() { }
}
