// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money.value;

import java.util.*;

public class MoneyView {
    protected final Map<String, Long> balances = new HashMap<>();

    public MoneyValue valueOf(String uniqueName) { return new MoneyValue(uniqueName, this.balances.getOrDefault(uniqueName, 0L)); }
}
