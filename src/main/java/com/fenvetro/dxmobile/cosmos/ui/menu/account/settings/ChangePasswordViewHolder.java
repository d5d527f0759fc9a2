/*
 * Drives the change-password form: three password fields with inline error labels, a submit
 * button, and indicators for saving, saved and failed. The constructor creates one validating
 * container per field, registers each with the shared data holder and maps the field to it. Typing
 * in a field hides the indicators and clears that field's error. Submit fires a validate event
 * and, if it passes, shows the saving indicator and sends a request with the trimmed passwords.
 * The response comes back through setDataFromObject. On success it stores the new token and resets
 * the form; on failure it shows the error under the current-password field, in a dialog or in the
 * footer error text.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ConfirmPasswordValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.PasswordLengthValidator;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePasswordViewHolder extends GenericViewHolder<ChangePasswordResponseTO> {

	private final EditText currentPasswordView;
	protected final EditText newPasswordView;
	private final EditText confirmPasswordView;
	private final TextView currentPasswordViewError;
	private final TextView passwordViewError;
	private final TextView confirmPasswordViewError;
    private final TextView changePasswordViewError;

    private final Button submitButton;
	private final View savingChangesIndicator;
	private final View changesSavedView;
	private final View changesSavedFailedView;

    /**
     * The response's error code is compared with this value to decide whether the error is shown
     * under the current-password field.
     */
    public static final String SERVER_ERROR_INCORRECT_PASSWORD = "error_incorrect_password";

    // Assigned in initContentEditFields.
    private FieldValidationErrorStringProvider errorProvider;

	/**
	 * Filled at the end of initContentEditFields. The text watchers look up their field here,
	 * which works because watchers fire only when text changes, after all three entries exist.
	 */
	private final Map<EditText, FieldValueContainer> validatorMap;

	/**
	 * Builds a new validator list on each call. The empty check is always included. Only when the
	 * brand's CRMBO password validation is not enabled are the length check and the two-pattern
	 * check added, and both patterns are compiled again from string resources each time.
	 */
	private FieldValueValidator[] getPasswordValidators() {
		List<FieldValueValidator> validators = new ArrayList<FieldValueValidator>();
		FieldValueValidator emptyPasswordValidator = new EmptyValueValidator(
				errorProvider,
				getContext().getString(StringResourceIds.account_settings_hint_new_password));
		validators.add(emptyPasswordValidator);

		if(!getApp().getBrandSignUpDataProvider().isCRMBOPasswordValidationEnabled()) {

			String passwordPatternLettersAndNumbers= getContext().getString(StringResourceIds.password_pattern_letters_and_numbers_only);
			String passwordPatternAtLeastOne = getContext().getString(StringResourceIds.password_pattern_at_least_one_presence);
			final Pattern pwdPatternLettersAndNumbers = Pattern.compile(passwordPatternLettersAndNumbers);
			final Pattern pwdPatternAtLeastOne = Pattern.compile(passwordPatternAtLeastOne);
			PasswordLengthValidator passwordLengthValidator = new PasswordLengthValidator(errorProvider);
			validators.add(passwordLengthValidator);

			FieldValueValidator patternBaseValidator = new FieldValueValidator() {
				@Override
				public boolean validateValue(String value) {
					// matches() requires the whole value to fit the first pattern, while find()
					// needs just one occurrence of the second pattern anywhere. The value passes
					// only when both hold.
					boolean firstCondition = pwdPatternLettersAndNumbers.matcher(value).matches();
					boolean secondCondition = pwdPatternAtLeastOne.matcher(value).find();
					return firstCondition && secondCondition;
				}

				@Override
				public String getErrorString() {
					// A pattern failure shows the same new-password message as a length failure,
					// built from PasswordLengthValidator's minimum and maximum.
					return errorProvider.getNewPasswordError(PasswordLengthValidator.PASSWORD_SIZE_MIN, PasswordLengthValidator.PASSWORD_SIZE_MAX);
				}
			};

			validators.add(patternBaseValidator);
		}

		// The array keeps the order in which validators were added: empty check, then length, then
		// pattern.
		return validators.toArray(new FieldValueValidator[validators.size()]);
	}

	public ChangePasswordViewHolder(Context context, View view, UIEventListener uiEventListener) {
		super(context, view, uiEventListener);
		currentPasswordView = (EditText) view.findViewById(ViewIds.change_pass_current_password);
		newPasswordView = (EditText) view.findViewById(ViewIds.change_pass_password);
		confirmPasswordView = (EditText) view.findViewById(ViewIds.change_pass_confirm_password);
		currentPasswordViewError = (TextView) view.findViewById(ViewIds.change_pass_current_password_error);
		passwordViewError = (TextView) view.findViewById(ViewIds.change_pass_password_error);
		confirmPasswordViewError = (TextView) view.findViewById(ViewIds.change_pass_confirm_password_error);
        changePasswordViewError = (TextView) view.findViewById(ViewIds.txt_error);
        submitButton = (Button) view.findViewById(ViewIds.acc_settings_notification_sett_btn);
		savingChangesIndicator = view.findViewById(ViewIds.acc_settings_saving_indicator);
		changesSavedView = view.findViewById(ViewIds.acc_settings_saving_completed);
		changesSavedFailedView = view.findViewById(ViewIds.acc_settings_saving_failed);
		validatorMap = new LinkedHashMap<EditText, FieldValueContainer>();
		// Subscribes this holder to the shared data holder, which calls dataChanged when
		// validation finds the first failing field.
		getDataHolder().addListener(this);
		initContentEditFields(context);
		initFooterButtons();
	}

	private void hideSaveIndicators() {
		UIUtils.setVisible(savingChangesIndicator, false);
		UIUtils.setVisible(changesSavedView, false);
		UIUtils.setVisible(changesSavedFailedView, false);
	}

	private void initContentEditFields(Context context) {
		// The form starts with the saving, saved and failed indicators hidden.
		hideSaveIndicators();
		confirmPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// The send action on the last field hides the keyboard and then clicks the submit
				// button, so it runs the same validation and request path as a tap.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					getApp().hideKeyboard(confirmPasswordView);
					submitButton.performClick();
					return true;
				}
				return false;
			}
		});

		final ChangePasswordDataHolder dataHolder = getDataHolder();
		// Must be set before any validation runs, because every validator created below reads
		// errorProvider when getValidators is called.
		errorProvider = new MarketsFieldValidationErrorStringProvider(context);

		// clear errors and hide saving indicators when text is changed
		confirmPasswordView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hideSaveIndicators();
				validatorMap.get(confirmPasswordView).clearError();
			}
		});

		newPasswordView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hideSaveIndicators();
				validatorMap.get(newPasswordView).clearError();
			}
		});

		currentPasswordView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hideSaveIndicators();
				validatorMap.get(currentPasswordView).clearError();
			}
		});

		// The current password is only checked for being non-empty. The hint string names the
		// field in the error message.
		FieldValueContainer currentPasswordValidator = new EditTextFieldContainer(
				currentPasswordView, currentPasswordViewError, true, DrawableIds.bg_password_recovery_error_edit_text) {
			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[] { (FieldValueValidator) new EmptyValueValidator(
						errorProvider,
						ChangePasswordViewHolder.this.getContext().getString(StringResourceIds.account_settings_hint_current_password)) };
			}
		};
		dataHolder.addValidationListener(currentPasswordValidator);
		validatorMap.put(currentPasswordView, currentPasswordValidator);

		// Declared final so the confirm container below can pass it to ConfirmPasswordValidator,
		// which checks the confirmation against it.
		final FieldValueContainer passwordValidator = new EditTextFieldContainer(
				newPasswordView, passwordViewError, true, DrawableIds.bg_password_recovery_error_edit_text) {

			@Override
			public FieldValueValidator[] getValidators() {
				return getPasswordValidators();
			}

			@Override
			public String getValue() {
				// Validators see the raw text, including any surrounding spaces.
				return newPasswordView.getText().toString();
			}
		};
		dataHolder.addValidationListener(passwordValidator);
		validatorMap.put(newPasswordView, passwordValidator);

		FieldValueContainer confirmPasswordValidator = new EditTextFieldContainer(
				confirmPasswordView, confirmPasswordViewError, true, DrawableIds.bg_password_recovery_error_edit_text) {
			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[] {
						new EmptyValueValidator(
								errorProvider,
								ChangePasswordViewHolder.this.getContext().getString(StringResourceIds.account_settings_hint_verify_password)),
						new ConfirmPasswordValidator(errorProvider, passwordValidator) };
			}

			@Override
			public String getValue() {
				return confirmPasswordView.getText().toString();
			}
		};
		// The containers are registered in the order current, new, confirm, which sets which
		// failing field the data holder reports first.
		dataHolder.addValidationListener(confirmPasswordValidator);
		validatorMap.put(confirmPasswordView, confirmPasswordValidator);
	}

	private void initFooterButtons() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideSaveIndicators();

				// validate all fields; the first invalid one triggers dataChanged to show its error
				MarketsValidateEvent validateEvent = new MarketsValidateEvent(ChangePasswordViewHolder.this);
				// The check below reads the flag right after fireEvent, so it relies on a handler
				// having set the flag during that call.
				getPerformer().fireEvent(validateEvent);

				if (validateEvent.isValidationSuccess()) {
					UIUtils.setVisible(savingChangesIndicator, true);
					// Both values are trimmed before they are sent, so a field holding " abc "
					// sends "abc".
					onEvent(new ChangePasswordRequestEvent(ChangePasswordViewHolder.this, currentPasswordView.getText().toString().trim(),
							newPasswordView.getText().toString().trim()));
				}
			}
		});
	}

	public ChangePasswordDataHolder getDataHolder() {
		return getDataHolder(ChangePasswordDataHolder.class);
	}

	protected void notifyPasswordChanged() {
		// The new password is read before the fields are cleared. Clearing first would store an
		// empty password in the login info.
		getApp().getLoginInfo().changePassword(newPasswordView.getText().toString().trim());
		currentPasswordView.setText("");
		newPasswordView.setText("");
		confirmPasswordView.setText("");
		UIUtils.setVisible(changesSavedView, true);
	}

	// Iterate through each error, stack them one after another and show
    private void notifyIncorrectPassword(ListTO errorTOs) {
        String message = "";
        for (int i = 0; i < errorTOs.size(); i++) {
        	ErrorTO errorTO = (ErrorTO) errorTOs.get(i);
        	String errorString = DynamicStringResourceSupplier.getErrorString(getApp(), errorTO);
        	message += errorString;
        	if(i+1 < errorTOs.size()){
        		message += "\n";
        	}
        }

        String title = getContext().getString(StringResourceIds.password_error_message_title);
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(title, message);
	}

    private void notifyIncorrectPassword(ErrorTO errorTO) {
        // Shows the server's message in the current password field's error label, using the same
        // container the inline validation uses.
        validatorMap.get(currentPasswordView).showError(DynamicStringResourceSupplier.getErrorString(getApp(), errorTO));
    }

    private void notifyOtherPasswordError(ErrorTO error) {
        // Shows the failed indicator and puts the localized server error in the footer error text.
        UIUtils.setVisible(changesSavedFailedView, true);
        changePasswordViewError.setText(DynamicStringResourceSupplier.getErrorString(getApp(), error));
    }


	@Override
	protected CosmosApplication getApp() {
		// Throws ClassCastException if the application is not a CosmosApplication.
		return (CosmosApplication) super.getApp();
	}

	@Override
	protected ChangePasswordResponseTO getObjectFromUpdate(Object update) {
		// Any update that is not a ChangePasswordResponseTO gives null.
		return (update instanceof ChangePasswordResponseTO) ? (ChangePasswordResponseTO)update : null;
	}

	@Override
	public void setDataFromObject(ChangePasswordResponseTO responseTO) {
		// The saving indicator is hidden for every response, whether it succeeded or failed.
		UIUtils.setVisible(savingChangesIndicator, false);

        // check the error situations one after another
        if(responseTO.getError().isEmpty()) {
            // The new app token is stored before notifyPasswordChanged updates the saved password
            // and clears the form.
            getApp().getLoginInfo().updateCurrentAppToken(responseTO.getNewAppToken());
            notifyPasswordChanged();
        } else if (responseTO.getError().getErrorCode().equals(SERVER_ERROR_INCORRECT_PASSWORD))   {
            // The incorrect-password code is checked before the validation details, so it is shown
            // inline even when details are present.
            notifyIncorrectPassword(responseTO.getError());
        } else if (responseTO.getPasswordValidationDetails().isEmpty()) {
            // A plain server error with no validation details goes to the footer error text and
            // the failed indicator.
            notifyOtherPasswordError(responseTO.getError());
        } else {
            // When validation details are present, they are listed together in a message dialog.
            notifyIncorrectPassword(responseTO.getPasswordValidationDetails());
        }
	}
}
