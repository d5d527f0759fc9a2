/*
 * Checks an amount text against a format pattern, then requires a parsed value above zero, keeping
 * the last checked text so getErrorString can quote it after validateValue.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * A withdrawal amount: a positive decimal number with at most two digits after the point. The
 * message names the rejected value.
 */
public class AmountValidator implements FieldValueValidator {
    private static final String AMOUNT_PATTERN = "[0-9]*([.][0-9]{0,2})?";

    protected final FieldValidationErrorStringProvider provider;
    private String lastValue = "";

    public AmountValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getAmountError(lastValue);
    }

    @Override
    public boolean validateValue(String value) {
        // Saved before any check, so rejected input is quoted too; null is quoted as empty.
        lastValue = value == null ? "" : value;
        if (value == null || !value.matches(AMOUNT_PATTERN)) {
            return false;
        }
        try {
            // The pattern also passes "" and ".", which throw and return false; "0.00" parses to 0
            // and fails the comparison.
            return Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
