/*
 * Sends one request asking for a verification code through the atomic request framework.
 * constructLiveObject supplies the VerifySmsLO from the registry, and constructActionRequest fills
 * a new request from it. That request carries the country code, phone and delivery flag captured
 * at construction. These fields are final, so one instance always sends the same request values.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.action;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.VerifySmsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Asks the server to send a verification code to the phone number, by SMS or, with useVoice, by a
 * call. The listener gets a VerifySmsActionResponseTO.
 */
public class CosmosSendVerifySmsAction extends AbstractAtomicRequestPerformer {

    private final int countryCode;
    private final String phone;
    private final boolean useVoice;

    public CosmosSendVerifySmsAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                     int countryCode, String phone, boolean useVoice) {
        // The context and event performer are wrapped into action data for the base class; the
        // listener is passed on as given.
        super(new AndroidActionData(context, performer), listener);
        this.countryCode = countryCode;
        this.phone = phone;
        this.useVoice = useVoice;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast expects the VerifySmsLO type that constructLiveObject returns; any other
        // LiveObject type would throw ClassCastException.
        VerifySmsActionRequestTO request = ((VerifySmsLO) lObject).newVerifySmsRequest();
        request.setCountryCode(countryCode);
        request.setPhone(phone);
        // With false the request asks for an SMS, and with true for a call.
        request.setUseVoice(useVoice);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return VerifySmsLO.getInstance(registry, internalId);
    }
}
