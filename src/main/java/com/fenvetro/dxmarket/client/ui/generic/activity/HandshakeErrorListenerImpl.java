/*
 * Reacts to errors from the handshake step. An ERROR-type error stops the transport, logs the
 * message and shows a dialog that can't be dismissed by back or outside taps, so the only way out
 * is OK, which runs the exit callback. Every other error type is shown through the vendor's
 * default message displayer, and the connection stays up.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.ErrorTypeEnum;
import com.fenvetro.dxmarket.client.application.auth.HandshakeErrorListener;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.library.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class HandshakeErrorListenerImpl implements HandshakeErrorListener {
    private final Context context;
    private final TransportServiceManager manager;
    private final Runnable exitRunnable;

    public HandshakeErrorListenerImpl(Context context, TransportServiceManager manager, Runnable exitRunnable) {
        this.context = context;
        this.manager = manager;
        this.exitRunnable = exitRunnable;
    }

    @Override
    public void onError(ErrorTO errorTO) {
        if (errorTO.getType().equals(ErrorTypeEnum.ERROR)) {
            manager.disconnect();
            Log.e("DXM-DATA", "Server error received. Transport stopped due to: " + errorTO.getMessage());
            // The dialog shows a generic text from resources; the server's message only goes to
            // the log.
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.error_dialog_header)
                    .setMessage(R.string.unknown_server_error)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The exit callback runs before the dialog is dismissed.
                            exitRunnable.run();
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            AndroidActionData.getApp(context).getVendorFactory().newDefaultMessageDisplayer(context).showMessage(errorTO);
        }
    }
}
