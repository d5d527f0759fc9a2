/*
 * UI event asking to open the account list; processBy double-dispatches to the processor's
 * overload for this type and returns its result.
 */
package com.fenvetro.dxmarket.client.ui.account.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OpenAccountListEvent extends AbstractUIEvent {
    public OpenAccountListEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor visitor) {
        return visitor.process(this);
    }
}
