/*
 * Builds a request that asks for named platform settings. Callers chain addSettingName or
 * addSettingNames to put each name, wrapped in a StringTO, into one ListTO. constructActionRequest
 * then turns the live object made by constructLiveObject into a request carrying that list and a
 * timestamp.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.settings.lo.PlatformSettingsLO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.List;

public class GetPlatformSettingsAction extends AbstractAtomicRequestPerformer {

    /**
     * The request takes this list itself, so every name has to be added before the request is
     * built.
     */
    private ListTO settingsList = new ListTO();

    public GetPlatformSettingsAction(Context context, LiveObjectListener objListener) {
        super(new AndroidActionData(context, new FifoUIEventPerformer()), objListener);
    }

    public GetPlatformSettingsAction addSettingName(String settingName) {
        StringTO settingNameTO = new StringTO();
        settingNameTO.setValue(settingName);
        settingsList.add(settingNameTO);
        return this;
    }

    /**
     * Unlike the event's version, this keeps empty names and duplicates. A null list throws
     * NullPointerException in the loop.
     */
    public GetPlatformSettingsAction addSettingNames(List<String> settingsNamesList) {
        for (String settingsName : settingsNamesList) {
            StringTO settingNameTO = new StringTO();
            settingNameTO.setValue(settingsName);
            settingsList.add(settingNameTO);
        }
        return this;
    }

    @Override
    protected LiveObject constructLiveObject(String lookupKey, LiveObjectRegistry registry) {
        // The live object is looked up by key in the registry through PlatformSettingsLO.
        return PlatformSettingsLO.getInstance(registry, lookupKey);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        // The cast requires lo to be the PlatformSettingsLO made by constructLiveObject. The
        // timestamp is the wall-clock millis at build time.
        PlatformSettingsRequest request = ((PlatformSettingsLO) lo).newRequest();
        request.setTimestamp(System.currentTimeMillis());
        request.setSettingList(settingsList);
        return request;
    }
}
