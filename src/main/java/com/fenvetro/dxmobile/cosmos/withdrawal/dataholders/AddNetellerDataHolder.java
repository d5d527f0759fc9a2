/*
 * Holds what a user enters to add a Neteller withdrawal method: an id, beneficiary name, comment
 * and document id. Each value is read and written through getters and setters, and clear() resets
 * all of them together.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AddNetellerDataHolder extends DataHolder {

    private String id = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * Unlike the other fields it starts as null. It becomes an empty string only once clear() runs
     * or a setter assigns one.
     */
    private String documentId;

    public AddNetellerDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        id = "";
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

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }
}
