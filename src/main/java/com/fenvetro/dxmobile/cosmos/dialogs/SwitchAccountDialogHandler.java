/*
 * Reports its current AlertDialog through getCurrentDialog; the field starts as null and this
 * class never assigns it.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class SwitchAccountDialogHandler extends DialogHandler {

    private AlertDialog currentDialog;

    public SwitchAccountDialogHandler(Context context) {
        super(context);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }
}
