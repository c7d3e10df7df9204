/*
 * Runs a three-slot repair menu: an input slot for damageable items, a payment slot, and a result
 * slot. The result slot previews the input repaired by as many units as the payment slot holds and
 * the damage requires. Any change to the input or payment slot recomputes that preview through
 * slotsChanged and updateResult. Taking the result charges the payment slot and clears the input,
 * while the two menu buttons charge Lightman's Currency and repair the input in place.
 */
package dev.pelletec.repairrequest.menu;

import dev.pelletec.repairrequest.RepairRequestConfig;
import dev.pelletec.repairrequest.payment.RepairPayment;
import dev.pelletec.repairrequest.registry.RepairRequestRegistries;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class RepairRequestMenu extends AbstractContainerMenu {
    public static final int BUTTON_REPAIR_ONE_LIGHTMAN = 0;
    public static final int BUTTON_REPAIR_ALL_LIGHTMAN = 1;

    /**
     * Slot indices follow the order of the addSlot calls below. The END values are exclusive
     * bounds, as moveItemStackTo expects, so 3 to 29 is the main inventory and 30 to 38 is the
     * hotbar.
     */
    private static final int INPUT_SLOT = 0;
    private static final int PAYMENT_SLOT = 1;
    private static final int RESULT_SLOT = 2;
    private static final int PLAYER_INVENTORY_START = 3;
    private static final int PLAYER_INVENTORY_END = 30;
    private static final int HOTBAR_START = 30;
    private static final int HOTBAR_END = 39;

    private final Player player;
    private final Container inputSlots;
    private final ResultContainer resultSlots = new ResultContainer();

    public RepairRequestMenu(int containerId, Inventory inventory) {
        super(RepairRequestRegistries.REPAIR_REQUEST_MENU.get(), containerId);
        this.player = inventory.player;
        // Overriding setChanged makes every edit to the input or payment item rebuild the result
        // preview, including the menu's own setItem calls.
        this.inputSlots = new SimpleContainer(2) {
            @Override
            public void setChanged() {
                super.setChanged();
                slotsChanged(this);
            }
        };

        // Accepts any damageable item, even an undamaged one; canRepair later requires actual
        // damage.
        addSlot(new Slot(this.inputSlots, INPUT_SLOT, 27, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isRepairable(stack);
            }
        });
        addSlot(new Slot(this.inputSlots, PAYMENT_SLOT, 76, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return RepairPayment.isPaymentItem(stack);
            }
        });
        addSlot(new Slot(this.resultSlots, 0, 134, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                // Pickup is allowed only while the payment slot covers at least one unit of the
                // current damage.
                return getSlotRepairUnits() > 0;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                takeSlotRepairResult(player, stack);
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player inventory indices 9 to 35 fill three rows on an 18-pixel grid, and the
                // hotbar below uses indices 0 to 8.
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        updateResult();
    }

    @Override
    public boolean stillValid(Player player) {
        return player.isAlive();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id == BUTTON_REPAIR_ONE_LIGHTMAN) {
            return repairWithLightman(player, 1);
        }

        if (id == BUTTON_REPAIR_ALL_LIGHTMAN) {
            ItemStack input = inputSlots.getItem(INPUT_SLOT);
            int neededUnits = unitsNeeded(input);
            // Example: damage 130 at 64 per emerald needs 3 units. If only 2 can be paid, 128
            // durability is restored and a damage of 2 remains.
            int payableUnits = Math.min(neededUnits, RepairPayment.countLightmanEmeraldUnits(player, neededUnits));
            return repairWithLightman(player, payableUnits);
        }

        return false;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack stackCopy = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            stackCopy = stackInSlot.copy();

            // The result must first pass mayPickup and then moves into the inventory from the
            // hotbar end backwards. Its onTake charges payment at once, which is why the later
            // onTake call skips this slot.
            if (index == RESULT_SLOT) {
                if (!slot.mayPickup(player) || !moveItemStackTo(stackInSlot, PLAYER_INVENTORY_START, HOTBAR_END, true)) {
                    return ItemStack.EMPTY;
                }
                slot.onTake(player, stackInSlot);
            } else if (index == INPUT_SLOT || index == PAYMENT_SLOT) {
                if (!moveItemStackTo(stackInSlot, PLAYER_INVENTORY_START, HOTBAR_END, true)) {
                    return ItemStack.EMPTY;
                }
            } else if (RepairPayment.isPaymentItem(stackInSlot)) {
                if (!moveItemStackTo(stackInSlot, PAYMENT_SLOT, RESULT_SLOT, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (isRepairable(stackInSlot)) {
                if (!moveItemStackTo(stackInSlot, INPUT_SLOT, PAYMENT_SLOT, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= PLAYER_INVENTORY_START && index < PLAYER_INVENTORY_END) {
                if (!moveItemStackTo(stackInSlot, HOTBAR_START, HOTBAR_END, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= HOTBAR_START && index < HOTBAR_END && !moveItemStackTo(stackInSlot, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) {
                return ItemStack.EMPTY;
            }

            if (stackInSlot.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // Returning empty when nothing moved tells the caller that the shift-click had no
            // effect.
            if (stackInSlot.getCount() == stackCopy.getCount()) {
                return ItemStack.EMPTY;
            }

            if (index != RESULT_SLOT) {
                slot.onTake(player, stackInSlot);
            }
        }

        return stackCopy;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Returns the input and payment items to the player. The result slot only holds a preview
        // copy, so it has nothing to return.
        clearContainer(player, this.inputSlots);
    }

    /**
     * Feeds the screen's per-emerald label, and is 0 when the input slot is empty or holds a
     * non-damageable item.
     */
    public int getRepairAmountPerEmerald() {
        return RepairRequestConfig.durabilityPerEmerald(this.inputSlots.getItem(INPUT_SLOT));
    }

    public boolean hasLightmanPayment() {
        return RepairPayment.countLightmanEmeraldUnits(this.player, 1) > 0;
    }

    public int getSlotRepairUnits() {
        ItemStack input = this.inputSlots.getItem(INPUT_SLOT);
        int neededUnits = unitsNeeded(input);
        // Counts units payable from the payment slot, capped by what the damage needs, so any
        // extra payment stays in the slot.
        return Math.min(neededUnits, RepairPayment.countSlotUnits(this.inputSlots, neededUnits));
    }

    public int getLightmanRepairUnits() {
        ItemStack input = this.inputSlots.getItem(INPUT_SLOT);
        int neededUnits = unitsNeeded(input);
        return Math.min(neededUnits, RepairPayment.countLightmanEmeraldUnits(this.player, neededUnits));
    }

    private boolean repairWithLightman(Player player, int requestedUnits) {
        ItemStack input = this.inputSlots.getItem(INPUT_SLOT);
        if (!canRepair(input) || requestedUnits <= 0) {
            return false;
        }

        // Re-counts at click time. Payment is consumed before the repair is applied, and nothing
        // changes if consumption fails.
        int units = Math.min(requestedUnits, RepairPayment.countLightmanEmeraldUnits(player, requestedUnits));
        if (units <= 0 || !RepairPayment.consumeLightmanEmeraldUnits(player, units)) {
            return false;
        }

        applyRepair(input, units);
        // Marks the input as changed so the preview is rebuilt for the lowered damage, then sends
        // the new state to the client.
        this.inputSlots.setChanged();
        updateResult();
        broadcastChanges();
        return true;
    }

    private void takeSlotRepairResult(Player player, ItemStack resultStack) {
        ItemStack input = this.inputSlots.getItem(INPUT_SLOT);
        // Computed before the input is cleared, because the units depend on the input's current
        // damage; this matches the preview the player just took.
        int units = getSlotRepairUnits();
        if (!canRepair(input) || units <= 0 || !RepairPayment.consumeSlotUnits(player, this.inputSlots, units)) {
            return;
        }

        // The repaired copy has already gone to the player, so the damaged original is removed and
        // the preview slot is emptied.
        this.inputSlots.setItem(INPUT_SLOT, ItemStack.EMPTY);
        this.resultSlots.setItem(0, ItemStack.EMPTY);
        broadcastChanges();
    }

    private void updateResult() {
        ItemStack input = this.inputSlots.getItem(INPUT_SLOT);
        int units = getSlotRepairUnits();
        // The preview stays empty when the input is undamaged or the payment slot covers no unit.
        if (!canRepair(input) || units <= 0) {
            this.resultSlots.setItem(0, ItemStack.EMPTY);
            broadcastChanges();
            return;
        }

        // Repairs a copy, so the input item keeps its damage until the result is taken.
        ItemStack result = input.copy();
        applyRepair(result, units);
        this.resultSlots.setItem(0, result);
        broadcastChanges();
    }

    private static void applyRepair(ItemStack stack, int units) {
        int durabilityPerEmerald = RepairRequestConfig.durabilityPerEmerald(stack);
        int repairAmount = units * durabilityPerEmerald;
        // Clamps damage at zero: a damage of 100 with 2 units at 64 each gives max(0, 100 - 128) =
        // 0.
        stack.setDamageValue(Math.max(0, stack.getDamageValue() - repairAmount));
    }

    private static boolean isRepairable(ItemStack stack) {
        return !stack.isEmpty() && stack.isDamageableItem() && stack.getMaxDamage() > 0;
    }

    private static boolean canRepair(ItemStack stack) {
        return isRepairable(stack) && stack.getDamageValue() > 0;
    }

    private static int unitsNeeded(ItemStack stack) {
        if (!canRepair(stack)) {
            return 0;
        }

        int durabilityPerEmerald = RepairRequestConfig.durabilityPerEmerald(stack);
        // Ceiling division: a damage of 130 at 64 per emerald gives (130 + 63) / 64 = 3 units.
        return Math.max(1, (stack.getDamageValue() + durabilityPerEmerald - 1) / durabilityPerEmerald);
    }
}
