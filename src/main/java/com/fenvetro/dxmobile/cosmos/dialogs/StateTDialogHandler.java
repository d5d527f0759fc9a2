/*
 * Shows a contact-support prompt whose proceed button sends an OpenUrlEvent with the contact-us
 * link to the listener given at construction; the cancel button only closes it.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;

public class StateTDialogHandler extends DialogHandler {

    private AlertDialog dialog;

    private UIEventListener eventListener;

    public StateTDialogHandler(Context context, UIEventListener eventListener) {
        super(context);
        this.eventListener = eventListener;
    }

    private String getLocalizedString(String key) {
        return super.getApp().getLocalizationService().getTextForKey(key);
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return dialog;
    }

    @Override
    public int getPriority() {
        // Highest possible int, the opposite end from ProgressDialogHandler's Integer.MIN_VALUE.
        return Integer.MAX_VALUE;
    }

    public void show() {
        // Each call builds a new dialog and overwrites the field; the lambda's dialog parameter is
        // the clicked DialogInterface, not this field.
        dialog = super.getDialogBuilder()
                .setMessage(getLocalizedString("trading_contact_support_message_plain"))
                .setPositiveButtonMessage(getLocalizedString("proceed"))
                .setPositiveButtonClickHandler((dialog, which) -> triggerEvent())
                .setNegativeButtonMessage(getLocalizedString("cancel"))
                .build();
        dialog.show();
    }

    private void triggerEvent() {
        // The link is read from the links provider at click time.
        eventListener.onEvent(new OpenUrlEvent(this, getApp().getLinksProvider().getContactUs()));
    }
}
