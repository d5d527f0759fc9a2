/*
 * Runs the three tabs of the trading screen, which map to filter values 0 (popular), 1 (positions)
 * and 3 (favorites). A tab click marks it selected, writes type and filter to the shared data
 * holder, re-checks the selected instrument and stores the filter in default preferences. The
 * holder's FILTER events re-sync the selection and analytics, and ACTIVE_TAB events simulate a
 * click on the matching tab. Position updates set the count shown on the positions tab.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MyTradingTabsViewHolder extends SimpleViewHolder {
    // ============================= PRIVATE FIELDS =============================
    private final View popular;
    private final View favorites;
    private final TextView positions;
    /**
     * Reused for every count update and cleared first, so no new builder is made per update.
     */
    private StringBuilder openPositionsStringBuilder = new StringBuilder();
    private final MyTradingDataHolder dataHolder;

    // ============================== CONSTRUCTOR ===============================
    public MyTradingTabsViewHolder(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);

        View tabs = rootView.findViewById(ViewIds.my_trading_tabs);
        popular = rootView.findViewById(ViewIds.popular);
        positions = (TextView) rootView.findViewById(ViewIds.positions);
        favorites = rootView.findViewById(ViewIds.favorites);

        popular.setOnClickListener(new TabClickListener(0, TradingInstrumentsTypeEnum.POPULAR));
        positions.setOnClickListener(new TabClickListener(1, TradingInstrumentsTypeEnum.FAVORITES));
        favorites.setOnClickListener(new TabClickListener(3, TradingInstrumentsTypeEnum.FAVORITES));

        dataHolder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
        dataHolder.addListener(this);

        // Takes the selection and analytics from the filter already in the holder, for example a
        // restored one.
        setSelected(dataHolder.getFilter());
        UIUtils.setVisible(tabs, true);
        getApp().getVendorFactory().getAnalyticsManager().trackTradingPage(dataHolder.getFilter());
    }

    // ============================== PRIVATE METHODS ===============================
    private void performTabClick(int activeTab) {
        // Values other than 0, 1 and 3 click nothing.
        switch (activeTab) {
            case 0:
                popular.performClick();
                break;
            case 1:
                positions.performClick();
                break;
            case 3:
                favorites.performClick();
                break;
        }
    }

    /**
     * Sets the open-position source that matches the filter, then marks exactly the matching tab
     * as selected. A filter such as 2 leaves the source unchanged and deselects all three tabs.
     */
    private void setSelected(int filter) {
        switch (filter) {
            case 0:
                BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp())
                        .setOpenPositionSource(OpenPositionSource.POPULAR);
                break;
            case 1:
                BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp())
                        .setOpenPositionSource(OpenPositionSource.OPEN_POSITIONS);
                break;
            case 3:
                BaseDataHolderHelper.getOpenPositionSourceDataHolder(getApp())
                        .setOpenPositionSource(OpenPositionSource.FAVORITES);
                break;
        }
        popular.setSelected(filter == 0);
        positions.setSelected(filter == 1);
        favorites.setSelected(filter == 3);
    }

    private void updateOpenPositionsNumber(int count) {
        // For a count of 3 the text becomes the positions label followed by " (3)".
        openPositionsStringBuilder.setLength(0);
        openPositionsStringBuilder.append(getContext().getString(StringResourceIds.my_trading_positions))
                .append(" (")
                .append(String.valueOf(count))
                .append(")");
        positions.setText(openPositionsStringBuilder.toString());
    }

    // ===================================== EVENTS =========================================================
    @Override
    public boolean onEvent(UIEvent event) {
        // FILTER handling re-reads the filter from the holder, selects the tab and logs the page.
        // This also runs after a click changes the filter, since setFilter fires FILTER.
        if ((event instanceof DataHolderChangedEvent) && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.FILTER)) {
            int filter = DataHolderProvider.factory.getMyTradingDataHolder(getApp()).getFilter();
            setSelected(filter);
            getApp().getVendorFactory().getAnalyticsManager().trackTradingPage(filter);
        } else if ((event instanceof DataHolderChangedEvent) && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.ACTIVE_TAB)) {
            // Goes through the view's click so the full TabClickListener path runs, including
            // type, filter and the instrument check.
            performTabClick(dataHolder.getActiveTab());
        }
        return super.onEvent(event);
    }

    // ===================================== OVERRIDES =========================================================
    @Override protected PositionsResponseTO getObjectFromUpdate(Object value) {
        return value instanceof PositionsResponseTO ? (PositionsResponseTO) value : null;
    }

    @Override public void setDataFromObject(Object obj) {
        if (obj instanceof PositionsResponseTO) {
            ListTO positions = ((PositionsResponseTO) obj).getPositions();
            // The count is the size of the first element of the positions list, which is itself a
            // ListTO; an empty positions list shows 0.
            updateOpenPositionsNumber(!positions.isEmpty() ? ((ListTO) positions.get(0)).size() : 0);
        }
    }

    @Override protected CosmosApplication getApp() {return (CosmosApplication) super.getApp();}

    // ===================================== NESTED CLASSES =========================================================
    private class TabClickListener implements View.OnClickListener {
        private final int filter;
        private final TradingInstrumentsTypeEnum type;

        private TabClickListener(int filter, TradingInstrumentsTypeEnum type) {
            this.filter = filter;
            this.type = type;
        }

        /**
         * checkInstruments runs after both setType and setFilter, so it filters with the new
         * values; setting the type first also means any TYPE listener sees the new type before
         * FILTER fires.
         */
        @Override public void onClick(View v) {
            MyTradingTabsViewHolder.this.setSelected(filter);
            dataHolder.setType(type);
            dataHolder.setFilter(filter);
            dataHolder.checkInstruments();
            getApp().getDefaultSharedPreferences().edit().putInt("PREF_KEY_LATEST_SELECTED_TAB", filter).apply();
        }
    }
}
