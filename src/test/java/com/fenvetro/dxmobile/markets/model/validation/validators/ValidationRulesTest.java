/*
 * Plain JUnit tests, with no Android runtime, of the form field validators. MESSAGES is a dynamic
 * proxy that answers each provider call with the method name and its arguments, so getErrorString
 * shows which message a validator chose and with which values. The tests feed each validator
 * values just inside and just outside its bounds and allowed characters.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.ItalianFiscalCodeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.TinCodeValidator;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules of the sign-up, login and withdrawal form fields, each validator with the bounds and
 * characters its rule names.
 */
public class ValidationRulesTest {
    /** Each message names the provider method and its arguments, so a test sees which message a validator chose. */
    private static final FieldValidationErrorStringProvider MESSAGES = (FieldValidationErrorStringProvider) Proxy.newProxyInstance(
            FieldValidationErrorStringProvider.class.getClassLoader(), new Class<?>[] {FieldValidationErrorStringProvider.class},
            (proxy, method, args) -> method.getName() + (args == null ? "" : Arrays.toString(args)));

    /**
     * Builds a string of 'a' repeated count times for the length tests; a negative count would
     * throw NegativeArraySizeException.
     */
    private static String chars(int count) {
        char[] text = new char[count];
        Arrays.fill(text, 'a');
        return new String(text);
    }

    @Test
    public void lengthRulesKeepTheirInclusiveBounds() {
        // The size rule accepts 2 to 50 characters inclusive and rejects null; its message carries
        // both bounds.
        ValueSizeValidator size = new ValueSizeValidator(MESSAGES);
        assertFalse(size.validateValue("a"));
        assertTrue(size.validateValue("ab"));
        assertTrue(size.validateValue(chars(50)));
        assertFalse(size.validateValue(chars(51)));
        assertFalse(size.validateValue(null));
        assertEquals("getCustomSizeError[2, 50]", size.getErrorString());

        // Five characters fail and six pass, so emails need at least six.
        assertFalse(new EmailSizeValidator(MESSAGES).validateValue("a@b.c"));
        assertTrue(new EmailSizeValidator(MESSAGES).validateValue("a@b.cd"));
        // The withdrawal size rule accepts an empty value but still rejects 51 characters.
        assertTrue(new WithdrawalSizeValidator(MESSAGES).validateValue(""));
        assertFalse(new WithdrawalSizeValidator(MESSAGES).validateValue(chars(51)));
        // Comments accept null and up to 1000 characters; 1001 fails.
        assertTrue(new CommentValidator(MESSAGES).validateValue(null));
        assertTrue(new CommentValidator(MESSAGES).validateValue(chars(1000)));
        assertFalse(new CommentValidator(MESSAGES).validateValue(chars(1001)));

        // An empty promo code is allowed; a typed one must fit the screen's 2 to 20 characters.
        PromoCodeValueSizeValidator promo = new PromoCodeValueSizeValidator(MESSAGES, 2, 20);
        assertTrue(promo.validateValue(""));
        assertFalse(promo.validateValue("A"));
        // The message carries the bounds passed to the constructor, here 2 and 20.
        assertEquals("getPromoCodeTextSizeError[2, 20]", promo.getErrorString());
    }

    @Test
    public void passwordLengthTellsWhichBoundFailed() {
        // The length rule accepts 6 to 15 characters, and getErrorString reflects the last failed
        // bound: 5 gives the short message, 16 the long one.
        PasswordLengthValidator password = new PasswordLengthValidator(MESSAGES);
        assertFalse(password.validateValue(chars(5)));
        assertEquals("getTooShortPasswordError", password.getErrorString());
        assertFalse(password.validateValue(chars(16)));
        assertEquals("getTooLongPasswordError", password.getErrorString());
        assertTrue(password.validateValue(chars(6)));
        assertTrue(password.validateValue(chars(15)));
    }

    @Test
    public void emptyRulesRejectBlankValuesAndNameTheField() {
        // Null and whitespace-only text fail, and the message names the field.
        EmptyValueValidator empty = new EmptyValueValidator(MESSAGES, "Name");
        assertFalse(empty.validateValue(null));
        assertFalse(empty.validateValue(" \t"));
        assertTrue(empty.validateValue("x"));
        assertEquals("getEmptyValueError[Name]", empty.getErrorString());
        // The withdrawal variant uses its own provider method with the given field name.
        assertEquals("getWithdrawalEmptyValueError[Amount]", new WithdrawalEmptyValueValidator(MESSAGES, "Amount").getErrorString());
    }

    @Test
    public void withdrawalAmountIsPositiveWithAtMostTwoDecimals() {
        // Amounts must be above zero with at most two decimals; a lone point and negatives fail,
        // and the message echoes the rejected value.
        AmountValidator amount = new AmountValidator(MESSAGES);
        assertTrue(amount.validateValue("10.25"));
        assertTrue(amount.validateValue("7"));
        assertFalse(amount.validateValue("0"));
        assertFalse(amount.validateValue("."));
        assertFalse(amount.validateValue("-5"));
        assertFalse(amount.validateValue("10.255"));
        assertEquals("getAmountError[10.255]", amount.getErrorString());
    }

