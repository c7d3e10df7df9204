/*
 * Declares the config options that decide how much durability one payment unit restores and which
 * item's currency value prices a Lightman's Currency repair. It also turns the current settings
 * into a per-item repair amount. All spec fields are built in one static initializer, so each
 * value's path is its section plus its key, such as repair.repairMode.
 */
package dev.pelletec.repairrequest;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class RepairRequestConfig {
    public enum RepairMode {
        FIXED,
        PERCENTAGE
    }

    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.EnumValue<RepairMode> REPAIR_MODE;
    public static final ModConfigSpec.IntValue FIXED_DURABILITY_PER_EMERALD;
    public static final ModConfigSpec.DoubleValue PERCENT_OF_MAX_DURABILITY_PER_EMERALD;
    public static final ModConfigSpec.ConfigValue<String> LIGHTMAN_PAYMENT_ITEM;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Keys defined between push and pop live under that section, and the pop must follow so
        // the next section starts again at the top level.
        builder.push("repair");
        REPAIR_MODE = builder
                .comment("How much durability one emerald repairs: FIXED uses a flat durability value; PERCENTAGE uses a percent of the target item's max durability.")
                .defineEnum("repairMode", RepairMode.FIXED);
        FIXED_DURABILITY_PER_EMERALD = builder
                .comment("Flat durability restored per emerald. Default 64 is a rounded-up whole-stack-friendly value near the vanilla iron-sword anvil repair amount.")
                .defineInRange("fixedDurabilityPerEmerald", 64, 1, Integer.MAX_VALUE);
        PERCENT_OF_MAX_DURABILITY_PER_EMERALD = builder
                .comment("Percent of max durability restored per emerald when repairMode is PERCENTAGE.")
                .defineInRange("percentOfMaxDurabilityPerEmerald", 25.0D, 0.01D, 100.0D);
        builder.pop();

        builder.push("lightmansCurrency");
        LIGHTMAN_PAYMENT_ITEM = builder
                .comment("Item whose configured Lightman's Currency money value is charged for one repair unit. The default is Lightman's original Emerald Coin; modpacks that replace Lightman's economy with vanilla emeralds can set this to minecraft:emerald.")
                .define("lightmanPaymentItem", "lightmanscurrency:coin_emerald");
        builder.pop();

        SPEC = builder.build();
    }

    private RepairRequestConfig() {
    }

    public static int durabilityPerEmerald(ItemStack stack) {
        // Non-damageable stacks yield 0, which callers read as nothing to repair. The menu checks
        // damage through canRepair before it divides by this value.
        if (!stack.isDamageableItem()) {
            return 0;
        }

        if (REPAIR_MODE.get() == RepairMode.PERCENTAGE) {
            // Rounds up so a partial point still counts: a max durability of 250 at 25 percent
            // gives 62.5, which ceils to 63.
            return Math.max(1, (int) Math.ceil(stack.getMaxDamage() * PERCENT_OF_MAX_DURABILITY_PER_EMERALD.get() / 100.0D));
        }

        return Math.max(1, FIXED_DURABILITY_PER_EMERALD.get());
    }
}
