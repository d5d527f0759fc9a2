package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

/**
 * Length limit of the withdrawal text fields (names, bank details, account numbers): at most 50
 * characters.
 */
public class WithdrawalSizeValidator extends ValueSizeValidator {
    private static final int WITHDRAWAL_SIZE_MAX = 50;

    public WithdrawalSizeValidator(FieldValidationErrorStringProvider provider) {
        super(provider, 0, WITHDRAWAL_SIZE_MAX);
    }

    @Override
    public String getErrorString() {
        return provider.getWithdrawalSizeError();
    }
}
