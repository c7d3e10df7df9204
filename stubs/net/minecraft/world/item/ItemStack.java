// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return this.item == Items.AIR || this.count <= 0; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    public Item getItem() { return this.item; }
    public int getCount() { return this.count; }
    public void grow(int amount) { this.count += amount; }
    public void shrink(int amount) { this.count -= amount; }

    public ItemStack split(int amount) {
        ItemStack part = copy();
        part.count = Math.min(amount, this.count);
        shrink(part.count);
        return part;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.damage = this.damage;
        return copy;
    }

    /**
     * Every undamageable item stacks to 64 here; in Minecraft some stack to 16 or 1.
     */
    public int getMaxStackSize() { return isDamageableItem() ? 1 : 64; }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return this.item.maxDamage; }
    public int getDamageValue() { return this.damage; }
    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }
}
