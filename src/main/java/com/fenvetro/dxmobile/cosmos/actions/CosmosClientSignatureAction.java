/*
 * Sends one signature string: the constructor keeps it, constructLiveObject looks up the
 * ClientSignatureLO by name, and constructActionRequest asks that object for a new request and
 * puts the signature into it.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.ClientSignatureLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Sends the client's signature (the risk warning statement the client agreed to) through the
 * ClientSignatureLO live object.
 */
public class CosmosClientSignatureAction extends AbstractAtomicRequestPerformer {

    /**
     * Set once at construction and put into each request this action builds.
     */
    private final String clientSignature;

    public CosmosClientSignatureAction(Context context, UIEventPerformer performer, LiveObjectListener listener,
                                       String clientSignature) {
        super(new AndroidActionData(context, performer), listener);
        this.clientSignature = clientSignature;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires a ClientSignatureLO; any other live object throws ClassCastException.
        ClientSignatureRequest request = ((ClientSignatureLO) liveObject).newClientSignatureRequest();
        // The signature is the only field set here; the rest of the request is what
        // newClientSignatureRequest returns.
        request.setClientSignature(clientSignature);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
        return ClientSignatureLO.getInstance(registry, name);
    }
}
