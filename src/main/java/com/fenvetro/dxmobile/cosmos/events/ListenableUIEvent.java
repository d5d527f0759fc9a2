/*
 * Generic base for events that carry a set of live-object listeners. T stands for the concrete
 * subclass, so withListener can return the subclass type for chaining. processBy checks the
 * processor type and then hands off to the subclass's processByProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public abstract class ListenableUIEvent<T> extends AbstractUIEvent {

    private MultiLiveObjectListener listener = new MultiLiveObjectListener();

    public ListenableUIEvent(Object source) {
        super(source);
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    public T withListener(LiveObjectListener listener) {
        this.listener.addListener(listener);

        // The unchecked cast works only when the subclass names itself as T, as in class X extends
        // ListenableUIEvent<X>; with any other T the caller's assignment throws
        // ClassCastException.
        return (T) this;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Non-Cosmos processors short-circuit to false, so processByProcessor never sees them.
        return uiEventProcessor instanceof CosmosUIEventProcessor && processByProcessor((CosmosUIEventProcessor) uiEventProcessor);
    }

    protected abstract boolean processByProcessor(CosmosUIEventProcessor processor);
}
