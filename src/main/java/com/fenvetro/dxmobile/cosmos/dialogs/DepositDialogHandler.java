/*
 * Shows deposit prompts. One is a yes/no "more funds required" dialog that leads to full
 * registration. The other is a no-deposit popup whose texts come from
 * ShowNoDepositPopupEvent.PopupType and the user's bonus map. Only the no-deposit popup is stored
 * in currentDialog; an open one is dismissed before a new one is built. Its display, deposit and
 * back actions go to the analytics hub under a subcategory chosen by bonus eligibility. An
 * optional DialogClickListener, set through setDialogListener, is told about the back button.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowNoDepositPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositDialogHandler extends DialogHandler {

    private AlertDialog currentDialog;
    /**
     * May stay null; the back button checks for null before calling it.
     */
    private DialogClickListener dialogClickListener;

    public DepositDialogHandler(Context context) {
        super(context);
    }

    /**
     * Every event goes under onBoardFlow_category with a null final argument. Only the subcategory
     * and the action vary.
     */
    private void sendEvent(int subCategory, int action) {
        getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                StringResourceIds.onBoardFlow_category,
                subCategory,
                action,
                null);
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
     * The action is used only for analytics. The dialog is not stored in currentDialog, so
     * getCurrentDialog does not report it. Yes dispatches OpenFullRegistrationEvent. No has a null
     * listener, so it only closes the dialog.
     */
    public void showMoreFundsRequiredForAction(StateMachineActionTO action) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setMessage(StringResourceIds.more_funds_required_dialog_deposit)
               .setPositiveButton(StringResourceIds.yes, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       getEventDispatcher().onEvent(new OpenFullRegistrationEvent(this, false, true));
                   }
               })
               .setNegativeButton(StringResourceIds.no, null);

        getApp().getVendorFactory().getAnalyticsManager().trackStateMachineIntermediateDialog(action);
        DataHolderProvider.factory.getFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(builder.create(), null);
    }

    public void showNoDepositPopup(final ShowNoDepositPopupEvent.PopupType type) {

        // Demo accounts never see this popup.
        if (getApp().getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT)) {
            return;
        }

        // Closes an earlier popup that is still showing, so at most one is visible.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        // The bonus eligibility flag and the bonus map are read from this same response. The
        // eligibility flag picks the analytics subcategory, while the emptiness of the bonus map
        // picks the message and the deposit event flag.
        final UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        final boolean eligableForBonus = userInfoResponse.isEligableForBonus();

        String message;

        // With a non-empty bonus map, the eligible message is used without any check. Otherwise a
        // message id of -1 means this popup type has no text, and nothing is shown.
        if (!BonusUtils.isBonusMapEmpty(userInfoResponse)) {
            message = getContext().getString(type.getEligibleMessageTextId());
        } else  {
            if (type.getMessageTextId() == -1) {
                return;
            }
            message = getContext().getString(type.getMessageTextId());
        }
        // A title id of -1 gives a null title.
        String title = (type.getTitleTextId() != -1) ? getContext().getString(type.getTitleTextId()) : null;
        String btnPositive = getContext().getString(StringResourceIds.deposit);
        String btnNegative = getContext().getString(StringResourceIds.cancel);

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendEvent(type.getNoDepositDialogSubCategory(eligableForBonus), StringResourceIds.action_clk_deposit);
                // The flag is true when the same captured response has a non-empty bonus map, the
                // same test that picked the message.
                getEventDispatcher().onEvent(new DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfoResponse)));
            }
        };

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports the back action, closes the popup, and then notifies the listener with
                // DialogType.NO_DEPOSIT.
                sendEvent(type.getNoDepositDialogSubCategory(eligableForBonus), StringResourceIds.action_clk_back);

                dialog.dismiss();

                if (dialogClickListener != null) {
                    dialogClickListener.onNegativeButtonClicked(dialog, DialogType.NO_DEPOSIT);
                }
            }
        };

        // The display event is sent before the popup is handed to the message displayer.
        sendEvent(type.getNoDepositDialogSubCategory(eligableForBonus), StringResourceIds.action_display);

        // currentDialog holds whatever the displayer returns, and getCurrentDialog reports that.
        currentDialog = getApp().getVendorFactory()
                                      .newDefaultMessageDisplayer(getContext())
                                      .showMessage(title, message, btnPositive,
                                                btnNegative, positiveListener,
                                                negativeListener, null, true);
    }

}
