/*
 * Carries one user-setting change (a single key and value) plus any number of listeners through
 * the UI event system. Setters return the event itself so calls chain, and only a
 * CosmosUIEventProcessor can handle it.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class UpdateUserSettingEvent extends AbstractUIEvent {

    private String key;
    private String value;
    private LiveObjectListener liveObjectListener;

    public UpdateUserSettingEvent(Object source) {
        super(source);
    }

    /**
     * The first listener is stored as is; each later one wraps the current listener and the new
     * one in a fresh MultiLiveObjectListener, so three calls give a multi-listener that holds a
     * multi-listener and the third listener.
     */
    public UpdateUserSettingEvent addLiveObjectListener(LiveObjectListener liveObjectListener) {
        if (this.liveObjectListener == null) {
            this.liveObjectListener = liveObjectListener;
        } else {
            this.liveObjectListener = new MultiLiveObjectListener()
                    .addListener(this.liveObjectListener)
                    .addListener(liveObjectListener);
        }
        return this;
    }

    /**
     * Holds only one pair: a later call overwrites the key and value set by an earlier one.
     */
    public UpdateUserSettingEvent addSettingUpdate(String key, String value) {
        this.key = key;
        this.value = value;
        return this;
    }

    public String getKey() {
        return key;
    }

    public LiveObjectListener getLiveObjectListener() {
        return liveObjectListener;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean processBy(UIEventProcessor uiEventProcessor) {
        // Any processor that is not a CosmosUIEventProcessor gets false without processing;
        // otherwise that processor's own result is returned.
        return (uiEventProcessor instanceof CosmosUIEventProcessor) &&
                ((CosmosUIEventProcessor) uiEventProcessor).process(this);
    }
}
