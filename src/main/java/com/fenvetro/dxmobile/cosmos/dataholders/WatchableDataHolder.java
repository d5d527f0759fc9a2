package com.fenvetro.dxmobile.cosmos.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A data holder whose readers can wait for its data: a ready listener added while the data is up
 * to date runs at once, otherwise it runs (once) when the data next becomes up to date.
 */
public abstract class WatchableDataHolder extends DataHolder {

    private final List<DataHolderReadyListener> watchers = new ArrayList<>();
    private final Object mutex = new Object();
    private volatile boolean isUpToDate;

    public WatchableDataHolder(DXMarketApplication app) {
        super(app);
    }

    public void addDepositAmountsReadyListener(DataHolderReadyListener watcher) {
        synchronized (mutex) {
            if (watcher != null) {
                watchers.add(watcher);
            }
            if (isUpToDate) {
                notifyWatchers();
            }
        }
    }

    /**
     * Marked false when a fetch starts and true when its data has arrived; the latter notifies the
     * waiting listeners.
     */
    public void setUpToDate(boolean upToDate) {
        synchronized (mutex) {
            isUpToDate = upToDate;
            if (upToDate) {
                notifyWatchers();
            }
        }
    }

    private void notifyWatchers() {
        List<DataHolderReadyListener> ready = new ArrayList<>(watchers);
        watchers.clear();
        for (DataHolderReadyListener watcher : ready) {
            watcher.onReady();
        }
    }
}
