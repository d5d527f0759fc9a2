package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.mobtr.api.ListTO;

/**
 * The settings of one chart: what it shows (instrument, period, range, studies), how (candle
 * type, display switches, candle width, scroll state) and the state of its data. Changing what
 * it shows requests a new chart through the chart requester; every change is reported to the
 * listener.
 */
public class ChartParams implements ChartParamsProvider {
    /**
     * Data states: 1 up to date, 2 loading, 3 no data.
     */
    public static final int DATA_UP_TO_DATE = 1;
    public static final int DATA_LOADING = 2;

    private final ChartParamsListener listener;
    private final ChartParamsStringProvider stringProvider;
    private final IndicatorsHolder indicatorsHolder = new IndicatorsHolder();
    private ChartRequester chartRequester;

    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private ChartAggregationPeriodEnum period = ChartAggregationPeriodEnum.DAY;
    private ChartRangeEnum range = ChartRangeEnum.YEAR1;
    private int candleType = 1;
    private int candleWidth;
    private int lastVisibleCandle = Integer.MAX_VALUE;
    private boolean followNewData = true;
    private boolean autoscaleMode = true;
    private boolean compactMode;
    private int viewMode;
    private int dataState;
    private boolean showIndicators = true;
    private boolean showLegend = true;
    private boolean showPortfolio = true;
    private boolean showTips = true;
    private boolean zoomToFit;
    private boolean fullscreen;

    public ChartParams(ChartParamsListener listener, ChartParamsStringProvider stringProvider) {
        this.listener = listener;
        this.stringProvider = stringProvider;
    }

    /**
     * The studies drawn on the chart; adding, removing or replacing one requests a new chart.
     */
    public class IndicatorsHolder {
        /**
         * No more studies than this can be added.
         */
        public static final int MAX_INDICATORS = 5;

        private final ListTO indicators = new ListTO();
        private int editIndex = -1;

        public void add(StudyTO study) {
            indicators.add(study);
            indicatorsChanged();
        }

        /**
         * The index of the study being edited, or -1 when a new one is.
         */
        public int getEditIndex() {
            return editIndex;
        }

        public ListTO getIndicators() {
            return indicators;
        }

        public boolean isMoreIndicatorsAllowed() {
            return indicators.size() < MAX_INDICATORS;
        }

        public void remove(int index) {
            indicators.remove(index);
            indicatorsChanged();
        }

        /**
         * Replaces the study at index, e.g. after its parameters were edited.
         */
        public void set(int index, StudyTO study) {
            indicators.set(index, study);
            indicatorsChanged();
        }

        public void setEditIndex(int editIndex) {
            this.editIndex = editIndex;
        }
    }

    private void indicatorsChanged() {
        listener.indicatorsChanged();
        requestChange();
    }

    /**
     * Asks the requester for the chart of the current instrument, range, period and studies; the
     * data is loading until the chart arrives.
     */
    public void requestChange() {
        if (chartRequester == null) {
            return;
        }
        listener.beforeRequestChange();
        setDataState(DATA_LOADING);
        chartRequester.request(instrument, range, period, indicatorsHolder.getIndicators());
    }

    private void configurationChanged() {
        listener.chartConfigurationChanged();
        requestChange();
    }

    @Override
    public int getCandleType() {
        return candleType;
    }

    @Override
    public int getCandleWidth() {
        return candleWidth;
    }

    public ChartParamsPair getCurrentPair() {
        return new ChartParamsPair(period, range, stringProvider);
    }

    public int getDataState() {
        return dataState;
    }

