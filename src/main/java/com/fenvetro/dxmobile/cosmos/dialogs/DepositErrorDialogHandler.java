/*
 * Builds and shows the deposit error alert, whose retry and cancel buttons forward through the
 * inherited DepositResultDialogHandler callbacks to the DialogClickListener set at registration.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

public class DepositErrorDialogHandler extends DepositResultDialogHandler {
    public DepositErrorDialogHandler(Context context) {
        super(context);
    }

    public void show() {
        // The dialog is shown directly, not through DialogManager, so other active dialogs are not
        // checked first. getApp() throws IllegalStateException if the handler was never
        // registered.
        dialog = new MaterialAlertDialogBuilder(getContext())
                .setMessage(StringResourceIds.deposit_action_error)
                .setPositiveButton(StringResourceIds.retry, (dialog, which) -> super.onPositiveBtnClicked(DialogType.DEFAULT))
                .setNegativeButton(getApp().getString(StringResourceIds.cancel_small), (dialog, which) -> super.onNegativeBtnClicked())
                .create();
        dialog.show();
    }
}
