/*
 * Counts and takes repair payment in units from one of two sources: emeralds in slot 1 of the
 * repair container, or Lightman's Currency money priced per unit by a configured coin item. Counts
 * are capped at the caller's maximum, so a caller can ask how many units it can afford up to what
 * it needs, then consume that many. The currency path gives 0 or false when that mod is not
 * loaded.
 */
package dev.pelletec.repairrequest.payment;

import dev.pelletec.repairrequest.RepairRequestConfig;

import io.github.lightman314.lightmanscurrency.api.money.MoneyAPI;
import io.github.lightman314.lightmanscurrency.api.money.coins.CoinAPI;
import io.github.lightman314.lightmanscurrency.api.money.coins.data.ChainData;
import io.github.lightman314.lightmanscurrency.api.money.value.MoneyValue;
import io.github.lightman314.lightmanscurrency.api.money.value.builtin.CoinValue;
import io.github.lightman314.lightmanscurrency.api.money.value.holder.IMoneyHolder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;

public final class RepairPayment {
    private static final int PAYMENT_SLOT = 1;

    private RepairPayment() {
    }

    public static boolean isLightmansCurrencyLoaded() {
        return ModList.get().isLoaded("lightmanscurrency");
    }

    public static boolean isPaymentItem(ItemStack stack) {
        return stack.is(Items.EMERALD);
    }

    public static int countSlotUnits(Container container, int maxUnits) {
        ItemStack payment = container.getItem(PAYMENT_SLOT);
        // Any other item, or an empty slot, counts as 0; 5 emeralds with maxUnits 3 gives 3.
        return isPaymentItem(payment) ? Math.min(maxUnits, payment.getCount()) : 0;
    }

    public static boolean consumeSlotUnits(Player player, Container container, int units) {
        // The count is capped at units, so this only checks that at least units emeralds are
        // there; when fewer are, nothing is removed.
        if (countSlotUnits(container, units) < units) {
            return false;
        }
        container.removeItem(PAYMENT_SLOT, units);
        return true;
    }

    public static int countLightmanEmeraldUnits(Player player, int maxUnits) {
        // A maxUnits of 0 or less gives 0 without asking the mod.
        if (!isLightmansCurrencyLoaded() || maxUnits <= 0) {
            return 0;
        }
        return LightmansMoney.countUnits(player, maxUnits);
    }

    public static boolean consumeLightmanEmeraldUnits(Player player, int units) {
        return isLightmansCurrencyLoaded() && units > 0 && LightmansMoney.consumeUnits(player, units);
    }

    // Holds every use of Lightman's Currency's classes, so RepairPayment loads without that mod.
    private static final class LightmansMoney {
        // What that many units cost in the configured item's coin chain; null when it is no coin.
        static MoneyValue price(int units) {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(RepairRequestConfig.LIGHTMAN_PAYMENT_ITEM.get()));
            ChainData chain = CoinAPI.getApi().ChainDataOfCoin(item);
            // An item worth 1000 in chain main, priced for 3 units, gives 3000 in main.
            return chain == null ? null : CoinValue.fromNumber(chain.chain, chain.getCoreValue(item) * units);
        }

        static int countUnits(Player player, int maxUnits) {
            MoneyValue unit = price(1);
            if (unit == null) {
                return 0;
            }
            long stored = MoneyAPI.getApi().GetPlayersMoneyHandler(player).getStoredMoney()
                    .valueOf(unit.getUniqueName()).getCoreValue();
            // Only whole units count: 2500 stored at 1000 a unit gives 2 before the cap.
            return (int) Math.min(maxUnits, stored / unit.getCoreValue());
        }

        static boolean consumeUnits(Player player, int units) {
            MoneyValue price = price(units);
            IMoneyHolder holder = MoneyAPI.getApi().GetPlayersMoneyHandler(player);
            // Simulates first so a player who cannot pay all of it is charged nothing.
            return price != null && holder.extractMoney(price, true).isEmpty() && holder.extractMoney(price, false).isEmpty();
        }
    }
}
