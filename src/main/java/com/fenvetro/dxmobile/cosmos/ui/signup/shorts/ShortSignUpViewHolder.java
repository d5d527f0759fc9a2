/*
 * Binds the short registration form: it looks up the form's views, copies what the user types into
 * the data holder's registration model through text watchers, and registers one validation
 * container per field with the data holder under step 0 and in a map keyed by view. Protected init
 * and show methods reveal optional parts; phone and full name add their validators at once, while
 * the promo code adds its validator only when its input is expanded. Typing clears a field's
 * error, and losing focus on phone, country code or promo input validates that field. Submit and
 * social buttons route clicks through the maintenance handler, and onClick fires validation,
 * finish or provider sign-in events and logs analytics.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.shorts;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.client.localization.LocalizationDataHolder;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.AppleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.FacebookSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.GoogleSigninEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.CheckboxFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.CountryRecord;
import com.fenvetro.dxmobile.cosmos.ui.auth.MaintenanceStatusHandler;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ConfirmPasswordValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PasswordLengthValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PromoCodeValueSizeValidator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Form state lives in the registration model of ShortSignUpDataHolder, so every watcher writes
 * there and every validator registered under SIGN_UP_STEP is consulted when that step is
 * validated.
 */
public class ShortSignUpViewHolder extends GenericViewHolder<SignUpCurrencyResponseTO> implements View.OnClickListener {

    /**
     * Step index passed to addValidationListener and removeValidationListener; all containers in
     * this form share it.
     */
    private static final int SIGN_UP_STEP = 0;
    /**
     * Accepts a single run of letters, or a name that starts and ends with a letter with letters,
     * dash punctuation, space separators or apostrophes between. For example "Ab-Cd Ef" and "A"
     * match, while "Ab " fails because it ends in a space.
     */
    private static final String FULL_NAME_REGEX = "^\\p{L}+[\\p{L}\\p{Pd}\\p{Zs}']*\\p{L}+$|^\\p{L}+$";
    private final EditText emailView;
    private final EditText passwordView;
    private final EditText confirmPasswordView;
    /**
     * Hidden by hideConfirmPasswordView, which also removes that field's validator from the
     * sign-up step.
     */
    protected View confirmPasswordContainer;

    private final View phoneItemContainer;
    private final EditText countryCodeView;
    private final EditText phoneView;
    private final TextView phoneViewError;

    private final TextView promoCodeExpander;
    private final EditText promoCodeView;
    private TextView gdprTextView;
    private TextView riskWarningTextView;
    
    //FULL NAME
    private View fullNameItemContainer;
    private EditText fullName;
    private TextView fullNameError;

    private final TextView emailViewError;
    private final TextView passwordViewError;
    private final TextView confirmPasswordViewError;
    private final TextView promoCodeViewError;
    private View promoCodeContainer;
    private final LinearLayout securityItemsContainer;
    private final LinearLayout marketingProgramContainer;
    private final CheckBox marketingProgramCheckbox;
    private final TextView marketingProgram;
    private final TextView marketingProgramError;
    private final TextView accountExistButton;
    private final Button submitButton;
    /**
     * Lets focus and text listeners find the container for the view that raised the event. The
     * phone container is stored twice, under the country code view and the phone view, so either
     * view's focus loss validates the whole number.
     */
    private final Map<? super TextView, FieldValueContainer> validatorMap;
    /**
     * Assigned after the footer and social click listeners are set; this works because those
     * lambdas read the field only when a click happens.
     */
    private final MaintenanceStatusHandler maintenanceStatusHandler;
    /**
     * Created without a looper argument, so it posts onClick work to the looper of the thread that
     * built this holder.
     */
    private final Handler uiThreadHandler;
    /**
     * Set in initContentEditFields; every getValidators implementation reads it lazily, so
     * validators must not be built before that call.
     */
    private FieldValidationErrorStringProvider errorProvider;

    private View socialSignInContainer;
    private TextView appleSignInTitle;

    /**
     * The order matters: validatorMap must exist before initContentEditFields puts containers into
     * it, and initSocialSignInContainer must run before updateUI, which writes to
     * appleSignInTitle.
     */
    public ShortSignUpViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        promoCodeContainer = view.findViewById(ViewIds.short_registration_promo_section);

