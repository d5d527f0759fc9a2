/*
 * Hosts the SMS verification page in a details controller and handles the back key while the
 * controller is started. onStart registers it as a back-press listener and onStop unregisters it.
 * A back press sends an analytics event whose labels depend on the SMS-verification bonus, then
 * closes the fragment, requests a deposit, and consumes the press.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class SignUpSMSVerificationViewController extends DetailsViewController implements OnBackPressedListener{

    public SignUpSMSVerificationViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_sms_verification_page_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View itemView) {
        // A single holder; this controller is passed as its UIEventListener, so the holder's
        // events come here.
        return new GenericViewHolder[]{
                new SignUpSMSVerificationPageViewHolder(
                        getContext(),
                        itemView,
                        this
                )
        };
    }

    @Override
    public boolean onBackPressed() {
        CosmosAnalyticsManager analyticsManager = getApp().getVendorFactory().getAnalyticsManager();
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        UserInfoResponse userInfoResponse = userInfoLO.getUserInfo();
        // Eligibility is read from the current user info at the moment back is pressed.
        boolean bonusEligible = BonusUtils.isBonusActive(
                userInfoResponse.getBonusMap().getBonusConfiguration(),
                BonusType.SMS_VERIFICATION_BONUS);
        // Eligible gives the close action under the congratulations subcategory. Not eligible
        // gives the back action under the non-eligible subcategory.
        int actionClickName = bonusEligible
                ? StringResourceIds.action_clk_close
                : StringResourceIds.action_clk_back;
        int congratulationsSubCatName = bonusEligible
                ? StringResourceIds.congratDialog_subCategory
                : StringResourceIds.congratDialogNonElig_subCategory;
        analyticsManager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                congratulationsSubCatName,
                actionClickName);
        // Closing is followed by a deposit request, so back leads on to deposit rather than to the
        // previous screen.
        onEvent(new CloseFragmentEvent(this, false));
        onEvent(new DepositRequestedEvent(this));
        // Returning true marks the back press as handled.
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fired after super.onStart and paired with the unregister in onStop, so back presses
        // reach this controller only while it is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }

    @Override
    protected CosmosApplication getApp() {
        // A narrowing cast to reach getVendorFactory and the registry; it throws if the
        // application is another type.
        return (CosmosApplication) super.getApp();
    }
}
