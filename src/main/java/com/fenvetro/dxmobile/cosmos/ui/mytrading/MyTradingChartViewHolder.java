/*
 * Shows the bottom chart drawer of the trading screen for the instrument currently held in the
 * shared trading data holder. The constructor subscribes to that holder, and on each INSTRUMENT
 * change the title is refreshed and an analytics event is sent. A tap on the header button flips
 * the drawer between expanded and collapsed and saves the choice to user preferences. A fling down
 * collapses it and a fling up expands it, without saving. Quote updates are narrowed to the
 * chart's data id, passed to the inner chart view holder, and then a ShowChartPromptEvent is
 * fired.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.InterceptTouchListenerLayout;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowChartPromptEvent;
import com.fenvetro.dxmobile.cosmos.ui.quote.details.CosmosChartViewHolder;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import androidx.core.view.GestureDetectorCompat;

import app.resources.Attr;
import app.resources.DimenRes;
import app.resources.ViewIds;
import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MyTradingChartViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {
    // =========================== CONSTANTS ===========================
    private static final String CHART_STATE_KEY = "chart_expand_state.key";

    // =========================== PRIVATE FIELDS ===========================
    private final CosmosChartViewHolder chartViewHolder;
    private final TextView title;
    private final InterceptTouchListenerLayout bottomDrawer;

    private TextView chartHeaderDescription;
    private ImageView chartHeaderButton;

    private GestureDetectorCompat mGestureDetector;
    /**
     * Field initializers run after the superclass constructor, so getApp() is available here; with
     * no stored value the drawer starts expanded.
     */
    private boolean isExpanded = getApp().getUserSharedPreferences().getBoolean(CHART_STATE_KEY, true);

    // ============================ CONSTRUCTOR ===========================
    public MyTradingChartViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        // Subscribes before anything else so that onEvent receives the holder's INSTRUMENT change
        // events.
        getTradingHolder().addListener(this);
        // The inner chart view holder is built on the same root view and gets this holder as its
        // listener; setDataFromObject forwards quote details to it.
        chartViewHolder = new CosmosChartViewHolder(getContext(), view, this);

        title = (TextView) view.findViewById(ViewIds.bottom_drawer_title);
        updateTitle();
        bottomDrawer = (InterceptTouchListenerLayout) view.findViewById(ViewIds.bottom_drawer);

        // Only ACTION_DOWN is reacted to, so one gesture raises at most one SCROLL change on the
        // trading holder, whatever moves follow.
        bottomDrawer.setInterceptTouchListener(new InterceptTouchListenerLayout.InterceptTouchListener() {
            @Override
            public void onInterceptTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch on the drawer starts a scroll
                    DataHolderProvider.factory.getMyTradingDataHolder(getApp()).setScroll();
                }
            }
        });
        // Must come after bottomDrawer is assigned, because initChartHeader ends with
        // updateChartExpandState, which resizes bottomDrawer.
        initChartHeader(view.findViewById(ViewIds.chart_header));
    }

    // ========================== PRIVATE METHODS ===========================
    private ChartDataHolder getChartHolder() {
        return DataHolderProvider.factory.getChartDataHolder((MarketsApplication) getApp());
    }

    private MyTradingDataHolder getTradingHolder() {
        return DataHolderProvider.factory.getMyTradingDataHolder(getApp());
    }

    /**
     * If the layout has no chart header, no gesture detector or header views are created and the
     * drawer keeps its layout params from the layout file.
     */
    private final void initChartHeader(View header) {
        if (header != null) {
            // Flings only act when they change the state and do not write the preference, so a tap
            // is the only way the saved state changes.
            mGestureDetector = new GestureDetectorCompat(getContext(), new CosmosGestureListener() {
                @Override public void onClick() {
                    isExpanded = !isExpanded;
                    getApp().getUserSharedPreferences().edit().putBoolean(CHART_STATE_KEY, isExpanded).commit();
                    updateChartExpandState();
                }

                @Override public void onFlingDown() {
                    if (isExpanded) {
                        isExpanded = false;
                        updateChartExpandState();
                    }
                }

                @Override public void onFlingUp() {
                    if (!isExpanded) {
                        isExpanded = true;
                        updateChartExpandState();
                    }
                }
            });
            // With long press turned off, holding a finger on the button does not produce a
            // long-press callback.
            mGestureDetector.setIsLongpressEnabled(false);
            chartHeaderDescription = (TextView) header.findViewById(ViewIds.chart_header_description_view);
            chartHeaderButton = (ImageView) header.findViewById(ViewIds.chart_header_image_view);
            // Raw touches on the button go through the detector; the returned value decides
            // whether the button keeps receiving the rest of the gesture.
            chartHeaderButton.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
            updateChartExpandState();
        }
    }

    private void sendInstrumentClickEvent(InstrumentTO instrument) {
        // Without a category or a symbol no analytics event is sent.
        if (TextUtils.isEmpty(instrument.getCategory()) || TextUtils.isEmpty(instrument.getSymbol())) {return;}

        // The category is split on dots, and only the first two parts are used. For example,
        // "Forex.Majors" gives a symbol label plus two category labels, while "Forex" gives only a
        // symbol label and one category label.
        String[] categories = instrument.getCategory().split("\\.");
        String[] labels = new String[categories.length > 1 ? 3 : 2];
        labels[0] = getApp().getString(StringResourceIds.instrument_symbol, instrument.getSymbol());
        labels[1] = getApp().getString(StringResourceIds.instrument_category_1, categories[0]);
        if (categories.length > 1) {
            labels[2] = getApp().getString(StringResourceIds.instrument_category_2, categories[1]);
        }
        getApp().getVendorFactory().getAnalyticsManager().
                trackEventsHubEvent(StringResourceIds.trading_platform_category,
                        StringResourceIds.instrument_list_subCategory, StringResourceIds.action_instrument_selected,
                        labels);
    }

    /**
     * Expanded gives the drawer a weight from resources and a height of 0, so LinearLayout hands
     * it its weighted share of space. Collapsed gives it a fixed header height and a weight of 0,
     * so only the header shows. The arrow icon and the visibility of the chart and the description
     * swap to match.
     */
    private void updateChartExpandState() {
        int chart_layout_weight;
        int bottom_drawer_height;
        int chart_visibility;
        int description_visibility;

        if (isExpanded) {
            chart_layout_weight = getContext().getResources().getInteger(ResourceIntegers.bottom_chart_default_weight);
            bottom_drawer_height = 0;
            chart_visibility = View.VISIBLE;
            description_visibility = View.INVISIBLE;
            chartHeaderButton.setImageResource(CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.double_arrow_down));
        } else {
            bottom_drawer_height = getApp().getResources().getDimensionPixelSize(DimenRes.chart_header_height);
            chart_layout_weight = 0;
            chart_visibility = View.INVISIBLE;
            description_visibility = View.VISIBLE;
            chartHeaderButton.setImageResource(CosmosUtils.resolveDrawableIdFromAttr(getContext(), Attr.double_arrow_up));
        }

        // New params replace the old ones each time, so any other params set in the layout are not
        // kept.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottom_drawer_height, chart_layout_weight);
        bottomDrawer.setLayoutParams(layoutParams);
        bottomDrawer.findViewById(ViewIds.chart).setVisibility(chart_visibility);
        chartHeaderDescription.setVisibility(description_visibility);
        bottomDrawer.requestLayout();
    }

    private void updateTitle() {
        // An empty display name hides the title. Every title refresh, including the first one in
        // the constructor, also sends the instrument analytics event.
        String instrumentDisplayName = CosmosUtils.getInstrumentDisplayName(getTradingHolder().getInstrument());
        title.setText(instrumentDisplayName);
        UIUtils.setVisible(title, instrumentDisplayName.length() > 0);
        sendInstrumentClickEvent(getTradingHolder().getInstrument());
    }

    // =============================== EVENTS ===============================
    @Override
    public boolean onEvent(UIEvent event) {
        // Only INSTRUMENT changes are handled here; every event still goes to the superclass.
        if ((event instanceof DataHolderChangedEvent) && ((DataHolderChangedEvent) event).getDataName().equals(MyTradingDataHolder.INSTRUMENT)) {
            updateTitle();
        }
        return super.onEvent(event);
    }

    // ============================= OVERRIDES ==============================
    @Override protected SymbolDetailsResultTO getObjectFromUpdate(Object value) {
        // Only MultiQuoteDetailsLO updates count, and only the entry for the chart holder's
        // current data id is taken; anything else gives null.
        return value instanceof MultiQuoteDetailsLO ? ((MultiQuoteDetailsLO) value).getQuoteDetails(getChartHolder().getChartDataId()) : null;
    }

    @Override public void setDataFromObject(SymbolDetailsResultTO obj) {
        // The chart gets the data first, and then the prompt event is fired through the performer.
        chartViewHolder.setDataFromObject(obj);
        getPerformer().fireEvent(new ShowChartPromptEvent(this));
    }
}
