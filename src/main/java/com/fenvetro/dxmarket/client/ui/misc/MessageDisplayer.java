/*
 * Base for showing messages and dialogs for one context. Subclasses supply the CharSequence-based
 * display methods, and the concrete overloads here turn string resources and ErrorTO values into
 * text before forwarding to them. Error objects are mapped to display text through
 * DynamicStringResourceSupplier with the application, while resource ids are resolved through the
 * stored context. isDisplayAllowed lets callers check whether a context can host a dialog before
 * showing one.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;

public abstract class MessageDisplayer {

    protected final DXMarketApplication app;
    protected final Context context;


    protected MessageDisplayer(DXMarketApplication app, Context context) {
        this.app = app;
        this.context = context;
    }


    /**
     * Only a non-finishing AppCompatActivity can host a dialog: the context itself or the one it
     * wraps (a dialog's themed context wraps its activity); an application or other context gives
     * false.
     */
    public static boolean isDisplayAllowed(Context context) {
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing();
    }


    public DialogBuilder getDialogBuilder() {
        // Each call builds a new DialogBuilder on the stored context.
        return new DialogBuilder(context);
    }


    @Deprecated
    public abstract AlertDialog showMessage(final CharSequence title, final CharSequence message, final CharSequence ok,
                                  final CharSequence cancel, final DialogInterface.OnClickListener onOkClickListener,
                                  final DialogInterface.OnClickListener onCancelClickListener, final View view,
                                  final boolean cancelable);


    public abstract void showErrorMessage(CharSequence errorMessage);


    public abstract void showMessage(CharSequence message);


    public abstract void showMessage(CharSequence title, CharSequence message, boolean cancelable,
                                     DialogInterface.OnClickListener dialogClickListener);


    public void showMessage(ErrorTO error) {

        // Delegates to the prefixed variant, so both paths end in showErrorMessage.
        showMessage("", error);
    }


    public void showMessage(String extra, ErrorTO error) {

        // The extra text is joined directly to the resolved error string with no separator. The
        // result goes through the error path, not the plain message path.
        showErrorMessage(extra + DynamicStringResourceSupplier.getErrorString(app, error));
    }


    public void showMessage(int messageResource) {

        showMessage(context.getString(messageResource));
    }


    public void showMessage(int titleResource, int messageResource) {

        // Both ids are resolved here and passed to the abstract title-and-message variant.
        showMessage(context.getString(titleResource), context.getString(messageResource));
    }


    public abstract void showMessage(CharSequence title, CharSequence message);
}
