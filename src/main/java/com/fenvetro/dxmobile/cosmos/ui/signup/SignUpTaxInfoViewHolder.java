/*
 * Builds the tax-information step of sign-up by inflating items into the inherited itemsContainer,
 * binding each widget to the shared RegistrationModel and registering validators for it. The
 * maintain-TIN radio group drives onHaveTinChanged, which shows either the home TIN field with the
 * more-than-one-TIN checkbox, or the TIN absence-reason spinner. The checkbox in turn drives the
 * secondary country spinner and secondary TIN field, and the absence reason drives the details
 * field. Init methods return early while their field is non-null, so repeated calls add nothing
 * twice. Terminate methods null those fields, so a later init builds the item again.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTinAbsenceReasons;
import com.fenvetro.dxmobile.cosmos.common.util.freeform.FMTinCodeValidators;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.tin.TinCodeValidator;
import com.fenvetro.mobtr.api.BaseEnum;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

/**
 * Abstract, and initSignUpStepItems does nothing, so which init methods run, and in what order, is
 * left to subclasses.
 */
public abstract class SignUpTaxInfoViewHolder extends SignUpPageViewHolder {

	protected RadioGroup taxableInUsRadioGroup;

	protected RadioButton taxableInUsYes;
	protected RadioButton taxableInUsNo;

	protected EditText countryOfTaxCountry;
	protected Spinner countryOfTaxSpinner;
	protected Spinner tinAbsenceSpinner;
	protected Spinner secondaryTinCountrySpinner;
	protected EditText provideSecondaryTinView;
	protected EditText provideTinDetailsView;
	protected EditText homeTinAbsenceDetailsView;
	protected TextView homeTinAbsenceReasonHint;
	protected CheckBox haveMoreThanOneTINCheckBox;
	protected View maintainTinContainer;
	protected RadioGroup maintainTinRadioGroup;
	protected RadioButton maintainTinYes;
	protected RadioButton maintainTinNo;
	protected View maintainTinTitleContainer;
	protected View haveMoreThanOneTINContainer;
	protected TextView taxInformationDisclaimer;
	/**
	 * Kept so onHaveTinChanged can detach it and then reattach the same instance around
	 * clearCheck.
	 */
	private RadioGroup.OnCheckedChangeListener maintainTinRadioListener;
	/**
	 * The three watchers are kept so the matching terminate method can pass them to
	 * terminateEditTextField. An init reuses a watcher only while it is non-null.
	 */
	private SimpleTextWatcher homeTinAbsenceDetailsDetailsTW;
	private SimpleTextWatcher provideSecondaryTinViewTW;
	private SimpleTextWatcher provideTinViewTW;

	public SignUpTaxInfoViewHolder(Context context, View view, UIEventListener listener, SignUpNextBtnInterface nextInterfaceCallback) {
		super(context, view, listener, nextInterfaceCallback);
	}

	@Override
	protected void initSignUpStepItems() {
		// Do nothing because we initialize items dynamically
	}

	/**
	 * Dereferences maintainTinTitleContainer, so initMaintainTinItem must have run before a
	 * country selection reaches here. The United Kingdom gets the NINO title and popup title, and
	 * every other country keeps the generic TIN strings. The question-mark listener is added again
	 * so its popup title matches the label.
	 */
	private void updateTINTitle(MarketsCountryEnum country) {
		TextView maintainTinTitleView = (TextView) maintainTinTitleContainer.findViewById(ViewIds.sign_up_maintain_tin_title);
		int tinTitleText = StringResourceIds.signup_tin;
		int tinPopupTitle = StringResourceIds.sign_up_tin_popup_title;
		if (country.equals(MarketsCountryEnum.UNITED_KINGDOM)) {
			tinTitleText = StringResourceIds.signup_nino;
			tinPopupTitle = StringResourceIds.sign_up_nino_popup_title;
		}
		maintainTinTitleView.setText(tinTitleText);
		addQuestionMarkListener(ViewIds.sign_up_maintain_tin_question, tinPopupTitle, getTinPopupDescription());
	}

