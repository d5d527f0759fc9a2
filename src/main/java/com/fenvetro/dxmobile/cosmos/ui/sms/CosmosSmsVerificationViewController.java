/*
 * Runs the SMS phone-verification screen and handles the two requests its view holder fires:
 * sending a verification code and checking the code the user typed. onEvent offers each UIEvent to
 * an inner processor first and passes it to the superclass only if the processor does not consume
 * it. Each handler creates a progress dialog and starts a server action whose live-object listener
 * shows the dialog while the result is pending and dismisses it on data or when the object goes
 * inactive. It then shows either a confirmation dialog or the returned error. onStart attaches a
 * keyboard layout listener and fires a title update, and onStop detaches that same listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.SpecialOffersEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.sms.action.CosmosCheckBonusCodeAction;
import com.fenvetro.dxmobile.cosmos.ui.sms.action.CosmosSendVerifySmsAction;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.SendPhoneVerificationEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.ValidateBonusCodeEvent;
import com.fenvetro.dxmobile.markets.api.ValidateBonusCodeActionResponseTO;
import com.fenvetro.dxmobile.markets.api.VerifySmsActionResponseTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

public class CosmosSmsVerificationViewController extends DetailsViewController {

    /**
     * Created once in the constructor with this controller as owner, and handed out by
     * getIndicationManager.
     */
    private final IndicationManager mIndicationManager;
    /**
     * Assigned in onStart and removed in onStop, so it is null until the first onStart.
     */
    private KeyboardGlobalLayoutListener keyboardListener;

    /**
     * Handles the two events sent by the view holder and returns true so onEvent does not pass
     * them to super.onEvent; other event types use the inherited process methods.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(SendPhoneVerificationEvent event) {
            // A new dialog is built for each request and captured by that request's listener, so
            // two quick taps each get their own dialog.
            CosmosProgressDialog progressDialog = new CosmosProgressDialog(getContext());
            progressDialog.setMessage(getContext().getString(StringResourceIds.please_wait));

            // The arguments after the listener are the country code, the phone and the via-call
            // flag; the holder fires this event with false for the SMS button and true for the
            // call button.
            new CosmosSendVerifySmsAction(getContext(),
                    getPerformer(),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void becomeInactive(LiveObject liveObject) {
                            // Dismissing here as well as in dataChanged stops the dialog from
                            // staying on screen when the request ends without delivering data.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void becomeNotUpToDate(LiveObject liveObject) {
                            // The not-up-to-date state means the request is pending, so the dialog
                            // is visible only for that time.
                            progressDialog.show();
                        }

                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            progressDialog.dismiss();
                            // An empty error object marks success; any other error is passed as is
                            // to the default message displayer.
                            VerifySmsActionResponseTO result = (VerifySmsActionResponseTO) liveObject.getCurrent();
                            if (result.getError().isEmpty()) {
                                // Analytics are recorded only on success, before the confirmation
                                // dialog is shown.
                                getApp().getVendorFactory().getAnalyticsManager().trackPhoneVerificationSmsSent();
                                new MaterialAlertDialogBuilder(getContext())
                                        .setTitle(StringResourceIds.sms_verification_sms_dialog_title)
                                        .setMessage(StringResourceIds.sms_verification_sms_dialog_text)
                                        .setPositiveButton(StringResourceIds.ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                        .setCancelable(false)
                                        .show();

                                // Stores the exact country code and phone the code was sent to, so
                                // the later bonus-code check uses the number that actually
                                // received the SMS.
                                CosmosSmsVerificationDataHolder dataHolder =
                                        getDataHolder(CosmosSmsVerificationDataHolder.class);
                                dataHolder.setCountryCode(event.getCountryCode());
                                dataHolder.setPhone(event.getPhone());
                            } else {
                                getApp().getVendorFactory()
                                        .newDefaultMessageDisplayer(getContext())
                                        .showMessage(result.getError());
                            }
                        }
                    },
                    event.getCountryCode(),
                    event.getPhone(),
                    event.isViaCall()
            ).execute();

            // Runs right after execute(), before any response arrives; the bonus-code path hides
            // the keyboard only once its request goes pending.
            getApp().hideKeyboard(getView());
            return true;
        }

        @Override
        public boolean process(ValidateBonusCodeEvent event) {
            // Same dialog and listener pattern as the SMS request, but for checking the code
            // against the stored country code and phone.
            CosmosProgressDialog progressDialog = new CosmosProgressDialog(getContext());
            progressDialog.setMessage(getContext().getString(StringResourceIds.please_wait));

            new CosmosCheckBonusCodeAction(
                    getContext(),
                    getPerformer(),
                    new SimpleLiveObjectListener() {
                        @Override
                        public void becomeInactive(LiveObject liveObject) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void becomeNotUpToDate(LiveObject liveObject) {
                            // Hides the keyboard before the dialog appears, so the keyboard is not
                            // left open behind it.
                            getApp().hideKeyboard(getView());
                            progressDialog.show();
                        }

                        @Override
                        public void dataChanged(LiveObject liveObject) {
                            progressDialog.dismiss();
                            ValidateBonusCodeActionResponseTO response =
                                    (ValidateBonusCodeActionResponseTO) liveObject.getCurrent();
                            // An empty error means the code was approved; otherwise the error is
                            // shown and the screen stays open for another try.
                            ErrorTO error = response.getError();
                            if (error.isEmpty()) {
                                getApp().getVendorFactory().getAnalyticsManager()
                                        .trackPhoneVerificationCodeApproved();
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

                                // On approval, the brand's full sign-up data holder is registered
                                // as shared, and this happens before the dialog can close the
                                // fragment.
                                getApp().addSharedHolder(getDataHolder(getApp()
                                        .getBrandSignUpDataProvider()
                                        .getFullSignUpDataHolderClass()));

                                builder.setTitle(StringResourceIds.sms_verification_code_dialog_title)
                                        .setMessage(StringResourceIds.sms_verification_code_dialog_text)
                                        .setPositiveButton(StringResourceIds.ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog, int which) {
                                                        // Special offers open only if the verification data
                                                        // holder asks for them and the user is not in a
                                                        // bonus-restricted country. In both branches a
                                                        // CloseFragmentEvent is fired first, and in the
                                                        // first branch a SpecialOffersEvent follows.
                                                        if (getDataHolder(CosmosSmsVerificationDataHolder.class)
                                                                .isShowBonusOffersAfterPhoneVerification()
                                                                && !UserInfoLO.getInstance(getApp().getRegistry())
                                                                .getUserInfo()
                                                                .isInBonusRestrictedCountries()) {
                                                            getPerformer()
                                                                    .fireEvent(new CloseFragmentEvent(
                                                                            CosmosSmsVerificationViewController.this,
                                                                            false));
                                                            getPerformer().fireEvent(
                                                                    new SpecialOffersEvent(
                                                                            CosmosSmsVerificationViewController.this));
                                                        } else {
                                                            getPerformer().fireEvent(new CloseFragmentEvent(
                                                                    CosmosSmsVerificationViewController.this, false));
                                                        }
                                                        // The dialog is dismissed after the events are
                                                        // fired, so closing the fragment does not depend on
                                                        // the dialog being gone.
                                                        dialog.dismiss();
                                                    }
                                                })
                                        .setCancelable(false)
                                        .show();
                            } else {
                                getApp().getVendorFactory()
                                        .newDefaultMessageDisplayer(getContext())
                                        .showMessage(error);
                            }
                        }
                    },
                    event.getBonusCode(),
                    event.getCountryCode(),
                    event.getPhone()
            ).execute();
            // Returns true as soon as the request starts; the result is handled later in the
            // listener.
            return true;
        }
    };

    public CosmosSmsVerificationViewController(Context context) {
        super(context);
        // The manager is given this controller, so it is tied to this screen.
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Picks the screen title from the user's bonus configuration and sends it as an
     * UpdateActivityTitleEvent. The no-bonus title is the default; if the SMS verification bonus
     * is active and the user is not bonus-restricted, the bonus amount is formatted as account
     * currency and passed with an empty string into the bonus title.
     */
    private void updateActivityTitle() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        MapTO bonusConfig = userInfo.getBonusMap().getBonusConfiguration();
        String title = getContext().getString(StringResourceIds.sms_verification_title_no_bonus);
        if (BonusUtils.isBonusActive(bonusConfig, BonusType.SMS_VERIFICATION_BONUS)
                && !userInfo.isInBonusRestrictedCountries()) {
            String bonusAmount = getApp().getAccount()
                    .formatCurrency(BonusUtils.getBonusAmount(bonusConfig, BonusType.SMS_VERIFICATION_BONUS));
            title = getContext().getString(StringResourceIds.sms_verification_title, bonusAmount, "");
        }
        getPerformer().fireEvent(new UpdateActivityTitleEvent(this, title));
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sms_verification_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new CosmosSmsVerificationViewHolder(getContext(), view, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The || short-circuits, so the superclass sees the event only when the processor returns
        // false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh listener is built on each start, and onStop removes exactly this instance.
        keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
        getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        // The title is recomputed on every start, so it follows the user info held at that moment.
        updateActivityTitle();
    }

    @Override
    protected void onStop() {
        // The removal below uses the deprecated method name; it detaches the listener added in the
        // last onStart.
        super.onStop();
        //noinspection deprecation
        getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
    }

    @Override
    protected CosmosApplication getApp() {
        // The cast gives access to CosmosApplication methods used above, such as
        // getBrandSignUpDataProvider.
        return (CosmosApplication) super.getApp();
    }
}
