/*
 * Shows the blocking "please wait" progress dialog. showProgress checks the cause, builds a new
 * non-cancelable dialog for it, and hands that dialog with the caller's dismiss listener to the
 * fullscreen chart data holder, which shows it and registers it as a blocker.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressDialog;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class ProgressDialogHandler extends DialogHandler {
    private AlertDialog progressDialog;
    private ProgressDialogCause progressDialogCause;

    public ProgressDialogHandler(Context context) {
        super(context);
    }

    @Override
    public int getPriority() {
        // Lowest possible int, the opposite end from StateTDialogHandler's Integer.MAX_VALUE.
        return Integer.MIN_VALUE;
    }

    /**
     * Every cause, DEFAULT and any other through the shared default label, gets the same dialog;
     * each call overwrites both fields, so getCurrentDialog reports the newest one.
     */
    private AlertDialog createDialogByReason(ProgressDialogCause progressDialogReason) {
        this.progressDialogCause = progressDialogReason;
        switch (progressDialogReason) {
            case DEFAULT:
            default:
                progressDialog = new CosmosProgressDialog(getContext());
                progressDialog.setMessage(getContext().getString(StringResourceIds.please_wait));
                progressDialog.setCancelable(false);
                return progressDialog;
        }
    }

    @Override
    public boolean eliminateActiveDialog() {
        return false;
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return progressDialog;
    }

    public boolean showProgress(final DialogInterface.OnDismissListener onDismissListener) {
        return showProgress(onDismissListener, ProgressDialogCause.DEFAULT);
    }

    public boolean showProgress(final DialogInterface.OnDismissListener onDismissListener, final ProgressDialogCause reason) {
        // Checked before anything is built, so a null cause never reaches the switch.
        if (reason == null) {
            throw new IllegalArgumentException("Progress dialog reason can't be null!");
        }
        DataHolderProvider.INSTANCE.getFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(createDialogByReason(reason), onDismissListener);
        return true;
    }
}
