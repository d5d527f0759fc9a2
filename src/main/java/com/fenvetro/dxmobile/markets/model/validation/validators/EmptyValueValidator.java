/*
 * Non-empty check for a named form field: validateValue tests the text, and getErrorString builds
 * the message from the same field name.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * Rejects a missing value: null, empty or only whitespace. The field name goes into the message.
 */
public class EmptyValueValidator implements FieldValueValidator {
    protected final FieldValidationErrorStringProvider provider;
    /**
     * Protected so that subclasses can put the same field name into their own messages.
     */
    protected final String fieldName;

    public EmptyValueValidator(final FieldValidationErrorStringProvider provider, final String fieldName) {
        this.provider = provider;
        this.fieldName = fieldName;
    }

    @Override
    public String getErrorString() {
        return provider.getEmptyValueError(fieldName);
    }

    @Override
    public boolean validateValue(String value) {
        // trim strips characters up to U+0020, so "   " fails, but a non-breaking space (U+00A0)
        // is kept and passes.
        return value != null && value.trim().length() > 0;
    }
}
