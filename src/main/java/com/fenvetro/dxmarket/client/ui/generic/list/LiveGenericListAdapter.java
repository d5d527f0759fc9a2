/*
 * Feeds a list adapter from a LiveObject that the subclass supplies and keeps it in step with that
 * object's changes. The constructor defers subscription to a posted Runnable, which gets the live
 * object, attaches a listener and then either loads data at once or shows the default progress
 * indication. Updates arrive through the nested listener, which rebuilds the data container with
 * getNewData and hands it to the base class; outside callers cannot set data directly.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.lang.ref.WeakReference;

/**
 * Base adapter which data will be observed for changes
 */
public abstract class LiveGenericListAdapter<T extends TransferObject> extends GenericListAdapter<T> {
    public LiveGenericListAdapter(Context context, int resource, UIEventListener listener) {
        super(context, resource, listener);
        // Posting defers the subscription until after the constructor returns, so a subclass has
        // finished its own construction before getLiveObject and getNewData run.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                LiveObject liveObject = getLiveObject();

                LiveObjectListener listener = new AdapterListener<T>(LiveGenericListAdapter.this);
                // Subscribing before the up-to-date check means a change that follows the check is
                // still delivered to the adapter.
                liveObject.addLiveObjectListener(listener);
                if (isUpToDate(liveObject)) {
                    listener.dataChanged(liveObject);
                } else {
                    // Not up to date yet: the progress indication stays until the listener
                    // receives becomeUpToDate or becomeInactive.
                    showProgress(DefaultIndicationTypes.DEFAULT);
                }

                onLiveObjectSubscribed();
            }
        });
    }

    protected boolean isUpToDate(LiveObject liveObject) {
        return liveObject.isUpToDate();
    }

    protected void notifyDataSetChangedInternal(LiveObject liveObject) {
        super.setListDataContainer(getNewData(liveObject));
    }

    @Override
    public void setListDataContainer(ListDataContainer<T> listDataContainer) {
        // Data comes only from the live object; notifyDataSetChangedInternal reaches the base
        // setter through super instead.
        throw new UnsupportedOperationException();
    }

    protected abstract LiveObject getLiveObject();

    protected void onLiveObjectSubscribed() {

    }

    protected abstract ListDataContainer<T> getNewData(LiveObject liveObject);

    private static class AdapterListener<TO1 extends TransferObject> implements LiveObjectListener {
        /**
         * A weak reference lets the adapter be collected while the live object still holds this
         * listener.
         */
        private WeakReference<LiveGenericListAdapter<TO1>> weakAdapter;

        public AdapterListener(LiveGenericListAdapter<TO1> adapter) {
            weakAdapter = new WeakReference<LiveGenericListAdapter<TO1>>(adapter);
        }

        private LiveGenericListAdapter<TO1> getAdapter(LiveObject liveObject) {
            LiveGenericListAdapter<TO1> adapter = weakAdapter.get();
            // Once the adapter is gone, the listener removes itself and returns null, so each
            // callback below does nothing.
            if (adapter == null)
                liveObject.removeLiveObjectListener(this);
            return adapter;
        }

        @Override
        public void becomeInactive(LiveObject liveObject) {
            GenericListAdapter<TO1> adapter = getAdapter(liveObject);
            if (adapter != null) {
                adapter.hideProgress(DefaultIndicationTypes.DEFAULT);
            }
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            GenericListAdapter<TO1> adapter = getAdapter(liveObject);
            if (adapter != null)
                adapter.hideProgress(DefaultIndicationTypes.DEFAULT);
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            // do nothing
        }

        @Override
        public void dataChanged(LiveObject liveObject) {
            LiveGenericListAdapter<TO1> adapter = getAdapter(liveObject);
            if (adapter != null) {
                adapter.notifyDataSetChangedInternal(liveObject);
            }
        }
    }
}
