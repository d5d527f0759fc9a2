/*
 * Gson-mapped description of a move from a current partner company and regulation type to a new
 * one, plus two flags. The String fields have no initial values, so a key missing from the JSON
 * leaves them null and callers must handle that. The two boolean fields are primitives and stay
 * false when their keys are absent or null. Every field has a plain getter and setter.
 */
package com.fenvetro.dxmobile.cosmos.rest.model.companychange;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class CompanyChangeDetailsModel {
    /**
     * Each JSON key here is spelled exactly like the field it fills.
     */
    @SerializedName("currentPartnerCompanyName")
    private String currentPartnerCompanyName;
    /**
     * The name and its NameKey companion are separate fields, each read from its own key, so
     * either can be present without the other.
     */
    @SerializedName("currentPartnerCompanyNameKey")
    private String currentPartnerCompanyNameKey;
    @SerializedName("currentRegulationType")
    private String currentRegulationType;
    @SerializedName("newPartnerCompanyName")
    private String newPartnerCompanyName;
    @SerializedName("newPartnerCompanyNameKey")
    private String newPartnerCompanyNameKey;
    @SerializedName("newRegulationType")
    private String newRegulationType;
    /**
     * A primitive, so false is the value whenever the JSON omits this flag.
     */
    @SerializedName("companyMismatch")
    private boolean companyMismatch;
    /**
     * Gson fills this from the "isRestricted" key through the field itself, so the bean-style
     * accessor names isRestricted() and setRestricted() do not affect the mapping.
     */
    @SerializedName("isRestricted")
    private boolean isRestricted;

    public String getCurrentPartnerCompanyName() {
        return currentPartnerCompanyName;
    }

    public String getCurrentPartnerCompanyNameKey() {
        return currentPartnerCompanyNameKey;
    }

    public String getCurrentRegulationType() {
        return currentRegulationType;
    }

    public String getNewPartnerCompanyName() {
        return newPartnerCompanyName;
    }

    public String getNewPartnerCompanyNameKey() {
        return newPartnerCompanyNameKey;
    }

    public String getNewRegulationType() {
        return newRegulationType;
    }

    public boolean isCompanyMismatch() {
        return companyMismatch;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public void setCompanyMismatch(boolean companyMismatch) {
        this.companyMismatch = companyMismatch;
    }

    public void setCurrentPartnerCompanyName(String currentPartnerCompanyName) {
        this.currentPartnerCompanyName = currentPartnerCompanyName;
    }

    public void setCurrentPartnerCompanyNameKey(String currentPartnerCompanyNameKey) {
        this.currentPartnerCompanyNameKey = currentPartnerCompanyNameKey;
    }

    public void setCurrentRegulationType(String currentRegulationType) {
        this.currentRegulationType = currentRegulationType;
    }

    public void setNewPartnerCompanyName(String newPartnerCompanyName) {
        this.newPartnerCompanyName = newPartnerCompanyName;
    }

    public void setNewPartnerCompanyNameKey(String newPartnerCompanyNameKey) {
        this.newPartnerCompanyNameKey = newPartnerCompanyNameKey;
    }

    public void setNewRegulationType(String newRegulationType) {
        this.newRegulationType = newRegulationType;
    }

    public void setRestricted(boolean restricted) {
        // No this qualifier is needed because the parameter name differs from the field.
        isRestricted = restricted;
    }
}
