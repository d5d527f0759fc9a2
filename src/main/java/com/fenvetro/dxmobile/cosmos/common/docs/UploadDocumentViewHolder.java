/*
 * Drives the document upload screen. The constructor looks up the views, wires one shared click
 * listener and fills the static parts from the account, the user info, the feature flags and the
 * bonus configuration. Status arrives later through setDataFromObject. It either shows the ev
 * container or walks the document list and restyles each row through updateItemStatus. It also
 * shows the call schedule form and records a successful schedule save in user preferences. Clicks
 * toggle a section, open a sample or chooser, validate the fiscal code, or open the other
 * documents dialog, and the chosen document type reaches the next step through the shared
 * documents data holder, which is filled just before an event is fired.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.docs.callschedule.CallScheduleController;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenAccActivationPendingTooltipEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenProofDocumentSampleEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.UploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO;
import com.fenvetro.dxmobile.markets.api.documents.NCIDocumentTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.ItalianFiscalCodeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.struct.MapTO;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import ua.gartevan.cosmos.utils.DataHolderProvider;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

/**
 * View references are set once in the constructor; after construction only dialog and
 * callScheduleController are reassigned, while everything else changes through view state.
 */
public class UploadDocumentViewHolder extends SimpleViewHolder {

    /**
     * Kept because setDataFromObject passes it to updateUploadedState, which finds the status
     * views inside it by generated ids.
     */
    private final View parentView;
    /**
     * mainContainer and evContainer are shown as alternatives by setDataFromObject; aapContainer
     * is only made visible by initView under its flag checks.
     */
    private LinearLayout mainContainer, evContainer, aapContainer;
    private TextView contactUsTextView;
    private View uploadIdentificationContainer, uploadIdentificationSubContainer;
    private View uploadPorContainer, uploadPorSubContainer;
    private View uploadNationalCountryIdentifierContainer, uploadNationalCountryIdentifierSubContainer;
    private View uploadOtherDocumentsContainer, uploadOtherDocumentsSubContainer;
    private View uploadOtherDocumentsBtn;
    /**
     * countryOfTaxCountry is filled only in the Italian citizenship case; italianFiscalCodeView
     * holds either the typed code or the code of an already uploaded document.
     */
    private EditText countryOfTaxCountry, italianFiscalCodeView;
    private Button upoadNationalCountryIdentifierBtn;
    private TextView fiscalCodeErrorTxt;
    private View scheduleContainer;

    /**
     * Non-null while the other documents dialog exists; uploadOtherDocuments returns early in that
     * case and the dismiss listener sets it back to null, so repeated taps open at most one
     * dialog.
     */
    private AlertDialog dialog;

    /**
     * Created only when setDataFromObject shows the call schedule form, so it stays null until
     * then and the CallScheduleResponse branch checks it before use.
     */
    private CallScheduleController callScheduleController;

