/*
 * Base class for deposit result dialogs. Subclasses store their dialog in the shared field, button
 * clicks are relayed to the DialogClickListener, and a hub analytics event can be sent.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public abstract class DepositResultDialogHandler extends DialogHandler {
    protected AlertDialog dialog;

    protected DepositResultDialogHandler(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    protected void onNegativeBtnClicked() {
        // Cancel always reports VERIFY_ACCOUNT, whichever dialog is showing.
        getDialogClickListener().onNegativeButtonClicked(getCurrentDialog(), DialogType.VERIFY_ACCOUNT);
    }

    protected void onPositiveBtnClicked(DialogType type) {
        getDialogClickListener().onPositiveButtonClicked(getCurrentDialog(), type);
    }

    protected void sendHubEvent(int hubCategory, int hubAction){
        // Tracking is skipped when either id is 0. Otherwise the event carries one string
        // formatted from the last selected deposit amount position.
        if(hubCategory!=0&&hubAction!=0) {
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category, hubCategory, hubAction, new String[]{getApp()
                            .getString(StringResourceIds.atmAmount, DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).getLastSelectedPosition())});
        }
    }

    /**
     * No int priority exceeds MAX_VALUE, so DialogManager.tryShowPriorityDialog never finds this
     * handler's active dialog lower than an incoming one.
     */
    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }
}
