/*
 * Adds a bank account as a wire transfer withdrawal method. Nine chained setters store the account
 * number, bank name, address and country, IBAN, ABA/SWIFT code, beneficiary name, comment and
 * document id in mutable fields. constructActionRequest then copies all nine into a fresh
 * AddWireTransferMethodRequest, made by the AddWireTransferMethodLO that constructLiveObject takes
 * from the registry.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddWireTransferMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Adds a bank account as a wire transfer withdrawal method; the bank country is its ISO code.
 */
public class AddWireTransferMethodAction extends AbstractAtomicRequestPerformer {

    /**
     * Every field starts as null and is sent as null if its setter is never called; no field is
     * checked here for presence or format.
     */
    private String accountNumber;

    private String bankName;

    private String bankAddress;

    /**
     * Passed on as given; nothing here checks that it is a valid code.
     */
    private String bankCountry;

    private String iban;

    private String abaSwift;

    private String beneficiaryName;

    private String comment;

    private String documentId;

    public AddWireTransferMethodAction(AtomicRequestContext context, LiveObjectListener listener) {
        super(context, listener);
    }

    /**
     * Each setter returns this, so a form can chain setAccountNumber(a).setBankName(b) and so on;
     * calling a setter twice keeps the last value.
     */
    public AddWireTransferMethodAction setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public AddWireTransferMethodAction setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public AddWireTransferMethodAction setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
        return this;
    }

    public AddWireTransferMethodAction setBankCountry(String bankCountry) {
        this.bankCountry = bankCountry;
        return this;
    }

    public AddWireTransferMethodAction setIban(String iban) {
        this.iban = iban;
        return this;
    }

    public AddWireTransferMethodAction setAbaSwift(String abaSwift) {
        this.abaSwift = abaSwift;
        return this;
    }

    public AddWireTransferMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddWireTransferMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddWireTransferMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lObject) {
        // All nine values are read here, so a setter called after this request is built does not
        // change it; the cast needs lObject to be the AddWireTransferMethodLO from
        // constructLiveObject.
        AddWireTransferMethodRequest request = ((AddWireTransferMethodLO) lObject).newRequest();
        request.setAccountNumber(accountNumber);
        request.setBankName(bankName);
        request.setBankAddress(bankAddress);
        request.setBankCountry(bankCountry);
        request.setIban(iban);
        request.setAbaSwift(abaSwift);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return AddWireTransferMethodLO.getInstance(registry, internalId);
    }
}