    @Test
    public void textRulesTakeTheirCharactersAndNeedALetter() {
        // Digits, slash, period, comma and # are allowed, but at least one letter is needed; "!"
        // fails, and so does 101 characters.
        AddressValidator address = new AddressValidator(MESSAGES);
        assertTrue(address.validateValue("12/3 Main St., Apt #4"));
        assertFalse(address.validateValue("12/3"));
        assertFalse(address.validateValue("Main St!"));
        assertFalse(address.validateValue(chars(101)));

        CityValidator city = new CityValidator(MESSAGES);
        // Accented letters and hyphens pass, while a digit makes the value fail.
        assertTrue(city.validateValue("Saint-Étienne"));
        assertFalse(city.validateValue("Paris 2"));

        BankNameValidator bank = new BankNameValidator(MESSAGES);
        // The ampersand, parentheses, digits and slash pass, but a letter is still required.
        assertTrue(bank.validateValue("Smith & Sons (UK) 24/7"));
        assertFalse(bank.validateValue("24/7"));

        // The "other" details typed in sign-up: letters and . , ' - / only.
        for (FieldValueValidator details : new FieldValueValidator[] {new IncomeSourceValidator(MESSAGES),
                new IndustryValidator(MESSAGES), new FieldOfEducationValidator(MESSAGES),
                new NatureOfTransactionsValidator(MESSAGES), new RegistrationReasonValidator(MESSAGES)}) {
            // All five validators for "other" details share one rule: a digit makes the value
            // fail.
            assertTrue(details.validateValue("Rent, sale/lease o'clock"));
            assertFalse(details.validateValue("Salary 2020"));
        }
    }

    @Test
    public void zipCodeIsTwoToTenLatinLettersDigitsSpacesOrHyphens() {
        ZipCodeValidator zip = new ZipCodeValidator(MESSAGES);
        // A space and a hyphen are allowed, with 2 to 10 characters; "--" fails, and so does a
        // non-Latin letter.
        assertTrue(zip.validateValue("SW1A 1AA"));
        assertTrue(zip.validateValue("12345-6789"));
        assertFalse(zip.validateValue("1"));
        assertFalse(zip.validateValue("12345-67890"));
        assertFalse(zip.validateValue("--"));
        assertFalse(zip.validateValue("Zürich"));
    }

    @Test
    public void italianFiscalCodeNeedsItsCheckLetter() {
        ItalianFiscalCodeValidator code = new ItalianFiscalCodeValidator(MESSAGES);
        // Lower case and surrounding spaces still pass, so the code is trimmed and case-folded
        // before checking.
        assertTrue(code.validateValue("RSSMRA85T10A562S"));
        assertTrue(code.validateValue(" mrtmtt91d08f205j "));
        // Omocodia: a digit of the place code replaced by its letter (2 -> N), with its own check letter.
        assertTrue(code.validateValue("RSSMRA85T10A56NH"));
        // A wrong check letter fails, as does an invalid letter in the month position or a code
        // one character short.
        assertFalse(code.validateValue("RSSMRA85T10A562T"));
        assertFalse(code.validateValue("RSSMRA85Z10A562S"));
        assertFalse(code.validateValue("RSSMRA85T10A562"));
    }

    @Test
    public void tinCodeTakesTheServersPatternBeforeTheBuiltInOne() {
        // With an empty map, the built-in German pattern takes 11 digits and rejects 10.
        TinCodeValidator builtIn = new TinCodeValidator(MESSAGES, Collections.emptyMap(), MarketsCountryEnum.GERMANY);
        assertTrue(builtIn.validateValue("12345678901"));
        assertFalse(builtIn.validateValue("1234567890"));

        // A server pattern for the country replaces the built-in one, so 11 digits now fail.
        TinCodeValidator served = new TinCodeValidator(MESSAGES,
                Collections.singletonMap(MarketsCountryEnum.GERMANY, "^DE[0-9]{3}$"), MarketsCountryEnum.GERMANY);
        assertTrue(served.validateValue("DE123"));
        assertFalse(served.validateValue("12345678901"));

        // A country with no pattern anywhere takes any value.
        assertTrue(new TinCodeValidator(MESSAGES, Collections.emptyMap(), MarketsCountryEnum.AFGHANISTAN).validateValue("x"));
    }

    @Test
    public void riskStatementIgnoresCaseMarksAndSpacing() {
        // The expected statement is given in lower case.
        RiskWarningTypeStatementValidator statement = new RiskWarningTypeStatementValidator(MESSAGES,
                "i understand the risks");
        // Case, commas, quotes, the period and doubled spaces are all ignored, while a shortened
        // statement and null both fail.
        assertTrue(statement.validateValue("I understand,  the \"risks\"."));
        assertFalse(statement.validateValue("I understand"));
        assertFalse(statement.validateValue(null));
    }
}
