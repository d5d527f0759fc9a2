package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;

import java.util.UUID;

/**
 * The chart of a quote details screen: its params (listened to, each change told to the holder's
 * listeners), the id of its symbol details request, the settings tab opened last and the study
 * being edited. The display settings (the chart profile of a smartphone) are kept in preferences.
 */
public class ChartDataHolder extends DataHolder implements ChartParamsListener {

    /**
     * How the chart is drawn changed.
     */
    public static final String CHART_PARAMS = "chart_params";
    /**
     * What the chart shows (instrument, period, range) changed, so new chart data comes.
     */
    public static final String CHART_PROFILE = "chart_profile";
    public static final String DATA_STATE = "data_state";

    private static final String INSTRUMENT_SYMBOL = "instrument_symbol";
    private static final String PERIOD = "period";
    private static final String RANGE = "range";
    private static final String VIEW_MODE = "view_mode";

    private static final String PREFS_CANDLE_TYPE = "chart_candle_type";
    private static final String PREFS_SHOW_INDICATORS = "chart_show_indicators";
    private static final String PREFS_SHOW_LEGEND = "chart_show_legend";
    private static final String PREFS_SHOW_PORTFOLIO = "chart_show_portfolio";
    private static final String PREFS_SHOW_TIPS = "chart_show_tips";
    private static final String PREFS_ZOOM_TO_FIT = "chart_zoom_to_fit";

    private final ChartParams params;
    private final String chartDataId = UUID.randomUUID().toString();
    private int openedTab;
    private boolean showTimescaleTip = true;
    /**
     * Copy of the study being edited, and the study as it was when the editing started.
     */
    private StudyTO indicator;
    private StudyTO originalIndicator;

    public ChartDataHolder(DXMarketApplication app) {
        super(app);
        params = app.getVendorFactory().newChartParams(app, this);
    }

    /**
     * Ends the editing of the study; its changes stay in the params.
     */
    public void finishEdit() {
        params.getIndicatorsHolder().setEditIndex(-1);
        indicator = null;
        originalIndicator = null;
    }

    /**
     * Id of the symbol details request of this chart.
     */
    public String getChartDataId() {
        return chartDataId;
    }

    /**
     * The study being edited.
     */
    public StudyTO getIndicator() {
        return indicator;
    }

    public int getOpenedTab() {
        return openedTab;
    }

    public ChartParams getParams() {
        return params;
    }

    /**
     * Whether the tip of the timescales tab is shown; once dismissed it stays hidden.
     */
    public boolean isShowTimescaleTip() {
        return showTimescaleTip;
    }

    /**
     * The edited study goes into the params, replacing the one at the edited index.
     */
    public void indicatorParameterUpdated() {
        int index = params.getIndicatorsHolder().getEditIndex();
        if (indicator != null && index >= 0) {
            params.getIndicatorsHolder().set(index, indicator);
        }
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
        String symbol = bundle.getString(INSTRUMENT_SYMBOL);
        if (symbol != null) {
            InstrumentTO instrument = new InstrumentTO();
            instrument.setSymbol(symbol);
            params.setInstrument(instrument);
        }
        if (bundle.containsKey(PERIOD) && bundle.containsKey(RANGE)) {
            params.setPeriodAndRange((ChartAggregationPeriodEnum) bundle.getSerializable(PERIOD),
                    (ChartRangeEnum) bundle.getSerializable(RANGE));
        }
        params.setViewMode(bundle.getInt(VIEW_MODE, params.getViewMode()));
    }

    /**
     * Sets the display settings saved by the last smartphone chart.
     */
    public void restoreStateFromSmartPhonePrefs() {
        SharedPreferences prefs = getApp().getDefaultSharedPreferences();
        params.setCandleType(prefs.getInt(PREFS_CANDLE_TYPE, params.getCandleType()));
        params.setShowIndicators(prefs.getBoolean(PREFS_SHOW_INDICATORS, params.isShowIndicators()));
        params.setShowLegend(prefs.getBoolean(PREFS_SHOW_LEGEND, params.isShowLegend()));
        params.setShowPortfolio(prefs.getBoolean(PREFS_SHOW_PORTFOLIO, params.isShowPortfolio()));
        params.setShowTips(prefs.getBoolean(PREFS_SHOW_TIPS, params.isShowTips()));
        params.setZoomToFit(prefs.getBoolean(PREFS_ZOOM_TO_FIT, params.isZoomToFit()));
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        bundle.putString(INSTRUMENT_SYMBOL, params.getInstrument().getSymbol());
        bundle.putSerializable(PERIOD, params.getPeriod());
        bundle.putSerializable(RANGE, params.getRange());
        bundle.putInt(VIEW_MODE, params.getViewMode());
        return bundle;
    }

    public void setOpenedTab(int openedTab) {
        this.openedTab = openedTab;
    }

    public void setShowTimescaleTip(boolean showTimescaleTip) {
        this.showTimescaleTip = showTimescaleTip;
    }

    /**
     * Starts editing the study at the index on a copy of it. Starting again at the index being
     * edited rolls the study back to what it was when the editing began.
     */
    public void startEdit(int index) {
        ChartParams.IndicatorsHolder indicators = params.getIndicatorsHolder();
        if (index == indicators.getEditIndex() && originalIndicator != null) {
            indicators.set(index, originalIndicator);
        } else {
            originalIndicator = (StudyTO) indicators.getIndicators().get(index);
        }
        indicators.setEditIndex(index);
        indicator = (StudyTO) originalIndicator.clone();
    }

    // ChartParamsListener

    @Override
    public void beforeRequestChange() {
    }

    @Override
    public void candleTypeChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void chartConfigurationChanged() {
        dataChanged(CHART_PROFILE);
    }

    @Override
    public void compactModeChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void dataStateChanged() {
        dataChanged(DATA_STATE);
    }

    @Override
    public void fullscreenChanged() {
        dataChanged(FULLSCREEN_MODE);
    }

    @Override
    public void indicatorsChanged() {
        dataChanged(CHART_PARAMS);
    }

    /**
     * The display settings are kept for the next smartphone chart.
     */
    @Override
    public void profileChanged() {
        getApp().getDefaultSharedPreferences().edit()
                .putInt(PREFS_CANDLE_TYPE, params.getCandleType())
                .putBoolean(PREFS_SHOW_INDICATORS, params.isShowIndicators())
                .putBoolean(PREFS_SHOW_LEGEND, params.isShowLegend())
                .putBoolean(PREFS_SHOW_PORTFOLIO, params.isShowPortfolio())
                .putBoolean(PREFS_SHOW_TIPS, params.isShowTips())
                .putBoolean(PREFS_ZOOM_TO_FIT, params.isZoomToFit())
                .apply();
    }

    @Override
    public void showIndicatorsChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showLegendChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showPortfolioChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void showTipsChanged() {
        dataChanged(CHART_PARAMS);
    }

    @Override
    public void zoomToFitChanged() {
        dataChanged(CHART_PARAMS);
    }
}
