/*
 * UI event asking to open a sample credit card, carrying a caller-chosen tag. Only a
 * MarketsUIEventProcessor accepts it.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenSampleCreditCardEvent extends AbstractUIEvent {

    private final String tag;

    public OpenSampleCreditCardEvent(Object source, String tag) {
        super(source);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A processor of any other kind gets false without the event being processed.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }

}
