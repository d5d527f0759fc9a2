/*
 * Event bundling a bonus code with a phone number and its numeric country code, so a Cosmos UI
 * event processor receives all three together. The values are set once in the constructor and are
 * only read afterwards.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ValidateBonusCodeEvent extends AbstractUIEvent {
    private String bonusCode;
    private int countryCode;
    private String phone;

    public ValidateBonusCodeEvent(Object source, String bonusCode, int countryCode, String phone) {
        super(source);
        this.bonusCode = bonusCode;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Non-Cosmos processors yield false; otherwise the overload is picked by this class's
        // static type, so the processor needs a process method accepting this event.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
