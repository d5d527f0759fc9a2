/*
 * Adapts a CheckBox into a form field that must be ticked, and shows a subclass-supplied message
 * in a separate TextView when it is not. The single validator built by getValidators reads the
 * checkbox state directly. validate then hides or shows the error depending on that result.
 * Subclasses only provide the message through getError.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public abstract class CheckboxFieldContainer implements BaseFieldValueContainer<View> {
    private final CheckBox checkBox;
    private final TextView errorView;

    public CheckboxFieldContainer(CheckBox checkBox, TextView errorView) {
        this.checkBox = checkBox;
        this.errorView = errorView;
    }

    @Override
    public void clearError() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public FieldValueValidator[] getValidators() {
        return new FieldValueValidator[]{
                new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        return getError();
                    }

                    @Override
                    public boolean validateValue(String value) {
                        // Ignores the passed string and checks the widget itself, so the result is
                        // always the live checked state.
                        return checkBox.isChecked();
                    }
                }
        };
    }

    @Override
    public String getValue() {
        // Returns "true" or "false" as the field's string value.
        return String.valueOf(checkBox.isChecked());
    }

    @Override
    public View getView() {
        return checkBox;
    }

    protected abstract String getError();

    @Override
    public void showError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean validate() {
        // getValidators builds a fresh one-element array on each call, and only its first entry is
        // used here.
        FieldValueValidator validator = getValidators()[0];
        boolean valid = validator.validateValue(getValue());
        if (valid) {
            clearError();
        } else {
            showError(validator.getErrorString());
        }
        return valid;
    }
}
