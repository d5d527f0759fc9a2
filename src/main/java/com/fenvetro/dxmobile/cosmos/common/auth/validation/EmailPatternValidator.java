package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.regex.Pattern;

/**
 * An email address: a local part of letters, digits and . _ % + -, an @, and a domain of dot
 * separated labels ending in a top-level domain of at least two letters.
 */
public class EmailPatternValidator implements FieldValueValidator {
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    private final FieldValidationErrorStringProvider provider;

    public EmailPatternValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getEmailError();
    }

    @Override
    public boolean validateValue(String value) {
        return value != null && EMAIL_PATTERN.matcher(value.trim()).matches();
    }
}
