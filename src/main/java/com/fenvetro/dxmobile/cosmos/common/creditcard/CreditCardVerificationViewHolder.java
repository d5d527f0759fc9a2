/*
 * Drives a credit card verification panel: a spinner lists the user's cards, and two upload rows
 * show the state of the front and back images of the chosen card. Each card-list response reaches
 * setDataFromObject, which calls updateUI. When every card is approved, or there are none, only
 * the deposit area is shown; otherwise the verification area is filled and a card is picked.
 * Picking a card, by the user or by updateUI, runs updateUploadedState, which sets both image rows
 * and stores the card's id in the application's documents data holder. That stored id lets a later
 * updateUI reselect the same card, and the upload buttons write the chosen document side into the
 * same holder before asking for the document chooser.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSampleCreditCardEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.ChooseDocumentEvent;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CreditCardVerificationViewHolder extends GenericViewHolder<UserCreditCardsResponseTO> {

    /**
     * Last list passed in by setDataFromObject, stored as the response returned it, null included.
     */
    List<CreditCardTO> creditCardsList = null;
    private final Spinner creditCardsSpinner;
    /**
     * Starts empty and is refilled by updateUI only on the not-yet-verified path, so its items are
     * the ones updateUploadedState indexes by spinner position.
     */
    private final PopupListAdapter<CreditCardTO> creditCardsSpinnerAdapter;
    /**
     * Root of the inflated layout; every view lookup in this class goes through it.
     */
    private final View returnView;

    public CreditCardVerificationViewHolder(Context context, View returnView, UIEventListener eventListener) {
        super(context, returnView, eventListener);
        this.returnView = returnView;
        creditCardsSpinner = (Spinner) returnView.findViewById(ViewIds.credit_cards_verif_spinner);

        // Both upload rows go through openDocumentChooserScreen and differ only in the document
        // side recorded for the chooser.
        returnView.findViewById(ViewIds.upload_credit_card_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocumentChooserScreen(DocumentTypeEnum.CREDIT_CARD_FRONT);
            }
        });

        returnView.findViewById(ViewIds.upload_credit_card_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocumentChooserScreen(DocumentTypeEnum.CREDIT_CARD_BACK);
            }
        });

        returnView.findViewById(ViewIds.verify_question_front_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here `this` is the anonymous click listener, so the event's source is the
                // listener, not this view holder; the same holds for the back sample and deposit
                // events below.
                getPerformer().fireEvent(new OpenSampleCreditCardEvent(this,
                        "credit_card_verification_front_sample_fragment"));
            }
        });

        returnView.findViewById(ViewIds.verify_question_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new OpenSampleCreditCardEvent(this,
                        "credit_card_verification_back_sample_fragment"));
            }
        });

        returnView.findViewById(ViewIds.btn_cc_deposit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new DepositRequestedEvent(this));
            }
        });

        // Starts with an empty list; updateUI supplies the cards later through updateData.
        creditCardsSpinnerAdapter = new PopupListAdapter<CreditCardTO>(context, Collections.<CreditCardTO>emptyList()) {
            @Override
            protected String getItemTitle(CreditCardTO object) {
                final String CC_NUMBER_MASK = "XXXX";

                // Masks all but the last group of the card number
                StringBuilder builder = new StringBuilder();
                for(int i=0; i < 3; i++) {
                    builder.append(CC_NUMBER_MASK);
                    builder.append("-");
                }

                // The number is appended as the card object returns it, after the three mask
                // groups; for a number of 1234 the title reads XXXX-XXXX-XXXX-1234.
                builder.append(object.getNumber());


                return builder.toString();
            }

            @Override
            protected Drawable getItemDrawable(CreditCardTO object) {
                // Chooses a brand icon by card type; any other type falls through to the default
                // icon, and so does null, because equals on an enum constant with a null argument
                // returns false.
                if ( CreditCardTypeEnum.AMERICAN_EXPRESS.equals(object.getType()) ){
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_americanexpress);
                } else if (CreditCardTypeEnum.MASTERCARD.equals(object.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_mastercard);
                } else if ( CreditCardTypeEnum.VISA.equals(object.getType()) ){
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_visa);
                } else if (CreditCardTypeEnum.DINERS.equals(object.getType())) {
                    return getContext().getResources().getDrawable(DrawableIds.ic_cc_diners);
                }
                return getContext().getResources().getDrawable(DrawableIds.ic_cc_default);
            }
        };

        creditCardsSpinner.setAdapter(creditCardsSpinnerAdapter);
        // Every selection, whether from the user or from setSelection in updateUI, repaints the
        // upload rows for that position.
        creditCardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateUploadedState(position);

            }

            // No action: the rows keep showing the last selected card.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns true for a null or empty list, which updateUI treats as nothing to verify and
     * answers by showing the deposit area; otherwise a single card whose status is not APPROVED
     * makes it false.
     */
    private boolean isVerifiedAllCards(List<CreditCardTO> creditCards) {
        if (creditCards != null && !creditCards.isEmpty()) {
            for (CreditCardTO card : creditCards) {
                if (!card.getStatus().equals(CreditCardStatusEnum.APPROVED)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isWaitingVerification(CreditCardTO selectedItem) {
        // True only when both the front and the back image are IN_PROCESS; one side in process and
        // the other approved or pending does not count.
        return selectedItem.getImageStatusFront().equals(CreditCardImageStatusEnum.IN_PROCESS) && selectedItem.getImageStatusBack().equals(CreditCardImageStatusEnum.IN_PROCESS);
    }

    /**
     * Maps one image status to the back row. APPROVED and IN_PROCESS lock the upload button and
     * show the status panel with a green or blue tick. PENDING shows the panel with an uploaded
     * label but keeps the upload button active. REJECTED and EXPIRED hide the panel and show red
     * text in the description.
     */
    private void setBackImageStatus(CreditCardImageStatusEnum backimagestatus) {
        if (backimagestatus.equals(CreditCardImageStatusEnum.APPROVED)) {
            setUploadBackImageBtnEnable(false);
            setBackImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_back_image_cb_status)).setImageResource(DrawableIds.ic_tick_green);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setText(StringResourceIds.credit_card_verification_status_approved);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.upload_document_approved));
        } else if (backimagestatus.equals(CreditCardImageStatusEnum.IN_PROCESS)) {
            setUploadBackImageBtnEnable(false);
            setBackImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_back_image_cb_status)).setImageResource(DrawableIds.ic_tick_blue);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setText(StringResourceIds.credit_card_verification_status_in_review);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.credit_card_upload_status_in_review));

        } else if (backimagestatus.equals(CreditCardImageStatusEnum.REJECTED)) {
            setUploadBackImageBtnEnable(true);
            setBackImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setText(StringResourceIds.credit_card_verification_status_declined);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setTextColor(Color.RED);
        } else if (backimagestatus.equals(CreditCardImageStatusEnum.EXPIRED)) {
            setUploadBackImageBtnEnable(true);
            setBackImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setText(StringResourceIds.credit_card_verification_status_expired);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setTextColor(Color.RED);
        } else if (backimagestatus.equals(CreditCardImageStatusEnum.PENDING)){
            setUploadBackImageBtnEnable(true);
            setBackImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_back_image_cb_status)).setImageResource(DrawableIds.ic_tick_green);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setText(StringResourceIds.upload_documents_status_uploaded);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.upload_document_approved));
        } else {
            // Catch-all for any enum value not matched above, which shows white prompt text asking
            // for an upload.
            setUploadBackImageBtnEnable(true);
            setBackImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setText(StringResourceIds.not_verified_please_upload);
            ((TextView) returnView.findViewById(ViewIds.credit_card_back_description)).setTextColor(Color.WHITE);
        }
    }

    /**
     * Exactly one of the status panel and the description is visible at a time, so each branch
     * above writes to whichever view this call leaves shown.
     */
    private void setBackImageVerificationStatusVisibility(boolean visible) {
        if (visible) {
            returnView.findViewById(ViewIds.credit_card_back_uploaded_status).setVisibility(View.VISIBLE);
            returnView.findViewById(ViewIds.credit_card_back_description).setVisibility(View.GONE);
        } else {
            returnView.findViewById(ViewIds.credit_card_back_uploaded_status).setVisibility(View.GONE);
            returnView.findViewById(ViewIds.credit_card_back_description).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors setBackImageStatus branch for branch, using the front row's views and button.
     */
    private void setFrontImageStatus(CreditCardImageStatusEnum frontimagestatus) {
        if (frontimagestatus.equals(CreditCardImageStatusEnum.APPROVED)) {
            setUploadFrontImageBtnEnable(false);
            setFrontImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_front_image_cb_status)).setImageResource(DrawableIds.ic_tick_green);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setText(StringResourceIds.credit_card_verification_status_approved);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.upload_document_approved));
        } else if (frontimagestatus.equals(CreditCardImageStatusEnum.IN_PROCESS)) {
            setUploadFrontImageBtnEnable(false);
            setFrontImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_front_image_cb_status)).setImageResource(DrawableIds.ic_tick_blue);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setText(StringResourceIds.credit_card_verification_status_in_review);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.credit_card_upload_status_in_review));
        } else if (frontimagestatus.equals(CreditCardImageStatusEnum.REJECTED)) {
            setUploadFrontImageBtnEnable(true);
            setFrontImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setText(StringResourceIds.credit_card_verification_status_declined);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setTextColor(Color.RED);
        } else if (frontimagestatus.equals(CreditCardImageStatusEnum.EXPIRED)) {
            setUploadFrontImageBtnEnable(true);
            setFrontImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setText(StringResourceIds.credit_card_verification_status_expired);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setTextColor(Color.RED);
        } else if (frontimagestatus.equals(CreditCardImageStatusEnum.PENDING)) {
            setUploadFrontImageBtnEnable(true);
            setFrontImageVerificationStatusVisibility(true);
            ((ImageView) returnView.findViewById(ViewIds.credit_card_front_image_cb_status)).setImageResource(DrawableIds.ic_tick_green);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setText(StringResourceIds.upload_documents_status_uploaded);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_image_txt_status)).setTextColor(getContext().getResources().getColor(ColorResources.upload_document_approved));
        } else {
            setUploadFrontImageBtnEnable(true);
            setFrontImageVerificationStatusVisibility(false);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setText(StringResourceIds.not_verified_please_upload);
            ((TextView) returnView.findViewById(ViewIds.credit_card_front_description)).setTextColor(Color.WHITE);
        }
    }

    private void setFrontImageVerificationStatusVisibility(boolean visible) {
        if (visible) {
            returnView.findViewById(ViewIds.credit_card_front_uploaded_status).setVisibility(View.VISIBLE);
            returnView.findViewById(ViewIds.credit_card_front_description).setVisibility(View.GONE);
        } else {
            returnView.findViewById(ViewIds.credit_card_front_uploaded_status).setVisibility(View.GONE);
            returnView.findViewById(ViewIds.credit_card_front_description).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the icon between active and disabled artwork and sets the enabled flag on the
     * clickable row, so a disabled row does not run its click listener.
     */
    private void setUploadBackImageBtnEnable(boolean enable) {
        ((ImageView) returnView.findViewById(ViewIds.cc_back_btn_enable)).setImageResource(enable ? DrawableIds.ic_cc_back_btn : DrawableIds.ic_cc_back_btn_disabled);
        returnView.findViewById(ViewIds.upload_credit_card_back).setEnabled(enable);
    }

    private void setUploadFrontImageBtnEnable(boolean enable) {
        ((ImageView) returnView.findViewById(ViewIds.cc_front_btn_enable)).setImageResource(enable ? DrawableIds.ic_cc_front_btn : DrawableIds.ic_cc_front_btn_disabled);
        returnView.findViewById(ViewIds.upload_credit_card_front).setEnabled(enable);
    }

    private void updateUI(final List<CreditCardTO> creditCards) {
        // Holds the spinner position to show; it stays 0 unless the current selection is valid for
        // the new list.
        int margin = 0;

        // Null, empty or fully approved lists take the deposit branch, so the else branch always
        // has at least one card, which the later getItem calls rely on.
        if (isVerifiedAllCards(creditCards)) {
            returnView.findViewById(ViewIds.deposit_container).setVisibility(View.VISIBLE);
            returnView.findViewById(ViewIds.verify_layout_container).setVisibility(View.GONE);
        } else {
            returnView.findViewById(ViewIds.deposit_container).setVisibility(View.GONE);
            returnView.findViewById(ViewIds.verify_layout_container).setVisibility(View.VISIBLE);

            creditCardsSpinnerAdapter.updateData(creditCards);
            // A non-empty stored id comes from an earlier updateUploadedState and selects the same
            // card again after new data arrives; it must parse as a decimal long, or Long.valueOf
            // throws NumberFormatException.
            if (!"".equals(DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) (getApp())).getDocumentId())) {
                long documentId = Long.valueOf(DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) (getApp())).getDocumentId());
                int i = 0;
                // If no card has that id, the selection stays as it was. The status panels are
                // refreshed directly too, since reselecting the current position fires no callback.
                for (CreditCardTO cc : creditCards) {
                    // The first card with a matching id wins, and the loop stops there.
                    if (cc.getCreditCardId() == documentId) {
                        creditCardsSpinner.setSelection(i);
                        updateUploadedState(i);
                        break;
                    }
                    i++;
                }
            } else {
                // Keeps the current position when it falls inside the new list, else falls back to
                // 0: with three cards, position 2 stays 2, while position 5 or -1 (nothing
                // selected) becomes 0.
                margin = creditCardsSpinner.getSelectedItemPosition() >= 0 && creditCardsSpinner.getSelectedItemPosition() < creditCards.size() ? creditCardsSpinner.getSelectedItemPosition() : margin;
                updateUploadedState(margin);
            }
        }
        // Runs after any updateUploadedState above, so the id it stored is cleared again here;
        // with a non-empty list the holder ends this call holding an empty id.
        if (creditCards != null && !creditCards.isEmpty()) {
            DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) (getApp())).setDocumentId("");

        }
    }

    /**
     * margin is an adapter position and must lie inside the adapter's current data.
     */
    private void updateUploadedState(int margin) {
        CreditCardTO creditcard = creditCardsSpinnerAdapter.getItem(margin);
        // An approved card shows both rows as approved, whatever its per-image statuses say.
        if (creditcard.getStatus().equals(CreditCardStatusEnum.APPROVED)) {
            setFrontImageStatus(CreditCardImageStatusEnum.APPROVED);
            setBackImageStatus(CreditCardImageStatusEnum.APPROVED);
        } else {
            setFrontImageStatus(creditcard.getImageStatusFront());
            setBackImageStatus(creditcard.getImageStatusBack());
        }

        // The waiting note appears only when both images are in process, as isWaitingVerification
        // decides.
        returnView.findViewById(ViewIds.credit_card_verif_waiting_txt).setVisibility(isWaitingVerification(creditcard) ? View.VISIBLE : View.GONE);

        // Converts 8 dp to pixels for the current screen and truncates the result; at a density of
        // 2.0 that gives 16 px of top and bottom padding on both upload rows.
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());
        returnView.findViewById(ViewIds.upload_credit_card_front).setPadding(0, paddingPx, 0, paddingPx);
        returnView.findViewById(ViewIds.upload_credit_card_back).setPadding(0, paddingPx, 0, paddingPx);

        // Stores the shown card's id as a string so that updateUI can find and reselect this card
        // on its next run.
        DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) (getApp())).setDocumentId(String.valueOf(creditCardsSpinnerAdapter.getItem(margin).getCreditCardId()));
    }

    protected void openDocumentChooserScreen(DocumentTypeEnum docType) {
        // The document side is written to the shared holder before the event fires, so it is
        // already set when the event is handled.
        DataHolderProvider.factory.getDocumentsDataHolder((MarketsApplication) (getApp())).setSelectedDocument(docType);
        getPerformer().fireEvent(new ChooseDocumentEvent(this, "credit_card_verification_fragment"));
    }

    @Override
    protected UserCreditCardsResponseTO getObjectFromUpdate(Object notification) {
        // Any notification of another type yields null.
        return (notification instanceof UserCreditCardsResponseTO) ? (UserCreditCardsResponseTO) notification : null;
    }

    @Override
    public void setDataFromObject(UserCreditCardsResponseTO object) {
        // updateUI handles a null list by showing the deposit area, and it clears the stored id
        // only for a non-empty list.
        creditCardsList = object.getCreditCards();
        updateUI(creditCardsList);
    }
}
