// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money.coins;

import io.github.lightman314.lightmanscurrency.api.money.coins.data.ChainData;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class CoinAPI {
    private static final CoinAPI API = new CoinAPI();

    private final Map<Item, ChainData> chains = new HashMap<>();

    private CoinAPI() {
        ChainData main = new ChainData("main", new HashMap<>());
        long value = 1;
        for (String metal : new String[] {"copper", "iron", "gold", "emerald", "diamond", "netherite"}) {
            Item coin = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("lightmanscurrency", "coin_" + metal), new Item(0));
            main.values.put(coin, value);
            this.chains.put(coin, main);
            value *= 10;
        }
        this.chains.put(Items.EMERALD, new ChainData("emeralds", Map.of(Items.EMERALD, 1L)));
    }

    public static CoinAPI getApi() { return API; }
    public ChainData ChainDataOfCoin(Item coin) { return this.chains.get(coin); }
}
