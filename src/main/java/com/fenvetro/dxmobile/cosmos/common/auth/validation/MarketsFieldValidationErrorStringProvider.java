/*
 * Supplies the localized text for the validation messages that the field validators ask for. Each
 * one is looked up as a string resource through the Context given at construction. Most methods
 * return a fixed resource string. Those that take arguments pass them to Context.getString, which
 * formats them into the resource's placeholders. The provider holds no other state, so one
 * instance can be shared by the fields of a screen.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.validation;

import android.content.Context;

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;

import app.resources.StringResourceIds;

public class MarketsFieldValidationErrorStringProvider implements FieldValidationErrorStringProvider{

    /**
     * Protected so subclasses can resolve their own resources with the same Context.
     */
    protected Context context;

    public MarketsFieldValidationErrorStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getAcceptRisksError() {
        // Each getter calls getString on every request, so the text follows the Context's current
        // configuration.
        return context.getString(StringResourceIds.sign_up_validation_risks_error);
    }

    @Override
    public String getAcceptTermsError() {
        return context.getString(StringResourceIds.sign_up_validation_policy_error);
    }

    @Override
    public String getAddressError() {
        return context.getString(StringResourceIds.sign_up_validation_address_error);
    }

    @Override
    public String getAmountError(String amount) {
        // The amount string is inserted into the resource as given, with no formatting here.
        return context.getString(StringResourceIds.withdrawal_error_amount, amount);
    }

    @Override
    public String getChineseError() {
        return context.getString(StringResourceIds.withdrawal_error_chinese);
    }

    @Override
    public String getCityError() {
        return context.getString(StringResourceIds.sign_up_validation_city_error);
    }

    @Override
    public String getCommentError() {
        return context.getString(StringResourceIds.withdrawal_error_comment);
    }

    @Override
    public String getConfirmPasswordError() {
        return context.getString(StringResourceIds.sign_up_validation_confirm_password_error);
    }

    @Override
    public String getCustomSizeError(int minValue, int maxValue) {
        // Bounds are turned into strings first, so for min 2 and max 50 the resource receives "2"
        // and "50" as text arguments.
        return context.getString(StringResourceIds.validation_error_size,
                Integer.toString(minValue),
                Integer.toString(maxValue)
        );
    }

    @Override
    public String getDefaultSizeError() {
        // Uses the name error resource as the generic size message.
        return context.getString(StringResourceIds.sign_up_validation_name_error);
    }

    @Override
    public String getEmailError() {
        return context.getString(StringResourceIds.sign_up_validation_email_error);
    }

    @Override
    public String getEmailSizeError() {
        // Shares the email error resource, so a size failure and a format failure read the same.
        return context.getString(StringResourceIds.sign_up_validation_email_error);
    }

    @Override
    public String getEmptyCardListError() {
        return context.getString(StringResourceIds.withdrawal_error_empty_card_list);
    }

    @Override
    public String getEmptySpinnerValueError(String field) {
        return context.getString(StringResourceIds.sign_up_validation_empty_spinner_error);
    }

    @Override
    public String getEmptyValueError(String field) {
        // The field label is formatted into the resource; a label of City gives that template
        // filled in with City.
        return context.getString(StringResourceIds.sign_up_validation_empty_error, field);
    }

    @Override
    public String getFieldOfEducationError() {
        return context.getString(StringResourceIds.sign_up_validation_field_of_education_error);
    }

    @Override
    public String getIncomeSourceError() {
        return context.getString(StringResourceIds.sign_up_validation_income_source_error);
    }

    @Override
    public String getIndustryError() {
        return context.getString(StringResourceIds.sign_up_validation_industry_error);
    }

    @Override
    public String getItalianFiscalCodeError() {
        return context.getString(StringResourceIds.sign_up_invalid_nci_code);
    }

    @Override
    public String getNatureOfTransactionsError() {
        return context.getString(StringResourceIds.sign_up_validation_nature_of_transactions_error);
    }

    @Override
    public String getNewPasswordError(int minValue, int maxValue) {
        // Converts the bounds to strings as getCustomSizeError does, but uses the new-password
        // template.
        return context.getString(StringResourceIds.sign_up_validation_new_password_error,
                Integer.toString(minValue),
                Integer.toString(maxValue)
        );
    }

    @Override
    public String getPasswordError(int minValue, int maxValue) {
        return context.getString(StringResourceIds.sign_up_validation_password_error,
                Integer.toString(minValue),
                Integer.toString(maxValue)
        );
    }

    @Override
    public String getPhoneError() {
        return context.getString(StringResourceIds.sign_up_validation_phone_error);
    }

    @Override
    public String getPromoCodeTextSizeError(int minValue, int maxValue) {
        // Unlike the password messages, these bounds are passed as Integer objects, so the
        // template's placeholders receive numbers rather than strings.
        return context.getString(StringResourceIds.sign_up_validation_promo_code_size_error, minValue, maxValue);
    }

    @Override
    public String getReasonOfRegistrationError() {
        return context.getString(StringResourceIds.sign_up_validation_registration_reason_error);
    }

    @Override
    public String getTINCodeError() {
        return context.getString(StringResourceIds.sign_up_invalid_tin_code);
    }

    @Override
    public String getTooLongPasswordError() {
        return context.getString(StringResourceIds.sign_up_validation_long_password_error);
    }

    @Override
    public String getTooShortPasswordError() {
        return context.getString(StringResourceIds.sign_up_validation_short_password_error);
    }

    @Override
    public String getWithdrawalAmountError() {
        return context.getString(StringResourceIds.withdrawal_amount_error);
    }

    @Override
    public String getWithdrawalEmptyValueError(String field) {
        // Reuses the sign-up empty-value template, so withdrawal and sign-up empty errors look
        // alike for the same label.
        return context.getString(StringResourceIds.sign_up_validation_empty_error, field);
    }

    @Override
    public String getWithdrawalSizeError() {
        return context.getString(StringResourceIds.withdrawal_error_size);
    }

    @Override
    public String getZipCodeError() {
        return context.getString(StringResourceIds.sign_up_validation_zip_error);
    }

    @Override
    public String getRiskWarningTypeStatementError() {
        // Returns an empty string directly, with no resource lookup.
        return "";
    }
}
