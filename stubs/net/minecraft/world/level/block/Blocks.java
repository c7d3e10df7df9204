// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block ANVIL = new Block();
    public static final Block CHIPPED_ANVIL = new Block();
    public static final Block DAMAGED_ANVIL = new Block();
}
