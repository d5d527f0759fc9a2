/*
 * Drives a spinner that lists withdrawal methods and reports changes to a MethodChooserCallbacks
 * listener. The listener is called only when the picked method differs from the one last recorded.
 * The flags set by setHaveDefaultSelection and setDisabledIfEmpty are read on each applyData call,
 * so they must be set before the list is loaded. currentMethod is shared by the selection
 * callback, getCurrentMethod and the reset in applyData. restoreMethod picks an already loaded
 * item by payment method id.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.List;

public class MethodChooseHandler {
    /**
     * Starts as the EMPTY sentinel rather than null, so a null selection before any real pick
     * still counts as a change.
     */
    private WithdrawalMethodTO currentMethod = WithdrawalMethodTO.EMPTY;
    /**
     * Defaults to true here, while the method type handler defaults its matching flag to false.
     */
    private boolean haveDefaultSelection = true;
    private boolean disabledIfEmpty;
    private final SpinnerController<WithdrawalMethodTO> spinnerController;
    private final MethodChooserCallbacks listener;
    private final View layout;
    private final TextView spinnerTitle;
    private final Spinner methodSpinner;
    private final Context context;

    public MethodChooseHandler(MethodChooserCallbacks listener, View layout) {
        this.listener = listener;
        // Only this inner container is kept for changeVisibility; the spinner and title are looked
        // up from the passed root view.
        this.layout = layout.findViewById(ViewIds.method_chooser_container);
        this.context = layout.getContext();
        this.methodSpinner = (Spinner) layout.findViewById(ViewIds.withdrawal_method_chooser_spinner);
        this.spinnerTitle = (TextView) layout.findViewById(ViewIds.withdrawal_method_chooser_title);
        spinnerController = new SpinnerController<>(context);
        configureSpinnerHandler();
    }

    private void configureSpinnerHandler() {
        spinnerController.setSpinner(methodSpinner);
        spinnerController.setHintTextId(StringResourceIds.sign_up_hint_please_select);
        spinnerController.setDisabledTextId(StringResourceIds.withdrawal_no_payment_method);
    }

    public void applyData(List<WithdrawalMethodTO> methods) {
        // Resetting before each load means a selection equal to the method picked from the
        // previous list is still reported to the listener.
        currentMethod = WithdrawalMethodTO.EMPTY;
        // Both flags are copied into the controller only here, so changing them later has no
        // effect until the next applyData.
        spinnerController.setDefaultSelection(haveDefaultSelection);
        spinnerController.setDisableIfEmpty(disabledIfEmpty);
        spinnerController.applyData(methods, new SpinnerSelectCallBack<WithdrawalMethodTO>() {
            @Override
            public String getTitle(WithdrawalMethodTO item) {
                return item.getName();
            }

            @Override
            public void onItemSelected(WithdrawalMethodTO selectedValue) {
                // Change rule: with currentMethod EMPTY, picking X notifies with X; picking X
                // again is silent; picking null then notifies with null; a second null is silent
                // because currentMethod is already null.
                boolean update;
                if (selectedValue != null) {
                    update = !selectedValue.equals(currentMethod);
                } else {
                    update = currentMethod != null;
                }
                currentMethod = selectedValue;
                if (update) {
                    listener.onMethodChanged(currentMethod);
                }
            }
        });
        // The title's enabled state is read from the controller after the data is applied, so it
        // follows any disabling for an empty list.
        spinnerTitle.setEnabled(spinnerController.isEnabled());
    }

    public void changeVisibility(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public WithdrawalMethodTO getCurrentMethod() {
        return currentMethod;
    }

    public void restoreMethod(WithdrawalMethodTO method) {
        int position = -1;
        // Needs an adapter on the spinner. There is no break, so the last matching position wins:
        // matches at 1 and 3 select 3.
        for (int i = 0; i < methodSpinner.getAdapter().getCount(); i++) {
            WithdrawalMethodTO nextMethod = (WithdrawalMethodTO) methodSpinner.getItemAtPosition(i);
            // Matching is by payment method id, not equals. A null method matches nothing, which
            // leaves the selection unchanged.
            if (method != null && nextMethod != null && nextMethod.getPaymentMethodId() == method.getPaymentMethodId()) {
                position = i;
            }
        }

        // -1 means no match, so the current selection is left as it is.
        if (position >= 0) {
            methodSpinner.setSelection(position);
        }
    }

    /**
     * Can only be switched on; no method here sets it back to false.
     */
    public void setDisabledIfEmpty() {
        disabledIfEmpty = true;
    }

    public void setHaveDefaultSelection(boolean haveDefaultSelection) {
        this.haveDefaultSelection = haveDefaultSelection;
    }
}
