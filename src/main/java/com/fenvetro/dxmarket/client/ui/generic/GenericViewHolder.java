package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.localization.LocalizationDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;

/**
 * Binds data of type T to the views under a root view. Events the holder fires go through its
 * performer to the listener given to the constructor; data holders are asked for through the same
 * performer.
 */
public abstract class GenericViewHolder<T> implements UIEventListener, UIEventPerformerHolder {

    private final Context context;
    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final DataHoldersCache dataHolders;

    public GenericViewHolder(Context context, View view, UIEventListener listener) {
        this.context = context;
        if (listener != null) {
            performer.addListener(listener);
        }
        dataHolders = new DefaultDataHoldersCache(this, performer);
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Ids of the views which are hidden while an indication is shown instead of them.
     */
    public int[] getContentIds() {
        return new int[0];
    }

    protected Context getContext() {
        return context;
    }

    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    /**
     * Turns an update (usually the current data of a live object) into the object this holder
     * shows. By default the update is the object itself.
     */
    @SuppressWarnings("unchecked")
    protected T getObjectFromUpdate(Object update) {
        return (T) update;
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    /**
     * Events from the views this holder listens to go on to its own listeners.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent
                && LocalizationDataHolder.LOCALIZATION_CHANGED.equals(((DataHolderChangedEvent) event).getDataName())) {
            updateUI();
        }
        return performer.forwardEvent(this, event);
    }

    /**
     * Applies the texts and states that depend on the data holders; again when the localization changes.
     */
    protected void updateUI() {
    }

    public abstract void setDataFromObject(T data);

    /** An update that holds nothing for this holder (its object null) leaves it as it is. */
    public void setDataFromUpdate(Object update) {
        T data = getObjectFromUpdate(update);
        if (data != null)
            setDataFromObject(data);
    }
}
