/*
 * A UI event that asks for platform settings by name and carries the live object listener for the
 * answer. Names and the listener are added with fluent calls. Only a CosmosUIEventProcessor can
 * handle it, and it reads the names and listener back through the getters.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.events;

import android.text.TextUtils;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.ArrayList;
import java.util.List;

public class GetPlatformSettingsEvent extends AbstractUIEvent {

    private List<String> settingNames = new ArrayList<>();
    private LiveObjectListener liveObjectListener;

    public GetPlatformSettingsEvent(Object eventSource) {
        super(eventSource);
    }

    /**
     * Null and empty names are dropped. Duplicates are kept, so adding "userTimezone" twice lists
     * it twice.
     */
    public GetPlatformSettingsEvent addSettingName(String settingName) {
        if (!TextUtils.isEmpty(settingName)) {
            settingNames.add(settingName);
        }
        return this;
    }

    /**
     * Each name goes through addSettingName, so the same empty-name filter applies. A null list
     * throws NullPointerException.
     */
    public GetPlatformSettingsEvent addSettingNames(List<String> settingsNamesList) {
        for (String settingName : settingsNamesList) {
            addSettingName(settingName);
        }
        return this;
    }

    /**
     * The event holds a single listener, so a second call replaces the first.
     */
    public GetPlatformSettingsEvent appendLiveObjectListener(LiveObjectListener liveObjectListenerWrapper) {
        this.liveObjectListener = liveObjectListenerWrapper;
        return this;
    }

    public LiveObjectListener getLiveObjectListener() {
        return liveObjectListener;
    }

    /**
     * Returns the event's own list, so changes made through it show up in the event.
     */
    public List<String> getSettingNames() {
        return settingNames;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Any other processor type gets false without being called, which lets the caller fall
        // back to another handler.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
