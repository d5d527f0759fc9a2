/*
 * Sends a risk caution acceptance: constructLiveObject looks up the RiskCautionAcceptLO registered
 * under the given name, and constructActionRequest asks it for a request that carries no extra
 * fields.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.model.lo.RiskCautionAcceptLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Tells the server that the client accepted the risk caution, through the RiskCautionAcceptLO
 * live object.
 */
public class CosmosRiskCautionAcceptAction extends AbstractAtomicRequestPerformer {

    public CosmosRiskCautionAcceptAction(Context context, UIEventPerformer performer, LiveObjectListener listener) {
        super(new AndroidActionData(context, performer), listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires a RiskCautionAcceptLO; any other live object throws
        // ClassCastException.
        return ((RiskCautionAcceptLO) liveObject).newRiskCautionAcceptRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        return RiskCautionAcceptLO.getInstance(registry, name);
    }
}