        emailView = (EditText) view.findViewById(ViewIds.short_registration_email);
        passwordView = (EditText) view.findViewById(ViewIds.short_registration_password);
        confirmPasswordView = (EditText) view.findViewById(ViewIds.short_registration_confirm_password);
        confirmPasswordContainer = view.findViewById(ViewIds.short_sign_up_password_confirmation_container);

        phoneItemContainer = view.findViewById(ViewIds.sign_up_phone_item_container);

        countryCodeView = (EditText) view.findViewById(ViewIds.sign_up_phone_code);
        phoneView = (EditText) view.findViewById(ViewIds.sign_up_phone);
        phoneViewError = (TextView) view.findViewById(ViewIds.sign_up_phone_error);

        promoCodeEditTextContainer = view.findViewById(ViewIds.promo_code_edit_text_container);
        promoCodeExpander = (TextView) view.findViewById(ViewIds.sign_up_referral_code_expander);
        promoCodeView = (EditText) view.findViewById(ViewIds.short_registration_promo_code);

        gdprTextView = (TextView) view.findViewById(ViewIds.gdpr_privacy_text);
        riskWarningTextView = (TextView) view.findViewById(ViewIds.short_reg_risk_warn_text);

        fullNameItemContainer = view.findViewById(ViewIds.sign_up_full_name_container);
        fullName = view.findViewById(ViewIds.short_registration_full_name);
        fullNameError = view.findViewById(ViewIds.short_registration_full_name_error);

        emailViewError = (TextView) view.findViewById(ViewIds.short_registration_email_error);
        passwordViewError = (TextView) view.findViewById(ViewIds.short_registration_password_error);
        confirmPasswordViewError = (TextView) view.findViewById(ViewIds.short_registration_confirm_password_error);
        promoCodeViewError = (TextView) view.findViewById(ViewIds.short_registration_promo_code_error);

        securityItemsContainer = (LinearLayout) view.findViewById(ViewIds.short_registration_security_container);
        marketingProgramContainer = (LinearLayout) view.findViewById(ViewIds.short_registration_marketing_program_container);
        marketingProgramCheckbox = (CheckBox) view.findViewById(ViewIds.sshort_registration_marketing_program_checkbox);
        marketingProgram = (TextView) view.findViewById(ViewIds.short_registration_marketing_program_text);
        marketingProgramError = (TextView) view.findViewById(ViewIds.short_registration_marketing_program_error);

        accountExistButton = (TextView) view.findViewById(ViewIds.short_registration_account_exists);

        submitButton = (Button) view.findViewById(ViewIds.short_registration_footer_submit_button);

        // Insertion order is kept, so iteration follows the order fields were registered.
        validatorMap = new LinkedHashMap<>();

        // Registers the email, password and confirm-password containers, which are always present;
        // optional fields are added later by the protected init methods.
        initContentEditFields(context);
        initGDPRView();
        initFooterButtons();
        initSocialSignInContainer(view);

        maintenanceStatusHandler = new MaintenanceStatusHandler(getApp(), getContext(), this);

        uiThreadHandler = new Handler();

