/*
 * Renders an AccountClassificationResponse on the classification screen. Updates whose object is
 * not a response map to null through getObjectFromUpdate; a response goes to updateUI, which sets
 * the title, then the classification texts, then the questionnaire-status views. The submit button
 * raises OpenElectiveProfessionalDescEvent via onEvent; its label and visibility, and the status
 * badge, depend on the questionnaire status. All visible texts come from the localization service
 * or string resources.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.localization.LocalizationService;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;

import app.resources.ColorResources;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class AccountClassificationViewHolder extends GenericViewHolder<AccountClassificationResponse> {
    private final TextView accountTitle;
    private final TextView accountTypeDesc;
    private final TextView accountTypeDescLink;
    private final TextView accountType;
    private final View appStatusContainer;
    private final TextView appStatusType;
    private final TextView accountAdditionalDesc;
    private final Button submitButton;

    /**
     * Taken once from the CosmosApplication in the constructor; every text lookup below uses it.
     */
    private LocalizationService localizations;

    public AccountClassificationViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        accountTitle = (TextView) view.findViewById(ViewIds.account_classification_type_title);
        accountType = (TextView) view.findViewById(ViewIds.account_classification_type);
        accountTypeDesc = (TextView) view.findViewById(ViewIds.account_classification_type_desc);
        accountTypeDescLink = (TextView) view.findViewById(ViewIds.account_classification_type_desc_link);
        appStatusContainer = view.findViewById(ViewIds.account_classification_app_status_container);
        appStatusType = (TextView) view.findViewById(ViewIds.account_classification_app_status_type);
        accountAdditionalDesc = (TextView) view.findViewById(ViewIds.account_classification_addition_desc);
        submitButton = (Button) view.findViewById(ViewIds.account_classification_submit_button);

        localizations = getApp().getLocalizationService();

        // Runs after every view lookup so the click listener attaches to an assigned submitButton.
        initListeners();
    }

    private void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The this here is the click listener, so the event names it as source, not the
                // view holder.
                onEvent(new OpenElectiveProfessionalDescEvent(this));
            }
        });
    }

    private void updateAccountType(ClientClassificationEnum clientClassification) {
        // Constant-first equals makes a null classification match neither branch, leaving type and
        // description texts as they were; only the two known values replace them.
        if (ClientClassificationEnum.RETAIL.equals(clientClassification)) {
            accountType.setText(localizations.getTextForKey("account_classification_type_retail"));
            accountTypeDesc.setText(Utils.fromHtml(localizations
                    .getTextForKey("account_classification_type_retail_desc")));
        } else if (ClientClassificationEnum.ELECTIVE_PROFESSIONAL.equals(clientClassification)) {
            accountType.setText(localizations.getTextForKey("account_classification_type_elective_professional"));
            accountTypeDesc.setText(Utils.fromHtml(localizations
                    .getTextForKey("account_classification_type_elective_professional_desc")));
        }

        // Set for every classification; LinkMovementMethod makes links inside the formatted text
        // respond to taps.
        accountTypeDescLink.setText(
                Utils.fromHtml(
                        localizations.getTextForKey("account_classification_type_desc_link")));
        accountTypeDescLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateQuestionnaireStatus(QuestionnaireStatusEnum status) {
        // Each branch sets only the views it names; the rest keep their previous state. For
        // example, after NOT_STARTED then IN_PROGRESS, the additional description stays visible
        // with its NOT_STARTED text while the button switches to the continue label. A null or any
        // other status changes nothing.
        if (QuestionnaireStatusEnum.NOT_STARTED.equals(status)) {
            appStatusContainer.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            accountAdditionalDesc.setVisibility(View.VISIBLE);
            accountAdditionalDesc.setText(localizations.getTextForKey("account_classification_type_additional_desc"));
            submitButton.setText(StringResourceIds.account_classification_apply_now_btn);
        } else if (QuestionnaireStatusEnum.IN_PROGRESS.equals(status)) {
            appStatusContainer.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText(StringResourceIds.account_classification_continue_btn);
        } else if (QuestionnaireStatusEnum.IN_REVIEW.equals(status)) {
            // In review and approved both hide the button and show the status badge, each with its
            // own text and color.
            submitButton.setVisibility(View.GONE);
            appStatusContainer.setVisibility(View.VISIBLE);
            appStatusType.setText(StringResourceIds.account_classification_app_status_in_review);
            appStatusType.setTextColor(getContext().getResources().getColor(ColorResources.account_classification_app_status_in_review_color));
        } else if (QuestionnaireStatusEnum.REJECTED.equals(status)) {
            // Rejected is the only status showing badge and button together, with the button
            // relabeled to apply and a rejection-specific additional description.
            appStatusContainer.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            appStatusType.setText(StringResourceIds.account_classification_app_status_rejected);
            appStatusType.setTextColor(getContext().getResources().getColor(ColorResources.account_classification_app_status_rejected_color));
            accountAdditionalDesc.setVisibility(View.VISIBLE);
            accountAdditionalDesc.setText(StringResourceIds.account_classification_type_additional_rejected_desc);
            submitButton.setText(StringResourceIds.account_classification_apply_btn);
        } else if (QuestionnaireStatusEnum.APPROVED.equals(status)) {
            submitButton.setVisibility(View.GONE);
            appStatusContainer.setVisibility(View.VISIBLE);
            appStatusType.setText(StringResourceIds.account_classification_app_status_approved);
            appStatusType.setTextColor(getContext().getResources().getColor(ColorResources.account_classification_app_status_approved_color));
        }
    }

    private void updateUI(AccountClassificationResponse accountClassification) {
        // The response must be non-null; its classification and status are read without checks.
        accountTitle.setText(
                localizations.getTextForKey("account_classification_type_title"));
        updateAccountType(accountClassification.getClientClassification());

        updateQuestionnaireStatus(accountClassification.getStatus());
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrowed to CosmosApplication so getLocalizationService is reachable; the cast fails if
        // the application is of another type.
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected AccountClassificationResponse getObjectFromUpdate(Object update) {
        // Filters incoming updates by type: anything that is not an AccountClassificationResponse,
        // null included, yields null.
        return update instanceof AccountClassificationResponse ? (AccountClassificationResponse) update : null;
    }

    @Override
    public void setDataFromObject(AccountClassificationResponse accountClassification) {
        // Renders the screen from the response on every call; the holder keeps no copy of it.
        updateUI(accountClassification);
    }
}
