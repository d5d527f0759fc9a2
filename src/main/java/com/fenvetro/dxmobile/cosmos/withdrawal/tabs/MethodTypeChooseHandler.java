/*
 * Drives a spinner of withdrawal method types and reports changes to a MethodTypeChooserCallbacks
 * listener. The listener is called only when the picked type differs from the one last recorded.
 * Titles are localized strings looked up through WithdrawalUtils. Unlike the method handler,
 * applyData does not reset the current type, and default selection starts off. Flags must be set
 * before applyData, which copies them into the controller. restoreMethodType picks a loaded item
 * by equality.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodTypeChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.List;

public class MethodTypeChooseHandler {
    /**
     * UNDEFINED is the starting sentinel, so a null selection before any real pick is still
     * reported.
     */
    private WithdrawalMethodEnum currentMethodType = WithdrawalMethodEnum.UNDEFINED;
    private boolean haveDefaultSelection;
    private boolean disableIdEmpty;
    private final SpinnerController<WithdrawalMethodEnum> spinnerController;
    private final MethodTypeChooserCallbacks listener;
    private final Spinner methodSpinner;
    private final Context context;

    public MethodTypeChooseHandler(MethodTypeChooserCallbacks listener, View layout) {
        this.listener = listener;
        this.context = layout.getContext();
        this.methodSpinner = (Spinner) layout.findViewById(ViewIds.withdrawal_method_chooser_spinner);
        this.spinnerController = new SpinnerController<>(context);
        configureSpinnerHandler(spinnerController);
    }

    /**
     * Receives the same controller instance as the field, typed raw.
     */
    private void configureSpinnerHandler(SpinnerController spinnerController) {
        spinnerController.setSpinner(methodSpinner);
        spinnerController.setHintTextId(StringResourceIds.sign_up_hint_please_select);
        spinnerController.setDisabledTextId(StringResourceIds.withdrawal_no_payment_method);
    }

    public void applyData(List<WithdrawalMethodEnum> methods) {
        // currentMethodType is not reset, so after a reload a pick equal to the previous type does
        // not call the listener.
        spinnerController.setDefaultSelection(haveDefaultSelection);
        spinnerController.setDisableIfEmpty(disableIdEmpty);
        spinnerController.applyData(methods, new SpinnerSelectCallBack<WithdrawalMethodEnum>() {
            @Override
            public String getTitle(WithdrawalMethodEnum item) {
                // resolveTypeText returns a string resource id, which the context turns into
                // display text.
                return context.getString(WithdrawalUtils.resolveTypeText(item));
            }

            @Override
            public void onItemSelected(WithdrawalMethodEnum selectedValue) {
                // Example: from UNDEFINED, picking a type notifies with it; picking it again is
                // silent; picking null notifies with null; another null is silent.
                boolean update;
                if (selectedValue != null) {
                    update = !selectedValue.equals(currentMethodType);
                } else {
                    update = currentMethodType != null;
                }
                currentMethodType = selectedValue;
                if (update) {
                    listener.onMethodTypeChanged(currentMethodType);
                }
            }
        });
    }

    public WithdrawalMethodEnum getCurrentMethodType() {
        return currentMethodType;
    }

    public void restoreMethodType(WithdrawalMethodEnum methodType) {
        int position = -1;
        // Every position is scanned and the last equal item wins. A null methodType never matches,
        // since enum equals(null) is false.
        for (int i = 0; i < methodSpinner.getAdapter().getCount(); i++) {
            WithdrawalMethodEnum nextMethodType = (WithdrawalMethodEnum) methodSpinner.getItemAtPosition(i);
            if (nextMethodType != null && nextMethodType.equals(methodType)) {
                position = i;
            }
        }

        if (position >= 0) {
            methodSpinner.setSelection(position);
        }
    }

    /**
     * Can only be turned on; nothing here turns it back off.
     */
    public void setDisabledIfEmpty() {
        disableIdEmpty = true;
    }

    public void setHaveDefaultSelection(boolean haveDefaultSelection) {
        this.haveDefaultSelection = haveDefaultSelection;
    }
}
