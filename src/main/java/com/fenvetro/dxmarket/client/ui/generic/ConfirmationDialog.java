/*
 * Builds a base yes/no alert that settles a RequestConfirmation. The constructor builds the view
 * and buttons, and show() fills in the message from a subclass-built ConfirmationStringBuilder.
 * Clicking Yes calls the optional DialogButtonClickListener, then confirm() on the request, then
 * onOrderConfirmed on the order listener if one is set. No follows the same order with reject()
 * and onOrderDismissed. Subclasses supply the title, the builder and the message text.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public abstract class ConfirmationDialog extends AlertDialog {

    protected OrderConfirmationDialogListener listener;
    protected Object builderHelper;
    private TextView confirmation;
    protected DialogButtonClickListener dialogButtonClickListener;

    public ConfirmationDialog(Context context, final RequestConfirmation confirmationResult, Object builderHelper) {
        super(context);

        this.builderHelper = builderHelper;
        // getTitle runs inside this constructor, before subclass fields are initialised, so
        // overrides must not depend on their own instance fields. A null title becomes "".
        String title = getTitle();
        setTitle(title == null ? "" : title);

        // The message view stays empty here, because its text is set only in show().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.confirmation_dialog, null);
        confirmation = (TextView) view.findViewById(R.id.confirmation_string);

        setView(view);
        setButton(BUTTON_POSITIVE, getContext().getResources().getString(R.string.yes), new OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          if (dialogButtonClickListener != null) {
                              dialogButtonClickListener.onPositiveButtonClick();
                          }
                          confirmButtonClick(confirmationResult);
                      }
                  }
        );
        setButton(BUTTON_NEGATIVE, getContext().getResources().getString(R.string.no), new OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          if (dialogButtonClickListener != null) {
                              dialogButtonClickListener.onNegativeButtonClick();
                          }
                          rejectButtonClick(confirmationResult);
                      }
                  }
        );
        // Back presses and outside touches cannot close the dialog, so the user has to choose Yes
        // or No.
        setCancelable(false);
        // Clearing the button listener on dismiss means it must be set again before the dialog is
        // shown again.
        setOnDismissListener((dialog) -> {
            dialogButtonClickListener = null;
        });

    }

    protected void confirmButtonClick(RequestConfirmation confirmationResult) {
        confirmationResult.confirm();
        onConfirmResult();
    }

    public DialogButtonClickListener getDialogButtonClickListener() {
        return dialogButtonClickListener;
    }

    protected abstract CharSequence getConfirmationString(ConfirmationStringBuilder builder);

    protected abstract String getTitle();

    protected void onConfirmResult() {
        if (listener != null) {
            listener.onOrderConfirmed();
        }
    }

    protected void onRejectResult() {
        if (listener != null) {
            listener.onOrderDismissed();
        }
    }

    protected abstract ConfirmationStringBuilder newConfirmationBuilder(Object helper);

    /**
     * Despite its name, dismissResult is the same request object passed to the constructor;
     * rejecting it comes before notifying listeners.
     */
    protected void rejectButtonClick(RequestConfirmation dismissResult) {
        dismissResult.reject();
        onRejectResult();
    }

    public void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    public void setOrderConfirmationListener(OrderConfirmationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        ConfirmationStringBuilder builder = newConfirmationBuilder(builderHelper);
        // The text is rebuilt on every show, so changes to the helper since construction appear.
        // Converting to String drops any spans before the HTML is parsed.
        confirmation.setText(Utils.fromHtml(String.valueOf(getConfirmationString(builder))));
        super.show();
    }

}
