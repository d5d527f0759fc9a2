/*
 * Shows a risk-warning popup that the user must pass before an order is issued, by typing the
 * statement shown as the hint. Every text is chosen by whether the user's score level is HIGH,
 * otherwise the medium variant is used. Confirming validates the typed statement, sends it as a
 * client signature, issues the order kept in the shared order editor data holder and closes the
 * popup. Cancelling resets that holder's pending flags and closes the popup without issuing
 * anything.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.action.IssueOrderAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.EventsHubUtils;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.actions.CosmosClientSignatureAction;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RiskWarningTypeStatementValidator;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PositionRiskWarningViewHolder extends SimpleViewHolder {
	private final TextView riskWarningHeader;
	private final TextView riskWarningInfo;
	private final TextView riskWarningText;
	private final TextView riskWarningHint;
	private final ButtonEditText riskWarningInputField;
	private final TextView riskWarningClickHelp;
	private final TextView confirmBtn;
	private final TextView cancelBtn;

	/**
	 * Read once in the constructor, so a later change of score level does not switch the texts
	 * shown.
	 */
	private boolean isHighScore;
	/**
	 * Built in initValidation and used by both the text watcher and the confirm button.
	 */
	private FieldValueContainer riskWarningValidator;

	public PositionRiskWarningViewHolder(Context context, View view, UIEventListener uiEventListener) {
		super(context, view, uiEventListener);

		riskWarningHeader = (TextView) view.findViewById(ViewIds.risk_warning_header);
		riskWarningInfo = (TextView) view.findViewById(ViewIds.risk_warning_info);
		riskWarningText = (TextView) view.findViewById(ViewIds.risk_warning_text);
		riskWarningHint = (TextView) view.findViewById(ViewIds.risk_warning_hint);
		riskWarningInputField = (ButtonEditText) view.findViewById(ViewIds.risk_warning_input_field);
		riskWarningClickHelp = (TextView) view.findViewById(ViewIds.risk_warning_click_help);
		confirmBtn = (TextView) view.findViewById(ViewIds.risk_warning_proceed_button);
		cancelBtn = (TextView) view.findViewById(ViewIds.risk_warning_cancel_button);

		isHighScore = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getScoreLevel() == MarketsScoreLevelEnum.HIGH;

		// initValidation must run before initListeners, because the listeners call
		// riskWarningValidator.
		initValidation(view);
		fillData();
		initListeners();
	}

	/**
	 * Undoes the pending-submission state in the shared data holder: the submitted flag, the
	 * make-order-after-risk-warning flag and the model's live object.
	 */
	private void clearDataHolder() {
		BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setSubmitted(false);
		BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).setMakeOrderAfterRiskWarning(false);
		BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel().setLiveObject(null);
	}

	private void fillData() {
		riskWarningHeader.setText(getItemText("risk_warning_popup_high_header", "risk_warning_popup_medium_header"));
		riskWarningInfo.setText(getItemText("risk_warning_popup_high_info", "risk_warning_popup_medium_info"));
		riskWarningText.setText(getItemText("risk_warning_popup_high_text", "risk_warning_popup_medium_text"));
		riskWarningHint.setText(getItemText("risk_warning_popup_high_hint","risk_warning_popup_medium_hint"));
		riskWarningClickHelp.setText(getItemText("risk_warning_popup_high_click_help", "risk_warning_popup_medium_click_help"));
	}

	/**
	 * Looks up the high or the medium key in the localization service and parses the result as
	 * HTML.
	 */
	private Spanned getItemText(String highStringKey, String mediumStringKey) {
		return Utils.fromHtml(isHighScore
				? getApp().getLocalizationService().getTextForKey(highStringKey)
				: getApp().getLocalizationService().getTextForKey(mediumStringKey));
	}

	private void initListeners() {
		riskWarningInputField.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (riskWarningHint.getText().toString().toLowerCase().startsWith((riskWarningInputField.getText().toString().toLowerCase()))) {
					riskWarningValidator.clearError();
				} else {
					riskWarningValidator.validate();
				}
			}
		});

		// This feature flag decides whether pasting into the protected field is allowed.
		final boolean isAllowPasteEnabled = getApp().getProperties().isFeatureEnabled("protected_input.allow_paste.enabled");
		MarketsTextFieldUtils.protectedInputAllowPaste(riskWarningInputField, isAllowPasteEnabled);

		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens until validation passes. The trimmed input is sent as the
				// signature before the order is submitted.
				if (riskWarningValidator.validate()) {
					String signatureString = riskWarningInputField.getText().toString().trim();
					new CosmosClientSignatureAction(getContext(), getPerformer(), null, signatureString).execute();

					submitOrder();
					onEvent(new CloseFragmentEvent(this, false));
				}
			}
		});


		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the popup without issuing an order, after resetting the holder so the
				// order is no longer marked as submitted.
				clearDataHolder();
				onEvent(new CloseFragmentEvent(this, false));
			}
		});
	}

	private void initValidation(View view) {
		// Spanned.toString drops the HTML markup, leaving plain text for the error message and the
		// validator.
		final String riskWarningHintText = getItemText("risk_warning_popup_high_hint", "risk_warning_popup_medium_hint").toString();
		// Overrides the error text so the message quotes the statement the user must type.
		final MarketsFieldValidationErrorStringProvider validationErrorStringProvider = new MarketsFieldValidationErrorStringProvider(getContext()) {
			@Override
			public String getRiskWarningTypeStatementError() {
				return context.getString(StringResourceIds.risk_warning_type_statement_error, riskWarningHintText);
			}
		};

		TextView riskWarningInputFieldErrorView = (TextView) view.findViewById(ViewIds.risk_warning_input_field_error);
		riskWarningValidator = new CosmosEditTextFieldContainer(riskWarningInputField, riskWarningInputFieldErrorView, true, DrawableIds.edit_text_area_error_bg) {
			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[] {
						new RiskWarningTypeStatementValidator(validationErrorStringProvider, riskWarningHintText.replaceAll("[.,\"“”«»„“]","").toLowerCase())
				};
			}
		};
	}

	/**
	 * The analytics call runs on every confirm. The order is sent to the events hub and issued
	 * only when the model's data is valid, and the holder is cleared when the issue action reports
	 * a live object change.
	 */
	private void submitOrder() {
		getApp().getVendorFactory().getAnalyticsManager().trackSubmitOrder();

		final OrderEditorDataHolder dataHolder = BaseDataHolderHelper.getOrderEditorDataHolder(getApp());
		if (dataHolder.getModel().isOrderDataValid()) {
			EventsHubUtils.sendOrderDataToEventsHub(getApp(), dataHolder, DataHolderProvider.factory.getOpenPositionSourceDataHolder(getApp()));

			new IssueOrderAction(getContext(), getPerformer(), new SimpleLiveObjectListener() {
				@Override
				public void dataChanged(LiveObject liveObject) {
					clearDataHolder();
				}
			}, dataHolder.getModel()).execute();
		}
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}
}
