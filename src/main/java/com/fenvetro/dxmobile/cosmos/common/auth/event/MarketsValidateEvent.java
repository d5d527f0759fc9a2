package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks the screen's controller to validate its form. The controller writes the result back with
 * setValidationSuccess, and the sender reads it with isValidationSuccess right after firing.
 */
public class MarketsValidateEvent extends AbstractUIEvent {

    private boolean validationSuccess;

    public MarketsValidateEvent(Object source) {
        super(source);
    }

    public boolean isValidationSuccess() {
        return validationSuccess;
    }

    public void setValidationSuccess(boolean validationSuccess) {
        this.validationSuccess = validationSuccess;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
