// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        this.slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return this.slots.get(index); }
    /**
     * Empty here; Minecraft's version calls broadcastChanges.
     */
    public void slotsChanged(Container container) { }
    /**
     * Sends nothing; Minecraft syncs changed slots to the client.
     */
    public void broadcastChanges() { }
    public boolean clickMenuButton(Player player, int id) { return false; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    public void removed(Player player) { }

    protected void clearContainer(Player player, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            // Leftovers that do not fit are lost here; Minecraft drops them.
            player.getInventory().add(container.removeItem(slot, 64));
        }
    }

    // Merges into stacks of the same item first, then fills empty slots that accept it.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2; pass++) {
            for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
                Slot slot = this.slots.get(reverse ? end - 1 - step : start + step);
                ItemStack held = slot.getItem();
                int count = Math.min(stack.getCount(), stack.getMaxStackSize() - held.getCount());
                if (pass == 0 && held.is(stack.getItem()) && count > 0) {
                    held.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                } else if (pass == 1 && held.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(stack.getMaxStackSize()));
                }
            }
        }
        return stack.getCount() < before;
    }
}
