package com.fenvetro.dxmarket.client.conf.data;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;

/**
 * Gets each holder from whoever answers a DataHolderRequest fired on the performer (an activity
 * or fragment up the performer chain), and keeps it for later requests.
 */
public class DefaultDataHoldersCache extends DataHoldersCache {
    private final Object source;
    private final UIEventPerformer performer;

    public DefaultDataHoldersCache(Object source, UIEventPerformer performer) {
        this.source = source;
        this.performer = performer;
    }

    @Override
    protected DataHolder retrieve(Class<? extends DataHolder> cls) {
        // The holder is set on the request while fireEvent runs; null when nobody answers.
        DataHolderRequest request = new DataHolderRequest(source, cls);
        performer.fireEvent(request);
        return request.getHolder();
    }
}
