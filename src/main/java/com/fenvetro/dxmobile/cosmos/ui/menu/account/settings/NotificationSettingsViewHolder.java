/*
 * Shows the user's current notification subscriptions as ten email/SMS checkboxes. It collects the
 * user's changes into pending subscribe and unsubscribe lists, which the submit button sends as a
 * SubscriptionServiceRequestEvent. Each response passed to setDataFromObject resets the lists and
 * checkboxes, records the response's tags as the current subscriptions, ticks the matching boxes
 * and then attaches the listeners. Checkbox changes go through updateSubscriptionList, which
 * compares each box against the current subscriptions, so a box returned to its loaded state
 * leaves neither pending list holding its tag. The submit button is enabled only while a pending
 * list is non-empty, and the saving and saved views report the progress of a submit.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.util.ArrayList;

import app.resources.ViewIds;

import java.util.List;

public class NotificationSettingsViewHolder extends GenericViewHolder<SubscriptionServiceResponseTO> {

    /**
     * Holds the ten checkboxes in declaration order; updateUI matches response tags against it and
     * initLists unchecks every entry in it.
     */
    List<CheckBox> checkBoxList = new ArrayList();

    /**
     * Tags the server last reported as subscribed; starts as the shared ListTO.EMPTY and is
     * replaced in updateUI by a cloned, cleared list or by the response's own list.
     */
    ListTO currentSubscriptionList = ListTO.EMPTY;
    /**
     * Tags the user checked that are not in currentSubscriptionList; sent on submit.
     */
    ListTO subscribeList = new ListTO();
    /**
     * Tags the user unchecked that are in currentSubscriptionList; sent on submit.
     */
    ListTO unSubscribeList = new ListTO();
    /**
     * Becomes false after the first updateUI, so every later response is treated as the answer to
     * a submit and shows the saved view.
     */
    boolean isFirstLaunch = true;
    Button submitButton;
    CheckBox chkMarketReviewsEmail, chkMarketReviewsSms, chkPromotionsEmail, chkPromotionsSms, chkPlatformUpdatesEmail, chkPlatformUpdatesSms, chkMarginCallEmail, chkMarginCallSms, chkEducationEmail, chkEducationSms;

    private final View savingChangesIndicator;
    private final View changesSavedView;
    private final View changesSavedFailedView;

    public NotificationSettingsViewHolder(Context ctx, View view, UIEventListener uiEventListener) {
        super(ctx, view, uiEventListener);

        submitButton = (Button) view.findViewById(ViewIds.acc_settings_notification_sett_btn);
        // Nothing is pending yet, so submitting stays disabled until a checkbox change puts a tag
        // into one of the pending lists.
        submitButton.setEnabled(false);

        chkMarketReviewsEmail = (CheckBox) view.findViewById(ViewIds.market_reviews_email_checkbox);
        chkMarketReviewsSms = (CheckBox) view.findViewById(ViewIds.market_reviews_sms_checkbox);

        chkPromotionsEmail = (CheckBox) view.findViewById(ViewIds.promotions_email_checkbox);
        chkPromotionsSms = (CheckBox) view.findViewById(ViewIds.promotions_sms_checkbox);

        chkPlatformUpdatesEmail = (CheckBox) view.findViewById(ViewIds.platform_updates_email_checkbox);
        chkPlatformUpdatesSms = (CheckBox) view.findViewById(ViewIds.platform_updates_sms_checkbox);

        chkMarginCallEmail = (CheckBox) view.findViewById(ViewIds.margin_call_email_checkbox);
        chkMarginCallSms = (CheckBox) view.findViewById(ViewIds.margin_call_sms_checkbox);

        chkEducationEmail = (CheckBox) view.findViewById(ViewIds.education_email_checkbox);
        chkEducationSms = (CheckBox) view.findViewById(ViewIds.education_sms_checkbox);

        // Each tag is the subscription name exchanged with the server. updateUI matches response
        // values to these tags, and each listener passes the same string literal, so a tag and its
        // listener string must stay identical.
        chkMarketReviewsEmail.setTag("Notifications-MarketReviews-Email");
        chkMarketReviewsSms.setTag("Notifications-MarketReviews-SMS");

        chkPromotionsEmail.setTag("Notifications-Promotion-Email");
        chkPromotionsSms.setTag("Notifications-Promotion-SMS");

        chkPlatformUpdatesEmail.setTag("Notifications-PlatformUpdate-Email");
        chkPlatformUpdatesSms.setTag("Notifications-PlatformUpdate-SMS");

        chkMarginCallEmail.setTag("Notifications-MarginCall-Email");
        chkMarginCallSms.setTag("Notifications-MarginCall-SMS");

        chkEducationEmail.setTag("Notifications-Education-Email");
        chkEducationSms.setTag("Notifications-Education-SMS");

        savingChangesIndicator = view.findViewById(ViewIds.acc_settings_saving_indicator);
        changesSavedView = view.findViewById(ViewIds.acc_settings_saving_completed);
        changesSavedFailedView = view.findViewById(ViewIds.acc_settings_saving_failed);

        checkBoxList.add(chkMarketReviewsEmail);
        checkBoxList.add(chkMarketReviewsSms);

        checkBoxList.add(chkPromotionsEmail);
        checkBoxList.add(chkPromotionsSms);

        checkBoxList.add(chkPlatformUpdatesEmail);
        checkBoxList.add(chkPlatformUpdatesSms);

        checkBoxList.add(chkMarginCallEmail);
        checkBoxList.add(chkMarginCallSms);

        checkBoxList.add(chkEducationEmail);
        checkBoxList.add(chkEducationSms);

        hideSaveIndicators();
    }

    /**
     * True only when the list is non-empty, the tag is neither null nor empty, and some element's
     * value equals the tag; a null element value simply fails the comparison.
     */
    private boolean contains(ListTO list, String tag) {
        if (!list.isEmpty() && !TextUtils.isEmpty(tag)) {
            for (StringTO s : (Iterable<StringTO>) list) {
                if (tag.equals(s.getValue())) {
                    return true;
                }
            }
        }

        return false;
    }

    private void hideSaveIndicators() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);
    }

    /**
     * Called at the end of every updateUI, after the boxes have been set, so ticking boxes from
     * the first response does not reach updateSubscriptionList. Each call replaces the listeners
     * attached by the previous call.
     */
    private void initListeners()  {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier saved or failed message before showing the saving indicator;
                // updateUI swaps it for the saved view when the next response arrives.
                hideSaveIndicators();
                UIUtils.setVisible(savingChangesIndicator, true);
                // The live pending lists are passed as they are; initLists on the next response
                // clones them before clearing, so clear() acts on the clone rather than on the
                // objects handed over here.
                onEvent(new SubscriptionServiceRequestEvent(NotificationSettingsViewHolder.this, subscribeList, unSubscribeList));
            }
        });

        chkMarketReviewsEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every box follows the same three steps: record the pending change, recompute the
                // button, and drop any stale save message because the screen now differs from what
                // was saved.
                updateSubscriptionList(isChecked, "Notifications-MarketReviews-Email");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkMarketReviewsSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-MarketReviews-SMS");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkPromotionsEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-Promotion-Email");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkPromotionsSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-Promotion-SMS");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkPlatformUpdatesEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-PlatformUpdate-Email");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkPlatformUpdatesSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-PlatformUpdate-SMS");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkMarginCallEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-MarginCall-Email");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkMarginCallSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-MarginCall-SMS");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkEducationEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-Education-Email");
                updateButtonState();
                hideSaveIndicators();
            }
        });

        chkEducationSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscriptionList(isChecked, "Notifications-Education-SMS");
                updateButtonState();
                hideSaveIndicators();
            }
        });
    }

    private void initLists()  {
        // Each list is cloned before clear(), so clear() acts on the returned object rather than
        // the instance held before. For currentSubscriptionList that instance may be the shared
        // ListTO.EMPTY or a list taken from an earlier response; for the pending lists it may be
        // one handed to a request event.
        currentSubscriptionList = (ListTO) currentSubscriptionList.clone();
        currentSubscriptionList.clear();
        subscribeList = (ListTO) subscribeList.clone();
        subscribeList.clear();
        unSubscribeList = (ListTO) unSubscribeList.clone();
        unSubscribeList.clear();

        // On a repeat update the listeners from the previous updateUI are still attached, so each
        // box that was checked fires updateSubscriptionList as unchecked. Because
        // currentSubscriptionList is empty at this point, nothing is added to unSubscribeList.
        for (CheckBox chk: checkBoxList) {
            chk.setChecked(false);
        }
    }

    private void remove(ListTO list, String tag) {
        ListTO removeList = new ListTO();
        // Matches are gathered first and removed after the loop, so the list is not changed while
        // it is being iterated; every copy of the tag is removed.
        if (!list.isEmpty() && !TextUtils.isEmpty(tag)) {
            for (Object o : list) {
                StringTO s = (StringTO) o;
                if (tag.equals(s.getValue())) {
                    removeList.add(o);
                }
            }

            if (!removeList.isEmpty()) {
                list.removeAll(removeList);
            }
        }
    }

    private void updateButtonState() {
        // Enabled when either list holds a tag, e.g. one subscribe entry and zero unsubscribe
        // entries enables it, while both lists empty disables it.
        submitButton.setEnabled(!(subscribeList.isEmpty() && unSubscribeList.isEmpty()));
    }

    private void updateSubscriptionList(boolean checked, String value) {
        // Example: with Notifications-Promotion-SMS already subscribed, unchecking it adds it to
        // unSubscribeList. Checking it again skips this branch because the tag is current, and the
        // removal below empties unSubscribeList, so the button disables again.
        if (checked && !contains(currentSubscriptionList, value)) {
            subscribeList.add(new StringTO(value));
        }

        if (!checked && contains(currentSubscriptionList, value)) {
            unSubscribeList.add(new StringTO(value));
        }

        // Removing the tag from the opposite list undoes an earlier change to the same box, so a
        // tag never stays in both lists.
        if (checked) {
            remove(unSubscribeList, value);
        } else {
            remove(subscribeList, value);
        }
    }

    private void updateUI(SubscriptionServiceResponseTO response) {
        initLists();

        if (!response.getSubscribtionsList().isEmpty()) {
            // Assigned before any box is ticked, so when old listeners fire for newly checked
            // boxes the tags count as current and are not added to subscribeList. When the
            // response list is empty, the cleared clone stays in place.
            currentSubscriptionList = response.getSubscribtionsList();
            for (StringTO stringTO : (Iterable<StringTO>) response.getSubscribtionsList()) {
                String subscriptionTag = stringTO.getValue();

                // A response tag that matches no checkbox ticks nothing but stays in
                // currentSubscriptionList; the first match ends the search because each box has
                // its own tag.
                for (CheckBox chk: checkBoxList) {
                    if(subscriptionTag.equals(chk.getTag())) {
                        chk.setChecked(true);
                        break;
                    }
                }
            }
        }

        initListeners();

        // Runs after the boxes are reset and re-ticked, because those changes call
        // hideSaveIndicators through the old listeners and would otherwise hide the saved view
        // again.
        if (!isFirstLaunch) {
            UIUtils.setVisible(savingChangesIndicator, false);
            UIUtils.setVisible(changesSavedView, true);
        }
        isFirstLaunch = false;
    }

    @Override
    protected SubscriptionServiceResponseTO getObjectFromUpdate(Object reportObject) {
        // Any object that is not a SubscriptionServiceResponseTO yields null.
        return (reportObject instanceof SubscriptionServiceResponseTO) ? ((SubscriptionServiceResponseTO) reportObject) : null;
    }

    @Override
    public void setDataFromObject(SubscriptionServiceResponseTO sr) {
        updateUI(sr);
    }
}
