/*
 * Postal code check: the whole value must match one pattern, and the provider supplies the
 * message.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.regex.Pattern;

/**
 * A postal code: 2 to 10 Latin letters, digits, spaces or hyphens, with at least one letter or
 * digit.
 */
public class ZipCodeValidator implements FieldValueValidator {
    /**
     * The lookahead demands at least one letter or digit, so "--" fails. "AB 12-3" passes, while
     * "ü1" fails because only ASCII letters count.
     */
    private static final Pattern ZIP_CODE_PATTERN = Pattern.compile("(?=.*[A-Za-z0-9])[A-Za-z0-9 \\-]{2,10}");

    private final FieldValidationErrorStringProvider provider;

    public ZipCodeValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getZipCodeError();
    }

    @Override
    public boolean validateValue(String value) {
        // matches() tests the whole string untrimmed, so outer spaces count toward the 10
        // characters; null fails before any match.
        return value != null && ZIP_CODE_PATTERN.matcher(value).matches();
    }
}
