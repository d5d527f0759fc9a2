/*
 * Holds the color value and instrument name that BasketItemAdapter shows in one basket row.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.basket;

public class BasketItem {
    /**
     * This is a packed color int, not a resource id, because the adapter passes it straight to
     * setBackgroundColor.
     */
    private int basketColor;
    private String basketInstrumentName;

    public BasketItem (int basketColor, String basketInstrumentName) {
        this.basketColor = basketColor;
        this.basketInstrumentName = basketInstrumentName;
    }

    public int getBasketColor () {
        return basketColor;
    }

    public String getBasketInstrumentName () {
        return basketInstrumentName;
    }
}
