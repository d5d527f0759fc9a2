/*
 * Accepts a value only when the whole string is between 1 and 50 Han characters, and reports a
 * failure with the Chinese-text message from the injected provider.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.regex.Pattern;

public class ChinisePatternValidator implements FieldValueValidator {
    private final Pattern CHINESE_PATTERN = Pattern.compile("[\\p{Han}]{1,50}");
    private FieldValidationErrorStringProvider provider;

    public ChinisePatternValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getChineseError();
    }

    @Override
    public boolean validateValue(String value) {
        // matches() needs the entire input to fit the pattern, so "张三" passes while an empty
        // string or "张三a" fails; the value must be non-null.
        return CHINESE_PATTERN.matcher(value).matches();
    }
}
