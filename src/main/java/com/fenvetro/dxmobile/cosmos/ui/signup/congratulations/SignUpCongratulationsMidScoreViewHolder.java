/*
 * Shows the congratulations layout for medium-score users when the new risk-warning feature is
 * enabled, the one case the high-score holder declines. Its button reads confirm, and it may add
 * an HTML links block taken from the localization service.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class SignUpCongratulationsMidScoreViewHolder extends SignUpCongratulationsBaseViewHolder {

    public SignUpCongratulationsMidScoreViewHolder(Context context, View container, UIEventListener uiEventListener) {
        super(context, container, uiEventListener);
    }

    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfo) {
        // Needs both the feature flag and a MEDIUM score; this is the exact complement of the
        // high-score holder's test, so for given inputs one of the two builds the page.
        return  getApp().getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled") &&
                userInfo.getScoreLevel() == MarketsScoreLevelEnum.MEDIUM;
    }

    @Override
    protected void initLayout(UserInfoResponse userInfo) {
        updateLinksView();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_congrats_mid_score_layout;
    }

    @Override
    protected int getSubmitButtonTextId() {
        return StringResourceIds.confirm;
    }

    private void updateLinksView() {
        String mediumScoreScreenLeverageText = getApp().getLocalizationService().getMediumScoreScreenLeverageText();
        // With no localized text, the divider and links view keep whatever visibility the layout
        // gives them.
        if (TextUtils.isEmpty(mediumScoreScreenLeverageText)) {
            return;
        }

        View linksDivideView = container.findViewById(ViewIds.sign_up_congrats_mid_score_links_divide_view);
        TextView linksView = (TextView) container.findViewById(ViewIds.sign_up_congrats_mid_score_links_view);

        linksDivideView.setVisibility(View.VISIBLE);
        linksView.setVisibility(View.VISIBLE);

        // The text is parsed as HTML, and LinkMovementMethod makes its links respond to taps.
        linksView.setText(Utils.fromHtml(mediumScoreScreenLeverageText));
        linksView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