    public IndicatorsHolder getIndicatorsHolder() {
        return indicatorsHolder;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    @Override
    public int getLastVisibleCandle() {
        return lastVisibleCandle;
    }

    public ChartAggregationPeriodEnum getPeriod() {
        return period;
    }

    public ChartRangeEnum getRange() {
        return range;
    }

    /**
     * 1 a chart on a phone screen, 2 a chart widget (tablet); other values a plain chart.
     */
    public int getViewMode() {
        return viewMode;
    }

    public boolean isAutoscaleMode() {
        return autoscaleMode;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    @Override
    public boolean isFollowNewData() {
        return followNewData;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public boolean isShowIndicators() {
        return showIndicators;
    }

    @Override
    public boolean isShowLegend() {
        return showLegend;
    }

    @Override
    public boolean isShowPortfolio() {
        return showPortfolio;
    }

    public boolean isShowTips() {
        return showTips;
    }

    /**
     * The chart takes no gestures while its data is not up to date.
     */
    @Override
    public boolean isTouchesForbidden() {
        return dataState != DATA_UP_TO_DATE;
    }

    @Override
    public boolean isZoomToFit() {
        return zoomToFit;
    }

    public void setAutoscaleMode(boolean autoscaleMode) {
        this.autoscaleMode = autoscaleMode;
    }

    public void setCandleType(int candleType) {
        if (this.candleType != candleType) {
            this.candleType = candleType;
            listener.candleTypeChanged();
            listener.profileChanged();
        }
    }

    public void setCandleWidth(int candleWidth) {
        this.candleWidth = candleWidth;
    }

    /**
     * Setting the requester asks it for the chart at once.
     */
    public void setChartRequester(ChartRequester chartRequester) {
        this.chartRequester = chartRequester;
        requestChange();
    }

    public void setCompactMode(boolean compactMode) {
        if (this.compactMode != compactMode) {
            this.compactMode = compactMode;
            listener.compactModeChanged();
        }
    }

    public void setDataState(int dataState) {
        if (this.dataState != dataState) {
            this.dataState = dataState;
            listener.dataStateChanged();
        }
    }

    public void setFollowNewData(boolean followNewData) {
        this.followNewData = followNewData;
    }

    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            listener.fullscreenChanged();
        }
    }

    /**
     * A new instrument starts scrolled to its newest candle.
     */
    public void setInstrument(InstrumentTO instrument) {
        if (!this.instrument.equals(instrument)) {
            this.instrument = instrument;
            followNewData = true;
            configurationChanged();
        }
    }

    public void setLastVisibleCandle(int lastVisibleCandle) {
        this.lastVisibleCandle = lastVisibleCandle;
    }

    /**
     * The range follows to the nearest one that suits the new period.
     */
    public void setPeriod(ChartAggregationPeriodEnum period) {
        setPeriodAndRange(period, ChartSettingsUtils.isValidPair(period, range)
                ? range : ChartSettingsUtils.getValidRange(period, range));
    }

    public void setPeriodAndRange(ChartAggregationPeriodEnum period, ChartRangeEnum range) {
        if (!this.period.equals(period) || !this.range.equals(range)) {
            this.period = period;
            this.range = range;
            configurationChanged();
        }
    }

    /**
     * The period follows to the nearest one that suits the new range.
     */
    public void setRange(ChartRangeEnum range) {
        setPeriodAndRange(ChartSettingsUtils.isValidPair(period, range)
                ? period : ChartSettingsUtils.getValidPeriod(range, period), range);
    }

    public void setShowIndicators(boolean showIndicators) {
        if (this.showIndicators != showIndicators) {
            this.showIndicators = showIndicators;
            listener.showIndicatorsChanged();
            listener.profileChanged();
        }
    }

    public void setShowLegend(boolean showLegend) {
        if (this.showLegend != showLegend) {
            this.showLegend = showLegend;
            listener.showLegendChanged();
            listener.profileChanged();
        }
    }

    public void setShowPortfolio(boolean showPortfolio) {
        if (this.showPortfolio != showPortfolio) {
            this.showPortfolio = showPortfolio;
            listener.showPortfolioChanged();
            listener.profileChanged();
        }
    }

    public void setShowTips(boolean showTips) {
        if (this.showTips != showTips) {
            this.showTips = showTips;
            listener.showTipsChanged();
            listener.profileChanged();
        }
    }

    public void setViewMode(int viewMode) {
        if (this.viewMode != viewMode) {
            this.viewMode = viewMode;
            listener.chartConfigurationChanged();
        }
    }

    public void setZoomToFit(boolean zoomToFit) {
        if (this.zoomToFit != zoomToFit) {
            this.zoomToFit = zoomToFit;
            listener.zoomToFitChanged();
            listener.profileChanged();
        }
    }
}
