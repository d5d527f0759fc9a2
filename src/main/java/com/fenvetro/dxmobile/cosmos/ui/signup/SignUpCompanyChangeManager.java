/*
 * Runs the company-change step of sign-up. sendCountryToGateway posts the ISO code of the chosen
 * country to a probe endpoint and parses the JSON body into a CompanyChangeDetailsModel. It then
 * either forwards the sign-up data straight to the listener or shows a popup first. Popup buttons
 * call handleCompanyChangeResponse, which, when the feature flags and the user's pending company
 * state allow it, posts a confirm or reject call. On a reply without errors it marks the change
 * confirmed in the shared SignUpDataHolder and then forwards the data. Replies that carry an error
 * are dropped with no message and no callback.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.localization.KeyJoiner;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction;
import com.fenvetro.dxmobile.cosmos.rest.model.companychange.CompanyChangeDetailsModel;
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.google.gson.Gson;

public class SignUpCompanyChangeManager {
    protected CosmosApplication app;
    private Context context;
    private SignUpDataHolder dataHolder;
    private MessageDisplayer messageDisplayer;
    /**
     * May be null. Each of the three forwards checks it first and runs only after a successful
     * reply.
     */
    private SignUpDataSendListener listener;

    public SignUpCompanyChangeManager(CosmosApplication app, Context context, SignUpDataHolder dataHolder, SignUpDataSendListener listener) {
        this.app = app;
        this.context = context;
        this.dataHolder = dataHolder;
        this.listener = listener;
        messageDisplayer = app.getVendorFactory().newDefaultMessageDisplayer(context);
    }

    /**
     * Appends the country, after a space, to the localized text of key. If key has no text, it
     * returns the text of defaultKey alone, without the country. Example: the text "Continue with"
     * and the value R1 give "Continue with R1".
     */
    private String getDialogBtnText(String key, String defaultKey, String country) {
        String neutralText = app.getLocalizationService().getTextForKey(key);
        return !TextUtils.isEmpty(neutralText) ? neutralText + " " + country : app.getLocalizationService().getTextForKey(defaultKey);
    }

    /**
     * A request is sent in three cases: the customer has a pending selected company, the user
     * confirms while company change is enabled, or the one-button flag is on, whatever isConfirm
     * is. In any other case nothing is sent and the listener is not called.
     */
    private void handleCompanyChangeResponse(boolean isConfirm, MarketsSignUpTO signUpData) {
        if (isCustomerPreSelectCompany() ||
                (isCompanyChangedEnabled() && isConfirm) ||
                app.getProperties().isFeatureEnabled("registration.company_change.confirm_one_btn_enabled") ) {
            // The confirm and reject calls send an empty parameter map; isConfirm only chooses the
            // request path.
            MapTO mapTO = new MapTO();
            new FreeFormAction(new AndroidActionData(context, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    // The current value is cast to FreeFormResponse, and only a reply whose error
                    // equals ErrorTO.EMPTY counts as success.
                    if (((FreeFormResponse) liveObject.getCurrent()).getErrorTO().equals(ErrorTO.EMPTY)) {
                        // Set before forwarding, so the holder already reports the change as
                        // confirmed when the listener sends the data.
                        dataHolder.setCompanyChangeConfirmed(true);
                        if (listener != null) {
                            listener.sendDataToGateway(signUpData);
                        }
                    }
                }
            }).setRequestPath(isConfirm ? "/dxmobile/companyChangeConfirmCall" : "/dxmobile/companyChangeRejectCall")
                    .setParams(mapTO).execute();
        }
    }

    private void increaseDialogBtn(Button dialogButton) {
        dialogButton.setTextSize(10f);
    }

    private String prepareCompanyChangeDefaultMessage(CompanyChangeDetailsModel model) {
        // The key joins the new partner's name key and the confirm text suffix. Unlike
        // prepareCompanyChangeMessage, it tries no country-specific key.
        return app.getLocalizationService().getTextForKey(
                KeyJoiner.join(model.getNewPartnerCompanyNameKey(), "registration_popup_confirm_company_change_text"));
    }

    /**
     * Looks up a country key first, then a partner-wide key. Example: the ISO code DE, partner key
     * p1 and path t try DE.p1.t, then p1.t. If both are empty, the empty result is returned as it
     * is.
     */
    private String prepareCompanyChangeMessage(String partnerNameKey, String pathToTranslationKey) {
        // Check for country specific message
        String countryISO = Countries.getCountryISO(dataHolder.getRegistrationModel().getCountry());
        String key;
        String msgFormat = "%s.%s.%s";
        key = String.format(msgFormat, countryISO, partnerNameKey, pathToTranslationKey);
        String message = app.getLocalizationService().getTextForKey(key);
        // Otherwise take general for partner
        if (TextUtils.isEmpty(message)) {
            msgFormat = "%s.%s";
            key = String.format(msgFormat, partnerNameKey, pathToTranslationKey);
            message = app.getLocalizationService().getTextForKey(key);
        }
        return message;
    }

    private String prepareCompanyChangeText(CompanyChangeDetailsModel model) {
        if (isCustomerPreSelectCompany()) {
            return prepareCompanyPreSelectChangeMessage(model);
        } else {
            return prepareCompanyChangeDefaultMessage(model);
        }
    }

    /**
     * Single-button dialog: the negative message and handler are null. The continue button passes
     * isOneBtmDialog as isConfirm, so the restricted case sends a reject and the one-button
     * mismatch case sends a confirm, each only when handleCompanyChangeResponse's conditions hold.
     */
    private void showCompanyConfirmPopup(MarketsSignUpTO signUpData, CompanyChangeDetailsModel companyChangeModel, boolean isOneBtmDialog) {
        AlertDialog msgDialog = messageDisplayer.getDialogBuilder()
                .setMessage(Utils.fromHtml(prepareCompanyChangeNotifyText(companyChangeModel)))
                .setPositiveButtonMessage(
                        app.getLocalizationService().getTextForKey("continue")
                ).setPositiveButtonClickHandler(
                        (DialogInterface dialog, int which) -> handleCompanyChangeResponse(isOneBtmDialog, signUpData)
                ).setCancelable(false)
                .setNegativeButtonClickHandler(null)
                .setNegativeButtonMessage(null).build();
        // Together with setCancelable(false), this keeps the dialog open until the button is
        // pressed.
        msgDialog.setCanceledOnTouchOutside(false);
        msgDialog.show();

        // Make btn in sentence case
        Button positiveBtn = msgDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getButton is read only after show, because the dialog creates its buttons at that point.
        positiveBtn.setAllCaps(false);
    }

    /**
     * Two-button approval. Proceed shows the current regulation type and confirms; cancel shows
     * the new regulation type and rejects.
     */
    private void showNewCompanyApprovalPopup(MarketsSignUpTO signUpData, CompanyChangeDetailsModel companyChangeModel) {
        AlertDialog msgDialog = messageDisplayer.getDialogBuilder()
                .setMessage(Utils.fromHtml(prepareCompanyChangeText(companyChangeModel)))
                .setPositiveButtonMessage(getDialogBtnText("_actions_proceed_continue", "proceed", companyChangeModel.getCurrentRegulationType()))
                .setPositiveButtonClickHandler((DialogInterface dialog, int which) -> handleCompanyChangeResponse(true, signUpData))
                .setNegativeButtonMessage(getDialogBtnText("_actions_cancel_continue", "cancel", companyChangeModel.getNewRegulationType()))
                .setNegativeButtonClickHandler((DialogInterface dialog, int which) -> handleCompanyChangeResponse(false, signUpData))
                .setCancelable(false).build();
        msgDialog.setCanceledOnTouchOutside(false);
        msgDialog.show();
        increaseDialogBtn(msgDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        increaseDialogBtn(msgDialog.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    /**
     * True only when the confirm flag is on and the holder is at sign-up step 0.
     */
    public boolean isCompanyChangedEnabled() {
        return app.getProperties().isFeatureEnabled("registration.company_change.confirm.enabled")
                && dataHolder.getSignUpStep() == 0;
    }

    public boolean isCustomerPreSelectCompany() {
        // User info is fetched before any flag check. The mismatch status and the selection flag
        // are read from its company change object.
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        return app.getProperties().isFeatureEnabled("registration.customer_selected_company.enabled") &&
                dataHolder.getSignUpStep() == 0 &&
                userInfo.getCompanyChangeTO().getCompanyMismatchStatusEnum() == CompanyMismatchStatusEnum.PENDING &&
                userInfo.getCompanyChangeTO().isRegistrationCompanySelection();
    }

    /**
     * The notify text is keyed by the new partner's name key, with the country-specific key tried
     * first.
     */
    protected String prepareCompanyChangeNotifyText(CompanyChangeDetailsModel model) {
        return prepareCompanyChangeMessage(model.getNewPartnerCompanyNameKey(), "registration_popup_notify_company_changed_text");
    }

    protected String prepareCompanyPreSelectChangeMessage(CompanyChangeDetailsModel model) {
        return prepareCompanyChangeMessage(model.getCurrentPartnerCompanyNameKey(), "registration_popup_customer_selected_company_text");
    }

    public void sendCountryToGateway(final MarketsSignUpTO signUpData) {
        // Here the country comes from the sign-up data; prepareCompanyChangeMessage reads it from
        // the holder's registration model.
        String countryISO = Countries.getCountryISO(signUpData.getCountry());
        MapTO mapTO = new MapTO();
        mapTO.put("country", StringTO.of(countryISO));
        new FreeFormAction(new AndroidActionData(context, new FifoUIEventPerformer()), new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                if (((FreeFormResponse) liveObject.getCurrent()).getErrorTO().equals(ErrorTO.EMPTY)) {
                    String responseBody = ((FreeFormResponse) liveObject.getCurrent()).getBody();
                    CompanyChangeDetailsModel model = new Gson().fromJson(responseBody, CompanyChangeDetailsModel.class);

                    // Restriction is checked before mismatch, so a restricted reply shows the
                    // single-button notify popup even if it is also a mismatch.
                    if (model.isRestricted()) {
                        showCompanyConfirmPopup(signUpData, model, false);
                    } else if (model.isCompanyMismatch()) {
                        // Simplified version just primary btn with no text in second
                        if (!isCustomerPreSelectCompany() && app.getProperties().isFeatureEnabled("registration.company_change.confirm_one_btn_enabled")) {
                            // The one-button popup needs its flag and no pending customer
                            // selection. A pending selection always gets the two-button approval
                            // popup.
                            showCompanyConfirmPopup(signUpData, model, true);
                        } else {
                            showNewCompanyApprovalPopup(signUpData, model);
                        }
                    } else {
                        // If the reply shows neither restriction nor mismatch, no popup appears
                        // and the data go straight to the listener.
                        if (listener != null) {
                            listener.sendDataToGateway(signUpData);
                        }
                    }
                }
            }
        }).setRequestPath("/dxmobile/companyProbeCall").setParams(mapTO).execute();
    }
}
