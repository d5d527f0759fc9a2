/*
 * Shows messages as alert dialogs with an OK or caller-given buttons, adding a custom title view
 * when the title is non-empty and handing the dialog to showDialog unless the activity is
 * finishing. The context is cast to Activity for that check, so the displayer must be created with
 * an activity. showDialog is the one place where a built dialog becomes visible, and subclasses
 * override it to change how dialogs are shown.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.library.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.resources.StringResourceIds;

/**
 * Builds dialogs with MaterialAlertDialogBuilder and makes message links clickable through LinkMovementMethod.
 */
public class DefaultMessageDisplayer extends MessageDisplayer {

    public DefaultMessageDisplayer(final DXMarketApplication application, final Activity activity) {
        super(application, activity);
    }

    private View getCustomTitleView(final CharSequence title) {
        // Inflated without a parent; the dialog builder attaches it as the custom title.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_dialog_title, null);
        view.setText(title);
        return view;
    }

    protected void enableMovementMethod(final AlertDialog alertDialog) {
        // The message TextView is looked up when the dialog is shown, once its layout exists; this
        // replaces any show listener already set on the dialog.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                final TextView textMessage = (TextView) alertDialog.findViewById(android.R.id.message);
                textMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    protected void showDialog(final AlertDialog alertDialog) {
        alertDialog.show();
    }

    @Override
    public void showErrorMessage(final CharSequence message) {
        // Reuses the titled overload with the error header as the title.
        showMessage(context.getString(StringResourceIds.error_dialog_header), message);
    }

    @Override
    public void showMessage(final CharSequence message) {
        final AlertDialog alertDialog =
                new MaterialAlertDialogBuilder(context)
                        .setMessage(message)
                        .setPositiveButton(StringResourceIds.ok, null)
                        .create();
        enableMovementMethod(alertDialog);
        // Skips showing on a finishing activity; the dialog is still built.
        if (!((Activity) context).isFinishing()) {
            showDialog(alertDialog);
        }
    }

    @Override
    public void showMessage(final CharSequence title, final CharSequence message) {
        final MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(context)
                        .setMessage(message)
                        .setPositiveButton(StringResourceIds.ok, null);
        // An empty or null title leaves the dialog without a custom title.
        if (!TextUtils.isEmpty(title))
            builder.setCustomTitle(getCustomTitleView(title));
        final AlertDialog alertDialog = builder.create();
        enableMovementMethod(alertDialog);
        if (!((Activity) context).isFinishing()) {
            showDialog(alertDialog);
        }
    }

    @Override
    public AlertDialog showMessage(CharSequence title, CharSequence message, CharSequence positiveButtonText, CharSequence negativeButtonText,
                         DialogInterface.OnClickListener onPositiveButtonClickListener, DialogInterface.OnClickListener onNegativeButtonClickListener,
                         View popupView, boolean cancelNotInScope) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setCustomTitle(getCustomTitleView(title));
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, onPositiveButtonClickListener);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, onNegativeButtonClickListener);
        }
        if (popupView != null) {
            builder.setView(popupView);
        }

        // Built as not cancelable; touch-outside behaviour is then set from cancelNotInScope on
        // the created dialog.
        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(cancelNotInScope);

        // Links are enabled only when a message was set, since the show listener expects the
        // message TextView to exist.
        if (message != null) {
            enableMovementMethod(alertDialog);
        }

        if (!((Activity) context).isFinishing()) {
            showDialog(alertDialog);
        }
        // The dialog is returned even when it was not shown because the activity is finishing, so
        // callers can still hold or dismiss it.
        return alertDialog;
    }

    @Override
    public void showMessage(final CharSequence title, final CharSequence message, boolean cancelable, final DialogInterface.OnClickListener okListener) {
        // Unlike the other overloads, the caller chooses cancelability here and receives the OK
        // click through okListener.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setMessage(message).setPositiveButton(StringResourceIds.ok, okListener).setCancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            builder.setCustomTitle(getCustomTitleView(title));
        }

        final AlertDialog alertDialog = builder.create();
        enableMovementMethod(alertDialog);
        if (!((Activity) context).isFinishing()) {
            showDialog(alertDialog);
        }
    }
}
