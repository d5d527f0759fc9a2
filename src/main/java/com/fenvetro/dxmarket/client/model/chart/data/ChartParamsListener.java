package com.fenvetro.dxmarket.client.model.chart.data;

/**
 * Hears the changes of ChartParams, one callback per kind of setting.
 */
public interface ChartParamsListener {

    /**
     * Called before ChartParams asks its requester for a new chart.
     */
    void beforeRequestChange();

    void candleTypeChanged();

    /**
     * The instrument, period, range or view mode changed.
     */
    void chartConfigurationChanged();

    void compactModeChanged();

    void dataStateChanged();

    void fullscreenChanged();

    void indicatorsChanged();

    /**
     * A setting kept in the user's chart profile changed (candle type or a display switch).
     */
    void profileChanged();

    void showIndicatorsChanged();

    void showLegendChanged();

    void showPortfolioChanged();

    void showTipsChanged();

    void zoomToFitChanged();
}
