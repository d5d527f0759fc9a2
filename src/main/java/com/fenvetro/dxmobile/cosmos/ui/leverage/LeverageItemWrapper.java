/*
 * Pairs one LeverageItemTO with its row type and the view state that LeverageAdapter and its
 * holders read: a selection flag, a modifiable flag that starts true, a currency sign and a sample
 * multiplier. The item and type are fixed at construction, and the rest is changed through
 * setters.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;

public class LeverageItemWrapper {

    private final LeverageItemTO item;

    private String currencySign;
    private boolean isModifiable = true;
    /**
     * LeverageAdapter.selectItem clears this flag on every wrapper in its list before setting it
     * on one.
     */
    private boolean isSelected;
    private int sampleMultiplier;
    /**
     * Holds one of LeverageAdapter's DEFAULT_SETTINGS_ITEM, DEFAULT_SIGN_UP_ITEM or FOOTER
     * constants, which picks the row's layout.
     */
    private int type;

    public LeverageItemWrapper(LeverageItemTO item, int type) {
        this.item = item;
        this.type = type;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public LeverageItemTO getItem() {
        return item;
    }

    public int getSampleMultiplier() {
        return sampleMultiplier;
    }

    public int getType() {
        return type;
    }

    public boolean isModifiable() {
        return isModifiable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setIsModifiable(boolean isModifiable) {
        this.isModifiable = isModifiable;
    }

    public void setSampleMultiplier(int sampleMultiplier) {
        this.sampleMultiplier = sampleMultiplier;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

}
