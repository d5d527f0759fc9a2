package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Requests a verification code for the phone number, by SMS or, with the via-call flag, by a
 * call. Only a CosmosUIEventProcessor handles it.
 */
public class SendPhoneVerificationEvent extends AbstractUIEvent {

    private final String phone;
    private final int countryCode;
    private final boolean viaCall;

    public SendPhoneVerificationEvent(Object source, String phone, int countryCode, boolean viaCall) {
        super(source);
        this.phone = phone;
        this.countryCode = countryCode;
        this.viaCall = viaCall;
    }

    public String getPhone() {
        return phone;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public boolean isViaCall() {
        return viaCall;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
