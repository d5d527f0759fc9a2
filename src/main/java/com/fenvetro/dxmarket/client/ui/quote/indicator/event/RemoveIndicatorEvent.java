/*
 * Carries the index of an indicator to remove; processBy hands it to the processor's
 * RemoveIndicatorEvent overload, where IndicatorsListViewController removes that index from the
 * chart's indicators.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class RemoveIndicatorEvent extends AbstractUIEvent{

    private final int indicatorIndex;

    public RemoveIndicatorEvent(Object source, int indicatorIndex){
        super(source);
        this.indicatorIndex = indicatorIndex;
    }

    public int getIndicatorIndex() {
        return indicatorIndex;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