	/**
	 * Overridable, so subclasses can supply their own popup text. The same text is used by
	 * updateTINTitle and initMaintainTinItem.
	 */
	protected CharSequence getTinPopupDescription() {
		return getContext().getString(StringResourceIds.sign_up_tin_popup_description);
	}

	/**
	 * Only looks up the EditText inside the inflated view. The inflated view is not added to
	 * itemsContainer here.
	 */
	protected void initCountryOfTaxItem(LayoutInflater layoutInflater) {
		View countryOfTaxView = layoutInflater.inflate(LayoutIds.sign_up_country_of_tax, null);
		View countryOfTaxContainer = countryOfTaxView.findViewById(ViewIds.sign_up_country_of_tax_container);
		countryOfTaxContainer.setVisibility(View.VISIBLE);
		countryOfTaxCountry = (EditText) countryOfTaxContainer.findViewById(ViewIds.sign_up_country_of_tax);
	}

	protected void initCountryOfTaxSpinnerItem(LayoutInflater layoutInflater) {
		View countrySpinnerItem = layoutInflater.inflate(LayoutIds.sign_up_country_of_tax_spinner, null);
		final int countryOfTaxSpnId = ViewIds.sign_up_country_of_tax_spinner;
		final int countryOfTaxSpnErrorId = ViewIds.sign_up_country_of_tax_error;
		int sign_up_country_of_tax_string = StringResourceIds.sign_up_country_of_tax;
		// The callback maps each country enum to its display title through Countries.COUNTRIES. It
		// also reacts to selection.
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

			@Override
			public int getTitleId(BaseEnum value) {
				return Countries.COUNTRIES.get(value).getTitleId();
			}

			@Override
			public void onItemSelected(BaseEnum value) {
				// The tax residency country is written to the model only while the current step is
				// the tax-information screen position. The TIN title below is updated either way.
				if (getDataHolder().getSignUpStep() == getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE)) {
					getDataHolder().getRegistrationModel().setTaxResidencyCountry((MarketsCountryEnum) value);
				}
				updateTINTitle((MarketsCountryEnum) value);
				// clear error
				FieldValueContainer fieldValueContainer = validatorMap.get(countryOfTaxSpinner.getId());
				fieldValueContainer.clearError();
			}
		};
		countryOfTaxSpinner = addSpinnerField(countrySpinnerItem, countryOfTaxSpnId, Countries.SORTED_COUNTRIES, spinnerSelectCallBack);
		addSpinnerFieldValidator(countryOfTaxSpinner, countryOfTaxSpnErrorId, sign_up_country_of_tax_string);
	}

	/**
	 * Looks up an existing checkbox in itemsContainer rather than inflating one. The null guard
	 * also stops a second listener from being attached.
	 */
	protected void initHaveMoreThanOneTINItem() {
		if (haveMoreThanOneTINCheckBox != null) {
			return;
		}

		haveMoreThanOneTINCheckBox = (CheckBox) itemsContainer.findViewById(ViewIds.sign_up_have_more_than_one_tin_checkbox);
		haveMoreThanOneTINCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				getDataHolder().getRegistrationModel().setHaveSecondaryTin(isChecked);
				onHaveMoreThanOneTINChanged();
				getDataHolder().getRegistrationModel().sync();
			}
		});

		haveMoreThanOneTINCheckBox.setVisibility(View.VISIBLE);
	}

	/**
	 * The index is the child position in itemsContainer where a newly inflated item is inserted.
	 */
	protected void initProvideSecondaryTinItem(LayoutInflater layoutInflater, int index) {
		int provideSecondaryTinErrorId = ViewIds.sign_up_provide_second_tin_error;
		// Built on every call because TinCodeValidator takes the secondary TIN country at
		// construction time. A changed country therefore needs a fresh validator.
		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_provide_second_tin)),
			new TinCodeValidator(errorProvider, FMTinCodeValidators.TIN_COUNTRIES_REGEX, getDataHolder().getRegistrationModel().getSecondaryTinCountry()),
		};
		// The view already exists, so only its validators are replaced with ones for the current
		// country. This is how onSecondaryTinCountryChanged revalidates against the new country.
		if (provideSecondaryTinView != null) {
			updateValidators(provideSecondaryTinView, provideSecondaryTinErrorId, validators);
			return;
		}

		View provideSecondaryTinItemView = layoutInflater.inflate(LayoutIds.sign_up_provide_secondary_tin_item, null);
		int provideSecondaryTinId = ViewIds.sign_up_provide_secondary_tin;
		itemsContainer.addView(provideSecondaryTinItemView, index);
		provideSecondaryTinView = (EditText) provideSecondaryTinItemView.findViewById(provideSecondaryTinId);

		if (provideSecondaryTinViewTW == null) {
			provideSecondaryTinViewTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					getDataHolder().getRegistrationModel().setSecondaryTinNumber(s.toString());
					FieldValueContainer fieldValueContainer = validatorMap.get(provideSecondaryTinView);
					fieldValueContainer.clearError();
				}
			};
		}
		addEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
		addEditTextFieldValidator(provideSecondaryTinView, provideSecondaryTinErrorId, validators);

		// set the initial text if appropriate
		String initialText = getDataHolder().getRegistrationModel().getSecondaryTinNumber();
		if (!TextUtils.isEmpty(initialText)) {
			provideSecondaryTinView.setText(initialText);
		}
	}

	/**
	 * The null guard means a second call keeps the current spinner and its selection. Position
	 * handling is the same as for initProvideSecondaryTinItem.
	 */
	protected void initTradeTinAbsenceItem(LayoutInflater layoutInflater, int index) {
		if (tinAbsenceSpinner != null) {
			return;
		}
		View tinAbsenceReasonItem = layoutInflater.inflate(LayoutIds.sign_up_no_tin_reason, null);
		homeTinAbsenceReasonHint = (TextView)tinAbsenceReasonItem.findViewById(ViewIds.sign_up_no_tin_reason_hint);
		final int tinAbsenceSpnId = ViewIds.sign_up_no_tin_reason_spinner;
		final int tinAbsenceSpnErrorId = ViewIds.sign_up_no_tin_reason_error;
		int tinAbsenceErrorString = StringResourceIds.signup_please_specify_reason;
		// Titles come from the MARKETS_TIN_ABSENSE_REASONS map. Choosing a reason stores it,
		// updates the details field or hint, then syncs the model.
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			
			@Override
			public int getTitleId(BaseEnum value) {
				return MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS.get(value);
			}
			
			@Override
			public void onItemSelected(BaseEnum value) {
				getDataHolder().getRegistrationModel().setHomeTinAbsenceReason((TradeTinAbsenceReasonEnum) value);
				onHomeTinAbsenceReasonChanged();
				getDataHolder().getRegistrationModel().sync();
			}
		};
		tinAbsenceSpinner = addSpinnerField(tinAbsenceReasonItem, tinAbsenceSpnId, MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS_LIST, index, spinnerSelectCallBack);
		addSpinnerFieldValidator(tinAbsenceSpinner, tinAbsenceSpnErrorId, tinAbsenceErrorString);
	}

	/**
	 * Guarded like the other spinners. Its country list comes from Countries.excludeCountryList,
	 * given the registration model's country.
	 */
	protected void initSecondaryTinCountryItem(LayoutInflater layoutInflater, int index) {

		if (secondaryTinCountrySpinner != null) {
			return;
		}
		View secondaryTinItem = layoutInflater.inflate(LayoutIds.sign_up_secondary_tin_country, null);
		final int secondaryTinCountrySpnId = ViewIds.sign_up_secondary_tin_country_spinner;
		final int secondaryTinCountryErrorId = ViewIds.sign_up_secondary_tin_country_error;
		int countryOfSecondTinTitle = StringResourceIds.signup_country_of_second_tin;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

			@Override
			public int getTitleId(BaseEnum value) {
				return Countries.COUNTRIES.get(value).getTitleId();
			}

			@Override
			public void onItemSelected(BaseEnum value) {
				// The secondary country is not followed by sync here, unlike the other spinners in
				// this class.
				getDataHolder().getRegistrationModel().setSecondaryTinCountry((MarketsCountryEnum) value);
				onSecondaryTinCountryChanged();
			}
		};
		secondaryTinCountrySpinner = addSpinnerField(secondaryTinItem, secondaryTinCountrySpnId,
				Countries.excludeCountryList(getDataHolder().getRegistrationModel().getCountry()), index, spinnerSelectCallBack);
		addSpinnerFieldValidator(secondaryTinCountrySpinner, secondaryTinCountryErrorId, countryOfSecondTinTitle);
	}

	/**
	 * Goes through initProvideSecondaryTinItem so the number field is created, or has its
	 * validators rebuilt, for the new country. For example, if the title container sits at
	 * position 4, the field goes to position 6, just after the country spinner at 5.
	 */
	protected void onSecondaryTinCountryChanged() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initProvideSecondaryTinItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 2);
	}

	/**
	 * Like initProvideSecondaryTinItem, but the view is found in itemsContainer instead of being
	 * inflated. Validation uses the registration model's country.
	 */
	protected void initProvideTinItem() {
		final int provideTinErrorId = ViewIds.sign_up_provide_tin_error;
		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_provide_tin)),
			new TinCodeValidator(errorProvider, FMTinCodeValidators.TIN_COUNTRIES_REGEX, getDataHolder().getRegistrationModel().getCountry()),
		};
		// On repeat calls only the validators are refreshed, which picks up a changed model
		// country.
		if (provideTinDetailsView != null) {
			updateValidators(provideTinDetailsView, provideTinErrorId, validators);
			return;
		}

		final int provideTinId = ViewIds.sign_up_provide_tin;
		provideTinDetailsView = (EditText) itemsContainer.findViewById(provideTinId);

		if (provideTinViewTW == null) {
			provideTinViewTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					getDataHolder().getRegistrationModel().setHomeTinNumber(s.toString());
					FieldValueContainer fieldValueContainer = validatorMap.get(provideTinDetailsView);
					fieldValueContainer.clearError();
				}
			};
		}
		provideTinDetailsView.setVisibility(View.VISIBLE);
		addEditTextField(provideTinDetailsView, provideTinViewTW);
		addEditTextFieldValidator(provideTinDetailsView, provideTinErrorId, validators);

		// set the initial text if appropriate
		String initialText = getDataHolder().getRegistrationModel().getHomeTinNumber();
		if (!TextUtils.isEmpty(initialText)) {
			provideTinDetailsView.setText(initialText);
		}
	}

	/**
	 * Finds an existing details field and makes it visible. The validators require a non-empty
	 * value and also apply ValueSizeValidator.
	 */
	protected void initHomeTinAbsenceReasonDetailsItem() {
		if (homeTinAbsenceDetailsView != null) {
			return;
		}
		final int homeTinAbsence = ViewIds.sign_up_no_tin_reason_details;
		final int homeTinAbsenceErrorId = ViewIds.sign_up_no_tin_reason_details_error;
		homeTinAbsenceDetailsView = (EditText) itemsContainer.findViewById(homeTinAbsence);

		if (homeTinAbsenceDetailsDetailsTW == null) {
			homeTinAbsenceDetailsDetailsTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					getDataHolder().getRegistrationModel().setHomeTinAbsenceReasonDetails(s.toString());
					FieldValueContainer fieldValueContainer = validatorMap.get(homeTinAbsenceDetailsView);
					// This watcher checks for a missing container, while the other two watchers
					// call clearError directly.
					if (fieldValueContainer != null) {
						fieldValueContainer.clearError();
					}
				}
			};
		}
		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.signup_please_specify_reason)),
			new ValueSizeValidator(errorProvider),
		};
		homeTinAbsenceDetailsView.setVisibility(View.VISIBLE);
		addEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
		addEditTextFieldValidator(homeTinAbsenceDetailsView, homeTinAbsenceErrorId, validators);

		// set the initial text if appropriate
		String initialText = getDataHolder().getRegistrationModel().getHomeTinAbsenceReasonDetails();
		if (!TextUtils.isEmpty(initialText)) {
			homeTinAbsenceDetailsView.setText(initialText);
		}
	}

	/**
	 * The container is added to itemsContainer before the validator is set up.
	 * addMaintainTinItemValidator finds the error TextView through itemsContainer, so it needs the
	 * container already attached.
	 */
	protected void initMaintainTinItem(LayoutInflater layoutInflater) {
		maintainTinContainer = layoutInflater.inflate(LayoutIds.sign_up_maintain_tin_item, null);
		final int maintainTinRadioGroupId = ViewIds.sign_up_maintain_tin_radio_group;
		final int maintainTinYesButtonId = ViewIds.sign_up_maintain_tin_radio_button_yes;
		final int maintainTinNoButtonId = ViewIds.sign_up_maintain_tin_radio_button_no;
		final int maintainTinErrorId = ViewIds.sign_up_maintain_tin_error;
		maintainTinTitleContainer = maintainTinContainer.findViewById(ViewIds.sign_up_maintain_tin_title_container);

		itemsContainer.addView(maintainTinContainer);
		maintainTinRadioGroup = (RadioGroup) maintainTinContainer.findViewById(maintainTinRadioGroupId);
		maintainTinYes = (RadioButton) maintainTinContainer.findViewById(maintainTinYesButtonId);
		maintainTinNo = (RadioButton) maintainTinContainer.findViewById(maintainTinNoButtonId);

		// "Yes" stores true. Any other id stores false, including the -1 that clearCheck reports.
		// The model is written, dependent items are updated, and then the model is synced.
		maintainTinRadioListener = (group, checkedId) -> {
            getDataHolder().getRegistrationModel().setHaveTin(checkedId == maintainTinYesButtonId);
            onHaveTinChanged();
            getDataHolder().getRegistrationModel().sync();
            // The container is registered by addMaintainTinItemValidator below. That is in place
            // before any user click can run this listener.
            validatorMap.get(maintainTinRadioGroup).clearError();
		};
		// Set on checked change listener for the first time
		maintainTinRadioGroup.setOnCheckedChangeListener(maintainTinRadioListener);
		
		addMaintainTinItemValidator(maintainTinErrorId);

		final int tooltipViewId = ViewIds.sign_up_maintain_tin_tooltip;
		TextView tooltipView = (TextView) maintainTinContainer.findViewById(tooltipViewId);
		// The tooltip starts hidden, although its text and click handler are still set below.
		tooltipView.setVisibility(View.GONE);
		View.OnClickListener tooltipOnClickListener = v ->
				openUrl(getApp().getLocalizationService().getLinkTinLearnMore());
		tooltipView.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
		tooltipView.setOnClickListener(tooltipOnClickListener);

		// add question mark listener
		int questionMarkId = ViewIds.sign_up_maintain_tin_question;
		maintainTinContainer.findViewById(questionMarkId).setVisibility(View.VISIBLE);
		// The generic TIN title is used at first. updateTINTitle later replaces it per country.
		addQuestionMarkListener(ViewIds.sign_up_maintain_tin_question, StringResourceIds.sign_up_tin_popup_title, getTinPopupDescription());
	}

	/**
	 * A hand-built container that validates the radio group as a whole. It also registers itself
	 * with the data holder for this step and in validatorMap, keyed by the radio group.
	 */
	private void addMaintainTinItemValidator(final int tinErrorId) {

		final TextView maintainTinRadioGroupError = (TextView) itemsContainer.findViewById(tinErrorId);

		BaseFieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {

			@Override
			public View getView() {
				return maintainTinRadioGroupError;
			}

			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[] {new FieldValueValidator() {

					@Override
					public String getErrorString() {
						return errorProvider.getEmptySpinnerValueError("");
					}

					@Override
					public boolean validateValue(String value) {
						// RadioGroup reports -1 when no button is checked, so the item is valid
						// only after a choice is made. The value passed in is ignored.
						return maintainTinRadioGroup.getCheckedRadioButtonId() != -1;
					}

				}};
			}

			@Override
			public boolean validate() {
				// Only one validator exists. It passes, so the error view is hidden, or it fails,
				// so the empty-selection message is shown.
				FieldValueValidator validator = getValidators()[0];
				boolean isValid = validator.validateValue(getValue());
				if (isValid) {
					clearError();
				} else {
					showError(validator.getErrorString());
				}
				return isValid;
			}

			@Override
			public void showError(String errText) {
				maintainTinRadioGroupError.setText(errText);
				maintainTinRadioGroupError.setVisibility(View.VISIBLE);
			}

			@Override
			public void clearError() {
				maintainTinRadioGroupError.setVisibility(View.GONE);
			}

			@Override
			public String getValue() {
				// Always returns "", because validation reads the radio group directly.
				return "";
			}
		};
		getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
		validatorMap.put(maintainTinRadioGroup, fieldValueContainer);
	}

	/**
	 * Same structure as initMaintainTinItem. The item is added before addTaxableInUSItemValidator
	 * looks up the error view through itemsContainer.
	 */
	protected void initTaxableInUSItem(LayoutInflater layoutInflater) {
		View taxableInUsItemView = layoutInflater.inflate(LayoutIds.sign_up_taxable_in_us_item, null);
		final int taxableInUsRadioGroupId = ViewIds.sign_up_taxable_in_us_radio_group;
		final int taxableInUsYesButtonId = ViewIds.sign_up_taxable_in_us_radio_button_yes;
		final int taxableInUsNoButtonId = ViewIds.sign_up_taxable_in_us_radio_button_no;
		final int taxableInUsErrorId = ViewIds.sign_up_taxable_in_us_error;
		itemsContainer.addView(taxableInUsItemView);
		taxableInUsRadioGroup = (RadioGroup) taxableInUsItemView.findViewById(taxableInUsRadioGroupId);
		taxableInUsYes = (RadioButton) taxableInUsItemView.findViewById(taxableInUsYesButtonId);
		taxableInUsNo = (RadioButton) taxableInUsItemView.findViewById(taxableInUsNoButtonId);

		RadioGroup.OnCheckedChangeListener taxableInUsRadioListener = (group, checkedId) -> {
            // Stores whether "yes" is checked and clears any shown error. No dependent items and
            // no sync follow.
            getDataHolder().getRegistrationModel().setTaxableInUSA(checkedId == taxableInUsYesButtonId);
            validatorMap.get(taxableInUsRadioGroup).clearError();
		};

		taxableInUsRadioGroup.setOnCheckedChangeListener(taxableInUsRadioListener);

		addTaxableInUSItemValidator(taxableInUsErrorId);
		final int tooltipViewId = ViewIds.sign_up_taxable_in_us_tooltip;
		TextView tooltipView = (TextView) taxableInUsItemView.findViewById(tooltipViewId);
		View.OnClickListener tooltipOnClickListener = v ->
				openUrl(getApp().getLocalizationService().getLinkFATCA());
		tooltipView.setText(Utils.fromHtml(getContext().getString(StringResourceIds.sign_up_taxable_in_use_learn_more)));
		tooltipView.setOnClickListener(tooltipOnClickListener);
	}

	/**
	 * Mirrors addMaintainTinItemValidator, checking that some button in taxableInUsRadioGroup is
	 * selected.
	 */
	private void addTaxableInUSItemValidator(final int taxableInUsErrorId) {

		final TextView taxableInUsRadioGroupError = (TextView) itemsContainer.findViewById(taxableInUsErrorId);

		BaseFieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {

			@Override
			public View getView() {
				return taxableInUsRadioGroupError;
			}

			@Override
			public FieldValueValidator[] getValidators() {
				return new FieldValueValidator[] {new FieldValueValidator() {

					@Override
					public String getErrorString() {
						return errorProvider.getEmptySpinnerValueError("");
					}

					@Override
					public boolean validateValue(String value) {
						return taxableInUsRadioGroup.getCheckedRadioButtonId() != -1;
					}

				}};
			}

			@Override
			public boolean validate() {
				FieldValueValidator validator = getValidators()[0];
				boolean isValid = validator.validateValue(getValue());
				if (isValid) {
					clearError();
				} else {
					showError(validator.getErrorString());
				}
				return isValid;
			}

			@Override
			public void showError(String errText) {
				taxableInUsRadioGroupError.setText(errText);
				taxableInUsRadioGroupError.setVisibility(View.VISIBLE);
			}

			@Override
			public void clearError() {
				taxableInUsRadioGroupError.setVisibility(View.GONE);
			}

			@Override
			public String getValue() {
				return "";
			}
		};
		getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
		validatorMap.put(taxableInUsRadioGroup, fieldValueContainer);
	}

	/**
	 * The disclaimer comes from the localization service as HTML. LinkMovementMethod makes the
	 * links inside it respond to taps.
	 */
	protected void initTaxInformationDisclaimerItem(LayoutInflater layoutInflater) {
		View taxDisclaimerItemView = layoutInflater.inflate(LayoutIds.sign_up_tax_information_disclaimer_item, null);
		taxInformationDisclaimer = (TextView) taxDisclaimerItemView.findViewById(ViewIds.sign_up_tax_information_disclaimer);
		taxInformationDisclaimer.setText(Utils.fromHtml(getApp().getLocalizationService().getSignupTaxInformationDisclaimerCRS()));
		taxInformationDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
		itemsContainer.addView(taxDisclaimerItemView);
	}

	/**
	 * Does nothing unless initTaxInformationDisclaimerItem has already created the view. The
	 * movement method is set again along with the new text.
	 */
	protected void updateTaxInformationDisclaimerText() {
		if (taxInformationDisclaimer != null) {
			taxInformationDisclaimer.setText(Utils.fromHtml(getApp().getLocalizationService().getSignupTaxInformationDisclaimerCRS()));
			taxInformationDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	protected void onHaveTinChanged() {
		onHaveTinChanged(false);
	}

	/**
	 * Returns early unless the model reports that the maintain-TIN value changed, or the caller
	 * forces a refresh.
	 */
	protected void onHaveTinChanged(boolean force) {
		RegistrationModel dataModel = getDataHolder().getRegistrationModel();
		if (!dataModel.maintainTinValueChanged() && !force) {
			return;
		}
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no answer stored, the check is cleared while the listener is detached. Otherwise
		// clearCheck would call the listener with -1, which writes false into the model. After
		// that, every TIN item that depends on the answer is removed.
		if (dataModel.getHaveTin() == BooleanTO.EMPTY) {
			if (maintainTinRadioGroup != null) {
				maintainTinRadioGroup.setOnCheckedChangeListener(null);
				maintainTinRadioGroup.clearCheck();
				maintainTinRadioGroup.setOnCheckedChangeListener(maintainTinRadioListener);
			}
			terminateTradeTinAbsenceItem();
			terminateSecondaryTinCountryItem();
			terminateProvideSecondaryTinItem();
			terminateHaveMoreThanOneTINItem();
			terminateProvideTinItem();
			return;
		}

		// Items are added only after a choice is made. For example, with the title container at
		// position 3, the absence spinner is inserted at position 4, directly below the question.
		if (dataModel.isProvideTinVisible()) {
			initProvideTinItem();
			initHaveMoreThanOneTINItem();
			terminateTradeTinAbsenceItem();
		} else {
			terminateProvideTinItem();
			terminateSecondaryTinCountryItem();
			terminateProvideSecondaryTinItem();
			terminateHaveMoreThanOneTINItem();
			initTradeTinAbsenceItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 1);
		}
	}

	protected void onHomeTinAbsenceReasonChanged() {
		onHomeTinAbsenceReasonChanged(false);
	}

	/**
	 * When the details field's visibility changed, or force is set, the field is shown or removed.
	 * Otherwise only the hint is toggled: it is visible for NOT_REQUIRED and hidden for any other
	 * reason. The hint is not touched in the first branch.
	 */
	protected void onHomeTinAbsenceReasonChanged(boolean force) {
		RegistrationModel dataModel = getDataHolder().getRegistrationModel();
		if (dataModel.homeTinAbsenceReasonDetailsVisibilityChanged() || force) {
			if (dataModel.isHomeTinAbsenceReasonDetailsVisible()) {
				initHomeTinAbsenceReasonDetailsItem();
			} else {
				terminateHomeTinAbsenceReasonDetailsItem();
			}
		} else {
			if (dataModel.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.NOT_REQUIRED) {
				if (homeTinAbsenceReasonHint != null) {
					UIUtils.setVisible(homeTinAbsenceReasonHint, true);
				}
			} else {
				if (homeTinAbsenceReasonHint != null) {
					UIUtils.setVisible(homeTinAbsenceReasonHint, false);
				}
			}
		}
	}

	protected void onHaveMoreThanOneTINChanged() {
		onHaveMoreThanOneTINChanged(false);
	}

	/**
	 * The secondary items are rebuilt only on a reported visibility change or when forced. For
	 * example, at title position 2, the country spinner goes to 3 and the number field to 4. On
	 * hiding, the number field is removed before the country spinner.
	 */
	protected void onHaveMoreThanOneTINChanged(boolean force) {
		RegistrationModel dataModel = getDataHolder().getRegistrationModel();
		if (dataModel.provideSecondaryTinVisibilityChanged() || force) {
			LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (dataModel.isProvideSecondaryTinVisible()) {
				initSecondaryTinCountryItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 1);
				initProvideSecondaryTinItem(layoutInflater, getViewParentPosition(maintainTinTitleContainer) + 2);
			} else {
				terminateProvideSecondaryTinItem();
				terminateSecondaryTinCountryItem();
			}
		}
	}

	/**
	 * Nulling the view and its watcher lets the null guards in the init methods create both again
	 * later.
	 */
	protected void terminateProvideSecondaryTinItem() {
		terminateEditTextField(provideSecondaryTinView, provideSecondaryTinViewTW);
		provideSecondaryTinView = null;
		provideSecondaryTinViewTW = null;
	}

	protected void terminateProvideTinItem() {
		terminateEditTextField(provideTinDetailsView, provideTinViewTW);
		provideTinDetailsView = null;
		provideTinViewTW = null;
	}

	/**
	 * Nulling the spinner lets initTradeTinAbsenceItem inflate a new one the next time "no TIN" is
	 * chosen.
	 */
	protected void terminateTradeTinAbsenceItem() {
		terminateSpinnerField(tinAbsenceSpinner);
		tinAbsenceSpinner = null;
	}

	protected void terminateHomeTinAbsenceReasonDetailsItem() {
		terminateEditTextField(homeTinAbsenceDetailsView, homeTinAbsenceDetailsDetailsTW);
		homeTinAbsenceDetailsView = null;
		homeTinAbsenceDetailsDetailsTW = null;
	}

	/**
	 * Both the checkbox and its container are passed in and then cleared. The next
	 * initHaveMoreThanOneTINItem looks the checkbox up again and attaches a new listener.
	 */
	protected void terminateHaveMoreThanOneTINItem() {
		terminateCheckBoxField(haveMoreThanOneTINCheckBox, haveMoreThanOneTINContainer);
		haveMoreThanOneTINCheckBox = null;
		haveMoreThanOneTINContainer = null;
	}

	protected void terminateSecondaryTinCountryItem() {
		terminateSpinnerField(secondaryTinCountrySpinner);
		secondaryTinCountrySpinner = null;
	}
}
