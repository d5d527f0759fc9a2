/*
 * Compares a confirmation text with the current value of another field container, which is read on
 * every call rather than captured at construction.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * The confirmation must equal the value of the password field as it is at validation time.
 */
public class ConfirmPasswordValidator implements FieldValueValidator {
    private final FieldValidationErrorStringProvider provider;
    private final FieldValueContainer passwordContainer;

    public ConfirmPasswordValidator(FieldValidationErrorStringProvider provider, FieldValueContainer passwordContainer) {
        this.provider = provider;
        this.passwordContainer = passwordContainer;
    }

    @Override
    public String getErrorString() {
        return provider.getConfirmPasswordError();
    }

    @Override
    public boolean validateValue(String value) {
        // A null confirmation fails, and so does any text when the password field returns null; a
        // later password change is seen the next time this runs.
        return value != null && value.equals(passwordContainer.getValue());
    }
}