    public UploadDocumentViewHolder(Context context, View parentView, UIEventListener eventListener) {
        super(context, parentView, eventListener);
        this.parentView = parentView;

        // All lookups run before initListeners and initView, which attach listeners to these
        // fields and read them.
        mainContainer = parentView.findViewById(ViewIds.upload_documents_poi_por_container);
        evContainer = parentView.findViewById(ViewIds.upload_documents_ev_container);
        aapContainer = parentView.findViewById(ViewIds.upload_documents_aap_container);
        contactUsTextView = parentView.findViewById(ViewIds.upload_document_contact_support);
        uploadIdentificationContainer = parentView.findViewById(ViewIds.upload_identification_container);
        uploadIdentificationSubContainer = parentView.findViewById(ViewIds.upload_identification_sub_container);
        uploadPorContainer = parentView.findViewById(ViewIds.upload_por_container);
        uploadPorSubContainer = parentView.findViewById(ViewIds.upload_por_sub_container);
        uploadNationalCountryIdentifierContainer = parentView.findViewById(ViewIds.upload_national_country_identifier_container);
        uploadNationalCountryIdentifierSubContainer = parentView.findViewById(ViewIds.upload_national_country_identifier_sub_container);
        uploadOtherDocumentsContainer = parentView.findViewById(ViewIds.upload_other_documents_container);
        uploadOtherDocumentsSubContainer = parentView.findViewById(ViewIds.upload_other_documents_sub_container);
        uploadOtherDocumentsBtn = parentView.findViewById(ViewIds.upload_other_documents_btn);
        countryOfTaxCountry = parentView.findViewById(ViewIds.sign_up_country_of_tax);
        italianFiscalCodeView = parentView.findViewById(ViewIds.sign_up_italian_fiscal_code);
        upoadNationalCountryIdentifierBtn = parentView.findViewById(ViewIds.upload_national_country_identifier_btn);
        fiscalCodeErrorTxt = parentView.findViewById(ViewIds.sign_up_italian_fiscal_code_error);
        scheduleContainer = parentView.findViewById(ViewIds.schedule_container);

        // Each listed id is looked up in parentView and handed to the drawable tint helper one by
        // one.
        applyDrawableTintForTextViews(parentView, ViewIds.upload_proof_text_id, ViewIds.upload_proof_text_residence,
                ViewIds.upload_proof_text_fiscal, ViewIds.upload_proof_text_other);

        // This order matters: both calls dereference the fields assigned above, so they must come
        // last.
        initListeners(parentView);
        initView(parentView);
    }

    /**
     * Walks the varargs ids in order; passing no ids does nothing.
     */
    private void applyDrawableTintForTextViews(View parentView, int... tvsIds) {
        for (int tvsId : tvsIds) {
            TextView tv = parentView.findViewById(tvsId);
            ViewUtilsKt.applyDrawableTint(tv, null);
        }
    }

    /**
     * Several status paths call this, so the last call made decides whether the support link is
     * shown.
     */
    private void changeContactUsVisibility(boolean visible) {
        UIUtils.setVisible(contactUsTextView, visible);
    }

    /**
     * Maps a status to its label text and, as a side effect, shows the contact support link for
     * REJECTED, EXPIRED and PENDING_EXPIRATION. IN_REVIEW and PENDING share one label; any other
     * status, UNDEFINED included, gives an empty string and leaves the link untouched.
     */
    private String getDocStatusText(final DocumentStatusEnum documentStatusEnum, final long expirationDate) {
        final String statusText;
        if (documentStatusEnum == DocumentStatusEnum.IN_REVIEW || documentStatusEnum == DocumentStatusEnum.PENDING) {
            statusText = getContext().getString(StringResourceIds.upload_documents_status_in_review);
        } else if (documentStatusEnum == DocumentStatusEnum.APPROVED) {
            statusText = getContext().getString(StringResourceIds.upload_documents_status_approved);
        } else if (documentStatusEnum == DocumentStatusEnum.REJECTED) {
            changeContactUsVisibility(true);
            statusText = getContext().getString(StringResourceIds.upload_documents_status_rejected);
        } else if (documentStatusEnum == DocumentStatusEnum.EXPIRED) {
            changeContactUsVisibility(true);
            statusText = getContext().getString(StringResourceIds.upload_documents_status_expired);
        } else if (documentStatusEnum == DocumentStatusEnum.PENDING_EXPIRATION) {
            changeContactUsVisibility(true);
            // PENDING_EXPIRATION is the only branch that uses expirationDate.
            statusText = getPendingExpirationText(expirationDate);
        } else {
            statusText = "";
        }
        return statusText;
    }

    /**
     * expirationDate is in epoch milliseconds, since it is compared with System.currentTimeMillis.
     * A date is shown only when it is non-zero and still in the future. Example: 0 or an already
     * passed time puts an empty string into the pending expiration template.
     */
    private String getPendingExpirationText(final long expirationDate) {
        final String expirationDateStr;
        if (expirationDate != 0 && System.currentTimeMillis() < expirationDate) {
            final SimpleDateFormat formatter = new SimpleDateFormat(getContext().getString(StringResourceIds.date_format_pattern_dd_MM_yyyy));
            // Formatting in GMT makes the shown day independent of the device zone, so a timestamp
            // at midnight GMT is not shown as the previous day on a device west of GMT.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            expirationDateStr = formatter.format(new Date(expirationDate));
        } else {
            expirationDateStr = "";
        }
        return getContext().getString(StringResourceIds.upload_documents_status_pending_expiration, expirationDateStr);
    }

