/*
 * Caches server-side string properties used as feature switches and settings, fetched through
 * PropertiesAction, and tells waiting listeners when a fetch has delivered them. A listener added
 * while the cache is stale is queued and a fetch is started. When the action reports data, the
 * response is stored, the cache is marked up to date and the queue is drained under the shared
 * mutex. Readers look keys up in the cached response without locking and get null or false until a
 * response exists. clear returns the holder to its not-loaded state, and the string constants are
 * the keys looked up.
 */
package com.fenvetro.dxmobile.cosmos.common.account;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.PropertiesResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.PropertiesAction;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.ArrayList;
import java.util.List;

public class PropertiesDataHolder extends DataHolder {

    /**
     * Listeners waiting for the next ready notification; each is called once and then removed. All
     * shown access happens while holding mutex.
     */
    private final List<PropertiesReadyListener> watchers = new ArrayList<>();
    private final Object mutex = new Object();

    /**
     * Last fetched response. It is written by the action callback and read without the mutex, so
     * readers copy it to a local first and a concurrent clear cannot null it between their check
     * and their use.
     */
    private PropertiesResponse properties;
    /**
     * True only between a delivered response and the next clear or initProperties call; volatile
     * so unsynchronized readers such as isUpToDate() see the latest write.
     */
    private volatile boolean isUpToDate;

    public PropertiesDataHolder(DXMarketApplication app) {
        super(app);
    }

    /**
     * Callers hold mutex. The list is cleared after the loop, so a listener is never called twice
     * for one notification.
     */
    private void notifyWatchersPropertiesReady() {
        for (PropertiesReadyListener watcher : watchers) {
            watcher.onReady();
        }

        watchers.clear();
    }

    /**
     * A null watcher is skipped but the call still has its effect: it either flushes queued
     * watchers or starts a fetch. While stale, each call starts a new fetch, so two quick calls
     * issue two requests and both watchers are woken by the first response.
     */
    public void addPropertiesReadyListener(PropertiesReadyListener watcher) {
        synchronized (mutex) {
            if (watcher != null){
                watchers.add(watcher);
            }

            if (isUpToDate) {
                notifyWatchersPropertiesReady();
            } else {
                initProperties();
            }
        }
    }

    @Override
    public void clear() {
        // Queued listeners are kept, so they are notified by the next delivered response rather
        // than dropped.
        properties = null;
        // cleared (at logout): the next session's listeners wait for the properties fetched again
        isUpToDate = false;
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrows the base application to CosmosApplication; any other application type throws
        // ClassCastException here.
        return (CosmosApplication) super.getApp();
    }

    public String getProperty(String key) {
        // Local copy so the null check and the map lookup use the same response. A missing key,
        // like a missing response, gives null.
        PropertiesResponse current = properties;
        if (current != null) {
            // The cast assumes every property value is a StringTO.
            StringTO rez = (StringTO) current.getProperties().get(key);
            if (rez == null) {
                return null;
            }
            return rez.getValue();
        }
        return null;
    }

    /**
     * Builds and executes a new action on each call and then marks the cache stale. The flag
     * becomes true only inside dataChanged, which also wakes every listener queued at that moment.
     */
    public void initProperties() {
        new PropertiesAction(new AndroidActionData(getApp().getApplicationContext(), null), new SimpleLiveObjectListener() {

            @Override
            public void dataChanged(LiveObject liveObject) {
                // The response is published before the flag is set under the mutex, so a listener
                // woken in notifyWatchersPropertiesReady already sees the new properties.
                properties = (PropertiesResponse) liveObject.getCurrent();
                synchronized (mutex) {
                    isUpToDate = true;

                    notifyWatchersPropertiesReady();
                }
            }
        }).execute();
        synchronized (mutex) {
            isUpToDate = false;
        }
    }

    public boolean isFeatureEnabled(String key) {
        PropertiesResponse current = properties;
        if (current != null) {
            StringTO rez = (StringTO) current.getProperties().get(key);
            if (rez == null) {
                return false;
            }
            // Boolean.valueOf is true only for "true" in any letter case, e.g. "TRUE" gives true
            // while "1" or "yes" give false.
            return Boolean.valueOf(rez.getValue());
        }
        return false;
    }

