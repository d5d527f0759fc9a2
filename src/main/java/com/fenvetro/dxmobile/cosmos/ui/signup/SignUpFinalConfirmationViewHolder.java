/*
 * Builds and refreshes the last sign-up step: a policy checkbox, a risk warning description and an
 * optional field where the user retypes a risk warning statement. Feature flags from the app
 * properties decide which parts are shown. A DataHolderChangedEvent named "UpdatePageContentEvent"
 * makes the texts follow the data holder's score level: HIGH uses them directly, and other levels
 * first wait for a leverage request to report the maximum ratio. initPolicyItem and
 * initRiskWarningTypeStatementItem must both run before any refresh, because it uses the
 * description and the statement field they look up.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RiskWarningTypeStatementValidator;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;

/**
 * Texts come from resources and depend on whether the score level is HIGH; validators are kept in
 * validatorMap, keyed by the view they check.
 */
public abstract class SignUpFinalConfirmationViewHolder extends SignUpPageViewHolder {
	/**
	 * Assigned in initPolicyItem. It only gets a validator when the checkbox is not hidden by its
	 * feature flag.
	 */
	protected CheckBox policyCheckBox;
	private TextView riskWarningDesc;
	/**
	 * Key for the statement validator in validatorMap. Its parent view is what gets shown or
	 * hidden.
	 */
	private EditText riskWarningTypeStatementView;

	protected RiskWarningResources resources;

	public SignUpFinalConfirmationViewHolder(Context context, View rootView, UIEventListener eventsListener, SignUpNextBtnInterface nextBtnInterface, RiskWarningResources resources) {
		super(context, rootView, eventsListener, nextBtnInterface);
		this.resources = resources;
	}

	/**
	 * The emptiness flag is only written when the data holder says the final risk warning
	 * confirmation is required. Hiding also unregisters and drops the validator, so the hidden
	 * field is no longer checked for this step. Showing adds no validator; the caller adds one.
	 */
	private void switchRiskWarningTypeStatementVisibility(boolean hidden) {
		if (getDataHolder().isRiskWarningFinalConfirmationPageRequired()) {
			getDataHolder().setRiskWarningTypeStatementEmpty(hidden);
		}

		if (hidden) {
			((View) riskWarningTypeStatementView.getParent()).setVisibility(View.GONE);
			getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(riskWarningTypeStatementView));
			validatorMap.remove(riskWarningTypeStatementView);
		} else {
			((View)riskWarningTypeStatementView.getParent()).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Any earlier validator is removed first, so repeated page updates leave only one registered
	 * for this step. getValidators reads the expected statement on each call, so a later score
	 * level change is picked up.
	 */
	protected void addRiskWarningTypeStatementValidator() {
		getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(riskWarningTypeStatementView));
		validatorMap.remove(riskWarningTypeStatementView);

		TextView riskWarningErrorView = (TextView) itemsContainer.findViewById(ViewIds.sign_up_risk_warning_type_statement_error);
		CosmosEditTextFieldContainer validator = new CosmosEditTextFieldContainer(riskWarningTypeStatementView, riskWarningErrorView, true, DrawableIds.multi_lines_error_text_view_bg) {
			@Override
			public FieldValueValidator[] getValidators() {
				// Punctuation and quote marks are ignored when comparing the typed statement
				return new FieldValueValidator[]{new RiskWarningTypeStatementValidator(SignUpFinalConfirmationViewHolder.this.errorProvider, SignUpFinalConfirmationViewHolder.this.getRiskWarningTypeStatementText().replaceAll("[.,\"“”«»„“]", "").toLowerCase())};
			}
		};

		getDataHolder().addValidationListener(getSignUpStepNumber(), validator);
		validatorMap.put(riskWarningTypeStatementView, validator);
	}

