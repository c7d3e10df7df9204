// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money.value.builtin;

import io.github.lightman314.lightmanscurrency.api.money.value.MoneyValue;

public final class CoinValue {
    public static MoneyValue fromNumber(String chain, long value) { return new MoneyValue("coins!" + chain, value); }
}
