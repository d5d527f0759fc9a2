/*
 * Carries a leverage ratio and an optional callback listener to the UI event processor. processBy
 * dispatches only to the CosmosUIEventProcessor overload and returns false for any other processor
 * type, so such processors leave the event unhandled.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class LeverageRequestEvent extends AbstractUIEvent {
    private final long leverageRatio;
    private final SimpleLiveObjectListener listener;

    /**
     * Chains to the full constructor with a ratio of 0 and a null listener, so getLeverageRatio
     * returns 0 and getListener returns null for events built this way.
     */
    public LeverageRequestEvent(Object source) {
        this(source, 0L);
    }

    public LeverageRequestEvent(Object source, long leverageRatio) {
        this(source, leverageRatio, null);
    }

    public LeverageRequestEvent(Object source, long leverageRatio, SimpleLiveObjectListener listener) {
        super(source);
        this.leverageRatio = leverageRatio;
        this.listener = listener;
    }

    public long getLeverageRatio() {
        return leverageRatio;
    }

    public SimpleLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        if (processor instanceof CosmosUIEventProcessor) {
            return ((CosmosUIEventProcessor) processor).process(this);
        }
        return false;
    }
}