	@Override
	protected String getRiskWarningTypeStatementText() {
		// Only HIGH selects the high variant; MEDIUM and every other level get the other
		// statement.
		boolean scoreLevelHigh = getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.HIGH);
		return resources.getRiskWarningTypeStatement(scoreLevelHigh);
	}

	protected void initPolicyItem(LayoutInflater inflater) {

		// Inflated without a parent and then added to itemsContainer, so the lookups below search
		// this item only.
		View item = inflater.inflate(LayoutIds.sign_up_risk_warning_policy_item, null);
		int policyFiled = ViewIds.sign_up_policy_desc;
		int checkBox = ViewIds.sign_up_policy_checkbox;
		int divider = ViewIds.sign_up_policy_divider;
		int error = ViewIds.sign_up_policy_error;
		itemsContainer.addView(item);
		TextView policyDesc = (TextView) item.findViewById(policyFiled);
		policyCheckBox = (CheckBox) item.findViewById(checkBox);
		View dividerView = item.findViewById(divider);

		// With this flag on, no listener or validator is attached, so acceptance of the policy is
		// not required.
		if (getApp().getProperties().isFeatureEnabled("full_registration.risk_warning.checkbox.hidden")) {
			policyDesc.setVisibility(View.GONE);
			policyCheckBox.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		} else {
			policyDesc.setVisibility(View.VISIBLE);
			policyDesc.setText(Utils.fromHtml(getApp().getLocalizationService().getTextForKey("spanish_regulation_check_box_text")));
			policyDesc.setMovementMethod(LinkMovementMethod.getInstance());

			policyCheckBox.setVisibility(View.VISIBLE);
			// Mirrors the checkbox into the data holder. Checking clears a shown error; unchecking
			// leaves it to the next validation.
			policyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
				getDataHolder().setRiskWarningPolicyAccepted(isChecked);
				if (isChecked) {
					// Relies on the validator that addCheckBoxFieldValidator stores for the
					// checkbox a few lines below; the listener only fires on later user toggles.
					validatorMap.get(policyCheckBox).clearError();
				}
			});
			addCheckBoxFieldValidator(policyCheckBox, error, errorProvider.getAcceptTermsError());
			dividerView.setVisibility(View.VISIBLE);
		}

		// Looked up across the whole container, not inside the policy item.
		riskWarningDesc = (TextView) itemsContainer.findViewById(ViewIds.sign_up_risk_warning_desc);
		riskWarningDesc.setMovementMethod(LinkMovementMethod.getInstance());
		// Both listeners return false and do not consume the event. A touch on the description
		// asks its parent not to intercept, so the description keeps the gesture; a touch on the
		// scroll view lifts that request again.
		scrollView.setOnTouchListener((v, event) -> {
			riskWarningDesc.getParent().requestDisallowInterceptTouchEvent(false);
			return false;
		});
		riskWarningDesc.setOnTouchListener((v, event) -> {
			riskWarningDesc.getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		});
	}

	protected void initRiskWarningTypeStatementItem(LayoutInflater inflater) {
		View riskWarningTypeStatementItem = inflater.inflate(LayoutIds.sign_up_risk_warning_type_statement_item, null);
		int riskWarningTypeStatementFiledView = ViewIds.sign_up_risk_warning_type_statement;
		itemsContainer.addView(riskWarningTypeStatementItem);
		riskWarningTypeStatementView = (EditText) riskWarningTypeStatementItem.findViewById(riskWarningTypeStatementFiledView);

		SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Each edit stores the typed text in the data holder and clears any error shown
				// for the field.
				getDataHolder().setRiskWarningTypeStatementText(s.toString());
				validatorMap.get(riskWarningTypeStatementView).clearError();
			}
		};

		PropertiesDataHolder propertiesDataHolder = getDataHolder().getProperties();
		boolean protectedInputAllowPasteEnabled = propertiesDataHolder.isFeatureEnabled("protected_input.allow_paste.enabled");
		// Whether pasting into the protected field is allowed depends on this flag.
		MarketsTextFieldUtils.protectedInputAllowPaste(riskWarningTypeStatementView, protectedInputAllowPasteEnabled);
		addEditTextField(riskWarningTypeStatementView, textWatcher);

		int riskWarningCopyBtn = ViewIds.sign_up_risk_warning_copy_btn;
		Button riskWarningCopyButton = (Button) itemsContainer.findViewById(riskWarningCopyBtn);

		if (getApp().getProperties().isFeatureEnabled("full_registration.risk_warning.copy_button.enabled")) {
			riskWarningCopyButton.setVisibility(View.VISIBLE);
			riskWarningCopyButton.setText(getApp().getLocalizationService().getTextForKey("spanish_regulation_copy_button_title"));

			// Fills the field with the expected statement; the text watcher then stores it and
			// clears the error.
			riskWarningCopyButton.setOnClickListener(v -> riskWarningTypeStatementView.setText(getRiskWarningTypeStatementText()));
		} else {
			riskWarningCopyButton.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onEvent(UIEvent event) {
		if (event instanceof DataHolderChangedEvent) {
			// Only this data name triggers a refresh; every event is still passed on to the
			// superclass.
			if ("UpdatePageContentEvent".equals(((DataHolderChangedEvent) event).getDataName())) {
				updateRiskWarningTypeStatementItems();
			}
		}
		return super.onEvent(event);
	}

	protected void updateRiskWarningTypeStatementItems() {
		final boolean scoreLevelHigh = getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.HIGH);

		TextView riskWarningRequirements = (TextView) itemsContainer.findViewById(ViewIds.sign_up_risk_warning_requirements);
		TextView riskWarningStatementDesc = (TextView) itemsContainer.findViewById(ViewIds.sign_up_risk_warning_type_statement_desc);

		if (scoreLevelHigh) {
			// HIGH skips the leverage lookup and passes an empty leverage string.
			riskWarningDesc.setText(resources.getRiskWarningDesc(scoreLevelHigh, ""));
		} else {
			// For other levels the description is set only after the leverage live object reports,
			// using the highest ratio in its leverage list.
			LeverageAction leverageAction = new LeverageAction(getContext(), null, new SimpleLiveObjectListener() {
				@Override
				public void dataChanged(LiveObject liveObject) {
					LeverageResponseTO leverageResponseTO = (LeverageResponseTO) liveObject.getCurrent();
					String maxLeverage = LeverageUtils.getMaxLeverageRatio(leverageResponseTO.getLeverageList());
					riskWarningDesc.setText(resources.getRiskWarningDesc(scoreLevelHigh, maxLeverage));
				}
			}, 0L);
			leverageAction.execute();
		}

		PropertiesDataHolder dataHolder = getDataHolder().getProperties();
		// The field is hidden when the confirmation edit flag is off, or when the level is MEDIUM
		// and the middle-score flag is off. Example: MEDIUM with confirmation edit on and
		// middle-score off gives hidden; HIGH with confirmation edit on gives shown.
		boolean riskWarningByScore = getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM) && !dataHolder.isFeatureEnabled("full_registration.risk_warning.middle_score.confirmation_edit.enabled");
		boolean riskWarningTypeStatementHidden = !dataHolder.isFeatureEnabled("full_registration.risk_warning.confirmation_edit.enabled") || riskWarningByScore;

		switchRiskWarningTypeStatementVisibility(riskWarningTypeStatementHidden);

		// The parent's visibility after the switch decides; requirements text, statement text and
		// a fresh validator are only set while the field is shown.
		if (((View) riskWarningTypeStatementView.getParent()).getVisibility() == View.VISIBLE) {
			riskWarningRequirements.setText(resources.getRiskWarningRequirements(scoreLevelHigh));
			riskWarningStatementDesc.setText(getRiskWarningTypeStatementText());
			addRiskWarningTypeStatementValidator();
		}
	}
}
