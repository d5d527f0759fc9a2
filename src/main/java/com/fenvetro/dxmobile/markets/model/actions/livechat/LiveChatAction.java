/*
 * Checks a live chat group's status through a private LiveChatLO that this class registers itself.
 * withGroupId stores the group, and constructLiveObject reuses or registers the object for the
 * internal id. constructActionRequest then stamps the group id and the current time on the request
 * that object makes.
 */
package com.fenvetro.dxmobile.markets.model.actions.livechat;

import com.fenvetro.dxmarket.api.livechat.LiveChatRequest;
import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Asks whether the live chat group is active (has agents online). The request carries the current
 * time, so each request differs from the last.
 */
public class LiveChatAction extends AbstractAtomicRequestPerformer {

    /**
     * Defaults to 0 when withGroupId is never called, and 0 is then sent as the group id.
     */
    private int groupId;

    public LiveChatAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    public LiveChatAction withGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        LiveChatRequest request = (LiveChatRequest) lObject.newChangeRequest();
        request.setGroupId(groupId);
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // This is a get-or-create by internal id: the object is registered only when the lookup
        // returns null, so later actions with the same id share the first LiveChatLO.
        LiveObject instance = registry.getLiveObject(internalId);
        if (instance == null) {
            instance = new LiveChatLO(internalId);
            registry.register(instance);
        }
        return instance;
    }

    private static class LiveChatLO extends AbstractLO {
        LiveChatLO(String name) {
            super(name, new LiveChatResponse());
        }
    }
}
