/*
 * Binds the notification subscription form: eighteen channel checkboxes, one per group and
 * channel, each tagged with a map key, plus a marketing-consent checkbox that is shown only when a
 * feature property is on. The constructor finds and tags the views, fills localized labels and
 * leaves every channel box disabled. Each response enables and checks only the boxes whose tag
 * appears in the returned map, hides group rows whose tag prefix matches no key, and attaches
 * listeners. Submitting sends a map built from the enabled boxes together with the consent value,
 * and a later response replaces the saving indicator with the saved view.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SubscriptionsSettingsViewHolder extends GenericViewHolder<AvailableSubscriptionServiceResponseTO> {

    /**
     * Narrows the base app type so the localization service and feature properties can be reached;
     * the cast throws ClassCastException if the app is another type.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Any update that is not a subscription response yields null.
     */
    @Override
    protected AvailableSubscriptionServiceResponseTO getObjectFromUpdate(Object arg) {
        if (arg instanceof AvailableSubscriptionServiceResponseTO) {
            return (AvailableSubscriptionServiceResponseTO) arg;
        }
        return null;
    }

    /**
     * Kept out of checkBoxList, so it is never disabled, never sent in the map, and only gets the
     * plain change listener that enables submit.
     */
    CheckBox chkMarketingConsent;

    CheckBox chkMarketReviewsEmail;
    CheckBox chkMarketReviewsSms;
    CheckBox chkMarketReviewsPush;

    CheckBox chkPromotionsEmail;
    CheckBox chkPromotionsSms;
    CheckBox chkPromotionsPush;

    CheckBox chkPlatformUpdatesEmail;
    CheckBox chkPlatformUpdatesSms;
    CheckBox chkPlatformUpdatesPush;

    CheckBox chkMarginCallEmail;
    CheckBox chkMarginCallSms;
    CheckBox chkMarginCallPush;

    CheckBox chkEducationEmail;
    CheckBox chkEducationSms;
    CheckBox chkEducationPush;

    CheckBox chkNewsAnnouncementsEmail;
    CheckBox chkNewsAnnouncementsSms;
    CheckBox chkNewsAnnouncementsPush;

    Button submitButton;

    /**
     * Row containers, one per group, whose visibility updateNotificationVisibility sets from the
     * response keys.
     */
    View marketReviewsContainer;
    View promotionsContainer;
    View platformUpdatesContainer;
    View marginCallContainer;
    View educationContainer;
    View newsAnnouncementsContainer;

    private View savingChangesIndicator;
    private View changesSavedView;
    private View changesSavedFailedView;

    /**
     * True until the first response is applied; that response only fills the form, and later ones
     * show the saved view.
     */
    boolean isFirstLaunch = true;

    /**
     * Filled once in initView and walked by every later step; a checkbox left out of checkBoxList
     * is never enabled, sent or listened to.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private List<View> notificationItemsList = new ArrayList<>();

    public SubscriptionsSettingsViewHolder(Context context, View view,
            UIEventListener listener) {
        super(context, view, listener);
        // Order matters: initView must run first because every later step reads the fields and
        // lists it fills.
        initView(view);
        updateText(view);
        initMarketingConsent(view);
        // Boxes stay disabled until a response lists their key, and prepareSubscriptionServiceMap
        // skips disabled boxes, so only keys the response reported are sent.
        disableAllCheckBoxes(checkBoxList);
        hideSaveIndicators();
    }

    private void disableAllCheckBoxes(List<CheckBox> list) {
        for (View view : list) {
            view.setEnabled(false);
        }
    }

    /**
     * Drops the channel suffix after the last dash, e.g. "markets-review-email" gives
     * "markets-review"; a tag without a dash would make lastIndexOf return -1 and substring throw.
     */
    private String getNotificationTagPrefix(String tag) {
        return tag.substring(0, tag.lastIndexOf("-"));
    }

    /**
     * Counts the map keys that begin with the prefix and shows the row if any do. For example,
     * keys {"promotions-sms"} make the "promotions" row visible and the "education" row gone; an
     * empty map hides every row.
     */
    private int getVisibility(String prefix, MapTO subsMap) {
        int counter = 0;
        for (String key : (Set<String>) subsMap.keySet()) {
            if (key.startsWith(prefix)) {
                counter++;
            }
        }
        return counter == 0 ? View.GONE : View.VISIBLE;
    }

    /**
     * Hides all three status views; called at construction, on submit and on each channel change.
     */
    private void hideSaveIndicators() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);
    }

    /**
     * Called on every response; setOnClickListener and setOnCheckedChangeListener replace the
     * earlier listeners, so repeated calls do not stack them.
     */
    private void initListeners(List<CheckBox> list) {
        submitButton.setOnClickListener(v -> {
            hideSaveIndicators();
            // The saving indicator stays up until a later response reaches updateUI, and the
            // button stays disabled until a checkbox changes.
            UIUtils.setVisible(savingChangesIndicator, true);
            submitButton.setEnabled(false);
            BooleanTO marketingConsent;
            // With the feature off the consent row is hidden, so false is sent instead of the
            // box's state.
            if (getApp().getProperties().isFeatureEnabled(
                    "short.registration.marketing.program.enabled")) {
                marketingConsent = BooleanTO.of(chkMarketingConsent.isChecked());
            } else {
                marketingConsent = BooleanTO.of(false);
            }
            // The event carries only enabled boxes, that is, keys reported by an earlier response.
            onEvent(new SubscriptionsSettingsRequestEvent(this,
                    prepareSubscriptionServiceMap(), marketingConsent));
        });
        for (CheckBox checkBox : list) {
            // Any channel change clears the saved or failed message and lets the user submit
            // again.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                hideSaveIndicators();
                submitButton.setEnabled(true);
            });
        }
        // Consent changes enable submit but, unlike channel boxes, leave the save indicators as
        // they are.
        chkMarketingConsent.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> submitButton.setEnabled(true));
    }

    /**
     * Labels come from the localization service by key; the learn-more text is parsed as HTML.
     */
    private void initMarketingConsent(View view) {
        View marketingConsentContainer = view.findViewById(
                ViewIds.marketing_consent_container);

        chkMarketingConsent = view.findViewById(
                ViewIds.marketing_consent_checkbox);

        TextView marketingConsentTitle = view.findViewById(
                ViewIds.marketing_consent_title);
        TextView marketingConsentDescription = view.findViewById(
                ViewIds.marketing_consent_description);
        TextView marketingConsentLearnMore = view.findViewById(
                ViewIds.marketing_consent_learn_more);

        String text = getApp().getLocalizationService().getTextForKey(
                "account_settings_marketing_preferences_checkbox_label");
        chkMarketingConsent.setText(text);

        String learnMoreText = getApp().getLocalizationService().getTextForKey(
                "account_settings_marketing_preferences_learn_more");
        marketingConsentLearnMore.setText(Utils.fromHtml(learnMoreText));
        // LinkMovementMethod makes links in the HTML text tappable.
        marketingConsentLearnMore.setMovementMethod(LinkMovementMethod.getInstance());

        marketingConsentTitle.setText(getApp().getLocalizationService()
                .getTextForKey("account_settings_marketing_preferences_title"));

        marketingConsentDescription.setText(getApp().getLocalizationService()
                .getTextForKey("account_settings_marketing_preferences_privacy"));

        // Uses the same property as the submit handler, which sends false when it is off.
        marketingConsentContainer.setVisibility(getApp().getProperties().isFeatureEnabled(
                "short.registration.marketing.program.enabled") ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds every view by id and assigns tags; it runs once from the constructor and fills both
     * lists.
     */
    private void initView(View view) {
        submitButton = view.findViewById(ViewIds.acc_settings_notification_sett_btn);
        // Disabled until a checkbox changes after data arrives.
        submitButton.setEnabled(false);

        marketReviewsContainer = view.findViewById(ViewIds.market_reviews_container);
        promotionsContainer = view.findViewById(ViewIds.promotions_container);
        platformUpdatesContainer = view.findViewById(ViewIds.platform_updates_container);
        marginCallContainer = view.findViewById(ViewIds.margin_call_container);
        educationContainer = view.findViewById(ViewIds.education_container);
        newsAnnouncementsContainer = view.findViewById(ViewIds.news_announcements_container);

        // Container tags carry a channel suffix so that the prefix before the last "-" names the group
        marketReviewsContainer.setTag(NOTIFICATION_MARKET_REVIEW_EMAIL_TAG);
        promotionsContainer.setTag(NOTIFICATION_PROMOTION_EMAIL_TAG);
        platformUpdatesContainer.setTag(NOTIFICATION_PLATFORM_UPDATE_EMAIL_TAG);
        marginCallContainer.setTag(NOTIFICATION_MARGIN_CALL_UPDATE_EMAIL_TAG);
        educationContainer.setTag(NOTIFICATION_EDUCATION_EMAIL_TAG);
        newsAnnouncementsContainer.setTag(NOTIFICATION_NEWS_ANNOUNCEMENT_EMAIL_TAG);

        notificationItemsList.add(marketReviewsContainer);
        notificationItemsList.add(promotionsContainer);
        notificationItemsList.add(platformUpdatesContainer);
        notificationItemsList.add(marginCallContainer);
        notificationItemsList.add(educationContainer);
        notificationItemsList.add(newsAnnouncementsContainer);

        chkMarketReviewsEmail = view.findViewById(ViewIds.market_reviews_email_checkbox);
        chkMarketReviewsSms = view.findViewById(ViewIds.market_reviews_sms_checkbox);
        chkMarketReviewsPush = view.findViewById(ViewIds.market_reviews_push_checkbox);

        chkPromotionsEmail = view.findViewById(ViewIds.promotions_email_checkbox);
        chkPromotionsSms = view.findViewById(ViewIds.promotions_sms_checkbox);
        chkPromotionsPush = view.findViewById(ViewIds.promotions_push_checkbox);

        chkPlatformUpdatesEmail = view.findViewById(ViewIds.platform_updates_email_checkbox);
        chkPlatformUpdatesSms = view.findViewById(ViewIds.platform_updates_sms_checkbox);
        chkPlatformUpdatesPush = view.findViewById(ViewIds.platform_updates_push_checkbox);

        chkMarginCallEmail = view.findViewById(ViewIds.margin_call_email_checkbox);
        chkMarginCallSms = view.findViewById(ViewIds.margin_call_sms_checkbox);
        chkMarginCallPush = view.findViewById(ViewIds.margin_call_push_checkbox);

        chkEducationEmail = view.findViewById(ViewIds.education_email_checkbox);
        chkEducationSms = view.findViewById(ViewIds.education_sms_checkbox);
        chkEducationPush = view.findViewById(ViewIds.education_push_checkbox);

        chkNewsAnnouncementsEmail = view.findViewById(ViewIds.news_announcements_email_checkbox);
        chkNewsAnnouncementsSms = view.findViewById(ViewIds.news_announcements_sms_checkbox);
        chkNewsAnnouncementsPush = view.findViewById(ViewIds.news_announcements_push_checkbox);

        // Tags are the keys looked up in and sent back in the subscriptions map, so they must
        // match the response map's key names exactly.
        chkMarketReviewsEmail.setTag(NOTIFICATION_MARKET_REVIEW_EMAIL_TAG);
        chkMarketReviewsSms.setTag(NOTIFICATION_MARKET_REVIEW_SMS_TAG);
        chkMarketReviewsPush.setTag(NOTIFICATION_MARKET_REVIEW_PUSH_TAG);

        chkPromotionsEmail.setTag(NOTIFICATION_PROMOTION_EMAIL_TAG);
        chkPromotionsSms.setTag(NOTIFICATION_PROMOTION_SMS_TAG);
        chkPromotionsPush.setTag(NOTIFICATION_PROMOTION_PUSH_TAG);

        chkPlatformUpdatesEmail.setTag(NOTIFICATION_PLATFORM_UPDATE_EMAIL_TAG);
        chkPlatformUpdatesSms.setTag(NOTIFICATION_PLATFORM_UPDATE_SMS_TAG);
        chkPlatformUpdatesPush.setTag(NOTIFICATION_PLATFORM_UPDATE_PUSH_TAG);

        chkMarginCallEmail.setTag(NOTIFICATION_MARGIN_CALL_UPDATE_EMAIL_TAG);
        chkMarginCallSms.setTag(NOTIFICATION_MARGIN_CALL_UPDATE_SMS_TAG);
        chkMarginCallPush.setTag(NOTIFICATION_MARGIN_CALL_UPDATE_PUSH_TAG);

        chkEducationEmail.setTag(NOTIFICATION_EDUCATION_EMAIL_TAG);
        chkEducationSms.setTag(NOTIFICATION_EDUCATION_SMS_TAG);
        chkEducationPush.setTag(NOTIFICATION_EDUCATION_PUSH_TAG);

        chkNewsAnnouncementsEmail.setTag(NOTIFICATION_NEWS_ANNOUNCEMENT_EMAIL_TAG);
        chkNewsAnnouncementsSms.setTag(NOTIFICATION_NEWS_ANNOUNCEMENT_SMS_TAG);
        chkNewsAnnouncementsPush.setTag(NOTIFICATION_NEWS_ANNOUNCEMENT_PUSH_TAG);

        checkBoxList.add(chkMarketReviewsEmail);
        checkBoxList.add(chkMarketReviewsSms);
        checkBoxList.add(chkMarketReviewsPush);

        checkBoxList.add(chkPromotionsEmail);
        checkBoxList.add(chkPromotionsSms);
        checkBoxList.add(chkPromotionsPush);

        checkBoxList.add(chkPlatformUpdatesEmail);
        checkBoxList.add(chkPlatformUpdatesSms);
        checkBoxList.add(chkPlatformUpdatesPush);

        checkBoxList.add(chkMarginCallEmail);
        checkBoxList.add(chkMarginCallSms);
        checkBoxList.add(chkMarginCallPush);

        checkBoxList.add(chkEducationEmail);
        checkBoxList.add(chkEducationSms);
        checkBoxList.add(chkEducationPush);

        checkBoxList.add(chkNewsAnnouncementsEmail);
        checkBoxList.add(chkNewsAnnouncementsSms);
        checkBoxList.add(chkNewsAnnouncementsPush);

        savingChangesIndicator = view.findViewById(ViewIds.acc_settings_saving_indicator);
        changesSavedView = view.findViewById(ViewIds.acc_settings_saving_completed);
        changesSavedFailedView = view.findViewById(ViewIds.acc_settings_saving_failed);
    }

    /**
     * Builds a fresh map from enabled boxes only. For example, if the response listed just
     * "promotions-email" and "promotions-sms", the map holds those two keys with their current
     * checked states.
     */
    private MapTO prepareSubscriptionServiceMap() {
        MapTO map = new MapTO();

        for (CheckBox cb : checkBoxList) {
            if (cb.isEnabled()) {
                // The tag is cast to String; every box in the list is tagged in initView.
                map.put((String) cb.getTag(), BooleanTO.of(cb.isChecked()));
            }
        }
        return map;
    }

    /**
     * Each container's tag is its group's email key, so the prefix is the group name it shares
     * with the sms and push keys.
     */
    private void updateNotificationVisibility(MapTO subsMap) {
        for (View view : notificationItemsList) {
            view.setVisibility(
                    getVisibility(getNotificationTagPrefix((String) view.getTag()), subsMap));
        }

    }

    /**
     * Fills static labels once at construction; responses never change them.
     */
    private void updateText(View view) {
        TextView txtNotificationDescription = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_description);
        txtNotificationDescription.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_description"));

        TextView txtNotificationType = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type);
        txtNotificationType.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type"));

        TextView txtNotificationEmail = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_email);
        txtNotificationEmail.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_email"));

        TextView txtNotificationSMS = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_sms);
        txtNotificationSMS.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_sms"));

        TextView txtNotificationPush = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_push);
        txtNotificationPush.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_push"));

        TextView txtMarketReview = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_market_reviews);
        txtMarketReview.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_market_reviews"));

        TextView txtPromotions = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_promotions);
        txtPromotions.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_promotions"));

        TextView txtPlatformUpdates = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_platform_updates);
        txtPlatformUpdates.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_platform_updates"));

        TextView txtMarginCall = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_margin_call);
        txtMarginCall.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_margin_call"));

        TextView txtEducation = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_education);
        txtEducation.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_education"));

        TextView txtNewsAnnouncements = view.findViewById(
                ViewIds.txt_account_settings_notifications_form_type_news_announcements);
        txtNewsAnnouncements.setText(getApp().getLocalizationService().getTextForKey(
                "account_settings_notifications_form_type_news_announcements"));
    }

    /**
     * Listeners are attached before the values are set, so a setChecked that changes a box's state
     * also runs its listener.
     */
    private void updateUI(AvailableSubscriptionServiceResponseTO data) {
        initListeners(checkBoxList);
        for (CheckBox cb : checkBoxList) {
            // A key missing from the map leaves the box as it was: still disabled on first load,
            // or keeping its earlier state later.
            BooleanTO checked = (BooleanTO) data.getSubscriptions().get((String) cb.getTag());
            if (checked != null) {
                cb.setEnabled(true);
                cb.setChecked(checked.getValue());
            }
        }
        updateNotificationVisibility(data.getSubscriptions());
        // Reads getMarketingConsent().getValue() unconditionally, so the response needs a consent
        // value even when the feature is off.
        chkMarketingConsent.setChecked(data.getMarketingConsent().getValue());

        // The first response only fills the form; later ones replace the saving indicator with the
        // saved view.
        if (!isFirstLaunch) {
            UIUtils.setVisible(savingChangesIndicator, false);
            UIUtils.setVisible(changesSavedView, true);
        }
        // Set after the check so only the very first response skips the saved view.
        isFirstLaunch = false;
    }

    /**
     * Base-class entry point for each received response; all the work happens in updateUI.
     */
    @Override
    public void setDataFromObject(AvailableSubscriptionServiceResponseTO data) {
        updateUI(data);
    }

    /**
     * Keys are a group prefix plus a channel suffix after the last dash; getNotificationTagPrefix
     * and getVisibility rely on that shape.
     */
    private static final String NOTIFICATION_MARKET_REVIEW_EMAIL_TAG = "markets-review-email";
    private static final String NOTIFICATION_MARKET_REVIEW_SMS_TAG = "markets-review-sms";
    private static final String NOTIFICATION_MARKET_REVIEW_PUSH_TAG = "markets-review-push";

    private static final String NOTIFICATION_PROMOTION_EMAIL_TAG = "promotions-email";
    private static final String NOTIFICATION_PROMOTION_SMS_TAG = "promotions-sms";
    private static final String NOTIFICATION_PROMOTION_PUSH_TAG = "promotions-push";

    private static final String NOTIFICATION_PLATFORM_UPDATE_EMAIL_TAG = "platform-updates-email";
    private static final String NOTIFICATION_PLATFORM_UPDATE_SMS_TAG = "platform-updates-sms";
    private static final String NOTIFICATION_PLATFORM_UPDATE_PUSH_TAG = "platform-updates-push";

    private static final String NOTIFICATION_MARGIN_CALL_UPDATE_EMAIL_TAG = "margin-call-email";
    private static final String NOTIFICATION_MARGIN_CALL_UPDATE_SMS_TAG = "margin-call-sms";
    private static final String NOTIFICATION_MARGIN_CALL_UPDATE_PUSH_TAG = "margin-call-push";

    private static final String NOTIFICATION_EDUCATION_EMAIL_TAG = "education-email";
    private static final String NOTIFICATION_EDUCATION_SMS_TAG = "education-sms";
    private static final String NOTIFICATION_EDUCATION_PUSH_TAG = "education-push";

    private static final String NOTIFICATION_NEWS_ANNOUNCEMENT_EMAIL_TAG = "news-announcements-email";
    private static final String NOTIFICATION_NEWS_ANNOUNCEMENT_SMS_TAG = "news-announcements-sms";
    private static final String NOTIFICATION_NEWS_ANNOUNCEMENT_PUSH_TAG = "news-announcements-push";
}
