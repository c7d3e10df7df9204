// Stand-in for Lightman's Currency: a balance per chain; each call returns what it did not move.
package io.github.lightman314.lightmanscurrency.api.money.value.holder;

import io.github.lightman314.lightmanscurrency.api.money.value.*;

public final class IMoneyHolder extends MoneyView {
    private static final MoneyValue NOTHING = new MoneyValue("", 0);

    public MoneyView getStoredMoney() { return this; }

    public MoneyValue extractMoney(MoneyValue amount, boolean simulation) {
        long balance = this.balances.getOrDefault(amount.getUniqueName(), 0L);
        if (balance < amount.getCoreValue()) {
            return amount;
        }
        if (!simulation) {
            this.balances.put(amount.getUniqueName(), balance - amount.getCoreValue());
        }
        return NOTHING;
    }

    public MoneyValue insertMoney(MoneyValue amount, boolean simulation) {
        if (!simulation) {
            this.balances.merge(amount.getUniqueName(), amount.getCoreValue(), Long::sum);
        }
        return NOTHING;
    }
}
