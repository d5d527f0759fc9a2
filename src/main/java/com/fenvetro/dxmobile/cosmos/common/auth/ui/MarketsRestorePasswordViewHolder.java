/*
 * Drives a two-step password recovery screen: an email entry step and a thank-you step, shown one
 * at a time. Submitting, by button or the keyboard send action, runs local validators and fires
 * SendRecoveryEmailToClientEvent with the typed address, while the back link and sign-up button
 * fire close and registration events. SendEmailToClientActionResponseTO updates reach
 * setDataFromObject, which switches to the thank-you step. Construction ends by restoring the
 * email and completed state kept in MarketsRestorePasswordDataHolder.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.MarketsRestorePasswordDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenFullRegistrationEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.SendRecoveryEmailToClientEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldServerContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class MarketsRestorePasswordViewHolder extends GenericViewHolder<SendEmailToClientActionResponseTO> {
	private final FieldValidationErrorStringProvider errorProvider;

	protected final ImageView logo;

	private final View emailStep;
	private final View thankYouStep;

	private final View submitButton;
	protected final View signUpButton;
	private final EditText emailInputView;
	private final TextView emailInputViewError;
	protected final TextView emailInputInfo;

	private final FieldValueContainer emailLocalContainer;
	private final EditTextFieldContainer emailContainer;

	private final TextView linkTextView;
	protected TextView backToLogin;

	public MarketsRestorePasswordViewHolder(Context context, View view, UIEventListener listener) {
		super(context, view, listener);

		// Both email error messages are overridden to the same recovery string, so a malformed
		// address and an oversized one read alike on this screen.
		errorProvider = new MarketsFieldValidationErrorStringProvider(context) {
			@Override
			public String getEmailError() {
				return MarketsRestorePasswordViewHolder.this.getContext().getString(StringResourceIds.recovery_password_email_error);
			}

			@Override
			public String getEmailSizeError() {
				return MarketsRestorePasswordViewHolder.this.getContext().getString(StringResourceIds.recovery_password_email_error);
			}
		};

		logo = (ImageView) view.findViewById(ViewIds.logo_layout);

		emailStep = view.findViewById(ViewIds.pr_step_email);
		thankYouStep = view.findViewById(ViewIds.pr_step_thank_you);

		submitButton = view.findViewById(ViewIds.pr_submit_button);
		signUpButton = view.findViewById(ViewIds.pr_signup_button);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event is fired only when emailLocalContainer.validate() returns true; on
				// failure nothing is sent.
				if (emailLocalContainer.validate()) {
					getPerformer().fireEvent(new SendRecoveryEmailToClientEvent(MarketsRestorePasswordViewHolder.this, emailLocalContainer.getValue()));
				}
			}
		});

		emailInputView = (EditText) view.findViewById(ViewIds.pr_email_input);
		emailInputViewError = (TextView) view.findViewById(ViewIds.short_registration_confirm_password_error);

		emailInputView.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				// Any edit clears the shown validation error, so a stale message does not linger
				// while the user retypes.
				emailLocalContainer.clearError();
			}
		});

		emailInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// The keyboard send action reuses the submit path, including validation, after
				// hiding the keyboard; returning true consumes it, while other actions return
				// false and keep default handling.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					getApp().hideKeyboard(submitButton);
					submitButton.performClick();
					return true;
				}
				return false;
			}
		});

		emailInputInfo = (TextView) view.findViewById(ViewIds.pr_email_info);

		// Local validation used before sending; the server container below wraps the same input
		// and error views.
		emailLocalContainer = new EditTextFieldContainer(emailInputView, emailInputViewError, false, DrawableIds.bg_password_recovery_error_edit_text) {
			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[]{
						new EmptyValueValidator(errorProvider, MarketsRestorePasswordViewHolder.this.getContext().getString(StringResourceIds.recovery_hint_email)),
						new EmailSizeValidator(errorProvider),
						new EmailPatternValidator(errorProvider)
				};
			}
		};

		// Second container over the same EditText and error view; setDataFromObject validates it
		// and showCompletedPage reads its value for the confirmation text.
		emailContainer = new EditTextFieldServerContainer(context, emailInputView, emailInputViewError, false);
		linkTextView = (TextView) view.findViewById(ViewIds.pr_link_emailed);

		backToLogin =  (TextView) view.findViewById(ViewIds.pr_back_to_login_button);
		// OR-ing the flag underlines the link while keeping its existing paint flags.
		backToLogin.setPaintFlags(backToLogin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		backToLogin.findViewById(ViewIds.pr_back_to_login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getPerformer().fireEvent(new MarketsCloseScreenEvent(MarketsRestorePasswordViewHolder.this));
			}
		});

		signUpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getPerformer().fireEvent(new OpenFullRegistrationEvent(MarketsRestorePasswordViewHolder.this));
			}
		});

		// The sign-up button is hidden rather than unbound when registration is forbidden, so its
		// listener stays attached but a gone view cannot be tapped.
		if (getApp().getVendorFactory().isRegistrationForbidden()) {
			signUpButton.setVisibility(View.GONE);
		}

		// Must run after every field is assigned: setText fires the text watcher, which touches
		// emailLocalContainer, and showCompletedPage uses emailContainer and linkTextView.
		applyDefaultValues();
	}

	private void applyDefaultValues() {
		final MarketsRestorePasswordDataHolder dataHolder = getDataHolder(MarketsRestorePasswordDataHolder.class);
		emailInputView.setText(dataHolder.getEmail());
		// Restores the thank-you step directly, without re-validating, when the holder flags it
		// active.
		if (dataHolder.isCompletedPageActive()) {
			showCompletedPage();
		}
	}

	private void showCompletedPage() {
		emailStep.setVisibility(View.GONE);
		thankYouStep.setVisibility(View.VISIBLE);
		// Produces "label: address" from the success string and the server container's value, then
		// records completion with analytics on every display, including restoration.
		linkTextView.setText(String.format(
				"%s: %s",
				super.getContext().getString(StringResourceIds.recovery_success_emailed),
				emailContainer.getValue()
				)
		);
		getApp().getVendorFactory().getAnalyticsManager().trackRestorePasswordCompleted();
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	@Override
	protected SendEmailToClientActionResponseTO getObjectFromUpdate(Object data) {
		// Other update types map to null.
		return data instanceof SendEmailToClientActionResponseTO ? (SendEmailToClientActionResponseTO) data : null;
	}

	@Override
	public void setDataFromObject(SendEmailToClientActionResponseTO data) {
		// The response contents are not read; the step changes only when emailContainer.validate()
		// returns true.
		if (emailContainer.validate()) showCompletedPage();
	}
}
