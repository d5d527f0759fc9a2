/*
 * Holds the page and filter values fixed at construction and copies them onto a
 * PositionHistoryRequest when the base atomic performer asks for the request, after it has
 * obtained the PositionHistoryLO by name.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;

import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.lo.PositionHistoryLO;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests one page of the account's closed positions: rows from..to of the positions on the
 * given side, closed between timeFrom and timeTo (0 means no bound).
 */
public class CosmosPositionHistoryAction extends AbstractAtomicRequestPerformer {

    /**
     * The fields are final, so one action asks for one page; the next page needs a new action.
     */
    private final int accountId;
    private final PositionSideEnum side;
    /**
     * Row bounds of the page, sent unchanged as the start and end index.
     */
    private final int from;
    private final int to;
    private final long timeFrom;
    private final long timeTo;

    public CosmosPositionHistoryAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                       int accountId, PositionSideEnum side, int from, int to,
                                       long timeFrom, long timeTo) {
        // Unlike the other actions, this one builds its own request context from the Android
        // context and the event performer.
        super(new AndroidActionData(context, performer), listener);
        this.accountId = accountId;
        this.side = side;
        this.from = from;
        this.to = to;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The generic change request is cast, which relies on constructLiveObject having returned
        // a PositionHistoryLO.
        PositionHistoryRequest request = (PositionHistoryRequest) liveObject.newChangeRequest();
        request.setAccountId(accountId);
        request.setSide(side);
        // The values go in as given, with no range checks; for example from 20 and to 39 become
        // start index 20 and end index 39.
        request.setStartIndex(from);
        request.setEndIndex(to);
        request.setTimeFrom(timeFrom);
        request.setTimeTo(timeTo);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        // Repeated actions under the same name share one registered live object.
        return PositionHistoryLO.getInstance(registry, name);
    }
}
