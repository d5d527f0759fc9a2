/*
 * Sends one bonus approval change for a list of bonuses, with a single accept-or-decline flag.
 * AbstractAtomicRequestPerformer drives it through two overrides: constructLiveObject gives the
 * BonusApprovalLO for an internal id and registry, and constructActionRequest builds the request
 * from that object.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.BonusApprovalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Accepts or declines the bonuses of the approval list. The listener gets a
 * BonusApprovalResponse.
 */
public class CosmosBonusApprovalAction extends AbstractAtomicRequestPerformer {

    private final ListTO bonusApprovalList;
    /**
     * The same flag applies to every entry of bonusApprovalList, so mixed answers need separate
     * actions.
     */
    private final boolean approved;

    public CosmosBonusApprovalAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                     ListTO bonusApprovalList, boolean approved) {
        super(new AndroidActionData(context, performer), listener);
        this.bonusApprovalList = bonusApprovalList;
        this.approved = approved;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast holds only for objects made by constructLiveObject below; any other LiveObject
        // type throws ClassCastException.
        BonusApprovalRequest request = ((BonusApprovalLO) lObject).newBonusApprovalRequest();
        request.setBonusApprovalList(bonusApprovalList);
        request.setApproved(approved);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return BonusApprovalLO.getInstance(registry, internalId);
    }
}
