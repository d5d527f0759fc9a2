/*
 * Plain mutable holder for a registration result: country code, partner company name and its key,
 * regulation type, score level, and two flags telling whether the country or the partner company
 * changed. It has no logic. The getters return exactly what the setters last stored, so strings
 * are null and flags false until they are set.
 */
package com.fenvetro.dxmobile.cosmos.dynamicregistration;

public class RegistrationResponseModel {

    private String countryCode;
    private String partnerCompanyName;
    private String partnerCompanyNameKey;
    private String regulationType;
    private String scoreLevel;
    /**
     * The two flags are independent, and one can be true while the other stays false.
     */
    private boolean countryChanged;
    private boolean partnerCompanyChanged;

    public String getCountryCode() {
        return countryCode;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public String getPartnerCompanyNameKey() {
        return partnerCompanyNameKey;
    }

    public String getRegulationType() {
        return regulationType;
    }

    public String getScoreLevel() {
        return scoreLevel;
    }

    public boolean isCountryChanged() {
        return countryChanged;
    }

    public boolean isPartnerCompanyChanged() {
        return partnerCompanyChanged;
    }

    public void setCountryChanged(boolean countryChanged) {
        this.countryChanged = countryChanged;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPartnerCompanyChanged(boolean partnerCompanyChanged) {
        this.partnerCompanyChanged = partnerCompanyChanged;
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        this.partnerCompanyName = partnerCompanyName;
    }

    public void setPartnerCompanyNameKey(String partnerCompanyNameKey) {
        this.partnerCompanyNameKey = partnerCompanyNameKey;
    }

    public void setRegulationType(String regulationType) {
        this.regulationType = regulationType;
    }

    public void setScoreLevel(String scoreLevel) {
        this.scoreLevel = scoreLevel;
    }
}
