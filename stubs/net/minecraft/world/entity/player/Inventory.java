// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    /**
     * Fills only empty slots; Minecraft first merges matching stacks.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
            if (getItem(slot).isEmpty()) {
                setItem(slot, stack.split(stack.getCount()));
            }
        }
        return stack.isEmpty();
    }
}
