package com.fenvetro.dxmarket.client.ui.quote.details.chart;

/**
 * State of the chart view's gesture handling; ChartAction.isActionPossible tells which actions a
 * state accepts and onAction which state an accepted action leads to.
 */
public enum ChartState {
    NONE,
    FLINGING,
    ZOOMING,
    /**
     * A stack of orders and positions is opened.
     */
    EXPANDING_PORTFOLIO,
    /**
     * An order is dragged to a new price.
     */
    CHANGING_PORTFOLIO;

    /**
     * The state after an action accepted in the given state.
     */
    public static ChartState onAction(ChartState state, ChartAction action) {
        switch (action) {
            case FLING:
                return FLINGING;
            case ZOOM:
                return ZOOMING;
            case TAP_ON_STACK:
                return EXPANDING_PORTFOLIO;
            case LONGTAP_ON_ORDER:
                return CHANGING_PORTFOLIO;
            case SCROLL:
            case STOP_FLING:
            case TAP_ON_CHART:
            case FINGERS_UP:
                return NONE;
            case DATA_CHANGED:
            default:
                return state;
        }
    }
}
