package com.fenvetro.dxmobile.cosmos.dialogs.interfaces;

import android.content.DialogInterface;

import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;

/**
 * Told about the positive and negative button clicks of a dialog.
 */
public interface DialogClickListener {

    void onPositiveButtonClicked(DialogInterface dialog, DialogType dialogType);

    void onNegativeButtonClicked(DialogInterface dialog, DialogType dialogType);
}
