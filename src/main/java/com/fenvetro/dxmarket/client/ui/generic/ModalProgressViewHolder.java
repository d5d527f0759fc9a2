/*
 * Shows a cancelable modal progress dialog as an indication view and reports user cancellation
 * through a listener. showIndication either shows the dialog with a message, or shows the message
 * through the app's default message displayer and dismisses the dialog; hideIndication dismisses
 * it. When back catching is on, a triedToCancel flag makes the first back press show a "press
 * again" message instead of closing. The cancel callback clears the flag and notifies the
 * listener.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.library.R;

public class ModalProgressViewHolder implements IndicationModel.IndicationViewProvider {

    private final Context context;

    private final AlertDialog dialog;

    /**
     * Set by the first caught back press and cleared only in the cancel callback; dismissing the
     * dialog leaves it unchanged.
     */
    private boolean triedToCancel = false;

    public static class DefaultPerformerListener implements OnModalProgressCanceledListener {

        private final UIEventPerformer performer;

        public DefaultPerformerListener(UIEventPerformer performer) {
            this.performer = performer;
        }

        @Override
        public void onModalProgressCanceled() {
            // Fires a close event with this listener as its source; the two false flags are passed
            // as they are.
            performer.fireEvent(new CloseFragmentEvent(this, false, false));
        }

    }

    public interface OnModalProgressCanceledListener {
        void onModalProgressCanceled();
    }

    public ModalProgressViewHolder(final Context context,
                                   final OnModalProgressCanceledListener listener) {
        this(context, listener, true);
    }

    public ModalProgressViewHolder(final Context context,
                                   final OnModalProgressCanceledListener listener,
                                   boolean catchBack) {
        this.context = context;
        // createDialog runs inside the constructor, so an override sees its subclass before that
        // subclass's own field initializers have run.
        dialog = createDialog(context);
        dialog.setCancelable(true);
        if (catchBack) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // While the flag is clear, the back event is consumed and only the hint is
                    // shown. Once the flag is set, returning false leaves the event to the
                    // dialog's own handling, which may cancel this cancelable dialog.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !triedToCancel) {
                        triedToCancel = true;
                        AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context).showMessage(R.string.message_press_again);
                        return true;
                    }
                    return false;
                }
            });
        }

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                triedToCancel = false;
                // The listener may be null, in which case a cancel only resets the flag.
                if (listener != null) {
                    listener.onModalProgressCanceled();
                }
            }
        });
    }

    /**
     * Override this method if you need create dialog with custom layout or theme.
     */
    protected AlertDialog createDialog(Context context) {
        return new AlertDialog(context) {

            @Override
            public void onStart() {
                super.onStart();
            }

        };
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    @Override
    public void hideIndication() {
        dialog.dismiss();
    }

    @Override
    public void showIndication(String message, boolean indicate) {
        if (indicate) {
            dialog.setMessage(message);
            dialog.show();
        } else {
            // With indicate false, the message goes to a transient displayer rather than the
            // dialog, and the dialog is closed.
            AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context).showMessage(message);
            dialog.dismiss();
        }
    }

}
