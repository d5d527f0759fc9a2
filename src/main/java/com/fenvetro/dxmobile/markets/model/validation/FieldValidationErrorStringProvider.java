/*
 * Declares the lookups that validators use to get user-facing error messages, one method per kind
 * of failure. The validators here keep a provider and call it only from getErrorString, so message
 * text stays outside the checking logic. Methods taking min and max let a message quote the bounds
 * the validator actually enforced.
 */
package com.fenvetro.dxmobile.markets.model.validation;

public interface FieldValidationErrorStringProvider {
    String getWithdrawalEmptyValueError(String mrg);

    String getWithdrawalAmountError();

    String getWithdrawalSizeError();

    String getAmountError(String mrg);

    String getEmptySpinnerValueError(String mrg);

    /**
     * Receives the inclusive length bounds of the failing check; ValueSizeValidator passes its own
     * minSize and maxSize.
     */
    String getCustomSizeError(final int min, final int max);

    String getEmptyValueError(String mrg);

    String getEmailSizeError();

    String getDefaultSizeError();

    String getEmailError();

    String getTooShortPasswordError();

    String getTooLongPasswordError();

    String getPasswordError(final int min, final int max);

    String getNewPasswordError(final int min, final int max);

    String getConfirmPasswordError();

    String getPhoneError();

    String getAddressError();

    String getCityError();

    String getIncomeSourceError();

    String getChineseError();

    String getCommentError();

    String getAcceptTermsError();

    String getAcceptRisksError();

    String getRiskWarningTypeStatementError();

    String getPromoCodeTextSizeError(final int min, final int max);

    String getEmptyCardListError();

    String getTINCodeError();

    String getNatureOfTransactionsError();

    String getReasonOfRegistrationError();

    String getFieldOfEducationError();

    String getZipCodeError();

    String getIndustryError();

    String getItalianFiscalCodeError();
}
