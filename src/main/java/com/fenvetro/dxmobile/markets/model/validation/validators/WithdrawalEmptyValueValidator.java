package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

/**
 * The empty-value rule of the withdrawal forms, with the withdrawal message.
 */
public class WithdrawalEmptyValueValidator extends EmptyValueValidator {

    public WithdrawalEmptyValueValidator(FieldValidationErrorStringProvider provider, String fieldName) {
        super(provider, fieldName);
    }

    @Override
    public String getErrorString() {
        return provider.getWithdrawalEmptyValueError(fieldName);
    }
}
