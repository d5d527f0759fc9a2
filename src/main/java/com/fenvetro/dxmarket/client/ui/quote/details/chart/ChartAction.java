/*
 * Lists the gestures and events a chart can receive, and isActionPossible decides whether an
 * action may be handled in the chart's current ChartState.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

public enum ChartAction {
    SCROLL,
    FLING,
    STOP_FLING,
    ZOOM,
    TAP_ON_CHART,
    TAP_ON_STACK,
    FINGERS_UP,
    LONGTAP_ON_ORDER,
    DATA_CHANGED;

    /**
     * For example, FLING is allowed only in NONE, STOP_FLING only while FLINGING, FINGERS_UP only
     * while ZOOMING or CHANGING_PORTFOLIO, and DATA_CHANGED in every state.
     */
    public static boolean isActionPossible(ChartAction action, ChartState currentState) {
        switch (action) {
            case SCROLL:
                return (currentState == ChartState.NONE) || (currentState == ChartState.EXPANDING_PORTFOLIO);
            case FLING:
                return (currentState == ChartState.NONE);
            case STOP_FLING:
                return (currentState == ChartState.FLINGING);
            case ZOOM:
                return (currentState == ChartState.NONE) || (currentState == ChartState.ZOOMING) ||
                        (currentState == ChartState.EXPANDING_PORTFOLIO);
            case TAP_ON_CHART:
            case LONGTAP_ON_ORDER:
                return (currentState == ChartState.NONE) || (currentState == ChartState.EXPANDING_PORTFOLIO);
            case TAP_ON_STACK:
                return (currentState == ChartState.NONE);
            case FINGERS_UP:
                return (currentState == ChartState.ZOOMING) || (currentState == ChartState.CHANGING_PORTFOLIO);
            case DATA_CHANGED:
                return true;
            default:
                return false;
        }
    }
}
