package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import android.content.Context;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import app.resources.StringResourceIds;

/**
 * Field check that accepts only a number, so the amount checks after it can parse the value.
 */
public class DoubleValidator implements FieldValueValidator {

    private final Context context;

    public DoubleValidator(Context context) {
        this.context = context;
    }

    @Override
    public String getErrorString() {
        return context.getString(StringResourceIds.withdrawal_amount_error);
    }

    /**
     * Empty text and text that is not a finite number are rejected.
     */
    @Override
    public boolean validateValue(String valueToValidate) {
        try {
            double value = Double.parseDouble(valueToValidate);
            return !Double.isNaN(value) && !Double.isInfinite(value);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
