package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import java.util.regex.Pattern;

/**
 * A bank name: 2 to 50 characters, made of letters (any script), digits, spaces and the marks
 * . , - ' &amp; ( ) /, with at least one letter.
 */
public class BankNameValidator extends ValueSizeValidator {
    private static final Pattern BANK_NAME_PATTERN = Pattern.compile("[\\p{L}\\p{M}0-9 .,'&()/\\-]*\\p{L}[\\p{L}\\p{M}0-9 .,'&()/\\-]*");

    public BankNameValidator(FieldValidationErrorStringProvider provider) {
        super(provider);
    }

    @Override
    public String getErrorString() {
        return provider.getWithdrawalSizeError();
    }

    @Override
    public boolean validateValue(String value) {
        return super.validateValue(value) && BANK_NAME_PATTERN.matcher(value).matches();
    }
}
