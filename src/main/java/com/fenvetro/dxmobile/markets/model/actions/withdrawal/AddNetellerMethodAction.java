/*
 * Adds a Neteller withdrawal method: chained setters fill the id, beneficiary name, comment and
 * document id, and constructActionRequest copies them into a fresh AddNetellerMethodRequest made
 * by the AddNetTellerMethodLO that constructLiveObject takes from the registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddNetTellerMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds a Neteller account as a withdrawal method.
 */
public class AddNetellerMethodAction extends AbstractAtomicRequestPerformer {

    /**
     * Sent as the Neteller id; fields that are never set stay null and are passed to the request
     * as null.
     */
    private String netTellerId;

    private String beneficiaryName;

    private String comment;

    private String documentId;

    public AddNetellerMethodAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Returns this so the setters chain; a setter called twice keeps only the last value.
     */
    public AddNetellerMethodAction setNetTellerId(String netTellerId) {
        this.netTellerId = netTellerId;
        return this;
    }

    public AddNetellerMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddNetellerMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddNetellerMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // The cast needs lObject to be the AddNetTellerMethodLO from constructLiveObject, or it
        // throws ClassCastException; the four fields are read only here.
        AddNetellerMethodRequest request = ((AddNetTellerMethodLO) lObject).newRequest();
        request.setNetellerId(netTellerId);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return AddNetTellerMethodLO.getInstance(registry, internalId);
    }
}
