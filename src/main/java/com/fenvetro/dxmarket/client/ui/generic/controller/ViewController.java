/*
 * Base controller that lazily builds a view, places it in a parent and runs start and stop hooks.
 * It owns a FIFO event performer and a data holder cache. A view added with attach stays in its
 * parent across start and stop; otherwise start adds the view and stop removes it. Events it
 * receives are forwarded through the performer, with this controller as the source.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;

public abstract class ViewController implements UIEventPerformerHolder, UIEventListener {
    private final UIEventPerformer mPerformer = new FifoUIEventPerformer();
    /**
     * Created during field initialization by an overridable method. mPerformer is declared first,
     * so it is already set when passed to the default cache.
     */
    private final DataHoldersCache mDataHolders = newDataHoldersCache();
    private final Context mContext;
    private View mView;
    private boolean mAttached;
    private boolean mStarted;

    public ViewController(Context context) {
        mContext = context;
    }

    protected abstract View createView();

    public void onCreate() {

    }

    protected abstract void onStart();

    protected abstract void onStop();

    public void onDestroy() {

    }

    public void onPrepareOptionsMenu(Menu menu) {
        // do nothing
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    public final void attach(ViewGroup parent) {
        mAttached = true;
        parent.addView(getView());
    }

    public final void detach() {
        mAttached = false;
        // Dropping the view means the next getView call builds a new one through createView.
        mView = null;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mContext.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    protected <T extends DataHolder> T getDataHolder(Class<T> holderClass) {
        // Holders saved at application level take priority. Only when none is stored for the class
        // does the controller's own cache supply one.
        T dataHolder = (T) getApp().getSavedDataHolders().get(holderClass);
        if (dataHolder != null) {
            return dataHolder;
        }
        return mDataHolders.getHolder(holderClass);
    }

    @Override
    public UIEventPerformer getPerformer() {
        return mPerformer;
    }

    public final View getView() {
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    protected DataHoldersCache newDataHoldersCache() {
        return new DefaultDataHoldersCache(this, mPerformer);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Always reports the event as handled after forwarding it, so a caller chaining with ||
        // stops here.
        mPerformer.forwardEvent(this, event);
        return true;
    }

    public final void start(ViewGroup parent) {
        if (!mAttached) {
            parent.addView(getView());
        }
        onStart();
        mStarted = true;
    }

    public final void stop(ViewGroup parent) {
        // Guards against a double stop, so onStop runs at most once per start. mStarted is set
        // only after onStart returns.
        if (!mStarted) {
            //already stopped
            return;
        }
        onStop();
        if (!mAttached) {
            parent.removeView(getView());
        }
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

}
