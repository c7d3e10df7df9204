// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money;

import io.github.lightman314.lightmanscurrency.api.money.value.holder.IMoneyHolder;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public final class MoneyAPI {
    private static final MoneyAPI API = new MoneyAPI();

    private final Map<Player, IMoneyHolder> holders = new WeakHashMap<>();

    public static MoneyAPI getApi() { return API; }
    public IMoneyHolder GetPlayersMoneyHandler(Player player) { return this.holders.computeIfAbsent(player, key -> new IMoneyHolder()); }
}
