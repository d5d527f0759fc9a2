/*
 * Asks the server for the list of available time zones through the atomic request framework. One
 * override supplies the TimeZonesLO found by name in the registry, and the other builds a
 * TimeZonesRequest from that same live object. The constructor hands the base class the given
 * listener together with action data that uses a FIFO event performer.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.actions;

import android.content.Context;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmobile.cosmos.platform.timezones.lo.TimeZonesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetTimeZonesAction extends AbstractAtomicRequestPerformer {

    public GetTimeZonesAction(Context context, LiveObjectListener liveObjectListener) {
        super(new AndroidActionData(context, new FifoUIEventPerformer()), liveObjectListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast relies on the live object coming from constructLiveObject; each request is
        // stamped with the current time.
        TimeZonesRequest timeZonesRequest = ((TimeZonesLO) liveObject).newRequest();
        timeZonesRequest.setTimestamp(System.currentTimeMillis());
        return timeZonesRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry liveObjectRegistry) {
        return TimeZonesLO.getInstance(liveObjectRegistry, name);
    }

}
