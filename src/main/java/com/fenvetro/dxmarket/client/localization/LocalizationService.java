/*
 * Resolves user-facing texts and links, preferring campaign overrides held in a string map and
 * falling back to Android string resources, the app's links provider or
 * DynamicStringResourceSupplier. The override map is loaded lazily from a JSON cache file in the
 * app's cache directory on any lookup that finds it empty. setCampaignRelatedResourcesMap replaces
 * the map and rewrites that file. Most getters share one shape: check a fixed key, return the
 * stored text unformatted if present, otherwise build a default with format arguments. Each getter
 * stores its result in the shared text field before returning it.
 */
package com.fenvetro.dxmarket.client.localization;

import android.text.TextUtils;
import android.util.Log;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class LocalizationService {
    /**
     * Supplies the context, string resources and links provider; it is set once in the
     * constructor.
     */
    private DXMarketApplication app;
    private static final String LOG_TAG = LocalizationService.class.getName();
    /**
     * File name under the app cache directory where the override map persists as JSON between
     * runs.
     */
    private static final String LOCALIZATION_FILE_NAME = "localization_cache";
    /**
     * Override texts keyed by resource-style names. It starts empty, is filled on demand by
     * getCampaignRelatedResourcesMap, and is replaced by setCampaignRelatedResourcesMap.
     */
    private Map<String, String> campaignRelatedResourcesMap = new HashMap<>();

    /**
     * Holds the result of the latest getter. Each lookup overwrites it, including nested ones such
     * as getTextForKey inside getFormattedTextForKey, so it carries no meaning between calls.
     */
    private String text;
    /**
     * Created lazily by whichever of the read or save paths runs first.
     */
    private File localizationFile;

    /**
     * Does no I/O; the cache file is first touched on the first map lookup or save.
     */
    public LocalizationService(DXMarketApplication app) {
        this.app = app;
    }

    private DXMarketApplication getApp() {
        return app;
    }

    /**
     * Parses the cache file as a JSON object of string to string. A missing file, a read error,
     * malformed JSON, or content that Gson turns into null (such as an empty file) all yield an
     * empty map; errors are only logged.
     */
    private Map<String, String> getLocalCampaignRelatedResources() {
        if (localizationFile == null) {
            localizationFile = new File(app.getApplicationContext().getCacheDir(), LOCALIZATION_FILE_NAME);
        }

        Map<String, String> campaignRelatedLocalMap = new HashMap<>();

        try {
            if (localizationFile.exists()) {
                StringBuilder sb = new StringBuilder();
                try (FileReader fileReader = new FileReader(localizationFile);
                     BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        // Lines are rejoined with newlines so the JSON keeps its line breaks; the
                        // extra trailing newline does not affect parsing.
                        sb.append(line).append("\n");
                        line = bufferedReader.readLine();
                    }
                }
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type,
                // which a plain Map.class would lose to erasure.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> loadedMap = new Gson().fromJson(sb.toString(), type);
                if (loadedMap != null) {
                    campaignRelatedLocalMap = loadedMap;
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // Falls back to a fixed text when the exception carries no message.
            String message = (e.getMessage() == null) ? "An error occurred while reading from the file!" : e.getMessage();
            Log.e(LOG_TAG, message);
        }

        return campaignRelatedLocalMap;
    }

    /**
     * Serialises the map to JSON and writes it to the cache file. Failures are logged and
     * swallowed, so the in-memory map stays set even when persisting fails.
     */
    private void saveCampaignRelatedResources(HashMap<String, String> map) {
        try {
            if (localizationFile == null) {
                localizationFile = new File(app.getApplicationContext().getCacheDir(), LOCALIZATION_FILE_NAME);
            }
            // createNewFile returns false when the file already exists. In that case the old file
            // is deleted and recreated, so the write starts from an empty file.
            boolean fileCreated = localizationFile.createNewFile();
            if (!fileCreated) {
                localizationFile.delete();
                localizationFile.createNewFile();
            }
            String json = new Gson().toJson(map);
            try (FileWriter fileWriter = new FileWriter(localizationFile);
                 BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                bufferedWriter.write(json);
            }
        } catch (IOException e) {
            String message = (e.getMessage() == null) ? "An error occurred while writing into the file!" : e.getMessage();
            Log.e(LOG_TAG, message);
        }
    }

    /**
     * An override is returned as is, without format arguments. Only the default resource is
     * formatted, with the contact-us link passed twice as its arguments.
     */
    public String getAccDisabledInfoPopupText(int defaultResourceId) {
        if (getCampaignRelatedResourcesMap().containsKey("acc_disabled_info_popup_text")) {
            text = getCampaignRelatedResourcesMap()
                    .get("acc_disabled_info_popup_text");
        } else {
            text = getApp()
                    .getString(defaultResourceId,
                            getApp().getLinksProvider().getContactUs(),
                            getApp().getLinksProvider().getContactUs());
        }
        return text;
    }

    /**
     * The format arguments are applied only to the default resource; an override comes back
     * unformatted.
     */
    public String getAccountInfoPendingDepositHint(int defaultResourceId, Object... formatArgs) {
        if (getCampaignRelatedResourcesMap().containsKey("account_info_pending_deposit_hint")) {
            text = getCampaignRelatedResourcesMap().get("account_info_pending_deposit_hint");
        } else {
            text = getApp().getString(defaultResourceId, formatArgs);
        }
        return text;
    }

    /**
     * With no override the result is an empty string, not any resource text.
     */
    public String getAccountSettingsLeverageDescriptionText() {
        if (getCampaignRelatedResourcesMap().containsKey("account_settings_update_leverage_footer_description_links")) {
            text = getCampaignRelatedResourcesMap()
                    .get("account_settings_update_leverage_footer_description_links");
        } else {
            text = "";
        }
        return text;
    }

    /**
     * When the key is absent here, getFormattedTextForKey finds it absent too and goes straight to
     * DynamicStringResourceSupplier with the bonus terms link. The same holds for every getter
     * that passes its own key to getFormattedTextForKey.
     */
    public String getBonusAccountBonusInProgressExplain() {
        if (getCampaignRelatedResourcesMap().containsKey("bonus_account_bonus_in_progress_explain")) {
            text = getCampaignRelatedResourcesMap().get("bonus_account_bonus_in_progress_explain");
        } else {
            text = getFormattedTextForKey(
                    "bonus_account_bonus_in_progress_explain",
                    getApp().getLinksProvider().getBonusTermsAndConditions());
        }
        return text;
    }

    public String getBonusAccountContactSupport() {
        if (getCampaignRelatedResourcesMap().containsKey("bonus_account_contact_support")) {
            text = getCampaignRelatedResourcesMap().get("bonus_account_contact_support");
        } else {
            text = getFormattedTextForKey(
                    "bonus_account_contact_support", getApp().getLinksProvider().getSupportEmail());
        }
        return text;
    }

    /**
     * Loads the cache file whenever the map is empty, so a missing or empty file is read again on
     * each call until entries exist. putAll fills the current map object, which may be one handed
     * to setCampaignRelatedResourcesMap.
     */
    public Map<String, String> getCampaignRelatedResourcesMap() {
        if (campaignRelatedResourcesMap.isEmpty())
            campaignRelatedResourcesMap.putAll(getLocalCampaignRelatedResources());
        return campaignRelatedResourcesMap;
    }

    /**
     * Builds a company-specific key by lower-casing the name in the default locale and turning
     * spaces into underscores: "Blue Sky" gives "blue_sky_change_company_popup_text". Without that
     * override, the generic change_company_popup_text is formatted with the company name. A null
     * company throws NullPointerException.
     */
    public String getCompanyChangedPopupText(String company) {
        String key = company.toLowerCase().replace(" ", "_") + "_change_company_popup_text";
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = getCampaignRelatedResourcesMap().get(key);
        } else {
            text = getFormattedTextForKey("change_company_popup_text", company);
        }
        return text;
    }

    /**
     * The override goes through String.format, so it uses %s-style placeholders and receives only
     * the count; "Claim %s awards?" with "3" gives "Claim 3 awards?". The default also gets the
     * bonus terms link as a second argument.
     */
    public String getConfirmAwardDialogMessage(final String count) {
        if (getCampaignRelatedResourcesMap().containsKey("confirm_award_dialog_message")) {
            text = String.format(getCampaignRelatedResourcesMap().get("confirm_award_dialog_message"), count);
        } else {
            text = getFormattedTextForKey("confirm_award_dialog_message",
                    new String[]{
                            count,
                            getApp().getLinksProvider().getBonusTermsAndConditions()});
        }
        return text;
    }

    public String getDialogComplianceSuspendedMessage(int defaultResourceId) {
        if (getCampaignRelatedResourcesMap().containsKey("dialog_compliance_suspended_message")) {
            text = getCampaignRelatedResourcesMap().get("dialog_compliance_suspended_message");
        } else {
            text = getApp().getString(defaultResourceId,
                    getApp().getLinksProvider().getContactUs());
        }
        return text;
    }

    /**
     * Link getters follow the same order: campaign override first, otherwise the links provider
     * value.
     */
    public String getFAQLink() {
        if (getCampaignRelatedResourcesMap().containsKey("link_support_center")) {
            text = getCampaignRelatedResourcesMap().get("link_support_center");
        } else {
            text = getApp().getLinksProvider().getFaq();
        }
        return text;
    }

    /**
     * Formats a stored override with MessageFormat and one argument, so "Mail {0}" with "help"
     * gives "Mail help". MessageFormat treats single quotes as quoting, so an apostrophe in an
     * override must be doubled to appear. Absent keys go to DynamicStringResourceSupplier with the
     * argument.
     */
    public String getFormattedTextForKey(String key, String arg) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            // getTextForKey checks the map again and writes text, which the formatted result then
            // overwrites.
            text = MessageFormat.format(
                    getTextForKey(key), arg);
        } else {
            text = DynamicStringResourceSupplier.get(app, "", key, "", arg);
        }
        return text;
    }

    /**
     * Formats the override if present; otherwise it formats defaultText itself, because
     * getTextWithDefault returns defaultText for an absent key. Only a null or empty result sends
     * the key, defaultText and args to DynamicStringResourceSupplier. For example, an absent key
     * with defaultText "" formats to "" and falls through to it.
     */
    public String getFormattedTextWithDefaultForKey(String key, String[] args, String defaultText) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = MessageFormat.format(getTextForKey(key), (Object[]) args);
        } else {
            text = MessageFormat.format(getTextWithDefault(key, defaultText), (Object[]) args);
        }

        if (TextUtils.isEmpty(text)) {
            text = DynamicStringResourceSupplier.
                    get(app, "", key, defaultText, (Object[]) args);
        }

        return text;
    }

    public String getLegalDocumentsLink() {
        if (getCampaignRelatedResourcesMap().containsKey("link_legal_documents")) {
            text = getCampaignRelatedResourcesMap().get("link_legal_documents");
        } else {
            text = getApp().getLinksProvider().getLegalDocuments();
        }
        return text;
    }

    /**
     * The caller chooses the override key here, unlike most getters, which use a fixed one.
     */
    public String getLegalDocumentsPopupText(String key, int defaultResourceId, String formatArg) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = getCampaignRelatedResourcesMap().get(key);
        } else {
            text = getApp().getString(defaultResourceId, formatArg);
        }
        return text;
    }

    public String getLeverageSelectUpdateWarningPopupText() {
        if (getCampaignRelatedResourcesMap().containsKey("leverage_select_update_warning_popup_text")) {
            text = getCampaignRelatedResourcesMap()
                    .get("leverage_select_update_warning_popup_text");
        } else {
            text = getFormattedTextForKey("leverage_select_update_warning_popup_text",
                    new String[]{
                            getApp().getLinksProvider().getLeverageBenefitsAndRisk(),
                            getApp().getLinksProvider().getTermsAndConditions()});
        }
        return text;
    }

    /**
     * text is reset first because the override branches assign it only when the key exists;
     * without the reset, a missing key would return the previous call's text. An override that is
     * null or empty also falls back to the provider's contact-us link.
     */
    public String getLinkContactUs(boolean isFundedClient) {
        text = "";
        if (isFundedClient) {
            if (getCampaignRelatedResourcesMap().containsKey("link_contact_us_funded_client")) {
                text = getCampaignRelatedResourcesMap().get("link_contact_us_funded_client");
            }
        } else {
            if (getCampaignRelatedResourcesMap().containsKey("link_contact_us")) {
                text = getCampaignRelatedResourcesMap().get("link_contact_us");
            }
        }
        if (TextUtils.isEmpty(text)) {
            text = getApp().getLinksProvider().getContactUs();
        }
        return text;
    }

    /**
     * FATCA link: override under link_fatca, else the provider value.
     */
    public String getLinkFATCA() {
        if (getCampaignRelatedResourcesMap().containsKey("link_fatca")) {
            text = getCampaignRelatedResourcesMap().get("link_fatca");
        } else {
            text = getApp().getLinksProvider().getFatca();
        }
        return text;
    }

    /**
     * The override key is link_cookies, with no GDPR prefix.
     */
    public String getLinkGDPRCookies() {
        if (getCampaignRelatedResourcesMap().containsKey("link_cookies")) {
            text = getCampaignRelatedResourcesMap().get("link_cookies");
        } else {
            text = getApp().getLinksProvider().getGDPRCookies();
        }
        return text;

    }

    public String getLinkGDPRPrivacy() {
        if (getCampaignRelatedResourcesMap().containsKey("link_privacy")) {
            text = getCampaignRelatedResourcesMap().get("link_privacy");
        } else {
            text = getApp().getLinksProvider().getGDPRPrivacy();
        }
        return text;
    }

    /**
     * The override key is link_politically_exposed_person.
     */
    public String getLinkPEP() {
        if (getCampaignRelatedResourcesMap().containsKey("link_politically_exposed_person")) {
            text = getCampaignRelatedResourcesMap().get("link_politically_exposed_person");
        } else {
            text = getApp().getLinksProvider().getPoliticallyExposedPersonInfo();
        }
        return text;
    }

    public String getLinkTermsAndConditions() {
        if (getCampaignRelatedResourcesMap().containsKey("link_terms_and_conditions")) {
            text = getCampaignRelatedResourcesMap().get("link_terms_and_conditions");
        } else {
            text = getApp().getLinksProvider().getTermsAndConditions();
        }
        return text;
    }

    public String getLinkTinLearnMore() {
        if (getCampaignRelatedResourcesMap().containsKey("link_tin_learn_more")) {
            text = getCampaignRelatedResourcesMap().get("link_tin_learn_more");
        } else {
            text = getApp().getLinksProvider().getTinInfo();
        }
        return text;
    }

    public String getLinkTradeGuard() {
        if (getCampaignRelatedResourcesMap().containsKey("link_trade_guard")) {
            text = getCampaignRelatedResourcesMap().get("link_trade_guard");
        } else {
            text = getApp().getLinksProvider().getTradeGuard();
        }
        return text;
    }

    public String getLinkTradingAnnouncement() {
        if (getCampaignRelatedResourcesMap().containsKey("link_trading_announcement")) {
            text = getCampaignRelatedResourcesMap().get("link_trading_announcement");
        } else {
            text = getApp().getLinksProvider().getTradingAnnouncement();
        }
        return text;
    }

    /**
     * Uses the app field directly rather than getApp(); the result is the same object.
     */
    public String getMCTCText() {
        if (getCampaignRelatedResourcesMap().containsKey("mc_t_and_c_apply")) {
            text = getCampaignRelatedResourcesMap().get("mc_t_and_c_apply");
        } else {
            text = getFormattedTextForKey(
                    "mc_t_and_c_apply", app.getLinksProvider().getTermsAndConditions());
        }
        return text;
    }

    /**
     * The support email fills both format arguments of the default text.
     */
    public String getMT4FirstLoginPopupMessage() {
        if (getCampaignRelatedResourcesMap().containsKey("mt4_first_login_popup_message")) {
            text = getCampaignRelatedResourcesMap().get("mt4_first_login_popup_message");
        } else {
            text = getFormattedTextForKey("mt4_first_login_popup_message",
                    new String[]{
                            getApp().getLinksProvider().getSupportEmail(),
                            getApp().getLinksProvider().getSupportEmail()});
        }
        return text;
    }

    /**
     * Like the account settings leverage text, this yields an empty string when no override
     * exists.
     */
    public String getMediumScoreScreenLeverageText() {
        if (getCampaignRelatedResourcesMap().containsKey("leverage_popup_footer_description_links")) {
            text = getCampaignRelatedResourcesMap()
                    .get("leverage_popup_footer_description_links");
        } else {
            text = "";
        }
        return text;
    }

    public String getMyAccSpreadRebateSTerms() {
        if (getCampaignRelatedResourcesMap().containsKey("my_acc_spread_rebate_s_terms")) {
            text = getCampaignRelatedResourcesMap().get("my_acc_spread_rebate_s_terms");
        } else {
            text = getFormattedTextForKey("my_acc_spread_rebate_s_terms",
                    getApp().getLinksProvider().getInvestmentServicesAgreement());
        }
        return text;
    }

    public String getPleaseContactOurSupport() {
        if (getCampaignRelatedResourcesMap().containsKey("please_contact_our_support")) {
            text = getCampaignRelatedResourcesMap().get("please_contact_our_support");
        } else {
            text = getFormattedTextForKey("please_contact_our_support",
                    getApp().getLinksProvider().getContactUs());
        }
        return text;
    }

    public String getPreRegistrationPpopupTerms() {
        if (getCampaignRelatedResourcesMap().containsKey("pre_registration_popup_terms")) {
            text = getCampaignRelatedResourcesMap().get("pre_registration_popup_terms");
        } else {
            text = getFormattedTextForKey("pre_registration_popup_terms",
                    getApp().getLinksProvider().getBonusTermsAndConditions());
        }
        return text;
    }

    /**
     * The support email is passed twice, matching the two-argument default.
     */
    public String getQuizIncompleteMessageFirst() {
        if (getCampaignRelatedResourcesMap().containsKey("quiz_incomplete_message_first")) {
            text = getCampaignRelatedResourcesMap().get("quiz_incomplete_message_first");
        } else {
            text = getFormattedTextForKey("quiz_incomplete_message_first",
                    new String[]{
                            getApp().getLinksProvider().getSupportEmail(),
                            getApp().getLinksProvider().getSupportEmail()});
        }
        return text;
    }

    /**
     * No resource fallback: an absent sign_up_policy key gives an empty string.
     */
    public String getSignUpPolicyText() {
        if (getCampaignRelatedResourcesMap().containsKey("sign_up_policy")) {
            text = getCampaignRelatedResourcesMap().get("sign_up_policy");
        } else {
            text = "";
        }
        return text;
    }

    /**
     * The CRS link is the single argument for the dynamic default.
     */
    public String getSignupTaxInformationDisclaimerCRS() {
        if (getCampaignRelatedResourcesMap().containsKey("sign_up_tax_information_disclaimer_crs")) {
            text = getCampaignRelatedResourcesMap().get("sign_up_tax_information_disclaimer_crs");
        } else {
            text = getFormattedTextForKey(
                    "sign_up_tax_information_disclaimer_crs",
                    getApp().getLinksProvider().getCRS());
        }
        return text;
    }

    public String getSmsVerificationCheckboxTitle() {
        if (getCampaignRelatedResourcesMap().containsKey("sms_verification_checkbox_title")) {
            text = getCampaignRelatedResourcesMap().get("sms_verification_checkbox_title");
        } else {
            text = getFormattedTextForKey("sms_verification_checkbox_title",
                    getApp().getLinksProvider().getBonusTermsAndConditions());
        }
        return text;
    }

    public String getSpecialOffersTc() {
        if (getCampaignRelatedResourcesMap().containsKey("special_offers_tc")) {
            text = getCampaignRelatedResourcesMap().get("special_offers_tc");
        } else {
            // The default receives the bonus terms link first and the brand name second.
            text = getFormattedTextForKey("special_offers_tc", new String[]{getApp().getLinksProvider().getBonusTermsAndConditions(),
                    getApp().getLinksProvider().getBrandName()});
        }
        return text;
    }

    /**
     * The brand_support_email override affects only this getter. Getters that embed the support
     * email, such as getBonusAccountContactSupport, read it from the links provider directly.
     */
    public String getSupportEmail() {
        if (getCampaignRelatedResourcesMap().containsKey("brand_support_email")) {
            text = getCampaignRelatedResourcesMap().get("brand_support_email");
        } else {
            text = getApp().getLinksProvider().getSupportEmail();
        }
        return text;
    }

    /**
     * Returns the raw override. For an absent key it returns what DynamicStringResourceSupplier
     * gives for that key with no format arguments.
     */
    public String getTextForKey(String key) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = getCampaignRelatedResourcesMap().get(key);
        } else {
            text = DynamicStringResourceSupplier.get(app, "", key, "");
        }
        return text;
    }

    /**
     * Unlike getTextForKey, consults no resources: an absent key yields defaultValue unchanged,
     * even when it is null.
     */
    public String getTextWithDefault(String key, String defaultValue) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = getCampaignRelatedResourcesMap().get(key);
        } else {
            text = defaultValue;
        }
        return text;
    }

    /**
     * Checks the field without loading, so it reports true until the first
     * getCampaignRelatedResourcesMap call, even when the cache file holds entries.
     */
    public boolean isEmpty() {
        return campaignRelatedResourcesMap.isEmpty();
    }

    /**
     * Keeps the caller's map object rather than a copy, so later changes by the caller show up
     * here but are not written to the file. The map is persisted at once; an empty map writes
     * "{}", and the next lookup reloads that empty file.
     */
    public void setCampaignRelatedResourcesMap(HashMap<String, String> campaignRelatedResourcesMap) {
        this.campaignRelatedResourcesMap = campaignRelatedResourcesMap;
        saveCampaignRelatedResources(campaignRelatedResourcesMap);
    }

    /**
     * Array variant of getFormattedTextForKey. The cast to Object[] spreads the strings as
     * separate arguments, so an override "{0} or {1}" with {"a", "b"} gives "a or b".
     */
    public String getFormattedTextForKey(String key, String[] args) {
        if (getCampaignRelatedResourcesMap().containsKey(key)) {
            text = MessageFormat.format(getTextForKey(key), (Object[]) args);
        } else {
            text = DynamicStringResourceSupplier.get(app, "", key, "", (Object[]) args);
        }
        return text;
    }
}
