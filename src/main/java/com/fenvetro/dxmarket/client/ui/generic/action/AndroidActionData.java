package com.fenvetro.dxmarket.client.ui.generic.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;

/**
 * What an action run from the UI works with: the context (and so the application, its registry
 * and its UI thread) and the performer that the action's UI events go through.
 */
public class AndroidActionData implements AtomicRequestContext {

    private final Context context;
    private final UIEventPerformer performer;

    public AndroidActionData(Context context, UIEventPerformer performer) {
        this.context = context;
        this.performer = performer;
    }

    public static DXMarketApplication getApp(Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    public DXMarketApplication getApp() {
        return getApp(context);
    }

    public Context getContext() {
        return context;
    }

    public UIEventPerformer getPerformer() {
        return performer;
    }

    @Override
    public LiveObjectRegistry getRegistry() {
        return getApp().getRegistry();
    }

    @Override
    public Synchronizer getSynchronizer() {
        return getApp().getUISync();
    }

    @Override
    public boolean isConnected() {
        return getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED;
    }
}
