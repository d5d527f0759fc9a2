package com.fenvetro.dxmobile.markets.model.validation.validators.tin;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The Italian fiscal code (codice fiscale): 16 characters, 6 letters of surname and name, year,
 * month letter, day (plus 40 for women), place code, and a last check letter computed from the
 * first 15. Digits in the date and place may be replaced by the letters L-V (omocodia). Case is
 * ignored.
 */
public class ItalianFiscalCodeValidator implements FieldValueValidator {
    private static final Pattern FISCAL_CODE_PATTERN = Pattern.compile(
            "[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]");
    /**
     * Values of the characters in odd positions (1st, 3rd, ...), for 0-9 and then A-Z.
     */
    private static final int[] ODD_VALUES = {
            1, 0, 5, 7, 9, 13, 15, 17, 19, 21,
            1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

    private final FieldValidationErrorStringProvider provider;

    public ItalianFiscalCodeValidator(FieldValidationErrorStringProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getErrorString() {
        return provider.getItalianFiscalCodeError();
    }

    /**
     * Only checks that something was typed.
     */
    public boolean validateNotEmptyValue(String value) {
        return value != null && value.trim().length() > 0;
    }

    @Override
    public boolean validateValue(String value) {
        if (value == null) {
            return false;
        }
        String code = value.trim().toUpperCase(Locale.ROOT);
        if (!FISCAL_CODE_PATTERN.matcher(code).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int index = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            if (i % 2 == 0) {
                sum += ODD_VALUES[index];
            } else {
                sum += Character.isDigit(c) ? c - '0' : c - 'A';
            }
        }
        return code.charAt(15) == (char) ('A' + sum % 26);
    }
}
