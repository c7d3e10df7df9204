// Stand-in for Lightman's Currency.
package io.github.lightman314.lightmanscurrency.api.money.value;

public record MoneyValue(String getUniqueName, long getCoreValue) {
    public boolean isEmpty() { return this.getCoreValue <= 0; }
}
