/*
 * Keeps a send-email-to-client live object per registry name, with "sendEmailToClient" as the
 * default name. getInstance registers a new object seeded with an empty
 * SendEmailToClientActionResponseTO only when none exists under the name. newEmailToClientRequest
 * returns the inherited change request cast to SendEmailToClientActionRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SendEmailToClientLO extends AbstractLO {

    protected SendEmailToClientLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static SendEmailToClientLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "sendEmailToClient");
    }

    /**
     * If another type is registered under name, the cast throws ClassCastException. Otherwise the
     * existing object is reused.
     */
    public static SendEmailToClientLO getInstance(LiveObjectRegistry registry, String name) {
        SendEmailToClientLO instance = (SendEmailToClientLO) (registry.getLiveObject(name));
        if (instance == null) {
            instance = new SendEmailToClientLO(name);
            registry.register(instance);
        }
        return instance;
    }

    public SendEmailToClientActionRequestTO newEmailToClientRequest() {
        return (SendEmailToClientActionRequestTO) newChangeRequest();
    }

    private SendEmailToClientLO(String name) {
        super(name, new SendEmailToClientActionResponseTO());
    }
}
