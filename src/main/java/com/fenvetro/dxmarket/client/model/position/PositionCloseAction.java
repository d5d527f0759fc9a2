package com.fenvetro.dxmarket.client.model.position;

import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.PositionActionLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Closes a position with one position action request. By default the whole position is closed:
 * the request quantity is the position's quantity with the opposite sign (a confirmation may set a
 * partial quantity before the request is sent).
 */
public class PositionCloseAction extends AbstractAtomicRequestPerformer {
    private final PositionTO position;

    public PositionCloseAction(AtomicRequestContext context, LiveObjectListener listener, PositionTO position) {
        super(context, listener);
        this.position = position;
    }

    protected PositionTO getPosition() {
        return position;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        PositionActionRequestTO request = (PositionActionRequestTO) liveObject.newChangeRequest();
        request.setAccountId(position.getAccountId());
        request.setPositionCode(position.getCode());
        request.setQuantity(LongDecimal.neg(position.getQuantity()));
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String cid, LiveObjectRegistry registry) {
        return PositionActionLO.getInstance(registry, cid);
    }
}
