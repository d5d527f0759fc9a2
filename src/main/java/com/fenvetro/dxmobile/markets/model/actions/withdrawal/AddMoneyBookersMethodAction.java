/*
 * Adds a Skrill withdrawal method in two steps: the chained setters store the email, beneficiary
 * name, comment and document id in mutable fields, and constructActionRequest copies them into a
 * fresh request made by the AddMoneyBookersMethodLO that constructLiveObject takes from the
 * registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddMoneyBookersMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds a Skrill (MoneyBookers) account as a withdrawal method.
 */
public class AddMoneyBookersMethodAction extends AbstractAtomicRequestPerformer {

    /**
     * Sent as the MoneyBookers email; like the other fields, it is null unless its setter was
     * called, and a null value is passed on unchecked.
     */
    private String eMail;

    private String beneficiaryName;

    private String comment;

    private String documentId;

    public AddMoneyBookersMethodAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Each setter returns this so the calls chain, for example seteMail(a).setBeneficiaryName(b),
     * before the request is built.
     */
    public AddMoneyBookersMethodAction seteMail(String eMail) {
        this.eMail = eMail;
        return this;
    }

    public AddMoneyBookersMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddMoneyBookersMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddMoneyBookersMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // Fields are read at this point, so values set later do not reach a request that is
        // already built.
        AddMoneyBookersMethodRequest request = ((AddMoneyBookersMethodLO) lObject).newRequest();
        request.setMoneyBookersEmail(eMail);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return AddMoneyBookersMethodLO.getInstance(registry, internalId);
    }
}
