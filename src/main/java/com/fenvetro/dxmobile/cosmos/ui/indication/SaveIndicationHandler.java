/*
 * Drives three result indicators found inside a given view: a progress view, a success layout and
 * an error layout with a message text. start shows only the progress view, and finish swaps it for
 * either the success layout or the error layout with a message looked up for the given error. hide
 * turns all three off, and both other methods call it first so that no earlier result stays on
 * screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.indication;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.UIUtils;

import app.resources.ViewIds;

public class SaveIndicationHandler implements IndicationHandler {

    private final DXMarketApplication app;
    private final View progressIndicationView;
    private final View resultSuccessLayout;
    private final View resultErrorLayout;
    private final TextView errorTextView;

    public SaveIndicationHandler(DXMarketApplication app, View view) {
        progressIndicationView = view.findViewById(ViewIds.progress_indication_view);
        resultSuccessLayout = view.findViewById(ViewIds.result_success_layout);
        resultErrorLayout = view.findViewById(ViewIds.result_error_layout);
        // The view with this id must be a TextView, or the cast throws when the handler is built;
        // findViewById gives null when the id is not in the tree.
        errorTextView = (TextView) view.findViewById(ViewIds.result_error_view);
        this.app = app;
    }

    @Override
    public void finish(ErrorTO error) {
        // Clearing everything first means a success layout left from an earlier save is gone
        // before the error layout appears, and the reverse.
        hide();
        // This is an identity check, so only the exact ErrorTO.EMPTY instance counts as success;
        // any other error object, even one holding no error, takes the error branch.
        if (error == ErrorTO.EMPTY) {
            UIUtils.setVisible(progressIndicationView, false);
            UIUtils.setVisible(resultSuccessLayout, true);
        } else {
            UIUtils.setVisible(progressIndicationView, false);
            UIUtils.setVisible(resultErrorLayout, true);
            errorTextView.setText(DynamicStringResourceSupplier.getErrorString(app, error));
        }
    }

    @Override
    public void hide() {
        UIUtils.setVisible(progressIndicationView, false);
        UIUtils.setVisible(resultSuccessLayout, false);
        UIUtils.setVisible(resultErrorLayout, false);
    }

    @Override
    public void start() {
        hide();
        UIUtils.setVisible(progressIndicationView, true);
    }
}
