/*
 * Shows the congratulations layout whenever the mid-score case does not apply. It is enabled when
 * the new risk-warning feature is off or the score level is anything but MEDIUM, the exact
 * negation of the mid-score holder's test. Its layout shows a title and a bonus line whose text
 * depends on the full-registration bonus, and its button reads start trading.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class SignUpCongratulationsHighScoreViewHolder extends SignUpCongratulationsBaseViewHolder {

    /**
     * Assigned from initLayout during the superclass constructor; adding initializers to these
     * fields would overwrite those values after super returns.
     */
    private TextView congratulationsTitle;
    private TextView createdAccountDesc;
    private TextView bonusTitle;

    SignUpCongratulationsHighScoreViewHolder(Context context, View container, UIEventListener uiEventListener) {
        super(context, container, uiEventListener);
    }

    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfo) {
        return  !getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled") ||
                userInfo.getScoreLevel() != MarketsScoreLevelEnum.MEDIUM;
    }

    @Override
    protected void initLayout(UserInfoResponse userInfo) {
        congratulationsTitle = (TextView) container.findViewById(ViewIds.sign_up_congratulations_title);
        createdAccountDesc = (TextView) container.findViewById(ViewIds.sign_up_created_account_desc);
        bonusTitle = (TextView) container.findViewById(ViewIds.sign_up_get_bonus_title);

        updateBonusText(userInfo);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_congrats_high_score_layout;
    }

    @Override
    protected int getSubmitButtonTextId() {
        return StringResourceIds.start_trading;
    }

    private void updateBonusText(UserInfoResponse userInfo) {
        AccountTO account = getApp().getAccount();
        // The same bonus configuration feeds both the amount and the active check below.
        MapTO bonusConfiguration = userInfo.getBonusMap().getBonusConfiguration();
        long bonusAmount = BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS);

        congratulationsTitle.setVisibility(View.VISIBLE);
        // Title and bonus line are shown and the account description hidden, whatever the bonus
        // outcome.
        createdAccountDesc.setVisibility(View.GONE);
        bonusTitle.setVisibility(View.VISIBLE);

        String bonusText;
        // The bonus message needs both an active full-registration bonus and accepted bonus terms;
        // if either is false the no-bonus message is shown and the computed amount goes unused.
        if (BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)
                && userInfo.isRegistrationBonusTermsConditionsAgreed()) {
            bonusText = getContext().getString(
                    StringResourceIds.signup_congrats_message_bonus,
                    account.formatCurrency(bonusAmount));
        } else {
            bonusText = getContext().getString(StringResourceIds.signup_congrats_message_no_bonus);
        }

        bonusTitle.setText(bonusText);
    }
}
