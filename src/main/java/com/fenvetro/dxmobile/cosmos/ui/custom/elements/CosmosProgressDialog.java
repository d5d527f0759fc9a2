/*
 * Presents a progress dialog by delegating to a second dialog, built with
 * MaterialAlertDialogBuilder around an inflated layout that holds a CosmosProgressBar and a
 * message view. Showing, cancelling, cancelability, listeners and isShowing all act on the
 * delegate, while setMessage and setProgress write to the inflated views. dismiss goes through the
 * progress bar's complete, whose listener then dismisses the delegate.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CosmosProgressDialog extends AlertDialog {

    /**
     * The dialog the user actually sees; this outer instance forwards to it instead of showing
     * itself.
     */
    private AlertDialog dialogDelegate;
    private CosmosProgressBar progress;
    private TextView message;

    public CosmosProgressDialog(Context context) {
        super(context);
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.cosmos_progress_dialog, null);

        progress = (CosmosProgressBar) rootView.findViewById(ViewIds.cosmos_progress_bar);
        message = (TextView) rootView.findViewById(ViewIds.message);

        dialogDelegate = new MaterialAlertDialogBuilder(getContext())
                .setView(rootView).create();
    }

    /**
     * Sets up no content of its own, since all views live in the delegate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {}

    @Override
    public void dismiss() {
        // complete calls onAnimationEnd immediately, so the delegate is dismissed before this
        // method returns.
        progress.complete(new CosmosProgressBar.AnimationCompleteListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialogDelegate.dismiss();
            }
        });
    }

    @Override
    public void cancel() {
        dialogDelegate.cancel();
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message.setText(message);
    }


    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Listeners are registered on the delegate, so they fire for the dialog that is shown, not
        // for this wrapper.
        dialogDelegate.setOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialogDelegate.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        dialogDelegate.show();
    }

    @Override
    public void setCancelable(boolean flag) {
        dialogDelegate.setCancelable(flag);
    }

    public void setProgress(int value) {
        progress.setProgress(value);

    }

    @Override
    public boolean isShowing() {
        return dialogDelegate.isShowing();
    }

}
