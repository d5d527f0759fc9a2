/*
 * Shows the registration prompts: a partial-registration confirmation and a pre-registration popup
 * whose text depends on the active sign-up bonuses. For some popup types, real accounts that meet
 * the feature conditions are sent to the deposit page instead of seeing the popup. Proceeding from
 * the popup either opens full registration directly or first fetches sign-up info behind a
 * progress dialog. In that second case, whether the bonus terms were accepted is recorded in a
 * static field on SignUpDataHolder before full registration opens. Analytics events are tracked
 * when the popup is displayed and for each way it is closed. The negative, cancel and
 * proceed-without-bonus paths report to the DialogClickListener the owner has set.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenPartialRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.dataholders.DataHolderReadyListener;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.DemoInfoPopupDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowInfoPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class RegistrationDialogHandler extends DialogHandler{

    /**
     * Holds the dialog most recently built by either show method. The partial-registration dialog
     * clears it when dismissed. The pre-registration popup replaces it on the next call.
     */
    private AlertDialog currentDialog;
    /**
     * Non-null while a sign-up info request is in flight. It blocks a second request and is
     * cleared when the response arrives.
     */
    private AlertDialog progressDialog;
    /**
     * Set through setDialogListener. It may be null, so every use checks it first.
     */
    private DialogClickListener dialogClickListener;

    public RegistrationDialogHandler(Context context) {
        super(context);
    }

    /**
     * The SMS verification bonus takes precedence: if both bonuses are active, the SMS amount and
     * the SMS message key are used. If neither is active, bonusAmount stays empty and the plain
     * message key is used. LOGIN, TRADE, WITHDRAWAL_DEPOSIT and DEPOSIT pass only the bonus
     * amount. BANNER_CLICK and SHORT_REGISTRATION_LOGIN also pass the demo data holder amount. Any
     * other type gets an empty string.
     */
    private String getPopupMessage(ShowPreRegistrationPopupEvent.PopupType type) {
        MapTO bonusConfiguration = UserInfoLO.getInstance(this.getApp().getRegistry())
                .getUserInfo().getBonusMap().getBonusConfiguration();
        boolean smsVerificationBonus = BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS);
        boolean fullRegistrationBonus = BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS);
        String bonusAmount = "";

        if (smsVerificationBonus) {
            bonusAmount = this.getApp().getAccount().formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS));
        } else if (fullRegistrationBonus) {
            bonusAmount = this.getApp().getAccount().formatCurrency(BonusUtils.getBonusAmount(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS));
        }

        switch (type) {
            case LOGIN:
            case TRADE:
            case WITHDRAWAL_DEPOSIT:
            case DEPOSIT:
                if (smsVerificationBonus) {
                    return this.getApp().getLocalizationService().getFormattedTextForKey(type.getEligibleSmsMessageTextId(), bonusAmount);
                } else if (fullRegistrationBonus) {
                    return this.getApp().getLocalizationService().getFormattedTextForKey(type.getEligibleMessageTextId(), bonusAmount);
                } else {
                    return this.getApp().getLocalizationService().getTextForKey(type.getMessageTextId());
                }
            case BANNER_CLICK:
            case SHORT_REGISTRATION_LOGIN:
                DemoInfoPopupDataHolder holder = DataHolderProvider.factory.getDemoInfoPopupDataHolder(this.getApp());
                if (smsVerificationBonus) {
                    return this.getApp().getLocalizationService().getFormattedTextForKey(type.getEligibleSmsMessageTextId(), new String[]{bonusAmount, holder.getAmount()});
                } else if (fullRegistrationBonus) {
                     return this.getApp().getLocalizationService().getFormattedTextForKey(type.getEligibleMessageTextId(), new String[]{bonusAmount, holder.getAmount()});
                } else {
                     return this.getApp().getLocalizationService().getFormattedTextForKey(type.getMessageTextId(), holder.getAmount());
                }
            default:
                return "";
        }
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    @Override
    public void setDialogListener(DialogClickListener listener){
        dialogClickListener = listener;
    }

    public boolean showPartialRegistrationDialog() {
        // Shown only when partial sign-up has not started and no dialog from this handler is
        // showing. Returns true only when the dialog is shown.
        if (!(DataHolderProvider.factory.getPartialSignUpDataHolder(this.getApp()).isStarted()) && (this.currentDialog == null || !this.currentDialog.isShowing())) {
            final String message = this.getContext().getString(StringResourceIds.partial_registration_confirmation);
            // Because the dialog is not cancelable, only the OK button closes it. OK dispatches
            // both the partial registration event and the info popup event.
            this.currentDialog = new MaterialAlertDialogBuilder(this.getContext())
                    .setMessage("" + message)
                    .setPositiveButton(Utils.fromHtml(this.getContext().getString(StringResourceIds.ok)), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RegistrationDialogHandler.this.getEventDispatcher().onEvent(new OpenPartialRegistrationEvent(this));
                            RegistrationDialogHandler.this.getEventDispatcher().onEvent(new ShowInfoPopupEvent(this));
                        }
                    }).setCancelable(false)
                    .create();

            // Clearing the field on dismiss lets the null check at the top of this method pass
            // again on a later call.
            DialogInterface.OnDismissListener onDismissListener = (dialog -> {
                RegistrationDialogHandler.this.currentDialog = null;
            });

            // The dialog is not shown here directly. It is passed, together with the dismiss
            // listener, to the fullscreen chart data holder's showAndRegisterAsBlocker.
            DataHolderProvider.factory.getFullscreenChartDataHolder(this.getApp()).showAndRegisterAsBlocker(this.currentDialog, onDismissListener);
            this.getApp().getVendorFactory().getAnalyticsManager().trackPartialRegistrationPopup();
            return true;
        }
        return false;
    }

    public void showPreRegistrationPopup(final ShowPreRegistrationPopupEvent.PopupType type, final DialogInterface.OnClickListener positiveCLickListener) {
        final Context context = this.getContext();
        final UserInfoResponse userInfo = UserInfoLO.getInstance(this.getApp().getRegistry()).getUserInfo();

        // When the deposit redirect applies, no popup is built.
        if (handleDepositBeforeRegistration(type)) return;

        // Demo accounts return silently. Unlike the deposit redirect, this check runs after the
        // redirect decision.
        if (this.getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
            return;
        }

        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            this.currentDialog.dismiss();
        }
        String title = this.getApp().getLocalizationService().getTextForKey(type.getTitleTextId());
        String messageWithBonus = this.getApp().getLocalizationService().getPreRegistrationPpopupTerms();
        String messageWithoutBonus = this.getApp().getLocalizationService().getTextForKey("pre_registration_without_bonus");

        String positiveBtnText = context.getString(StringResourceIds.experience_score_proceed_btn);
        String negativeBtnText = context.getString(StringResourceIds.cancel);
        // Users in bonus-restricted countries get no terms text, a different analytics
        // subcategory, and a proceed path that skips the sign-up info request.
        final boolean isHideTermsAndCondition = userInfo.isInBonusRestrictedCountries();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View signUpDialog = inflater.inflate(LayoutIds.pre_registration_popup, null);
        ((TextView) signUpDialog.findViewById(ViewIds.pre_registration_message)).setText(this.getPopupMessage(type));

        MapTO bonusConfiguration = userInfo.getBonusMap().getBonusConfiguration();
        boolean smsVerificationBonus = BonusUtils.isBonusActive(bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS);
        boolean fullRegistrationBonus = BonusUtils.isBonusActive(bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS);

        TextView messageWithoutBonusView = null;
        // Both the terms text and the proceed-without-bonus text appear only when a bonus is
        // active and the country is not restricted. Otherwise messageWithoutBonusView stays null
        // and no click handler is attached to it below.
        if ((smsVerificationBonus || fullRegistrationBonus) && !isHideTermsAndCondition) {

            TextView messageWithBonusView = ((TextView) signUpDialog.findViewById(ViewIds.pre_registration_terms));
            messageWithoutBonusView = ((TextView) signUpDialog.findViewById(ViewIds.pre_registration_without_bonus));
            messageWithBonusView.setVisibility(View.VISIBLE);
            messageWithoutBonusView.setVisibility(View.VISIBLE);
            messageWithBonusView.setText(Utils.fromHtml(messageWithBonus));
            messageWithoutBonusView.setText(Utils.fromHtml(messageWithoutBonus));
            messageWithBonusView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The caller's listener runs first, then analytics, then the dismiss. In restricted
        // countries full registration opens at once. Otherwise sign-up info is fetched with the
        // terms accepted, passed as "true".
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveCLickListener != null) {
                    positiveCLickListener.onClick(dialog, which);
                }
                //Send Pre-Registration dialog action Proceed
                sendEvent(type.getPreRegDialogSubCategory(isHideTermsAndCondition), StringResourceIds.action_clk_proceed);
                dialog.dismiss();
                if(isHideTermsAndCondition){
                    getEventDispatcher().onEvent(new OpenFullRegistrationEvent(context, !type.isStartIntermediate(), type.isStartIntermediate()));
                } else {
                    sendFullRegistrationBonusTermsAndConditions(String.valueOf(true), type.isStartIntermediate());
                }
            }
        };

        // Back tracks its own label and dismisses the dialog, then reports a negative click for
        // PRE_REGISTRATION.
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Send Pre-Registration dialog action Back
                sendEvent(type.getPreRegDialogSubCategory(isHideTermsAndCondition), StringResourceIds.action_clk_back);
                dialog.dismiss();
                if(dialogClickListener != null){
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.PRE_REGISTRATION);
                }
            }
        };

        //send Pre-Registration dialog Display here.
        sendEvent(type.getPreRegDialogSubCategory(isHideTermsAndCondition), StringResourceIds.action_display);
        MessageDisplayer displayer = this.getApp().getVendorFactory().newDefaultMessageDisplayer(context);
        this.currentDialog = displayer.showMessage(title, null, positiveBtnText, negativeBtnText,
                positiveListener, negativeListener, signUpDialog, true);

        // Cancelling, for example with the back key since the displayer was asked for a cancelable
        // dialog, is tracked as a close and reported to the listener the same way as the negative
        // button.
        this.currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //send Pre-Registration dialog action close screen
                sendEvent(type.getPreRegDialogSubCategory(isHideTermsAndCondition), StringResourceIds.action_clk_close);
                if(dialogClickListener != null){
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.PRE_REGISTRATION);
                }
            }
        });

        if (messageWithoutBonusView != null) {
            // The without-bonus text works as a third button. It dismisses the dialog, fetches
            // sign-up info with the terms declined, passed as "false", and reports a negative
            // click carrying the now-dismissed dialog.
            messageWithoutBonusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(currentDialog != null) {
                        //Proceed without bonus button clicked.
                        currentDialog.dismiss();
                    }
                    //send Pre-Registration dialog action Proceed without bonus
                    sendEvent(type.getPreRegDialogSubCategory(isHideTermsAndCondition), StringResourceIds.action_clk_proceed_without);
                    sendFullRegistrationBonusTermsAndConditions(String.valueOf(false), type.isStartIntermediate());
                    if(dialogClickListener != null){
                        dialogClickListener.onNegativeButtonClicked(currentDialog, DialogType.PRE_REGISTRATION);
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the deposit page was requested, which tells the caller to skip the
     * popup. BANNER_CLICK, TRADE and WITHDRAWAL_DEPOSIT never redirect. Other types redirect only
     * when the feature flag is on, isFirstDeposit returns false, and the account is real.
     */
    private boolean handleDepositBeforeRegistration(final ShowPreRegistrationPopupEvent.PopupType type) {
        if (type == ShowPreRegistrationPopupEvent.PopupType.BANNER_CLICK || type == ShowPreRegistrationPopupEvent.PopupType.TRADE || type == ShowPreRegistrationPopupEvent.PopupType.WITHDRAWAL_DEPOSIT)
            return false;

        UserInfoResponse userInfo = UserInfoLO.getInstance(this.getApp().getRegistry()).getUserInfo();
        if (this.getApp().getProperties().isFeatureEnabled("deposit.before.registration.enabled") &&
                !userInfo.isFirstDeposit() &&
                this.getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.REAL_ACCOUNT)) {

            goToDepositPage(userInfo);
            return true;
        }
        return false;
    }

    private void goToDepositPage(final UserInfoResponse userInfo) {
        // The deposit event waits until the deposit amounts are ready. Its flag is true when the
        // user's bonus map is not empty.
        DataHolderProvider.factory.getDepositAmountsDataHolder(this.getApp()).addDepositAmountsReadyListener(new DataHolderReadyListener() {
            @Override
            public void onReady() {
                RegistrationDialogHandler.this.getEventDispatcher().onEvent(new DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfo)));
            }
        });
    }

    private void sendFullRegistrationBonusTermsAndConditions(final String fullRegistrationBonusTermsAndConditions, final boolean isStartIntermediate) {
        // While a request is pending, repeated taps return here without starting another request
        // or showing another progress dialog.
        if(progressDialog != null && progressDialog.isShowing()){
            return;
        }

        final Context context = getContext();

        progressDialog = new CosmosProgressDialog(context);
        progressDialog.setMessage(context.getString(StringResourceIds.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        FifoUIEventPerformer performer = new FifoUIEventPerformer();

        // Runs when the sign-up info response arrives. It updates the allowed countries, then
        // closes and clears the progress dialog so later calls are not blocked.
        SimpleLiveObjectListener liveObjectListener = new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject loResponse) {
                SignUpInfoResponse response = (SignUpInfoResponse) loResponse.getCurrent();
                Countries.updateAllowedCountriesList(context, response.getMarketsSignUpTO().getAllowedCountries());

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                DataHolderProvider.factory.getFullSignUpDataHolder2(getApp());
                // The accepted or declined flag is written to the static field before
                // OpenFullRegistrationEvent is dispatched.
                SignUpDataHolder.FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS = fullRegistrationBonusTermsAndConditions;

                // The two booleans are complementary: isStartIntermediate false gives (true,
                // false), and true gives (false, true).
                getEventDispatcher().onEvent(new OpenFullRegistrationEvent(context, !isStartIntermediate, isStartIntermediate));
            }
        };

        MarketsSignUpInfoAction action = new MarketsSignUpInfoAction(context,
                performer, liveObjectListener);
        action.execute();
    }

    /**
     * Every event shares the onboarding flow category. The subcategory comes from the popup type
     * and the restriction flag, and the label identifies the action taken.
     */
    private void sendEvent(int subCategortId,int labelId){
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category,subCategortId,labelId,null);
    }
}
