/*
 * Event carrying the changed holder and the name of the changed data; it hands itself to the
 * processor's overload for its own type, which reads both through the getters.
 */
package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Tells the listeners of a data holder that the data under the given name changed.
 */
public class DataHolderChangedEvent extends AbstractUIEvent {

    private final DataHolder holder;
    private final String dataName;

    /**
     * The source goes to the base class, and holder and dataName are kept as given with no null
     * check, so either getter may return null.
     */
    public DataHolderChangedEvent(Object source, DataHolder holder, String dataName) {
        super(source);
        this.holder = holder;
        this.dataName = dataName;
    }

    public String getDataName() {
        return dataName;
    }

    public DataHolder getHolder() {
        return holder;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
