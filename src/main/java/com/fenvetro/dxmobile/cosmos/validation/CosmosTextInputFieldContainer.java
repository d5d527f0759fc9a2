/*
 * Presents a material TextInputLayout as a form field, using the layout's own error slot rather
 * than a separate view. validate reads the value, clears the error, runs validators until one
 * fails and shows that failure's message. Because getValidators returns an empty array here,
 * validate returns true unless getValidators is overridden.
 */
package com.fenvetro.dxmobile.cosmos.validation;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.StringResourceIds;

public class CosmosTextInputFieldContainer implements BaseFieldValueContainer<View> {
    private TextInputLayout textInputLayout;
    private Context context;

    public CosmosTextInputFieldContainer(Context context, TextInputLayout textInputLayout) {
        this.context = context;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void clearError() {
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public FieldValueValidator[] getValidators(){
        return new FieldValueValidator[0];
    }

    @Override
    public String getValue() {
        Editable editable = textInputLayout.getEditText().getText();
        // Text equal to the localized please-select hint is reported as "", so a placeholder left
        // in the field reads as empty. Other text is trimmed, e.g. "  abc " gives "abc".
        return (editable == null || context.getString(StringResourceIds.sign_up_hint_please_select).equals(editable.toString())) ? "" : editable.toString().trim();
    }

    @Override
    public View getView() {
        return textInputLayout;
    }

    @Override
    public void showError(String message) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    @Override
    public boolean validate() {
        String value = getValue();
        FieldValueValidator[] validators = getValidators();
        clearError();
        boolean isValidated = true;
        for (FieldValueValidator validator : validators) {
            isValidated = validator.validateValue(value);
            if (!isValidated) {
                showError(validator.getErrorString());
                break;
            }
        }
        return isValidated;
    }
}