    /**
     * True when the global gross mode flag is on, or when the current account code matches one
     * entry of the comma-separated account list ignoring case. For example, a list "abc,DEF"
     * matches account code "def". Entries are not trimmed, so "abc, DEF" has the entry " DEF" and
     * does not match "DEF".
     */
    public boolean isGrossNetPnLEnabled(CosmosApplication app) {
        if (isFeatureEnabled(POSITION_GROSS_PL_MODE_ENABLED)) {
            return true;
        }
        // A missing property or a missing response both give null here, and the method then
        // returns false.
        String gplAccounts = getProperty(POSITION_GROSS_PL_ACCOUNTS);
        if (gplAccounts != null) {
            String[] split = gplAccounts.split(",");
            for (String accountCode : split) {
                // getAccount returns the first registry account, or EMPTY when there is none, and
                // is called again for each list entry.
                if (app.getAccount().getAccountCode().equalsIgnoreCase(accountCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInitialized() {
        // Stays true while a refetch is in progress, unlike isUpToDate, and turns false only
        // through clear.
        return properties != null;
    }

    public boolean isPriceAlertEnabled() {
        return isFeatureEnabled(PRICE_ALERTS);
    }

    public boolean isNewDesignEnabled() {
        // Returns false whatever the NEW_DESIGN_ENABLED property holds.
        return false;
    }

    public boolean isUpToDate() {
        // Read without the mutex; it is false both before the first response and during any
        // refetch.
        return isUpToDate;
    }

    /**
     * onReady runs while the holder's mutex is held, on the thread that delivered the data or that
     * added the listener when the cache was already up to date.
     */
    public interface PropertiesReadyListener {
        void onReady();
    }

    /**
     * Keys into the fetched properties map. Their string values are read as booleans through
     * isFeatureEnabled or returned as they are through getProperty.
     */
    public static final String FULL_REGISTRATION_MEDIUM_SCORE_HIDE_FINAL_BACK =
            "full_registration.medium_score.hide_final_back.enabled";

    public static final String RISK_WARNING_MIDDLE_SCORE_NEW_MESSAGE =
            "full-registration.risk-warning.new.enabled";

    public static final String RISK_WARNING_MIDDLE_SCORE_CONFIRMATION_EDIT =
            "full_registration.risk_warning.middle_score.confirmation_edit.enabled";

    public static final String RISK_WARNING_CHECKBOX_HIDDEN =
            "full_registration.risk_warning.checkbox.hidden";

    public static final String RISK_WARNING_CONFIRMATION_EDIT =
            "full_registration.risk_warning.confirmation_edit.enabled";

    public static final String LD_HIDE_BONUS_TERMS_AND_CONDITIONS =
            "support.legal_documents.bonus_terms_and_conditions.hidden";

    public static final String TIME_ZONE =
            "user.timezone.enabled";

    public static final String LD_HIDE_CONFLICT_OF_INTEREST_POLICY =
            "support.legal_documents.conflict_of_interests_policy.hidden";

    public static final String RISK_WARNING_COPY_BUTTON_ENABLED =
            "full_registration.risk_warning.copy_button.enabled";

    public static final String PRICE_CHANGE_PERCENTAGE_ENABLED =
            "open.position.change.price.enabled";

    public static final String REGISTRATION_CUSTOMER_SELECTED_COMPANY_ENABLED =
            "registration.customer_selected_company.enabled";

    public static final String REJECT_LOW_SCORE_ENABLED =
            "spanish_regulation.reject.low_score.enabled";

    public static final String WITHDRAWAL_WIRETRANSFER_ONLY =
            "withdrawal.wiretransfer-only.enabled";

    public static final String NEW_ORDER_EDITOR_ENABLED =
            "order.editor.new.enabled";

    public static final String EVERYDAY_TRADING_INSTRUMENT_SYMBOLS =
            "everyday.trading.instrument.symbols";

    public static final String ACCOUNT_SETTINGS_NOTIFICATION =
            "account-settings.notifications.enabled";

    public static final String ACCOUNT_SETTINGS_SPREAD_REBATE =
            "account-settings.spread-rebate.enabled";

    public static final String ACCOUNT_SETTINGS_CHANGE_PASSWORD =
            "account-settings.password.enabled";

    public static final String ACCOUNT_SETTINGS_ACCOUNT_CLASSIFICATION =
            "account-settings.account_classification.enabled";

    public static final String ACCOUNT_SETTINGS_LEVERAGE =
            "account-settings.leverage.enabled";

    public static final String DEPOSIT_BEFORE_REGISTRATION_ENABLED =
            "deposit.before.registration.enabled";

    public static final String INTERNAL_CAMPAIGN_MESSAGE_ENABLED =
            "internal_campaign.message.enabled";

    public static final String FULL_REGISTRATION_LEVERAGE =
            "full_registration.leverage.enabled";

    public static final String FULL_REGISTRATION_DISPLAY_SCORE_DISCLAIMER =
            "full_registration.low_score_disclaimer.enabled";

    public static final String FULL_REGISTRATION_DEPOSIT_LEVERAGE =
            "full_registration.deposit_leverage.enabled";

    public static final String FULL_REGISTRATION_FINQ_OLD_ENABLED =
            "full-registration.finq-old.enabled";

    public static final String FULL_REGISTRATION_RISK_WARNING =
            "full_registration.risk_warning.enabled";

    public static final String FUNDS_MANAGEMENT_SPREAD_REBATE =
            "funds-management.spread-rebate.enabled";

    public static final String NEW_DESIGN_ENABLED =
            "new.design.enabled";

    public static final String AUTOMATIC_WITHDRAWAL_ENABLED =
            "automatic.withdrawal.enabled";

    public static final String STA_GLOBAL_QUIZ_URL =
            "link.check_knowledge";

    public static final String MEDIUM_SCORE_RISK_WARNING_MUST_AGREE =
            "full_registration.medium_score.risk_warning.must.agree";

    public static final String MEDIUM_SCORE_RISK_WARNING_MUST_AGREE_MIN_CUSTOMER_ID =
            "full_registration.medium_score.risk_warning.must.agree.min.customer.id";

    public static final String NEWS_ENABLED =
            "news.enabled";

    public static final String SUBSCRIPTION_SERVICE_CRMBO_ENABLED =
            "subscribtion.service.crmbo.enabled";

    public static final String PROTECTED_INPUT_ALLOW_PASTE =
            "protected_input.allow_paste.enabled";

    public static final String WITHDRAWAL_GLOBEPAY =
            "withdrawal.globepay.enabled";

    public static final String WITHDRAWAL_WIRE_TRANSFER =
            "withdrawal.wire_transfer.enabled";

    public static final String DEPOSIT_WIRE_TRANSFER_ENABLED =
            "deposit.wire_transfer.enabled";

    public static final String DYNAMIC_REGISTRATION_ENABLED =
            "dynamic.registration.enabled";

    public static final String WITHDRAWAL_MONEYBOOKERS =
            "withdrawal.moneybookers.enabled";

    public static final String WITHDRAWAL_NETELLER =
            "withdrawal.neteller.enabled";

    public static final String WITHDRAWAL_CREDIT_DEBIT_CARD =
            "withdrawal.credit_debit_card.enabled";

    public static final String FULL_REGISTRATION_LOW_SCORE_HIDE_FINAL_BACK =
            "full_registration.low_score.hide_final_back.enabled";

    public static final String WITHDRAWAL_SEA_SOLUTION =
            "withdrawal.sea_solution.enabled";

    public static final String WITHDRAWAL_UNION_PAY =
            "withdrawal.union_pay.enabled";

    public static final String MULTIPLE_QUIZ_ENABLED =
            "multiple.quiz.enabled";

    public static final String FILE_COMPLAINT =
            "file.complaint.enabled";

    public static final String WITHDRAWAL_PAYPAL =
            "withdrawal.paypal.enabled";

    public static final String GSL_ENABLED =
            "gsl.enabled";

    public static final String LIVE_CHAT_ENABLED =
            "live.chat.enabled";

    public static final String SHORT_REGISTRATION_MARKETING_PROGRAM_ENABLED =
            "short.registration.marketing.program.enabled";

    public static final String COMMENTARY_ENABLED =
            "commentary.enabled";

    public static final String SPECIAL_OFFERS_ENABLED =
            "special.offers.enabled";

    public static final String AMOUNT_INCREMENT_MINIMUM_ORDER_SIZE_ENABLED =
            "amount_increment.minimum_order_size.enabled";

    public static final String TRADING_HOURS_ENHANCEMENT =
            "trading.hours.enhancement.enabled";

    public static final String MANAGE_ACCOUNTS_MENU_ENABLED =
            "manage.accounts.menu.enabled";

    public static final String RATE_US =
            "rate.us.enabled";

    public static final String SMS_VERIFICATION =
            "sms.verification.enabled";

    /**
     * Comma-separated account codes, read by isGrossNetPnLEnabled when the mode flag below is not
     * true.
     */
    public static final String POSITION_GROSS_PL_ACCOUNTS = "position.gross.pl.accounts";

    public static final String POSITION_GROSS_PL_MODE_ENABLED = "position.gross.pl.mode.enabled";

    /**
     * Read through isPriceAlertEnabled.
     */
    public static final String PRICE_ALERTS = "pricealerts.enabled";

    public static final String CREDIT_CARD_VERIFICATION_FAST_MODE = "credit_card_verification.fast_mode.enabled";

    public static final String POSITION_RISK_WARNING = "trading.position_risk_warning.enabled";

    public static final String LAB_GROUPS_COMPLIANCE = "lab.groups.compliance.enabled";

    public static final String TRADING_ANNOUNCEMENT ="support.trading.announcement.link.enabled";

    public static final String COMPLIANCE_ECDD_CHECK_ENABLED = "compliance.enhanced_cysec_due_diligence.check.enabled";

    public static final String COMPLIANCE_NATIONAL_COUNTRY_IDENTIFIER_ENABLED = "compliance.national_country_identifier.enabled";

    public static final String EXTERNAL_LEGAL_DOCUMENTS_ENABLED = "external.legal_documents.enabled";

    public static final String REGISTRATION_COMPANY_CHANGE_CONFIRM_ENABLED = "registration.company_change.confirm.enabled";

    public static final String REGISTRATION_COMPANY_CHANGE_CONFIRM_ONE_BTN_ENABLED = "registration.company_change.confirm_one_btn_enabled";

    public static final String TRADING_LOSS_LABEL_WARNING_ENABLED = "trading.loss.label.warning.enabled";

    public static final String DEPOSIT_OTHER_AMOUNT_SPECIFY_DIALOG_ENABLED = "deposit.other.specify.amount.dialog.enabled";
}
