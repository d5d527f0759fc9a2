/*
 * Recolours an alert dialog's positive and negative button text from one color state list
 * resource. It uses the themed lookup on API 23 and later and the unthemed call before that.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.resources.ColorResources;

public class DialogUtils {



    /**
     * Call this after the dialog is shown, because AlertDialog.getButton returns null until the
     * dialog has been created.
     */
    public static void updateDialogButtonsState(AlertDialog dialog, Context context){
        Button posBtn = dialog.getButton(Dialog.BUTTON_POSITIVE);
        Button negBtn = dialog.getButton(Dialog.BUTTON_NEGATIVE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ColorStateList colors = context.getResources().getColorStateList(ColorResources.dialog_button_text_color, context.getTheme());
            posBtn.setTextColor(colors);
            negBtn.setTextColor(colors);
        } else {
            ColorStateList colors = context.getResources().getColorStateList(ColorResources.dialog_button_text_color);
            posBtn.setTextColor(colors);
            negBtn.setTextColor(colors);
        }

    }
}
