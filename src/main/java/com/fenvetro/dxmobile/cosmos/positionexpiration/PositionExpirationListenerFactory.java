/*
 * Builds click listeners for question-mark icons next to position expiration fields. Each listener
 * shows a hint dialog with one positive button through the app's vendor message displayer, using
 * the clicked view's context. The dialog appears only when MessageDisplayer allows display for
 * that context. The two listeners differ only in their hint text.
 */
package com.fenvetro.dxmobile.cosmos.positionexpiration;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;

import app.resources.StringResourceIds;

public final class PositionExpirationListenerFactory {
    /**
     * The private constructor blocks instances, so the class serves only static factories.
     */
    private PositionExpirationListenerFactory() {
    }

    public static View.OnClickListener newEditorQuestionMarkClickListener(final DXMarketApplication app) {
        return view -> {
            Context context = view.getContext();
            // If display is not allowed, the click does nothing.
            if (MessageDisplayer.isDisplayAllowed(context)) {
                app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                        .setMessage(StringResourceIds.editor_position_expiration_hint)
                        .setDefaultPositiveButton()
                        .build().show();
            }
        };
    }

    /**
     * Same as the editor listener, but it shows the instrument hint text.
     */
    public static View.OnClickListener newInstrumentQuestionMarkClickListener(final DXMarketApplication app) {
        return view -> {
            Context context = view.getContext();
            if (MessageDisplayer.isDisplayAllowed(context)) {
                app.getVendorFactory().newDefaultMessageDisplayer(context).getDialogBuilder()
                        .setMessage(StringResourceIds.instrument_position_expiration_hint)
                        .setDefaultPositiveButton()
                        .build().show();
            }
        };
    }
}
