/*
 * Builds a request that writes platform settings. addSettingUpdate puts each key with its value,
 * wrapped in a StringTO, into one MapTO. constructActionRequest then takes the live object made by
 * constructLiveObject and attaches that map to a new UpdatePlatformSettingsRequest. Unlike the get
 * action, it sets no timestamp.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.settings.lo.UpdatePlatformSettingsLO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UpdatePlatformSettingsAction extends AbstractAtomicRequestPerformer {

    /**
     * The request receives this map itself, so every update has to be added before
     * constructActionRequest runs.
     */
    private MapTO updates = new MapTO();

    public UpdatePlatformSettingsAction(Context context, LiveObjectListener liveObjectListener) {
        super(new AndroidActionData(context, new FifoUIEventPerformer()), liveObjectListener);
    }

    /**
     * The value is wrapped in a StringTO and stored under the plain string key.
     */
    public UpdatePlatformSettingsAction addSettingUpdate(String key, String value) {
        StringTO valueTO = new StringTO();
        valueTO.setValue(value);
        updates.put(key, valueTO);
        return this;
    }

    @Override
    protected LiveObject constructLiveObject(String lookupKey, LiveObjectRegistry registry) {
        return UpdatePlatformSettingsLO.getInstance(registry, lookupKey);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        // The cast needs lo to be the UpdatePlatformSettingsLO made by constructLiveObject.
        UpdatePlatformSettingsRequest request = ((UpdatePlatformSettingsLO) lo).newRequest();
        request.setUpdates(updates);
        return request;
    }

}
