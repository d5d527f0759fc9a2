/*
 * Shows a dialog asking the user to verify their account, optionally with a bonus amount in the
 * message, and routes the choice onward. showVerificationPopup reads the user info and bonus
 * configuration, decides whether an amount is shown, and calls showDialog. showDialog builds the
 * dialog, reports display and clicks to analytics and keeps the dialog as currentDialog. Verifying
 * dispatches either a credit-card or a document-upload event, first switching a demo user to a
 * real account. Closing or cancelling notifies the listener set through setDialogListener.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenCreditCardVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.DialogHandler;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.CheckVerifyAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import app.resources.StringResourceIds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class VerifyAccountDialogHandler extends DialogHandler {
    private AlertDialog currentDialog;
    private DialogClickListener dialogClickListener;

    public VerifyAccountDialogHandler(Context context) {
        super(context);
    }

    /**
     * Every analytics event goes under the onboarding category, with logName as the check type's
     * sub-category and the given action id as element.
     */
    private void sendEvent(int logName, int actionElementId) {
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(StringResourceIds.onBoardFlow_category, logName, actionElementId, null);
    }

    private void showDialog(final CheckVerifyAccountEvent.CheckType checkType, boolean withAmount, String accountCurrentBalance) {
        // The context is cast to Activity, so this handler must be built with an Activity; nothing
        // is shown or tracked once that activity is finishing.
        if (!((Activity) getContext()).isFinishing()) {
            sendEvent(checkType.getVerifyAccountDialogSubCategory(), StringResourceIds.action_display);

            currentDialog = new MaterialAlertDialogBuilder(getContext())
                    .setTitle(checkType.getTitleTextId())
                    .setMessage(withAmount ? getContext().getString(checkType.getMessageTextId(withAmount), accountCurrentBalance) :
                            getContext().getString(checkType.getMessageTextId(withAmount)))
                    .setPositiveButton(checkType.getPositiveBtnTextId(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendEvent(checkType.getVerifyAccountDialogSubCategory(), StringResourceIds.action_clk_verify);
                            AbstractUIEvent event;
                            // The banner action from the state machine decides the target:
                            // CREDIT_CARD_VERIFY opens card verification, and any other action
                            // opens document upload. Here this is the click listener, which
                            // becomes the event source.
                            if (UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.CREDIT_CARD_VERIFY) {
                                event = new OpenCreditCardVerificationEvent(this);
                            } else {
                                event = new OpenUploadDocumentEvent(this);
                            }

                            AccountTypeEnum currentAccountType = getApp().getLoginInfo().getCurrentCredentials().getAccountType();
                            // A demo user cannot verify directly. The chosen event is parked on
                            // the app as the post-switch event, and a switch to the real account
                            // is dispatched instead.
                            if (currentAccountType.equals(AccountTypeEnum.DEMO_ACCOUNT)) {
                                getApp().setPostSwitchAccountEvent(event);

                                event = new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL);
                            }

                            getEventDispatcher().onEvent(event);
                        }
                    })
                    .setNegativeButton(StringResourceIds.dialog_verify_account_negative_message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendEvent(checkType.getVerifyAccountDialogSubCategory(), StringResourceIds.action_clk_close);

                            dialog.dismiss();

                            if (dialogClickListener != null) {
                                dialogClickListener.onNegativeButtonClicked(dialog, DialogType.VERIFY_ACCOUNT);
                            }
                        }
                    }).create();
            // Cancelling the dialog tells the listener the same as the close button but sends no
            // analytics event.
            currentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (dialogClickListener != null) {
                        dialogClickListener.onNegativeButtonClicked(dialog, DialogType.VERIFY_ACCOUNT);
                    }
                }
            });
            currentDialog.show();
        }

    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    @Override
    public void setDialogListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
    /**
     * @return true if dialog was showed and false otherwise
     */
    public boolean showVerificationPopup(CheckVerifyAccountEvent.CheckType checkType) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        MapTO bonusMap = userInfo.getBonusMap().getBonusConfiguration();

        // Users who still need partial registration get no dialog and false.
        if (!userInfo.isPartialRegistrationRequired()) {
            AccountTO accountTO = getApp().getAccount();

            // Both bonus types must be active for an amount to be computed.
            boolean isBonusActive = BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_ID_BONUS) &&
                    BonusUtils.isBonusActive(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS);

            double accountCurrentBalance = 0l;
            if (isBonusActive) {
                // The amount is the sum of both converted bonus amounts. For example, 50.0 and
                // 25.0 give 75.0, which is passed as the string 75.0 to LongDecimal and formatted
                // in the account currency.
                accountCurrentBalance =
                        CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_ID_BONUS)) +
                                CosmosUtils.cashConverter(BonusUtils.getBonusAmount(bonusMap, BonusType.VERIFIED_RESIDENCE_BONUS));
            }

            // The amount is hidden at compliance stage 1 even when both bonuses are active; with
            // inactive bonuses the argument is just 0 and the message does not use it.
            boolean showAmount = isBonusActive && userInfo.getComplianceStage() != 1;
            showDialog(checkType, showAmount, isBonusActive ? accountTO.formatCurrency(LongDecimal.parse(String.valueOf(accountCurrentBalance))) : "0");
            // Returns true whenever the registration check passes, even when showDialog skipped
            // because the activity was finishing.
            return true;
        }
        return false;
    }
}