    /**
     * Every clickable control shares btnClickListener, which tells them apart by view id, so
     * adding a control means registering it here and adding an id branch in onClick.
     */
    private void initListeners(View parentView) {
        View uploadProofOfIdBtn = parentView.findViewById(ViewIds.upload_proof_of_id_btn);
        uploadProofOfIdBtn.setOnClickListener(btnClickListener);
        View uploadProofOfIdQuestion = parentView.findViewById(ViewIds.upload_proof_of_id_question);
        uploadProofOfIdQuestion.setOnClickListener(btnClickListener);
        View uploadProofOfResidenceBtn = parentView.findViewById(ViewIds.upload_proof_of_residence_btn);
        uploadProofOfResidenceBtn.setOnClickListener(btnClickListener);
        View uploadProofOfResidenceQuestion = parentView.findViewById(ViewIds.upload_proof_of_residence_question);
        uploadProofOfResidenceQuestion.setOnClickListener(btnClickListener);
        View aapTitleQuestion = parentView.findViewById(ViewIds.aap_title_question);
        aapTitleQuestion.setOnClickListener(btnClickListener);

        View saveBtn = parentView.findViewById(ViewIds.save_btn);
        saveBtn.setOnClickListener(btnClickListener);

        parentView.findViewById(ViewIds.schedule_day_mon_start).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_mon_end).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_tue_start).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_tue_end).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_wed_start).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_wed_end).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_thu_start).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_thu_end).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_fri_start).setOnClickListener(btnClickListener);
        parentView.findViewById(ViewIds.schedule_day_fri_end).setOnClickListener(btnClickListener);

        // Section headers are registered alongside the buttons; in onClick they only toggle their
        // sub containers.
        uploadIdentificationContainer.setOnClickListener(btnClickListener);
        uploadPorContainer.setOnClickListener(btnClickListener);
        uploadNationalCountryIdentifierContainer.setOnClickListener(btnClickListener);
        uploadOtherDocumentsContainer.setOnClickListener(btnClickListener);
        uploadOtherDocumentsBtn.setOnClickListener(btnClickListener);
        upoadNationalCountryIdentifierBtn.setOnClickListener(btnClickListener);
    }

    /**
     * Runs once from the constructor, so later changes to the user info, flags or bonus
     * configuration show only in a newly built holder.
     */
    private void initView(View parentView) {

        final AccountTO account = getApp().getAccount();
        final UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // getBonusMap and getBonusConfiguration are dereferenced without null checks, so the user
        // info must already be loaded when the holder is built.
        final MapTO bonusConfiguration = userInfoResponse.getBonusMap().getBonusConfiguration();

        TextView uploadProofOfIdDescriptionTv = parentView.findViewById(ViewIds.upload_proof_of_id_description);
        // The description string resource holds HTML, hence Utils.fromHtml rather than a plain
        // setText.
        String proofOfAddressDescription = getContext().getString(StringResourceIds.upload_proof_of_id_description);
        uploadProofOfIdDescriptionTv.setText(Utils.fromHtml(proofOfAddressDescription));

        contactUsTextView.setText(Utils.fromHtml(getApp().getLocalizationService().getPleaseContactOurSupport()
        ));
        // LinkMovementMethod makes links in the HTML support text clickable; the link then starts
        // hidden until status handling shows it.
        contactUsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        changeContactUsVisibility(false);

        TextView uploadProofOfResidenceDescriptionTv = parentView.findViewById(ViewIds.upload_proof_of_residence_description);

        // The residence description is replaced only when the flag is on and
        // isNotCompliantAndNotEEACountry holds; otherwise the layout's text stays.
        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp()).isFeatureEnabled("compliance.enhanced_cysec_due_diligence.check.enabled") && CosmosUtils.isNotCompliantAndNotEEACountry(userInfoResponse)){
            uploadProofOfResidenceDescriptionTv.setText(StringResourceIds.upload_proof_of_residence_description_not_eea);
        }

        final View uploadProofOfIdBonusContainer = parentView.findViewById(ViewIds.upload_proof_of_id_bonus);
        // The id bonus badge needs all three: banner action UPLOAD_DOCUMENTS, VERIFIED_ID_BONUS
        // active in the configuration, and isFirstDeposit true. INVISIBLE rather than GONE keeps
        // the badge's space in the layout when it is hidden.
        if (userInfoResponse.getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS
                && BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)
                && userInfoResponse.isFirstDeposit()) {
            TextView bonusValueTV = uploadProofOfIdBonusContainer.findViewById(ViewIds.bonus_value);
            // The amount comes from the bonus configuration and is formatted in the account
            // currency.
            bonusValueTV.setText(account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_ID_BONUS)));
            uploadProofOfIdBonusContainer.setVisibility(View.VISIBLE);
        } else {
            uploadProofOfIdBonusContainer.setVisibility(View.INVISIBLE);
        }

        final View uploadResidenceBonusContainer = parentView.findViewById(ViewIds.upload_proof_residence_bonus);
        // Same three conditions as the id badge, checked against VERIFIED_RESIDENCE_BONUS.
        if (userInfoResponse.getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS
            && BonusUtils.isBonusActive(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)
            && userInfoResponse.isFirstDeposit()) {
            TextView bonusValueTV = uploadResidenceBonusContainer.findViewById(ViewIds.bonus_value);
            bonusValueTV.setText(account.formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)));
            uploadResidenceBonusContainer.setVisibility(View.VISIBLE);
        } else {
            uploadResidenceBonusContainer.setVisibility(View.INVISIBLE);
        }

        // The national country identifier section appears only with its flag on and citizenship
        // ITALY; in every other case the container is hidden and no text watcher is added.
        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp()).isFeatureEnabled("compliance.national_country_identifier.enabled") &&
                userInfoResponse.getUserData().getCitizenship() == MarketsCountryEnum.ITALY) {

            UIUtils.setVisible(uploadNationalCountryIdentifierContainer, true);
            View countryOfTaxContainer = parentView.findViewById(ViewIds.sign_up_country_of_tax_container);
            TextView titleTV = countryOfTaxContainer.findViewById(ViewIds.sign_up_country_of_tax_title);
            // The country of tax field is reused: its title becomes the citizenship label and its
            // value the citizenship country name.
            titleTV.setText(StringResourceIds.sign_up_citizenship);

            countryOfTaxContainer.setVisibility(View.VISIBLE);
            countryOfTaxCountry.setText(Countries.getCountry(getContext(), userInfoResponse.getUserData().getCitizenship()));

            // Any edit to the fiscal code hides the error shown by the upload button, so the error
            // stays visible only until the text changes.
            italianFiscalCodeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    fiscalCodeErrorTxt.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            UIUtils.setVisible(uploadNationalCountryIdentifierContainer, false);
        }


        // Both checks below can hold; then the second one runs last, so its note text wins and the
        // question is hidden. If neither holds, aapContainer keeps its layout visibility.
        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp()).isFeatureEnabled("compliance.enhanced_cysec_due_diligence.check.enabled") &&
                CosmosUtils.isPendingCompliantAndPCGisECDD(userInfoResponse)) {
            TextView aapNote2 = aapContainer.findViewById(ViewIds.aap_note_2);
            aapNote2.setText(StringResourceIds.refer_email_or_contact_our_support);
            UIUtils.setVisible(aapContainer, true);
        }

        if (DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp()).isFeatureEnabled("compliance.enhanced_cysec_due_diligence.check.enabled") &&
                CosmosUtils.isPendingCompliantAndPCGisPPV(userInfoResponse)) {
            TextView aapNote2 = aapContainer.findViewById(ViewIds.aap_note_2);
            aapNote2.setText(StringResourceIds.upload_documents_customer_support_will_contact);
            // With the question hidden in this case, aap_title_question clicks cannot reach
            // onClick.
            UIUtils.setVisible(aapContainer.findViewById(ViewIds.aap_title_question), false);
            UIUtils.setVisible(aapContainer, true);
        }

    }


    /**
     * Branches on the clicked view's id; an id with no matching branch falls through and nothing
     * happens.
     */
    private View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.upload_proof_of_id_btn) {
                // Upload button clicks track a screen event, open the chooser, then track a hub
                // event; help clicks track only the hub event.
                getApp().getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenProofOfIdBtn();
                openDocumentChooserScreen(DocumentTypeEnum.PROOF_OF_ID);

                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.verificationCenter_subCategory,
                        StringResourceIds.action_click_id_upload, null);
            } else if (id == ViewIds.upload_proof_of_residence_btn) {
                getApp().getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenProofOfAddressBtn();
                openDocumentChooserScreen(DocumentTypeEnum.PROOF_OF_RESIDENCE);

                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.verificationCenter_subCategory,
                        StringResourceIds.action_click_residence_upload, null);
            } else if (id == ViewIds.upload_proof_of_id_question) {
                openDocumentProofSample(DocumentTypeEnum.PROOF_OF_ID);

                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.verificationCenter_subCategory,
                        StringResourceIds.action_click_id_help, null);
            } else if (id == ViewIds.upload_proof_of_residence_question) {
                openDocumentProofSample(DocumentTypeEnum.PROOF_OF_RESIDENCE);

                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, StringResourceIds.verificationCenter_subCategory,
                        StringResourceIds.action_click_help_residence, null);
            } else if (id == ViewIds.aap_title_question) {
                getPerformer().fireEvent(new OpenAccActivationPendingTooltipEvent(this));
            } else if (id == ViewIds.upload_identification_container) {
                // Header taps flip their sub container: VISIBLE becomes hidden, and any other
                // state becomes visible.
                UIUtils.setVisible(uploadIdentificationSubContainer, uploadIdentificationSubContainer.getVisibility() != View.VISIBLE);
            } else if (id == ViewIds.upload_other_documents_container) {
                UIUtils.setVisible(uploadOtherDocumentsSubContainer, uploadOtherDocumentsSubContainer.getVisibility() != View.VISIBLE);
            } else if (id == ViewIds.upload_por_container) {
                UIUtils.setVisible(uploadPorSubContainer, uploadPorSubContainer.getVisibility() != View.VISIBLE);
            } else if (id == ViewIds.upload_national_country_identifier_container) {
                UIUtils.setVisible(uploadNationalCountryIdentifierSubContainer,
                        uploadNationalCountryIdentifierSubContainer.getVisibility() != View.VISIBLE);
            } else if (id == ViewIds.upload_national_country_identifier_btn) {
                // validateNotEmptyValue decides. On success the type NATIONAL_COUNTRY_IDENTIFIER
                // and the raw code are stored in the documents data holder before
                // UploadDocumentEvent is fired, since the event carries only its source. On
                // failure the validator's error string is shown under the field.
                String fiscalCode = italianFiscalCodeView.getText().toString();
                // A fresh validator is built on every click, with a string provider for its error
                // text.
                ItalianFiscalCodeValidator fiscalCodeValidator = new ItalianFiscalCodeValidator(new MarketsFieldValidationErrorStringProvider(getContext()));
                if (fiscalCodeValidator.validateNotEmptyValue(fiscalCode)) {
                    DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp()).setSelectedDocument(DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER);
                    DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp()).setData(fiscalCode);
                    getPerformer().fireEvent(new UploadDocumentEvent(UploadDocumentViewHolder.this));
                } else {
                    fiscalCodeErrorTxt.setVisibility(View.VISIBLE);
                    fiscalCodeErrorTxt.setText(fiscalCodeValidator.getErrorString());
                }

            } else if (id == ViewIds.upload_other_documents_btn) {
                uploadOtherDocuments();
            }

        }
    };

    /**
     * Upload stays possible for every status except APPROVED, including UNDEFINED, REJECTED and
     * EXPIRED; the same rule locks the fiscal code field once its document is approved.
     */
    private boolean isUploadBtnActive(DocumentStatusEnum documentStatusEnum) {
        return documentStatusEnum != DocumentStatusEnum.APPROVED;
    }

    /**
     * Finds a row's views by building resource names from id. Example: "proof_of_residence" looks
     * up upload_proof_of_residence_uploaded_status, its _text and _img variants, and
     * upload_proof_of_residence_btn. A 0 result for any of the four is treated as not found, and
     * the method returns, so document types without a row on screen are skipped.
     */
    private void updateItemStatus(View parent, String id, String statusText, DocumentStatusEnum documentStatusEnum) {
        int identificationStatusContainerId = UIUtils.getResourceId(getContext(), "upload_" + id + "_uploaded_status", "id");
        int identificationStatusTextViewId = UIUtils.getResourceId(getContext(), "upload_" + id + "_uploaded_status_text", "id");
        int identificationStatusImageViewId = UIUtils.getResourceId(getContext(), "upload_" + id + "_uploaded_status_img", "id");
        int uploadBtnId = UIUtils.getResourceId(getContext(), "upload_" + id + "_btn", "id");
        if (identificationStatusContainerId == 0 ||
                identificationStatusTextViewId == 0 ||
                identificationStatusImageViewId == 0 ||
                uploadBtnId == 0)
            return;
        View uploadIdentificationStatusContainer = parent.findViewById(identificationStatusContainerId);
        TextView identificationStatusTextView = parent.findViewById(identificationStatusTextViewId);
        ImageView identificationStatusImageView = parent.findViewById(identificationStatusImageViewId);
        // APPROVED gets the green tick and the approved colour; IN_REVIEW and PENDING get the blue
        // tick and the in review colour; every other status uses the rejected colour and has its
        // icon hidden below.
        identificationStatusImageView.setImageResource(documentStatusEnum == DocumentStatusEnum.APPROVED ?
                DrawableIds.ic_tick_green : DrawableIds.ic_tick_blue);
        identificationStatusTextView.setText(statusText);
        identificationStatusTextView.setTextColor(getContext().getResources().getColor(
                documentStatusEnum == DocumentStatusEnum.APPROVED ? ColorResources.upload_document_approved :
                        (documentStatusEnum == DocumentStatusEnum.IN_REVIEW ||
                                documentStatusEnum == DocumentStatusEnum.PENDING) ?
                                ColorResources.upload_document_in_review : ColorResources.upload_document_rejected
        ));
        // UNDEFINED hides the whole status row; any other status shows it, even when the label is
        // empty.
        uploadIdentificationStatusContainer.setVisibility(documentStatusEnum == DocumentStatusEnum.UNDEFINED ? View.GONE : View.VISIBLE);
        identificationStatusImageView.setVisibility(documentStatusEnum == DocumentStatusEnum.APPROVED ||
                documentStatusEnum == DocumentStatusEnum.IN_REVIEW ||
                documentStatusEnum == DocumentStatusEnum.PENDING ? View.VISIBLE : View.GONE);
        // Only the row's own upload button, found through the generated id, is enabled or
        // disabled.
        parent.findViewById(uploadBtnId).setEnabled(isUploadBtnActive(documentStatusEnum));
    }

    /**
     * Hides the support link first, then lets getDocStatusText show it again per document, so
     * afterwards it is visible only if some document is REJECTED, EXPIRED or PENDING_EXPIRATION.
     * Example: APPROVED plus EXPIRED leaves it visible; APPROVED plus IN_REVIEW leaves it hidden.
     * An empty list returns before the reset and keeps the previous state.
     */
    private void updateUploadedState(View parent, List<DocumentTO> documents) {
        if (parent == null || documents.isEmpty()) {
            return;
        }
        changeContactUsVisibility(false);
        for (DocumentTO document : documents) {
            final DocumentStatusEnum documentStatusEnum = document.getStatus();
            BaseEnum documentType = document.getType();
            // The front side of an id document is reported on the single proof of id row.
            if (documentType == DocumentTypeEnum.PROOF_OF_ID_FRONT) {
                documentType = DocumentTypeEnum.PROOF_OF_ID;
            }
            // A document of this type is cast to NCIDocumentTO; its stored code refills the fiscal
            // code field, which is locked once approved.
            if (documentType == DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER) {
                NCIDocumentTO ncidDocumentTO = (NCIDocumentTO) document;
                italianFiscalCodeView.setText(ncidDocumentTO.getNationalCountryIdentifier());
                italianFiscalCodeView.setEnabled(isUploadBtnActive(documentStatusEnum));
            }
            // The lowercased enum name, e.g. PROOF_OF_ID becoming proof_of_id, is the part
            // updateItemStatus puts into its resource names.
            updateItemStatus(parent, documentType.name().toLowerCase(),
                    getDocStatusText(documentStatusEnum, document.getExpirationDate()), documentStatusEnum);
        }
    }

    /**
     * Builds the picker from the DOC_TYPE_RESOURCES keys filtered by newDocumentTypes; picking an
     * entry tracks the chosen type's name and opens the chooser for that type.
     */
    private void uploadOtherDocuments() {
        if (dialog != null) {
            return;
        }
        getApp().getVendorFactory().getAnalyticsManager().trackUploadDocumentsScreenOtherDocumentsBtn();
        final Context ctx = getContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx);
        builder.setTitle(getContext().getString(StringResourceIds.upload_document_other_dialog_header));
        final ArrayAdapter<DocumentType> adapter = new ArrayAdapter<DocumentType>(ctx,
                android.R.layout.simple_list_item_1, newDocumentTypes(DocumentType.DOC_TYPE_RESOURCES.keySet()));
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position in the adapter, so it indexes the list in the order
                // newDocumentTypes produced.
                DocumentTypeEnum documentType = adapter.getItem(which).getDocType();
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verificationCenter_subCategory, StringResourceIds.action_click_other_documents_drop_list,
                        new String[]{getContext().getString(StringResourceIds.event_attribute_upload_other_doc_type, documentType.name())});
                openDocumentChooserScreen(documentType);
            }
        });
        dialog = builder.create();
        // The show listener is attached before show() so this first display is tracked.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verificationCenter_subCategory, StringResourceIds.action_display_other_documents, null);
            }
        });
        dialog.show();
        // Clearing the field on dismiss allows the dialog to be opened again; a cancel, such as
        // back or an outside tap, also tracks a close event.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UploadDocumentViewHolder.this.dialog = null;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                        StringResourceIds.verificationCenter_subCategory, StringResourceIds.action_click_other_documents_close, null);
            }
        });

    }

    /**
     * Drops PROOF_OF_ID with its front and back, PROOF_OF_RESIDENCE, both credit card sides and
     * UNKNOWN. PROFESSIONAL_CLIENT_APPLICATION is kept only when the account classification flag
     * is on. Kept entries follow the iteration order of the given collection.
     */
    protected List<DocumentType> newDocumentTypes(
            Collection<DocumentTypeEnum> docTypeIcons) {
        final DocumentsDataHolder documentsDataHolder = DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp());
        List<DocumentType> list = new ArrayList<DocumentType>();
        for (DocumentTypeEnum docType : docTypeIcons) {
            if (!DocumentTypeEnum.PROOF_OF_ID.equals(docType) &&
                    !DocumentTypeEnum.PROOF_OF_ID_FRONT.equals(docType) &&
                    !DocumentTypeEnum.PROOF_OF_ID_BACK.equals(docType) &&
                    !DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(docType) &&
                    !DocumentTypeEnum.CREDIT_CARD_FRONT.equals(docType) &&
                    !DocumentTypeEnum.CREDIT_CARD_BACK.equals(docType) &&
                    (!DocumentTypeEnum.PROFESSIONAL_CLIENT_APPLICATION.equals(docType) ||
                            getApp().getProperties().isFeatureEnabled("account-settings.account_classification.enabled")) &&
                    !DocumentTypeEnum.UNKNOWN.equals(docType)) {
                list.add(new DocumentType(getContext(), documentsDataHolder, docType));
            }
        }
        return list;
    }

    /**
     * Resets the document id to an empty string and stores the type in the shared documents data
     * holder before firing ChooseDocumentEvent tagged "upload_document_fragment"; the event
     * carries no type, so the holder is the only way the type travels.
     */
    protected void openDocumentChooserScreen(DocumentTypeEnum docType) {
        DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp()).setDocumentId("");
        DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp()).setSelectedDocument(docType);
        getPerformer().fireEvent(new ChooseDocumentEvent(this, "upload_document_fragment"));
    }

    /**
     * Same hand-off as the chooser, but the document id is left as it is.
     */
    protected void openDocumentProofSample(DocumentTypeEnum docType) {
        DataHolderProvider.INSTANCE.getDocumentsDataHolder(getApp()).setSelectedDocument(docType);
        getPerformer().fireEvent(new OpenProofDocumentSampleEvent(UploadDocumentViewHolder.this));
    }

    /**
     * Handles two broadcast types, DocumentStatusResponseTO and CallScheduleResponse, and ignores
     * any other object.
     */
    @Override
    public void setDataFromObject(Object broadcastedObject) {
        if (broadcastedObject instanceof DocumentStatusResponseTO) {
            DocumentStatusResponseTO response = (DocumentStatusResponseTO) broadcastedObject;
            // Approval by electronic verification swaps the document rows for the ev container and
            // shows the support link; otherwise each listed document restyles its own row.
            if (response.isApprovedByElectronicVerification()) {
                mainContainer.setVisibility(View.GONE);
                evContainer.setVisibility(View.VISIBLE);
                changeContactUsVisibility(true);
            } else {
                mainContainer.setVisibility(View.VISIBLE);
                evContainer.setVisibility(View.GONE);
                updateUploadedState(parentView, response.getDocumentsList());

            }

            // The form appears only when no schedule was saved before, the preference defaulting
            // to false, and the response asks for it; a new controller is built and initialised on
            // every such response.
            if (!getApp().getUserSharedPreferences().getBoolean("call_schedule_sent", false) &&
                    response.isShowCallSchedule()) {
                scheduleContainer.setVisibility(View.VISIBLE);
                callScheduleController = new CallScheduleController(scheduleContainer, getContext(), getPerformer(), getApp());
                callScheduleController.init();
            } else {
                scheduleContainer.setVisibility(View.GONE);
            }

        } else if (broadcastedObject instanceof CallScheduleResponse) {
            CallScheduleResponse response = (CallScheduleResponse) broadcastedObject;
            // An empty error string means success: the persisted flag keeps the form hidden for
            // later status responses, and the controls are locked. Otherwise the save button is
            // enabled again so the user can retry.
            if (response.getError().isEmpty()) {
                getApp().getUserSharedPreferences().edit().putBoolean("call_schedule_sent", true).apply();

                // Null when no status response has shown the form for this holder yet.
                if (callScheduleController != null) {
                    callScheduleController.showSaveSuccessIndicator();
                    callScheduleController.setScheduleControlsEnabled(false);
                }
            } else {
                if (callScheduleController != null) {
                    callScheduleController.showSaveFailedIndicator();
                    callScheduleController.setSaveButtonEnabled(true);
                }
            }
        }
    }

    /**
     * Narrows the base app to CosmosApplication; the cast throws ClassCastException if the base
     * returns another type.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
