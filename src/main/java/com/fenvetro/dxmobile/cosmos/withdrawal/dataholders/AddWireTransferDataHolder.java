/*
 * Collects the details of a wire transfer withdrawal method being added: account number, bank
 * name, address and country, IBAN, ABA/SWIFT code, beneficiary name, comment and document id.
 * Callers fill it through setters and read it back through getters, and clear() returns every
 * field to its empty starting value. The country is a MarketsCountryEnum, so an unset bank country
 * reads as MarketsCountryEnum.UNKNOWN instead of null.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;

public class AddWireTransferDataHolder extends DataHolder {

    private String accountNumber = "";
    private String bankName = "";
    private String bankAddress = "";
    /**
     * Defaults to UNKNOWN, the same value clear() restores, so getBankCountry returns null only if
     * a caller passes null to the setter.
     */
    private MarketsCountryEnum bankCountry = MarketsCountryEnum.UNKNOWN;
    private String iban = "";
    private String abaSwift = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * The only field without an initial value: it is null until set, and clear() turns it into an
     * empty string.
     */
    private String documentId;

    public AddWireTransferDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * All nine fields are reset here; a field added later must also be reset here, or it will keep
     * its value through a clear.
     */
    @Override
    public void clear() {
        bankName = "";
        accountNumber = "";
        bankCountry = MarketsCountryEnum.UNKNOWN;
        iban = "";
        abaSwift = "";
        beneficiaryName = "";
        comment = "";
        bankAddress = "";
        documentId = "";
    }

    public String getAbaSwift() {
        return abaSwift;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public MarketsCountryEnum getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getIban() {
        return iban;
    }

    public void setAbaSwift(String abaSwift) {
        this.abaSwift = abaSwift;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankCountry(MarketsCountryEnum bankCountry) {
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
