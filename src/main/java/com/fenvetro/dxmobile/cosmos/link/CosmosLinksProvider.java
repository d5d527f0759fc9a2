/*
 * Supplies the brand's web and contact links to the rest of the client. A few values come straight
 * from the localization service by key. Most come from string resources passed through
 * getFilteredLink, which rebuilds links carrying the web link type marker on top of the server
 * address the client used last. The contact link also depends on the deposit flag in the user info
 * read from the registry.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;

import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.StringResourceIds;

public class CosmosLinksProvider implements LinksProvider {

    private final CosmosApplication application;
    /**
     * Application context, taken once in the constructor and used for every resource lookup.
     */
    protected final Context context;

    public CosmosLinksProvider(CosmosApplication application) {
        this.application = application;
        context = application.getApplicationContext();
    }

    @Override
    public String getNoHttpBrand() {
        return application.getLocalizationService().getTextForKey("website");
    }

    protected String getLocale() {
        return context.getString(StringResourceIds.language);
    }

    @Override
    public String getHttpBrand() {
        return getFilteredLink(StringResourceIds.link_brand_website);
    }

    @Override
    public String getFaq() {
        return getFilteredLink(StringResourceIds.link_faq);
    }

    @Override
    public String getSupportEmail() {
        return application.getLocalizationService().getTextForKey("BRAND_SUPPORT_EMAIL");
    }

    @Override
    public String getContactUs() {
        final UserInfoLO userInfoModel = UserInfoLO.getInstance(application.getRegistry());
        // Users whose info reports isFirstDeposit get the funded-client contact page instead of
        // the general one.
        if (userInfoModel.getUserInfo().isFirstDeposit())
            return getContactUsFundedClient();
        return getFilteredLink(StringResourceIds.link_contact_us);
    }

    @Override
    public String getContactUsFundedClient() {
        return getFilteredLink(StringResourceIds.link_contact_us_funded_client);
    }

    @Override
    public String getTradeGuard() {
        return getFilteredLink(StringResourceIds.link_trade_guard);
    }

    @Override
    public String getBonusTermsAndConditions() {
        return getFilteredLink(StringResourceIds.link_bonus_terms_and_conditions);
    }

    @Override
    public String getTermsAndConditions() {
        return getFilteredLink(StringResourceIds.link_terms_and_conditions);
    }

    @Override
    public String getPrivacyPolicyStatement() {
        return getFilteredLink(StringResourceIds.link_privacy_policy_statement);
    }

    @Override
    public String getRiskDisclosureStatement() {
        return getFilteredLink(StringResourceIds.link_risk_disclosure_statement);
    }

    @Override
    public String getConflictInterestPolicy() {
        return getFilteredLink(StringResourceIds.link_conflict_interest_policy);
    }

    @Override
    public String getTradingAnnouncement() {
        return getFilteredLink(StringResourceIds.link_trading_announcement);
    }

    @Override
    public String getBrandName() {
        return application.getLocalizationService().getTextForKey("brand_name");
    }

    @Override
    public String getLeverageBenefitsAndRisk() {
        return getFilteredLink(StringResourceIds.link_leverage_benefits_and_risk);
    }

    @Override
    public String getLeverageProfilesPerInstrument() {
        return getFilteredLink(StringResourceIds.link_leverage_profiles_per_instrument);
    }

    @Override
    public String getTinInfo() {
        return getFilteredLink(StringResourceIds.link_tin_info);
    }

    @Override
    public String getPoliticallyExposedPersonInfo() {
        return getFilteredLink(StringResourceIds.link_politically_exposed_person_info);
    }

    @Override
    public String getClientsCategorization() {
        return getFilteredLink(StringResourceIds.link_clients_categorization);
    }

    @Override
    public String getInvestmentServicesAgreement() {
        return getFilteredLink(StringResourceIds.link_investment_services_agreement);
    }

    @Override
    public String getFatca() {
        return getFilteredLink(StringResourceIds.link_fatca);
    }

    @Override
    public String getCRS() {
        return getFilteredLink(StringResourceIds.link_crs);
    }

    @Override
    public String getLegalDocuments() {
        return getFilteredLink(StringResourceIds.link_legal_documents);
    }

    @Override
    public String getGDPRPrivacy() {
        return getFilteredLink(StringResourceIds.link_privacy);
    }

    @Override
    public String getGDPRCookies() {
        return getFilteredLink(StringResourceIds.link_cookies);
    }

    /**
     * Links without the web link type marker are returned unchanged. A marked link is rebuilt: the
     * marker is removed from the resource text, and what remains is appended to a base URL plus
     * the fxclient links path. For a resource reading marker + rest, the result is base + path +
     * rest.
     */
    private String getFilteredLink(int resId) {
        final String webLinkType = context.getString(StringResourceIds.web_link_type);
        String link = context.getString(resId);
        if (link.contains(webLinkType)) {

            final String dxmobileMarker = context.getString(StringResourceIds.dxmobile_marker);
            final String fxclientMarker = context.getString(StringResourceIds.fxclient_marker);
            final String fxclientLinksPath = context.getString(StringResourceIds.fxclient_links_path);
            final ServerAddressDataHolder serverAddressDataHolder = application.getServerDataHolder();
            final String serverAddress = serverAddressDataHolder.getLastServerAddress();
            final ServerDescriptor serverDescriptor = serverAddressDataHolder.getDescriptor(serverAddressDataHolder.getLastServerKey());
            String baseUrl;
            // The base is the balancer address registered for the last server address, found
            // through the descriptor under the last server key. If there is no descriptor, or it
            // has no balancer for that address, the production live link resource is used instead.
            if (serverDescriptor != null && serverDescriptor.getBalancerAddress(serverAddress) != null)
                baseUrl = serverDescriptor.getBalancerAddress(serverAddress);
            else
                baseUrl = context.getString(StringResourceIds.configuration_prod_env_live_link);

            // replaceAll treats the dxmobile marker as a regular expression. By contrast,
            // link.replace removes every literal occurrence of the type marker, not only a leading
            // one.
            link = baseUrl.replaceAll(dxmobileMarker, fxclientMarker) + fxclientLinksPath + link.replace(webLinkType, "");
        }

        return link;
    }
}
