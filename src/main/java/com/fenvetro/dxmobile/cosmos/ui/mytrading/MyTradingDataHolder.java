/*
 * Holds the shared state of the trading screen: the selected instrument, the list type, the tab
 * filter, the active tab, the screen title and a deep-link flag. Filter, instrument and type sit
 * in ValueWrappers, and their setters call dataChanged with the matching event name only when
 * updateValue reports a change. Active tab and scroll fire on every call. Title, type and filter
 * survive save/restore; the instrument, active tab and deep-link flag do not.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.ValueWrapper;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.util.TradingFilter;
import com.fenvetro.mobtr.api.ListTO;

public class MyTradingDataHolder extends DataHolder {
    // ============================== CONSTANTS =============================
    // Events
    public static final String FILTER = "Filter";
    public static final String ACTIVE_TAB = "ActiveTab";
    public static final String TYPE = "Type";
    public static final String INSTRUMENT = "Instrument";
    public static final String SCROLL = "Scroll";

    // Saving instance state
    private static final String TITLE_KEY = "TITLE";
    private static final String TYPE_KEY = "TYPE";
    private static final String FILTER_KEY = "FILTER";

    // ============================= PRIVATE FIELDS =============================
    private CharSequence screenTitle;
    private ValueWrapper<Integer> filter = new ValueWrapper<Integer>(0);
    private ValueWrapper<InstrumentTO> instrumentTO = new ValueWrapper<InstrumentTO>(InstrumentTO.EMPTY);
    private ValueWrapper<TradingInstrumentsTypeEnum> type = new ValueWrapper<TradingInstrumentsTypeEnum>(TradingInstrumentsTypeEnum.POPULAR);
    private int activeTab = 0;
    private boolean isInstrumentDetailsDeepLinkActive = false;

    /**
     * Applies the current filter value to the TradingLO chosen by type in checkInstruments.
     */
    private final TradingFilter tradingFilter = new TradingFilter();

    // ============================ CONSTRUCTOR =============================
    public MyTradingDataHolder(DXMarketApplication application) {
        super(application);
    }

    // ============================ PUBLIC METHODS =============================
    public void checkInstruments() {
        ListTO filteredInstruments =  tradingFilter.getFilteredInstruments(MyTradingUtils.getTradingLO(getApp().getRegistry(), type.getValue()), filter.getValue());
        for (TradingInstrumentItemTO tradingItem : (Iterable<TradingInstrumentItemTO>) filteredInstruments){
            if (tradingItem.getQuote().getInstrument().getSymbol().equalsIgnoreCase(instrumentTO.getValue().getSymbol())){
                return;
            }
        }
        InstrumentTO newInstrument;
        newInstrument = (filteredInstruments.size() != 0 && !isInstrumentDetailsDeepLinkActive()) ?
                ((TradingInstrumentItemTO) filteredInstruments.get(0)).getQuote().getInstrument() : InstrumentTO.EMPTY;
        setInstrumentTO(newInstrument);
    }

    public int getActiveTab() {return activeTab;}

    public int getFilter() {return filter.getValue();}

    public InstrumentTO getInstrument() {return instrumentTO.getValue();}

    public CharSequence getScreenTitle() {return screenTitle;}

    public TradingInstrumentsTypeEnum getType() {return type.getValue();}

    public boolean isInstrumentDetailsDeepLinkActive() {
        return isInstrumentDetailsDeepLinkActive;
    }

    // ============================ INSTANCE STATE SAVING METHODS =============================
    @Override public void restore(Bundle bundle) {
        // A missing type falls back to the FAVORITES ordinal, and a missing filter falls back to
        // 0. Values are set through updateValue without dataChanged, so listeners are not told
        // about restored values.
        super.restore(bundle);
        screenTitle = bundle.getCharSequence(TITLE_KEY);
        type.updateValue(TradingInstrumentsTypeEnum.valueOf(bundle.getInt(TYPE_KEY, TradingInstrumentsTypeEnum.FAVORITES.ordinal())));
        filter.updateValue(bundle.getInt(FILTER_KEY));
    }

    @Override public Bundle save() {
        Bundle bundle = super.save();
        bundle.putCharSequence(TITLE_KEY, screenTitle);
        // The type is stored by ordinal, so reordering the enum changes what restore maps it back
        // to.
        bundle.putInt(TYPE_KEY, type.getValue().ordinal());
        bundle.putInt(FILTER_KEY, filter.getValue());
        return bundle;
    }

    /**
     * Fires ACTIVE_TAB even when the value is the same, which lets listeners re-run a tab click.
     */
    public void setActiveTab(int activeTab) {
        this.activeTab = activeTab;
        dataChanged(ACTIVE_TAB);
    }

    public void setFilter(int newValue) {
        if (filter.updateValue(newValue)) {
            dataChanged(FILTER);
        }
    }

    public void setInstrumentDetailsDeepLinkActive(boolean instrumentDetailsDeepLinkActive) {
        isInstrumentDetailsDeepLinkActive = instrumentDetailsDeepLinkActive;
    }

    public void setInstrumentTO(InstrumentTO instrumentTO) {
        if (this.instrumentTO.updateValue(instrumentTO)) {
            dataChanged(INSTRUMENT);
        }
    }

    public void setScreenTitle(CharSequence screenTitle) {
        this.screenTitle = screenTitle;
    }

    /**
     * Carries no value; it only tells listeners that a scroll has started.
     */
    public void setScroll() {
        dataChanged(SCROLL);
    }

    public void setType(TradingInstrumentsTypeEnum newValue) {
        if (type.updateValue(newValue)) {
            dataChanged(TYPE);
        }
    }
}
