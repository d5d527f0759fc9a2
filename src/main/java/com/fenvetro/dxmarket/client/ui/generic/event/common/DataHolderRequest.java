package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks for the data holder of the given class; the processor that owns the holders puts it in the
 * request, and the sender reads it after firing.
 */
public class DataHolderRequest extends AbstractUIEvent {

    private final Class<? extends DataHolder> holderClass;
    private DataHolder holder;

    public DataHolderRequest(Object source, Class<? extends DataHolder> holderClass) {
        super(source);
        this.holderClass = holderClass;
    }

    public DataHolder getHolder() {
        return holder;
    }

    public Class<? extends DataHolder> getHolderClass() {
        return holderClass;
    }

    public void setHolder(DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
