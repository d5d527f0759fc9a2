/*
 * Sets up the footer row of the leverage list once, in the constructor. It underlines the
 * additional-info title and fills the links text, either from localized HTML or through
 * LeverageUtils. bind does nothing, so the footer looks the same at every position.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;

import app.resources.ViewIds;

public class FooterLeverageItemViewHolder extends LeverageItemViewHolder {

    public FooterLeverageItemViewHolder(final View itemView, final CosmosApplication app) {
        super(itemView);
        final TextView additionalInfoTitleTextView = (TextView)itemView.findViewById(ViewIds.leverage_settings_additional_info_title);
        // OR-ing keeps the flags the paint already has and only adds underlining.
        additionalInfoTitleTextView.setPaintFlags(additionalInfoTitleTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        final TextView links = (TextView) itemView.findViewById(ViewIds.account_settings_additional_info_links);

        // Localized text is used only when it is non-null and non-empty; otherwise the links come
        // from the shared helper and the links provider.
        if (!TextUtils.isEmpty(app.getLocalizationService().getAccountSettingsLeverageDescriptionText())) {
            links.setText(Html.fromHtml(app.getLocalizationService().getAccountSettingsLeverageDescriptionText()));
            // LinkMovementMethod makes the anchors parsed from the HTML respond to taps; without
            // it they are drawn but cannot be clicked.
            links.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            LeverageUtils.initLeverageLinks(links, getContext(), app.getLinksProvider());
        }
    }

    /**
     * Left empty because the constructor already set all content.
     */
    @Override
    public void bind(LeverageItemWrapper item, int position) {

    }
}
