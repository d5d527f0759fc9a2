/*
 * Sends one code-check request for a phone number through the atomic request framework. Its two
 * overrides are hooks of the base class: constructLiveObject supplies the ValidateBonusCodeLO, and
 * constructActionRequest builds a request from it. The request carries the code, country code and
 * phone captured at construction. These fields are final, so one instance always sends the same
 * values.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.ValidateBonusCodeLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Checks the verification code that was sent to the phone number. The listener gets a
 * ValidateBonusCodeActionResponseTO.
 */
public class CosmosCheckBonusCodeAction extends AbstractAtomicRequestPerformer {

    private final String code;
    private final int countryCode;
    private final String phone;

    public CosmosCheckBonusCodeAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                      String code, int countryCode, String phone) {
        // The context and event performer are wrapped into action data for the base class; the
        // listener is passed on as given.
        super(new AndroidActionData(context, performer), listener);
        this.code = code;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast expects the ValidateBonusCodeLO type that constructLiveObject returns; any
        // other LiveObject type would throw ClassCastException.
        ValidateBonusCodeActionRequestTO request = ((ValidateBonusCodeLO) lObject).newValidateBonusCodeRequest();
        request.setCode(code);
        request.setCountryCode(countryCode);
        request.setPhone(phone);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        // The instance is obtained from the registry by internal id, not created directly.
        return ValidateBonusCodeLO.getInstance(registry, internalId);
    }
}
