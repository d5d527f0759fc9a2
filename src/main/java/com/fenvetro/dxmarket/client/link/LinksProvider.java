/*
 * Supplies the brand's web links and related strings as plain Strings, one getter per item: the
 * site, FAQ, support and contact points, legal and regulatory documents, leverage information and
 * privacy notices. Callers get values only through these getters, so a new link means a new method
 * that every implementation must add.
 */
package com.fenvetro.dxmarket.client.link;

/**
 * Web links of the brand (site, FAQ, legal documents, support), resolved by the vendor's application.
 */
public interface LinksProvider {

    String getNoHttpBrand();

    String getHttpBrand();

    String getFaq();

    String getSupportEmail();

    String getContactUs();

    String getContactUsFundedClient();

    String getTradeGuard();

    String getBonusTermsAndConditions();

    String getTermsAndConditions();

    String getPrivacyPolicyStatement();

    String getRiskDisclosureStatement();

    String getConflictInterestPolicy();

    String getTradingAnnouncement();

    String getBrandName();

    String getLeverageBenefitsAndRisk();

    String getLeverageProfilesPerInstrument();

    String getTinInfo();

    String getPoliticallyExposedPersonInfo();

    String getClientsCategorization();

    String getInvestmentServicesAgreement();

    String getFatca();

    String getCRS();

    String getLegalDocuments();

    String getGDPRPrivacy();

    String getGDPRCookies();
}
