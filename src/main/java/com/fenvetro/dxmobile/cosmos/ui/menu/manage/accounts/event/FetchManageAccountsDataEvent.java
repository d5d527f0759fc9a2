/*
 * Asks a CosmosUIEventProcessor to fetch manage-accounts data. Callers register any number of
 * LiveObjectListeners into one MultiLiveObjectListener created with the event, and the processor
 * gets that combined listener through getListener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class FetchManageAccountsDataEvent extends AbstractUIEvent {

    private MultiLiveObjectListener listener;

    public FetchManageAccountsDataEvent(Object source) {
        super(source);
        // Created up front so addListener can be called right after construction without a null
        // check.
        listener = new MultiLiveObjectListener();
    }

    /**
     * Returns this so registrations can be chained onto the constructor call.
     */
    public FetchManageAccountsDataEvent addListener(LiveObjectListener liveObjectListener) {
        listener.addListener(liveObjectListener);
        return this;
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
