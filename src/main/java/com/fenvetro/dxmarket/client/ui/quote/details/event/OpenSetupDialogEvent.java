package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks to open the chart settings. The data-holder owner, when set, is the screen whose data
 * holders the settings screen works on; it stays null until setDataHoldersOwner is called.
 */
public class OpenSetupDialogEvent extends AbstractUIEvent {

    private Object dataHoldersOwner;

    public OpenSetupDialogEvent(Object source) {
        super(source);
    }

    public Object getDataHoldersOwner() {
        return dataHoldersOwner;
    }

    public void setDataHoldersOwner(Object dataHoldersOwner) {
        this.dataHoldersOwner = dataHoldersOwner;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