        // Sets the localized texts and the risk warning once now; the holder then registers as a
        // listener on the localization data holder.
        updateUI();
        getDataHolder(LocalizationDataHolder.class).addListener(this);
    }

    /**
     * Builds and registers the full-name container; called only from initFullNameItem, after the
     * watcher on fullName is attached.
     */
    private void addFullNameItemValidator() {
        // Compiled once per registration and captured by the anonymous validator below, unlike the
        // password patterns, which are compiled on each getValidators call.
        Pattern patternFullName = Pattern.compile(FULL_NAME_REGEX);
        String fullNameText = getApp().getLocalizationService().getTextForKey("new_account_input_fullname_placeholder");
        FieldValueContainer validator = new BaseFieldValueContainer<View>() {
            @Override
            public void clearError() {
                fullName.setBackgroundResource(DrawableIds.edit_text_selector);
                fullNameError.setVisibility(View.GONE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new EmptyValueValidator(errorProvider, fullNameText),
                        new FieldValueValidator() {
                            @Override
                            public String getErrorString() {
                                return errorProvider.getEmptyValueError(fullNameText);
                            }

                            @Override
                            public boolean validateValue(String value) {
                                // Uses matches, so the whole input must fit FULL_NAME_REGEX, not
                                // just a part of it.
                                return patternFullName.matcher(value).matches();
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                return fullName.getText().toString();
            }

            @Override
            public View getView() {
                return fullName;
            }

            @Override
            public void showError(String error) {
                fullName.setBackgroundResource(DrawableIds.bg_error_edit_text);
                fullNameError.setText(error);
                fullNameError.setVisibility(View.VISIBLE);
            }

            // Stops at the first failing validator and shows its message. clearError runs after
            // each passing validator, so a value that passes all of them ends with the error
            // hidden.
            @Override
            public boolean validate() {
                for (FieldValueValidator validator : getValidators()) {
                    if (!validator.validateValue(getValue())) {
                        showError(validator.getErrorString());
                        return false;
                    } else {
                        clearError();
                    }
                }
                return true;
            }
        };
        // Registration with the data holder makes the field part of step validation; the map entry
        // serves the text watcher's clearError lookup.
        getDataHolder().addValidationListener(SIGN_UP_STEP, validator);
        validatorMap.put(fullName, validator);
    }

    /**
     * Builds one container for both phone inputs; it validates the country code, the local number
     * and the combined international number in that order.
     */
    private void addPhoneItemValidator() {
        FieldValueContainer validator = new BaseFieldValueContainer<View>() {

            @Override
            public void clearError() {
                phoneView.setBackgroundResource(DrawableIds.edit_text_selector);
                countryCodeView.setBackgroundResource(DrawableIds.edit_text_selector);
                phoneViewError.setVisibility(View.GONE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_country_code)),
                        new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_phone)),
                        new FieldValueValidator() {
                            @Override
                            public String getErrorString() {
                                return errorProvider.getPhoneError();
                            }

                            @Override
                            public boolean validateValue(String value) {
                                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                                try {
                                    // The value always begins with "+", which lets the parser work
                                    // without a default region, so an empty region string is
                                    // passed. A parse failure counts as invalid rather than
                                    // propagating.
                                    return phoneUtil.isValidNumber(phoneUtil.parse(value,
                                                    ""));
                                } catch (NumberParseException e) {
                                    return false;
                                }
                            }
                        }
                };
            }

            @Override
            public String getValue() {
                // Joins the fields into international form. For example code "44" and phone
                // "2071234567" give "+442071234567".
                return "+" + countryCodeView.getText().toString() + phoneView.getText().toString();
            }

            @Override
            public View getView() {
                // The country code view serves as the container's view, while showError and
                // clearError style both inputs.
                return countryCodeView;
            }

            @Override
            public void showError(String error) {
                countryCodeView.setBackgroundResource(DrawableIds.bg_error_edit_text);
                phoneView.setBackgroundResource(DrawableIds.bg_error_edit_text);
                phoneViewError.setText(error);
                phoneViewError.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean validate() {
                // each validator checks its own value: country code, phone, full number
                String[] values = new String[]{
                        countryCodeView.getText().toString(),
                        phoneView.getText().toString(),
                        getValue()
                };
                // The index pairs each validator with the value at the same position, so the
                // values array must keep the same length and order as getValidators: country code,
                // phone, then full number.
                int i = 0;
                for (FieldValueValidator validator : getValidators()) {
                    if (!validator.validateValue(values[i++])) {
                        showError(validator.getErrorString());
                        return false;
                    } else {
                        clearError();
                    }
                }
                return true;
            }
        };

        getDataHolder().addValidationListener(SIGN_UP_STEP, validator);
        // Both keys map to the same container, so the focus listeners on either view run the whole
        // phone validation.
        validatorMap.put(countryCodeView, validator);
        validatorMap.put(phoneView, validator);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * The data holder that owns the registration model and the sign-up TO; the watchers and
     * validators all reach it through here.
     */
    private ShortSignUpDataHolder getDataHolder() {
        return getDataHolder(ShortSignUpDataHolder.class);
    }

    @Override
    protected SignUpCurrencyResponseTO getObjectFromUpdate(Object update) {
        // Any update that is not a SignUpCurrencyResponseTO yields null.
        return (update instanceof SignUpCurrencyResponseTO) ? (SignUpCurrencyResponseTO) update : null;
    }

    /**
     * Builds the password checks on each call, so the brand flag is read at validation time, not
     * at construction.
     */
    private FieldValueValidator[] getPasswordValidators() {
        // Both patterns come from string resources; the validator below requires the whole value
        // to match the first and the second to be found somewhere in it.
        Pattern lettersAndNumbersOnlyPattern = Pattern.compile(getContext().getString(StringResourceIds.password_pattern_letters_and_numbers_only));
        Pattern atLeastOneLetterAndNumberPattern = Pattern.compile(getContext().getString(StringResourceIds.password_pattern_at_least_one_presence));

        List<FieldValueValidator> validators = new ArrayList<>();

        // Emptiness is always checked; when the brand enables back-office password validation, it
        // is the only local check.
        validators.add(new EmptyValueValidator(this.errorProvider, getContext().getString(StringResourceIds.sign_up_hint_password)));
        if (!getApp().getBrandSignUpDataProvider().isCRMBOPasswordValidationEnabled()) {
            validators.add(new PasswordLengthValidator(this.errorProvider));
            validators.add(new FieldValueValidator() {
                @Override
                public String getErrorString() {
                    return errorProvider.getNewPasswordError(PasswordLengthValidator.PASSWORD_SIZE_MIN, PasswordLengthValidator.PASSWORD_SIZE_MAX);
                }

                @Override
                public boolean validateValue(String value) {

                    // Only reached after PasswordLengthValidator passes, because the container's
                    // validation stops at the first failure; its message reports the same size
                    // bounds.
                    return lettersAndNumbersOnlyPattern.matcher(value).matches() && atLeastOneLetterAndNumberPattern.matcher(value).find();
                }
            });
        }

        return validators.toArray(new FieldValueValidator[validators.size()]);
    }

    private void initFooterButtons() {

        // Clicks reach the maintenance handler rather than onClick directly; that handler was
        // built with this holder as its third argument.
        submitButton.setOnClickListener(v -> maintenanceStatusHandler.handleMaintenanceLogin(v));
        // ORing keeps the existing paint flags and only adds underlining.
        accountExistButton.setPaintFlags(accountExistButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Logs two analytics events, then fires MarketsCloseScreenEvent so the sign-up screen can
        // close; no validation runs on this path.
        accountExistButton.setOnClickListener(v -> {
            getApp().getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                    StringResourceIds.onBoardFlow_category,
                    StringResourceIds.leadForm_subCategory,
                    StringResourceIds.action_clk_have_account, null);
            getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                    .withName(StringResourceIds.event_registration_to_login)
                    .logEvent();
            getPerformer().fireEvent(new MarketsCloseScreenEvent(this));
        });
    }

    private void initGDPRView() {
        // The GDPR notice is shown only when both link resources are non-empty. The formatted text
        // takes its links from the localization service and is clickable through
        // LinkMovementMethod.
        if (!TextUtils.isEmpty(getContext().getString(StringResourceIds.link_privacy))
                && !TextUtils.isEmpty(getContext().getString(StringResourceIds.link_cookies))) {
            gdprTextView.setVisibility(View.VISIBLE);
            gdprTextView.setText(Utils.fromHtml(getContext().getString(StringResourceIds.gpdr_private_data_description,
                    getApp().getLocalizationService().getLinkGDPRPrivacy(),
                    getApp().getLocalizationService().getLinkGDPRCookies())));
            gdprTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Reads the current handshake response from the registry; this assumes a handshake has already
     * been stored, since getCurrent's result is dereferenced directly.
     */
    private void initRiskWarningView() {
        HandshakeResponseTO handshakeResponseTO = (HandshakeResponseTO) HandshakeLO.getInstance(getApp().getRegistry()).getCurrent();
        String isEsmaRegulatedCountry = handshakeResponseTO.getData().lookup("isEsmaRegulatedCountry");
        // An empty lookup result leaves the warning view's text and visibility untouched.
        if (!TextUtils.isEmpty(isEsmaRegulatedCountry)) {
            String esmaLabel = getApp().getLocalizationService().getTextForKey("create_account_esma_warning_message");
            riskWarningTextView.setText(Utils.fromHtml(esmaLabel));
            // Boolean.parseBoolean is true only for "true", ignoring case, so "false", "yes" or
            // any other text hide the warning.
            riskWarningTextView.setVisibility(Boolean.parseBoolean(isEsmaRegulatedCountry) ? View.VISIBLE : View.GONE);
        }
    }

    private void initSocialSignInContainer(View v) {
        socialSignInContainer = v.findViewById(ViewIds.social_sign_in_container);
        appleSignInTitle = v.findViewById(ViewIds.apple_sign_in_btn_title);
        // An empty server client id hides all social sign-in buttons and leaves them without click
        // listeners.
        if (TextUtils.isEmpty(getContext().getString(StringResourceIds.server_client_id))) {
            socialSignInContainer.setVisibility(View.GONE);
        } else {
            socialSignInContainer.setVisibility(View.VISIBLE);
            // All three buttons share the maintenance handler path, and onClick later tells them
            // apart by view id.
            v.findViewById(ViewIds.fb_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
            v.findViewById(ViewIds.google_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
            v.findViewById(ViewIds.apple_sign_in_button).setOnClickListener(view -> maintenanceStatusHandler.handleMaintenanceLogin(view));
        }

    }

    public static final int MIN_PROMO_CODE_LENGTH = 2;
    public static final int MAX_PROMO_CODE_LENGTH = 20;
    private View promoCodeEditTextContainer;

    /**
     * Runs when the expander's clickable text is tapped. It swaps the expander for the input field
     * and only then registers the promo container, so an unexpanded promo code is never validated.
     */
    private void showPromoInputField() {
        promoCodeExpander.setVisibility(View.GONE);
        promoCodeEditTextContainer.setVisibility(View.VISIBLE);
        promoCodeView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Only lengths from 2 to 20 reach the model. For example "A" stores "", "AB"
                // stores "AB", and a 21-character code also stores "".
                if ((text.length() >= MIN_PROMO_CODE_LENGTH) && (text.length() <= MAX_PROMO_CODE_LENGTH)) {
                    getDataHolder().getRegistrationModel().setPromoCode(editable.toString());
                } else {
                    getDataHolder().getRegistrationModel().setPromoCode("");
                }
                // The promo container is put into validatorMap at the end of this method, before
                // the user can type, so the lookup finds it.
                validatorMap.get(promoCodeView).clearError();
            }
        });

        // Losing focus validates the promo field, so a size error shows as soon as the user leaves
        // it.
        promoCodeView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validatorMap.get(v).validate();
                }
            }
        });

        ShortSignUpDataHolder dataHolder = getDataHolder();
        // The true argument and the error drawable are passed to EditTextFieldContainer along with
        // the field and its error view.
        FieldValueContainer value = new EditTextFieldContainer(promoCodeView, promoCodeViewError, true,
                DrawableIds.bg_password_recovery_error_edit_text) {

            @Override
            public FieldValueValidator[] getValidators() {
                //noinspection unchecked
                return new FieldValueValidator[]{
                        new PromoCodeValueSizeValidator(errorProvider,
                                MIN_PROMO_CODE_LENGTH,
                                MAX_PROMO_CODE_LENGTH)
                };
            }
        };
        dataHolder.addValidationListener(SIGN_UP_STEP, value);
        validatorMap.put(promoCodeView, value);
    }

    private void updateCountryCodeView() {
        // Fills the code only while the model has none (0). A model code set by initPhoneItem or
        // by typing is never overwritten.
        if (getDataHolder().getRegistrationModel().getCountryCode() == 0 && countryCodeView != null) {
            CountryRecord countryRecord = Countries.getCountryRecord(getApp().getCountryCode());
            // The call prefix of the app's country is used. For example a record with prefix 44
            // writes "44", and no matching record writes an empty string.
            String value = (countryRecord != null) ? String.valueOf(countryRecord.getCallPrefix()) : "";
            countryCodeView.setText(value);
        }
    }

    /**
     * Removing the editor action listener stops IME send from submitting through this field, and
     * removing the container drops it from step validation. Its validatorMap entry stays, so the
     * confirm watcher's clearError lookup still works.
     */
    protected void hideConfirmPasswordView() {
        confirmPasswordContainer.setVisibility(View.GONE);
        confirmPasswordView.setOnEditorActionListener(null);
        FieldValueContainer fieldValueContainer = validatorMap.get(confirmPasswordView);
        getDataHolder().removeValidationListener(SIGN_UP_STEP, fieldValueContainer);
    }

    protected void initContentEditFields(Context context) {

        // IME send hides the keyboard and simulates a submit tap, so it follows the same
        // maintenance handler path; returning true consumes the action.
        confirmPasswordView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                getApp().hideKeyboard(confirmPasswordView);
                submitButton.performClick();
                return true;
            }
            return false;
        });

        // Must be assigned before any container's getValidators runs, because every validator is
        // built with this provider.
        errorProvider = new MarketsFieldValidationErrorStringProvider(context);

        // The model follows every change of email text, so submit uses the latest value without
        // reading the view again.
        emailView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setEmail(editable.toString());
                validatorMap.get(emailView).clearError();
            }
        });

        // The confirm value is not copied into the model; it is only read by its container during
        // validation.
        confirmPasswordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validatorMap.get(confirmPasswordView).clearError();
            }
        });

        passwordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getDataHolder().getRegistrationModel().setPassword(editable.toString());
                validatorMap.get(passwordView).clearError();
            }
        });

        // Email checks run in order: empty, size, then pattern, and the first failure stops the
        // rest.
        ShortSignUpDataHolder dataHolder = getDataHolder();
        FieldValueContainer emailValidator = new EditTextFieldContainer(emailView, emailViewError, true,
                DrawableIds.bg_password_recovery_error_edit_text) {
            @Override
            public FieldValueValidator[] getValidators() {
                //noinspection unchecked
                return new FieldValueValidator[]{
                        new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_hint_email)),
                        new EmailSizeValidator(errorProvider),
                        new EmailPatternValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(SIGN_UP_STEP, emailValidator);
        validatorMap.put(emailView, emailValidator);

        Pattern.compile(getContext().getString(StringResourceIds.password_pattern_letters_and_numbers_only));
        Pattern.compile(getContext().getString(StringResourceIds.password_pattern_at_least_one_presence));
        ShortSignUpDataHolder dataHolder2 = getDataHolder();
        // Delegates to getPasswordValidators, so the brand flag decides which checks apply each
        // time validation runs.
        FieldValueContainer passwordValidator = new EditTextFieldContainer(passwordView, passwordViewError, true,
                DrawableIds.bg_password_recovery_error_edit_text) {

            @Override
            public FieldValueValidator[] getValidators() {
                return getPasswordValidators();
            }

            // Reads the field text directly instead of the model, which holds the same value
            // through the password watcher.
            @Override
            public String getValue() {
                return passwordView.getText().toString();
            }
        };
        dataHolder2.addValidationListener(SIGN_UP_STEP, passwordValidator);
        validatorMap.put(passwordView, passwordValidator);

        ShortSignUpDataHolder dataHolder1 = getDataHolder();
        FieldValueContainer confirmPasswordValidator = new EditTextFieldContainer(confirmPasswordView,
                confirmPasswordViewError, true, DrawableIds.bg_password_recovery_error_edit_text) {

            @Override
            public FieldValueValidator[] getValidators() {
                // ConfirmPasswordValidator is handed the password container itself rather than a
                // copied string.
                return new FieldValueValidator[]
                        {
                                new EmptyValueValidator(
                                        errorProvider,
                                        getContext().getString(StringResourceIds.sign_up_hint_confirm_password)),
                                new ConfirmPasswordValidator(errorProvider, passwordValidator)
                        };
            }

            @Override
            public String getValue() {
                return confirmPasswordView.getText().toString();
            }

        };

        dataHolder1.addValidationListener(SIGN_UP_STEP, confirmPasswordValidator);
        validatorMap.put(confirmPasswordView, confirmPasswordValidator);
    }

    /**
     * Reveals the full-name input, sets its localized hint, and registers its watcher and
     * validator.
     */
    protected void initFullNameItem(){
        fullNameItemContainer.setVisibility(View.VISIBLE);
        
        TextInputLayout fullNameTil = fullNameItemContainer.findViewById(ViewIds.short_reg_full_name_til);
        String fullNameText = getApp().getLocalizationService().getTextForKey("new_account_input_fullname_placeholder");
        fullNameTil.setHint(fullNameText);
        
        RegistrationModel model = getDataHolder().getRegistrationModel();
        
        SimpleTextWatcher fullNameWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Splits at the first space only. For example "Ab Cd Ef" gives first name "Ab" and
                // last name "Cd Ef"; "Ab" gives "Ab" and an empty last name; a leading space gives
                // an empty first name.
                String[] firstLastName = editable.toString().split(" ", 2);
                if (firstLastName.length == 2) {
                    model.setFirstName(firstLastName[0]);
                    model.setLastName(firstLastName[1]);
                    
                } else {
                    model.setFirstName(firstLastName[0]);
                    model.setLastName("");
                }
                validatorMap.get(fullName).clearError();
            }
        };
        this.fullName.addTextChangedListener(fullNameWatcher);

        addFullNameItemValidator();
    }

    /**
     * Unchecks the box first, so the user must tick it again for the container to pass.
     */
    protected void initMarketingProgramCheckboxValidator() {
        marketingProgramCheckbox.setChecked(false);
        // CheckboxFieldContainer supplies the check logic; only the error text is overridden,
        // using the accept-risks message.
        FieldValueContainer validator = new CheckboxFieldContainer(marketingProgramCheckbox, marketingProgramError) {
            @Override
            protected String getError() {
                return errorProvider.getAcceptRisksError();
            }
        };
        getDataHolder().addValidationListener(SIGN_UP_STEP, validator);
        validatorMap.put(marketingProgramCheckbox, validator);
    }

    /**
     * Reveals the phone inputs and wires them to the model; addPhoneItemValidator runs before the
     * country code is restored, so the watcher's validatorMap lookup finds the container.
     */
    protected void initPhoneItem() {
        phoneItemContainer.setVisibility(View.VISIBLE);
        RegistrationModel model = getDataHolder().getRegistrationModel();
        SimpleTextWatcher countryCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text that does not parse as an integer, such as an empty field, is ignored: the
                // model keeps its previous code and the error stays shown.
                try {
                    String text = CosmosUtils.validateCountryCodeField(countryCodeView, editable.toString());
                    int intValue = Integer.parseInt(text);
                    model.setCountryCode(intValue);
                    validatorMap.get(countryCodeView).clearError();
                } catch (NumberFormatException ignored) {
                }
            }
        };

        SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                model.setPhone(editable.toString());
                validatorMap.get(phoneView).clearError();
            }
        };

        countryCodeView.addTextChangedListener(countryCodeWatcher);
        countryCodeView.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                validatorMap.get(view).validate();
            }
        });

        phoneView.addTextChangedListener(phoneWatcher);
        phoneView.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                validatorMap.get(view).validate();
            }
        });

        addPhoneItemValidator();
        // A stored code of 0 means none, so the field is left for updateCountryCodeView to fill
        // from the app's country.
        if (model.getCountryCode() != 0) {
            countryCodeView.setText(String.valueOf(model.getCountryCode()));
        }
    }

    /**
     * Shows only the expander; the input field and its validator appear when the clickable part of
     * the message is tapped.
     */
    protected void initPromoCode() {
        promoCodeContainer.setVisibility(View.VISIBLE);
        promoCodeExpander.setVisibility(View.VISIBLE);

        String clickHere = getContext().getString(StringResourceIds.click_here);
        promoCodeExpander.setText(getContext().getString(StringResourceIds.sign_up_referral_code_expandable_message, clickHere));

        // Only the "click here" substring of the message is made clickable.
        TextViewUtil.initClickableText(promoCodeExpander, clickHere, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoInputField();
            }
        });
    }

    /**
     * Dispatches by view id on the handler's thread. Analytics are logged for every id; an unknown
     * id logs an empty auth type.
     */
    @Override
    public void onClick(View v) {
        uiThreadHandler.post(() -> {
            int viewId = v.getId();
            String authType = "";
            // The mode is set to SHORT before the validate event fires, so handlers see it.
            if (viewId == ViewIds.short_registration_footer_submit_button) {
                authType = getApp().getString(StringResourceIds.auth_type_regular);
                MarketsValidateEvent validateEvent = new MarketsValidateEvent(this);
                getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.SHORT);
                getPerformer().fireEvent(validateEvent);
                // The finish event fires only when the validate event reports success once
                // fireEvent has returned.
                if (validateEvent.isValidationSuccess()) {
                    getPerformer().fireEvent(new SignUpFinishEvent(this));
                }
            } else if (viewId == ViewIds.fb_sign_in_button) {
                authType = getApp().getString(StringResourceIds.auth_type_facebook);
                getPerformer().fireEvent(new FacebookSigninEvent(this));
            } else if (viewId == ViewIds.google_sign_in_button) {
                authType = getApp().getString(StringResourceIds.auth_type_google);
                getPerformer().fireEvent(new GoogleSigninEvent(this));
            } else if (viewId == ViewIds.apple_sign_in_button) {
                authType = getApp().getString(StringResourceIds.auth_type_apple);
                getPerformer().fireEvent(new AppleSigninEvent(this));
            }
            CosmosAnalyticsManager manager = getApp().getVendorFactory().getAnalyticsManager();
            manager.trackEventsHubEvent(StringResourceIds.onBoardFlow_category,
                    StringResourceIds.leadForm_subCategory,
                    StringResourceIds.action_client_submit, new String[]{
                            getContext().getString(StringResourceIds.auth_type, authType)
                    });
            // Reports the lead-form trace with a true flag after each handled click.
            manager.tracePerformance(getContext().getString(StringResourceIds.leadForm_subCategory), true, null);
        });
    }

    /**
     * The checked-change listener is set before setChecked, so a state different from the current
     * one reaches the model through the listener.
     */
    protected void showMarketingProgramItem(boolean marketingProgramState) {
        marketingProgramContainer.setVisibility(View.VISIBLE);
        String money_pickup_package = getApp().getLocalizationService().getTextForKey("registration_label_allow_marketing_emails");
        marketingProgram.setText(Utils.fromHtml(money_pickup_package));
        marketingProgram.setMovementMethod(LinkMovementMethod.getInstance());
        marketingProgramCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getDataHolder().getRegistrationModel().setMarketingAllowed(isChecked);
                if (isChecked) {
                    // The marketing container exists only if initMarketingProgramCheckboxValidator
                    // ran, hence the null check. Unchecking does not show an error here; it
                    // appears only when validation runs.
                    if (validatorMap.get(marketingProgramCheckbox) != null)
                        validatorMap.get(marketingProgramCheckbox).clearError();
                }
            }
        });
        marketingProgramCheckbox.setChecked(marketingProgramState);
    }

    /**
     * Only shows the container; no validator is tied to the security items here.
     */
    protected void showSecurityItem() {
        securityItemsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The response content is not read; an update only triggers filling a missing country code.
     */
    @Override
    public void setDataFromObject(SignUpCurrencyResponseTO data) {
        updateCountryCodeView();
    }

    /**
     * Refreshes the localized texts that can change: the risk warning, the Apple button title and
     * the marketing consent label.
     */
    @Override
    protected void updateUI() {
        initRiskWarningView();
        appleSignInTitle.setText(getApp().getLocalizationService().getTextForKey("social_login_apple"));
        String money_pickup_package = getApp().getLocalizationService().getTextForKey("registration_label_allow_marketing_emails");
        marketingProgram.setText(Utils.fromHtml(money_pickup_package));
    }
}
