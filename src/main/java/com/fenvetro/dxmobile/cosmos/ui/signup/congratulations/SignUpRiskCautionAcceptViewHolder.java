/*
 * Shows a sign-up congratulations page where the user must tick a risk-caution checkbox before
 * confirming. The constructor binds the views and wires the cancel button and the checkbox.
 * initLayout fills optional leverage links and partner-specific risk texts. On submit, an unticked
 * box only shows a validation error. A ticked box sends an accept request, and the base class's
 * submit handling runs only when the response carries an empty error. Cancel closes the fragment
 * and requests a forced switch to the demo account.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.actions.CosmosRiskCautionAcceptAction;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class SignUpRiskCautionAcceptViewHolder extends SignUpCongratulationsBaseViewHolder {

    /**
     * Its click handler closes this page and requests a demo-account switch, not a plain dismiss.
     */
    private Button cancelButton;
    private TextView riskCautionAcceptDesc;
    private CheckBox riskCautionAcceptCheckBox;
    /**
     * Its text is set once in the constructor; only its visibility changes afterwards, through
     * switchRiskCautionAcceptErrorVisibility.
     */
    private TextView riskCautionAcceptErrorField;

    public SignUpRiskCautionAcceptViewHolder(Context context, View itemView, UIEventListener eventListener) {
        super(context, itemView, eventListener);
        cancelButton = (Button) itemView.findViewById(ViewIds.sign_up_cancel_button);
        riskCautionAcceptDesc = (TextView) itemView.findViewById(ViewIds.risk_caution_accept_desc);
        riskCautionAcceptCheckBox = (CheckBox) itemView.findViewById(ViewIds.risk_caution_accept_checkbox);
        riskCautionAcceptErrorField = (TextView) itemView.findViewById(ViewIds.risk_caution_accept_error);
        // The init calls must come after the findViewById assignments, because both dereference
        // the fields set above.
        initCancelButton();
        initRiskCautionAcceptItems();
    }

    private void initCancelButton() {
        cancelButton.setOnClickListener(v -> switchToDemoAccount());
        cancelButton.setText(StringResourceIds.cancel);
    }

    private void initRiskCautionAcceptItems() {
        // The label is fetched once and reused twice: as the checkbox description and as the
        // format argument of the empty-field validation message.
        String riskCautionLabel = getApp().getLocalizationService().getTextForKey("risk_caution_agree");
        riskCautionAcceptDesc.setText(riskCautionLabel);

        riskCautionAcceptErrorField.setText(getContext().getString(StringResourceIds.sign_up_validation_empty_error,
                riskCautionLabel));

        // Only a change to checked updates the error, so ticking hides a shown error. Unticking
        // leaves the error as it was until the next submit.
        riskCautionAcceptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchRiskCautionAcceptErrorVisibility();
            }
        });
    }

    private void switchRiskCautionAcceptErrorVisibility() {
        // The result depends on the current checkbox state: checked gives GONE and unchecked gives
        // VISIBLE, whichever path calls it.
        riskCautionAcceptErrorField.setVisibility(riskCautionAcceptCheckBox.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void switchToDemoAccount() {
        // The close event is sent before the account switch request, with the DEMO force action
        // and the flag set to true.
        onEvent(new CloseFragmentEvent(this, false));
        onEvent(new SwitchAccountRequestedEvent(this,
                SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, true));
    }

    private void updateLinksView() {
        // When the text is null or empty (TextUtils.isEmpty covers both), neither links view is
        // touched.
        String mediumScoreScreenLeverageText = getApp().getLocalizationService().getMediumScoreScreenLeverageText();
        if (!TextUtils.isEmpty(mediumScoreScreenLeverageText)) {
            // Both views are looked up in the base class's container, so the layout from
            // getLayoutId must contain these ids.
            View divideView = container.findViewById(ViewIds.sign_up_congrats_mid_score_links_divide_view);
            TextView linksTextView = (TextView) container.findViewById(ViewIds.sign_up_congrats_mid_score_links_view);
            divideView.setVisibility(View.VISIBLE);
            linksTextView.setVisibility(View.VISIBLE);

            linksTextView.setText(Utils.fromHtml(mediumScoreScreenLeverageText));
            // LinkMovementMethod makes the anchors from the converted HTML clickable; without it
            // they render but ignore taps.
            linksTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void updateRiskCautionTexts(UserInfoResponse userInfo) {
        // Applies to one partner name only, compared ignoring case; other partners keep the
        // layout's texts. getPartnerCompanyName must not return null, or this line throws.
        if (userInfo.getPartnerCompanyName().equalsIgnoreCase("KEYWAY")) {
            TextView riskCautionMessage = (TextView) container.findViewById(ViewIds.sign_up_congrats_mid_score_message);
            TextView riskCautionNote = (TextView) container.findViewById(ViewIds.sign_up_congrats_mid_score_note);
            riskCautionMessage.setText(Utils.fromHtml(getApp().getLocalizationService().getTextForKey
                    ("risk_caution_message")));
            riskCautionMessage.setMovementMethod(LinkMovementMethod.getInstance());
            riskCautionNote.setText(Utils.fromHtml(getApp().getLocalizationService().getTextForKey
                    ("risk_caution_note")));
        }
    }


    @Override
    protected boolean viewHolderEnabled(UserInfoResponse userInfo) {
        // Always enabled
        return true;
    }

    @Override
    protected void initLayout(UserInfoResponse userInfo) {
        // Both updates read live data on each call: the localization service and the passed user
        // info.
        updateLinksView();
        updateRiskCautionTexts(userInfo);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every mid-score view id that updateLinksView and
        // updateRiskCautionTexts look up.
        return LayoutIds.sign_up_congrats_mid_score_layout;
    }

    @Override
    protected int getSubmitButtonTextId() {
        return StringResourceIds.confirm;
    }

    @Override
    protected void handleSubmitBtnClick(final UserInfoResponse userInfo) {
        // Without a tick, no request is sent and the page stays put.
        if (riskCautionAcceptCheckBox.isChecked()) {
            new CosmosRiskCautionAcceptAction(getContext(), null,
                    new SimpleLiveObjectListener() {
                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            // The listener casts the live object's current value, so the action
                            // must publish a RiskCautionAcceptResponse.
                            RiskCautionAcceptResponse response = (RiskCautionAcceptResponse) liveObject.getCurrent();
                            // An empty error means success. On any other error the error is shown,
                            // and the user stays on this page.
                            if (response.getError().isEmpty()) {
                                // The qualified super call is needed inside the anonymous
                                // listener. An unqualified call would not reach the base class's
                                // handling.
                                SignUpRiskCautionAcceptViewHolder.super.handleSubmitBtnClick(userInfo);
                            } else {
                                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                                        .showMessage(response.getError());
                            }
                        }
                    }).execute();
        } else {
            // The box is unchecked here, so this makes the error field visible.
            switchRiskCautionAcceptErrorVisibility();
        }
    }
}
