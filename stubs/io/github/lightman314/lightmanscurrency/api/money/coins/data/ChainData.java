// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money.coins.data;

import java.util.Map;

import net.minecraft.world.item.Item;

public final class ChainData {
    public final String chain;
    public final Map<Item, Long> values;

    public ChainData(String chain, Map<Item, Long> values) {
        this.chain = chain;
        this.values = values;
    }

    public long getCoreValue(Item coin) { return this.values.getOrDefault(coin, 0L); }
}
