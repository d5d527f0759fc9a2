/*
 * Builds the sign-up congratulations page body and its footer button for score-specific
 * subclasses. The constructor reads the user info once and asks the subclass, through
 * viewHolderEnabled, whether it should own the page. Only then does it clear the shared container,
 * inflate the subclass layout, and call initLayout and initSubmitButton in that order. A click on
 * the footer button logs analytics. It then either switches to the trading account the server
 * asked for, or shows progress while the after-registration state is updated and the next page is
 * opened.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.ChangeStateListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

public abstract class SignUpCongratulationsBaseViewHolder extends SimpleViewHolder {

    /**
     * Set only when the holder is enabled; subclasses look up their views in it from initLayout,
     * so it must be assigned before that call.
     */
    protected ViewGroup container;
    private Button submitButton;

    SignUpCongratulationsBaseViewHolder(Context context, View container, UIEventListener uiEventListener) {
        super(context, container, uiEventListener);
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // When disabled, container and submitButton stay null and no click listener is set, so
        // this holder leaves the shared page to its sibling.
        if (viewHolderEnabled(userInfo)) {
            submitButton = (Button) container.findViewById(ViewIds.sign_up_footer_button);
            this.container = (ViewGroup) container.findViewById(ViewIds.sign_up_congratulations_container);
            // Removes existing children so the inflated subclass layout is the only content of the
            // container.
            this.container.removeAllViews();
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this.container);
            initLayout(userInfo);
            initSubmitButton(userInfo);
        }
    }

    /**
     * These hooks run from the superclass constructor, before any subclass field initializers, so
     * implementations must not rely on subclass state set up in initializers or the subclass
     * constructor.
     */
    protected abstract boolean viewHolderEnabled(UserInfoResponse userInfo);
    protected abstract void initLayout(UserInfoResponse userInfo);
    protected abstract int getLayoutId();
    protected abstract int getSubmitButtonTextId();

    private void goToAfterRegistrationScreen() {
        onEvent(new ShowProgressEvent(this));
        // The progress indication stays up until the state listener fires; the listener then hides
        // progress, closes this screen and opens the after-registration page.
        SignUpUtils.updateAfterRegistrationState(this, getApp(), getPerformer(), new ChangeStateListener() {
            @Override
            public void onStateChanged(String destinationFromState) {
                onEvent(new HideProgressEvent(this));
                onEvent(new CloseFragmentEvent(SignUpCongratulationsBaseViewHolder.this, false));
                SignUpUtils.openAfterRegistrationPage(this, getApp(), getPerformer());
            }
        });
    }

    private void initSubmitButton(final UserInfoResponse userInfo) {
        submitButton.setOnClickListener(v -> handleSubmitBtnClick(userInfo));

        int submitText = getSubmitButtonTextId();
        submitButton.setText(submitText);
    }

    private void sendSubmitEvent() {
        CosmosAnalyticsManager analytics = getApp().getVendorFactory().getAnalyticsManager();
        int subCategory = StringResourceIds.congratDialog_subCategory;
        int action = StringResourceIds.action_clk_bonus_offer;
        analytics.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.bonusOffer_subCategory,
                StringResourceIds.action_display);
        analytics.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategory, StringResourceIds.action_display);
        analytics.trackEventsHubEvent(StringResourceIds.onBoardFlow_category, subCategory, action);
    }

    private void switchAccount(SwitchAccountDataHolder holder) {
        onEvent(new CloseFragmentEvent(this, false));
        getApp().getLoginInfo().setTradingAccountId(holder.getTradingAccountIdRequestedByServer());
        onEvent(new SwitchAccountRequestedEvent(this,
                SwitchAccountRequestedEvent.ForceSwitchAction.REAL, true));
    }

    protected void handleSubmitBtnClick(UserInfoResponse userInfo) {
        // Analytics are logged on every click, before the branch on whether an account switch is
        // required.
        sendSubmitEvent();
        SwitchAccountDataHolder holder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        if (holder.isSwitchAccountRequired()) {
            switchAccount(holder);
        } else {
            goToAfterRegistrationScreen();
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

}
