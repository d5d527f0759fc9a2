package com.fenvetro.dxmarket.client.model.chart.data;

/**
 * The chart settings the chart view draws by.
 */
public interface ChartParamsProvider {

    /**
     * 0 bars, 1 candles, 2 line, 3 area.
     */
    int getCandleType();

    int getCandleWidth();

    int getLastVisibleCandle();

    boolean isFollowNewData();

    boolean isShowIndicators();

    boolean isShowLegend();

    boolean isShowPortfolio();

    boolean isTouchesForbidden();

    boolean isZoomToFit();
}
