/*
 * Base for state objects that broadcast changes. Subclasses call dataChanged with a key, which
 * wraps the source, this holder and the key in a DataHolderChangedEvent and fires it through a
 * FIFO performer to the registered UIEventListeners. It also holds a fullscreen flag and offers
 * clear, save and restore hooks for subclasses to extend. Listeners must be added before a change
 * happens to receive its event.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;

public abstract class DataHolder {

    public static final String FULLSCREEN_MODE = "fullscreen_mode";
    private DXMarketApplication app;
    /**
     * Anonymous FifoUIEventPerformer whose continueExecution answers true regardless of the
     * inUIThread argument.
     */
    private UIEventPerformer performer = new FifoUIEventPerformer() {

        @Override
        protected boolean continueExecution(boolean inUIThread) {
            return true;
        }

    };
    private boolean fullscreen;
    /**
     * Created once in the constructor and handed out by every save call, so subclasses add their
     * keys to the same Bundle each time.
     */
    private Bundle mBundle;

    public DataHolder(DXMarketApplication app) {
        this.app = app;
        mBundle = new Bundle();
    }

    public void addListener(UIEventListener listener) {
        performer.addListener(listener);
    }

    protected void dataChanged(String key) {
        dataChanged(this, key);
    }

    protected DXMarketApplication getApp() {
        return app;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * No-op hooks; subclasses override them, and ActionDataHolder calls super.restore before
     * reading its own key.
     */
    public void clear() {
    }

    public void removeListener(UIEventListener listener) {
        performer.removeListener(listener);
    }

    public void restore(Bundle savedInstanceState) {
    }

    public Bundle save() {
        return mBundle;
    }

    /**
     * Fires FULLSCREEN_MODE on every call, even when the value is unchanged, unlike
     * ActionDataHolder.setWaiting which checks for a change.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        dataChanged(FULLSCREEN_MODE);
    }

    /**
     * The event carries both the given source and this holder; the one-argument overload passes
     * this holder as the source.
     */
    protected void dataChanged(Object source, String key) {
        performer.fireEvent(new DataHolderChangedEvent(source, this, key));
    }

}
