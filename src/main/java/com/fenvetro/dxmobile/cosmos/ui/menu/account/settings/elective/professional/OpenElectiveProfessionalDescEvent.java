/*
 * A UI event that carries only its source. Through double dispatch, processBy hands the event to
 * the processor's overload for this exact event type.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Requests the elective professional description screen. Only a MarketsUIEventProcessor handles it.
 */
public class OpenElectiveProfessionalDescEvent extends AbstractUIEvent {

    public OpenElectiveProfessionalDescEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The instanceof test runs first, so any other processor type returns false without a
        // failing cast. A matching processor decides the result through its process overload.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
