/*
 * Supplies the two hooks of an atomic request performer. The first is the user credit cards live
 * object, taken from the registry under the given internal id. The second is a credit cards
 * request built from that object, with the chosen card id set on it.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Requests the user's credit cards with their verification state; a card id other than 0 asks
 * for that card only.
 */
public class CreditCardVerificationAction extends AbstractAtomicRequestPerformer {

    /**
     * Copied into every request this action builds; it cannot change for the life of the action.
     */
    private final long creditCardId;

    public CreditCardVerificationAction(Context context, UIEventPerformer performer, LiveObjectListener listener, long creditCardId) {
        super(new AndroidActionData(context, performer), listener);
        this.creditCardId = creditCardId;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast assumes the live object passed in is the kind constructLiveObject below makes,
        // so change both together.
        UserCreditCardsRequestTO request = ((UserCreditCardsLO) lObject).newCreditCardsRequest();
        request.setCreditCardId(creditCardId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return UserCreditCardsLO.getInstance(registry, internalId);
    }
}
