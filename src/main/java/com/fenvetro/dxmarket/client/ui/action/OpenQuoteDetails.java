/*
 * Prepares the chart parameters for an instrument's quote details, then shows the details through
 * the callback.
 */
package com.fenvetro.dxmarket.client.ui.action;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;

public class OpenQuoteDetails implements UIAction {
    private final InstrumentTO instrument;
    private final ChartDataHolder holder;
    private final boolean tablet;

    public OpenQuoteDetails(ChartDataHolder holder, InstrumentTO instrument, boolean tablet) {
        this.instrument = instrument;
        this.holder = holder;
        this.tablet = tablet;
    }

    @Override
    public boolean execute(Runnable uiCallback) {
        // Restoring comes first, so the instrument and loading state set afterwards take
        // precedence over any restored values.
        if (!tablet) {
            holder.restoreStateFromSmartPhonePrefs();
        }
        ChartParams params = holder.getParams();
        params.setInstrument(instrument);
        params.setDataState(ChartParams.DATA_LOADING);
        // The callback is optional, and the action reports success either way.
        if (uiCallback != null) {
            uiCallback.run();
        }
        return true;
    }
}
