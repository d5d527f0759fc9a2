/*
 * Keeps the entries of a form for adding a Skrill withdrawal method: email, beneficiary name,
 * comment and document id. They are read back through getters and wiped together by clear().
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AddSkrillDataHolder extends DataHolder {

    private String email = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * Starts as null rather than empty, so getDocumentId returns null until setDocumentId or
     * clear() has run.
     */
    private String documentId;

    public AddSkrillDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Sets every field, documentId included, to an empty string, so afterwards no getter returns
     * null.
     */
    @Override
    public void clear() {
        email = "";
        beneficiaryName = "";
        comment = "";
        documentId = "";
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

    public String getEmail() {
        return email;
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

    public void setEmail(String email) {
        this.email = email;
    }
}
