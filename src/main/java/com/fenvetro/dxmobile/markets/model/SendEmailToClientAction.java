/*
 * Builds the server request behind this action: constructLiveObject fetches the
 * SendEmailToClientLO kept in the registry under the internal id, and constructActionRequest asks
 * that object for a fresh request and puts the stored address on it.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.SendEmailToClientLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Asks the server to send the password recovery email to the given address.
 */
public class SendEmailToClientAction extends AbstractAtomicRequestPerformer {

    /**
     * The address is given once at construction, and the same value goes into every request this
     * instance builds.
     */
    private final String email;

    public SendEmailToClientAction(AtomicRequestContext context, LiveObjectListener listener, String email) {
        super(context, listener);
        this.email = email;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast holds only if the object passed in is the SendEmailToClientLO from
        // constructLiveObject; any other type here throws ClassCastException.
        SendEmailToClientActionRequestTO request = ((SendEmailToClientLO) lObject).newEmailToClientRequest();
        request.setEmail(email);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return SendEmailToClientLO.getInstance(registry, internalId);
    }
}
