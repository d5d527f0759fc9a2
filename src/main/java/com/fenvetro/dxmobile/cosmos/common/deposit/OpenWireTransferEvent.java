/*
 * Carries no data. Only a markets event processor handles it, and processBy returns that
 * processor's answer or false for any other kind.
 */
package com.fenvetro.dxmobile.cosmos.common.deposit;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to open the wire transfer deposit details.
 */
public class OpenWireTransferEvent extends AbstractUIEvent {

    public OpenWireTransferEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
