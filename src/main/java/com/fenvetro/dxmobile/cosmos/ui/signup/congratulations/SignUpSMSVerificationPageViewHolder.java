/*
 * Shows a post-sign-up page that invites SMS phone verification, with texts that depend on whether
 * the SMS-verification bonus is active. The constructor reads the user info once from UserInfoLO
 * and sets the description and button text from it. The click handler uses the same snapshot to
 * pick analytics labels. It then closes this fragment, requests a state machine update, clears the
 * app's action performer and flags the SMS data holder to show bonus offers. Finally it opens the
 * SMS verification flow.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationDataHolder;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class SignUpSMSVerificationPageViewHolder extends SimpleViewHolder {
    private final TextView description;
    private final Button smsVerificationBtn;

    public SignUpSMSVerificationPageViewHolder(Context context, View itemView, UIEventListener eventListener) {
        super(context, itemView, eventListener);
        description = (TextView) itemView.findViewById(ViewIds.sign_up_sms_verification_desc);
        smsVerificationBtn = (Button) itemView.findViewById(ViewIds.sign_up_sms_verification_button);

        final UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // The click listener captures this snapshot, so eligibility at click time comes from the
        // same response, not a refreshed one.
        final UserInfoResponse userInfoResponse = userInfoLO.getUserInfo();

        updateBonusText(userInfoResponse);

        smsVerificationBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
                        // The same bonus check as updateBonusText, so the analytics labels match
                        // the texts the user saw.
                        boolean bonusEligible = BonusUtils.isBonusActive(
                                userInfoResponse.getBonusMap().getBonusConfiguration(),
                                BonusType.SMS_VERIFICATION_BONUS);
                        // Not eligible gives the start-trading click action; eligible gives the
                        // bonus-offer action.
                        int actionClickName = !bonusEligible
                                ? StringResourceIds.action_clk_start_trading
                                : StringResourceIds.action_clk_bonus_offer;
                        int congratulationsSubCatName = !bonusEligible
                                        ? StringResourceIds.congratDialogNonElig_subCategory
                                        : StringResourceIds.congratDialog_subCategory;
                        // Two events go out per click: this one records the click, and the one
                        // below records a display under the same subcategory choice.
                        analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                                congratulationsSubCatName,
                                actionClickName);
                        int actionDisplayName = StringResourceIds.action_display;
                        int displaySubCatName = !bonusEligible
                                ? StringResourceIds.congratDialogNonElig_subCategory
                                : StringResourceIds.congratDialog_subCategory;
                        analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                                displaySubCatName,
                                actionDisplayName);
                        // The fragment closes before the state machine and SMS steps below run.
                        onEvent(new CloseFragmentEvent(SignUpSMSVerificationPageViewHolder.this, false));
                        // Fetched again from the registry rather than reusing the outer local
                        // variable.
                        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
                        userInfoLO.requestStateMachineUpdate();
                        getApp().setStateMachineActionPerformer(null);
                        CosmosSmsVerificationDataHolder smsDataHolder =
                                getDataHolder(CosmosSmsVerificationDataHolder.class);
                        // Set before OpenSmsVerificationEvent fires, so the flag is already in
                        // place when the SMS flow opens.
                        smsDataHolder.setShowBonusOffersAfterPhoneVerification(true);
                        // Here this is the anonymous OnClickListener, not the view holder, and it
                        // is passed as the event source.
                        onEvent(new OpenSmsVerificationEvent(this));
                    }
                }
        );
    }

    @Override
    protected CosmosApplication getApp() {
        // A narrowing cast: it throws ClassCastException if the application is not a
        // CosmosApplication.
        return (CosmosApplication) super.getApp();
    }

    private void updateBonusText(UserInfoResponse userInfoResponse) {
        // The account is used only to format the bonus amount in its currency.
        AccountTO account = this.getApp().getAccount();
        MapTO bonusConfig = userInfoResponse.getBonusMap().getBonusConfiguration();
        // The amount is read even when the bonus is inactive, but only the active branches use it.
        long bonus = BonusUtils.getBonusAmount(bonusConfig, BonusType.SMS_VERIFICATION_BONUS);
        // Inactive gives the plain no-bonus text. Active inserts the formatted amount into the
        // bonus text, so an amount of 50 appears through account.formatCurrency(50).
        String bonusText = !BonusUtils.isBonusActive(bonusConfig,
                BonusType.SMS_VERIFICATION_BONUS)
                ? getContext().getString(StringResourceIds.sign_up_sms_verification_no_bonus)
                : getContext().getString(StringResourceIds.sign_up_sms_verification, account.formatCurrency(bonus));
        description.setText(bonusText);

        // The same activity check picks the button label: a plain verify label, or a get-bonus
        // label with the formatted amount.
        if (!BonusUtils.isBonusActive(bonusConfig,
                BonusType.SMS_VERIFICATION_BONUS)) {
            smsVerificationBtn.setText(getContext().getString(StringResourceIds.sign_up_sms_verification_button));
        } else {
            smsVerificationBtn.setText(getContext().getString(StringResourceIds.sign_up_button_get_bonus, account.formatCurrency(bonus)));
        }
    }


}
