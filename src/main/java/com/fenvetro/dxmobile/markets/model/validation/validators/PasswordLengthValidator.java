/*
 * Checks that a string's length lies within inclusive bounds, six to fifteen by default, and
 * remembers which bound failed so getErrorString can pick the matching message. The outcome is
 * kept in instance fields, so getErrorString reflects the latest validateValue call on that
 * instance.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

public class PasswordLengthValidator implements FieldValueValidator {
    private final int minSize;
    private final int maxSize;

    public static final int PASSWORD_SIZE_MIN = 6;
    public static final int PASSWORD_SIZE_MAX = 15;

    /**
     * Both start false, so getErrorString returns an empty string until a failing value has been
     * validated.
     */
    private boolean tooShort;
    private boolean tooLong;

    public PasswordLengthValidator(final FieldValidationErrorStringProvider provider) {
        this(provider, PASSWORD_SIZE_MIN, PASSWORD_SIZE_MAX);
    }

    public PasswordLengthValidator(final FieldValidationErrorStringProvider provider, final int minSize, final int maxSize) {
        this.provider = provider;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    protected final FieldValidationErrorStringProvider provider;

    @Override
    public String getErrorString() {
        if (tooShort) {
            return provider.getTooShortPasswordError();
        } else if (tooLong) {
            return provider.getTooLongPasswordError();
        } else {
            return "";
        }
    }

    @Override
    public boolean validateValue(final String value) {
        // Returns before the flags are assigned, so they keep the values from the previous call.
        if (value == null) {
            return false;
        }

        final int length = value.length();

        // With the defaults, "abc" has length 3, below 6, so tooShort is set and the too-short
        // message is chosen.
        tooShort = length < minSize;
        tooLong = length > maxSize;

        return !tooShort && !tooLong;
    }
}
