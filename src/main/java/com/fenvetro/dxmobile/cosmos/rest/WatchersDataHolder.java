/*
 * Holds data with one-shot fetch listeners. setData stores the data through handleData, marks the
 * holder updated, then notifies and drops every waiting watcher. A listener added after an update
 * is notified at once, together with any others still waiting. resetData clears the data and the
 * flag, so later listeners wait for the next setData.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchersDataHolder<T> extends DataHolder {
    private final List<OnFetchListener> watchers = new ArrayList<OnFetchListener>();
    private final Object mutex = new Object();

    private boolean dataUpdated;

    public WatchersDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addFetchListener(OnFetchListener listener) {
        synchronized (mutex) {
            if (listener != null) {
                watchers.add(listener);
            }

            // If data is already updated, every watcher in the list, the new one included, fires
            // now and is removed.
            if (dataUpdated) {
                notifyWatchersDataUpdated();
            }
        }
    }

    public boolean isDataUpdated() {
        return dataUpdated;
    }

    protected void notifyWatchersDataUpdated() {
        synchronized (mutex) {
            for (OnFetchListener listener : watchers) {
                listener.onFetch();
            }
            // Clearing the list means each watcher fires only once.
            watchers.clear();
        }
    }

    public void resetData() {
        reset();
        dataUpdated = false;
    }

    public void setData(T data) {
        handleData(data);
        dataUpdated = true;
        notifyWatchersDataUpdated();
    }

    protected abstract void handleData(T data);

    protected abstract void reset();
}
