/*
 * Passes each LiveObject callback on to a list of listeners in the order they were added, after
 * first calling a hook that subclasses may override. Every public method is synchronized on the
 * instance, so adding a listener cannot interleave with a dispatch from another thread, and
 * listeners run while the lock is held.
 */
package com.fenvetro.dxmarket.client.util;

import android.util.Log;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.ArrayList;
import java.util.List;

public class MultiLiveObjectListener implements LiveObjectListener {

    private List<LiveObjectListener> listeners = new ArrayList<LiveObjectListener>();

    /**
     * Returns this so calls can be chained. A null listener is logged and ignored, while a
     * duplicate is kept and receives each event once per addition.
     */
    public synchronized MultiLiveObjectListener addListener(LiveObjectListener listener) {
        if (listener == null) {
            Log.e(getClass().getSimpleName(), "Tried to add empty listener");
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * The dispatch methods are final, so subclasses customise behaviour only through the hooks. A
     * listener that calls addListener from inside a callback changes the list during iteration,
     * which ArrayList's iterator rejects with ConcurrentModificationException.
     */
    @Override
    public final synchronized void becomeInactive(LiveObject root) {
        becomeInactiveImpl(root);
        for (LiveObjectListener listener : listeners) {
            listener.becomeInactive(root);
        }
    }

    @Override
    public final synchronized void becomeNotUpToDate(LiveObject root) {
        becomeNotUpToDateImp(root);
        for (LiveObjectListener listener : listeners) {
            listener.becomeNotUpToDate(root);
        }
    }

    @Override
    public final synchronized void becomeUpToDate(LiveObject root) {
        becomeNotUpToDateImpl();
        for (LiveObjectListener listener : listeners) {
            listener.becomeUpToDate(root);
        }
    }

    @Override
    public final synchronized void dataChanged(LiveObject root) {
        dataChangedImpl(root);
        for (LiveObjectListener listener : listeners) {
            listener.dataChanged(root);
        }
    }

    private void becomeInactiveImpl(LiveObject root) {
    }

    /**
     * Hook called from becomeNotUpToDate before the listeners; empty by default.
     */
    protected void becomeNotUpToDateImp(LiveObject root) {
    }

    /**
     * Hook without an argument, called from becomeUpToDate before the listeners; empty by default.
     */
    protected void becomeNotUpToDateImpl() {
    }

    /**
     * Hook called from dataChanged before the listeners; empty by default.
     */
    protected void dataChangedImpl(LiveObject root) {
    }

}
