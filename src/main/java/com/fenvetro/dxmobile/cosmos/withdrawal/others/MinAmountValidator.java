/*
 * Checks that a typed withdrawal amount is at least a minimum. The minimum arrives in LongDecimal
 * form and is converted to a double once, in the constructor. It also supplies the localized error
 * text shown when the check fails.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import android.content.Context;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;

public class MinAmountValidator implements FieldValueValidator {

    private final Context context;
    private final double minWithdrawalAmount;

    public MinAmountValidator(Context context, long minWithdrawalAmount) {
        this.minWithdrawalAmount = LongDecimal.toDouble(minWithdrawalAmount);
        this.context = context;
    }

    @Override
    public String getErrorString() {
        return context.getString(StringResourceIds.withdrawal_requested_amount_less_than_minimum_error);
    }

    /**
     * The minimum itself passes the check; text that is not a number makes parseDouble throw
     * instead of returning false.
     */
    @Override
    public boolean validateValue(String valueToValidate) {
        return Double.parseDouble(valueToValidate) >= minWithdrawalAmount;
    }
}
