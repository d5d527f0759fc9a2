/*
 * Builds and keeps up to date the trading-experience step of the sign-up form. It holds spinners
 * for education level, field of study, forex and commodities leverage experience, two-year volumes
 * and a past-two-years question, plus optional free-text details fields, all backed by the data
 * holder's shared RegistrationModel. The constructor builds the rows with initSignUpStepItems,
 * then setDataFromTO forces each visibility rule, rebuilds the past-two-years spinner and selects
 * the saved answers. Each selection callback writes the model first, then calls helpers that read
 * the model's visibility flags to add or remove dependent rows, and usually ends with sync. Init
 * methods for rows that can come and go return early when their field is set, and the terminate
 * methods null the field so the row can be built again.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.common.util.CommoditiesTotalVolume2Years;
import com.fenvetro.dxmobile.cosmos.common.util.CommoditiesWithLeverage;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.ForexTotalVolume2Years;
import com.fenvetro.dxmobile.cosmos.common.util.ForexWithLeverage;
import com.fenvetro.dxmobile.cosmos.common.util.FrequencyOfTradingLeveragedProducts;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.LevelOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.LeverageAverageLevels;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.Past2YearsExperience;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;

import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.util.List;
import java.util.Map;

public class NewSignUpTradingExperienceViewHolder extends SignUpPageViewHolder {

	/**
	 * Most view fields stay null until their row is built and go back to null in the matching
	 * terminate method; the init, update and setDataFromTO code tests that null to decide whether
	 * a row exists.
	 */
	protected Spinner fieldOfStudySpinner;
	protected Spinner commoditiesWithLeverageSpinner;
	protected Spinner forexWithLeverageSpinner;
	protected TextView txtProfession;
	protected Spinner professionSpinner;
	protected Spinner levelOfEducationSpinner;
	protected Spinner past2YearsHaveSpinner;
	protected Spinner forexVolume2YearsSpinner;
	protected Spinner commoditiesVolume2YearsSpinner;
	protected Spinner frequencyOfTradingLeveragedProductsSpinner;
	protected Spinner leverageAverageLevelSpinner;
	protected TextView volume2YearsQuestionView;
	protected EditText fieldOfStudyDetailsView;
	/**
	 * A details watcher is created the first time its EditText is set up and is nulled together
	 * with that view in the terminate method, so a rebuilt field gets a fresh watcher.
	 */
	private SimpleTextWatcher fieldOfStudyDetailsTW;
	protected EditText commoditiesVolume2YearsDetailsView;
	private SimpleTextWatcher commoditiesVolume2YearsDetailsTW;
	protected EditText forexVolume2YearsDetailsView;
	private SimpleTextWatcher forexVolume2YearsDetailsTW;

	/**
	 * Rows are built before values are restored, because setDataFromTO selects items in spinners
	 * that initSignUpStepItems has to create first.
	 */
	public NewSignUpTradingExperienceViewHolder(
		Context context, View itemView, UIEventListener listener,
		SignUpNextBtnInterface signUpNextBtnInterface
	) {
		super(context, itemView, listener, signUpNextBtnInterface);
		initSignUpStepItems();
		setDataFromTO();
	}

	/**
	 * Reapplies the NONE lock to both volume spinners; each helper skips its spinner when it has
	 * not been built.
	 */
	private void updateVolume2YearsItems() {
		updateForexVolume2Years();
		updateCommoditiesVolume2Years();
	}

	/**
	 * The option getters are protected and overridable. Each list sets a spinner's order, and the
	 * paired map gives the title resource for each entry. Every list entry needs a map entry, or
	 * the Integer-to-int unboxing in getTitleId throws NullPointerException.
	 */
	protected List<MarketsTotalTransactionsVolumeCommoditiesEnum> getCommoditiesTotalVolumeList() {
		return CommoditiesTotalVolume2Years.COMMODITIES_TOTAL_VOLUME_2YEARS_LIST;
	}

	protected Map<MarketsTotalTransactionsVolumeCommoditiesEnum, Integer> getCommoditiesTotalVolumeMap() {
		return CommoditiesTotalVolume2Years.COMMODITIES_TOTAL_VOLUME_2YEARS;
	}

	protected List<MarketsTradeAmountBelowLeverageCommoditiesEnum> getCommoditiesWithLeverageList() {
		return CommoditiesWithLeverage.COMMODITIES_WITH_LEVERAGE_LIST;
	}

	protected Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Integer> getCommoditiesWithLeverageMap() {
		return CommoditiesWithLeverage.COMMODITIES_WITH_LEVERAGE;
	}

	protected List<MarketsEducationFieldEnum> getFieldOfEducationList() {
		return FieldOfEducation.FIELD_OF_EDUCATION_LIST_2017;
	}

	protected Map<MarketsEducationFieldEnum, Integer> getFieldOfEducationMap() {
		return FieldOfEducation.FIELD_OF_EDUCATION_2017;
	}

	protected List<MarketsTotalTransactionsVolumeForexEnum> getForexTotalVolumeList() {
		return ForexTotalVolume2Years.FOREX_TOTAL_VOLUME_2YEARS_LIST;
	}

	protected Map<MarketsTotalTransactionsVolumeForexEnum, Integer> getForexTotalVolumeMap() {
		return ForexTotalVolume2Years.FOREX_TOTAL_VOLUME_2YEARS;
	}

	protected List<MarketsTradeAmountBelowLeverageForexEnum> getForexWithLeverageList() {
		return ForexWithLeverage.FOREX_WITH_LEVERAGE_LIST;
	}

	protected Map<MarketsTradeAmountBelowLeverageForexEnum, Integer> getForexWithLeverageMap() {
		return ForexWithLeverage.FOREX_WITH_LEVERAGE;
	}

	/**
	 * allExperienceIsNone is checked before transactionVolumeIsNone. (true, true) and (true,
	 * false) give the WITH_NONE list, (false, true) gives the NO_TRADING list, and only (false,
	 * false) gives the full experience list.
	 */
	protected List<MarketsPast2YearsExperienceEnum> getPast2YearsList(boolean allExperienceIsNone,
			boolean transactionVolumeIsNone) {
		if (allExperienceIsNone) {
			return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_WITH_NONE_LIST;
		} else if (transactionVolumeIsNone) {
			return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_NO_TRADING_LIST;
		} else {
			return Past2YearsExperience.PAST_2YEARS_EXPERIENCE_LIST;
		}
	}

	/**
	 * Uses the same branch order as getPast2YearsList, so for any flag pair the title map matches
	 * the option list shown.
	 */
	protected Map<MarketsPast2YearsExperienceEnum, Integer> getPast2YearsMap(boolean allExperienceIsNone,
			boolean transactionVolumeIsNone) {
		if (allExperienceIsNone) {
			return Past2YearsExperience.PAST_2YEARS_WITH_NONE;
		} else if (transactionVolumeIsNone) {
			return Past2YearsExperience.PAST_2YEARS_NO_TRADING_EXPERIENCE;
		} else {
			return Past2YearsExperience.PAST_2YEARS_EXPERIENCE;
		}
	}

	@Override
	protected int getSignUpStepNumber() {
		// The step number is the position of this step's title in the data holder's screen list,
		// not a fixed constant.
		return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE);
	}

	/**
	 * The details EditText is looked up inside itemsContainer rather than inflated, so it must
	 * already exist in that layout. The early return keeps a second call from registering the
	 * field and its validators twice.
	 */
	protected void initCommoditiesTotalVolumeDetailsItem() {
		if (commoditiesVolume2YearsDetailsView != null)
			return;

		final int commoditiesVolumeDetailsViewId = ViewIds.sign_up_commodities_volume_2years_details;
		final int commoditiesVolumeDetailsViewErrorId = ViewIds.sign_up_commodities_volume_2years_details_error;
		commoditiesVolume2YearsDetailsView = (EditText)itemsContainer.findViewById(commoditiesVolumeDetailsViewId);

		if (commoditiesVolume2YearsDetailsTW == null)
			commoditiesVolume2YearsDetailsTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable editable) {
					getDataHolder().getRegistrationModel().setCommoditiesVolume2YearsDetails(editable.toString());
					// Validators here are looked up by the view object, and the null check covers
					// the time before addEditTextFieldValidator has registered them.
					FieldValueContainer validatorContainer = validatorMap.get(commoditiesVolume2YearsDetailsView);
					if (validatorContainer != null)
						validatorContainer.clearError();
				}
		};

		// The empty-value message uses the commodities title string; the size check is a separate
		// validator.
		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_commodities_title)),
			new ValueSizeValidator(errorProvider)
		};
		// The field is made visible before it is registered, and
		// terminateCommoditiesTotalVolumeDetailsItem hands it back through terminateEditTextField.
		commoditiesVolume2YearsDetailsView.setVisibility(View.VISIBLE);
		addEditTextField(commoditiesVolume2YearsDetailsView, commoditiesVolume2YearsDetailsTW);
		addEditTextFieldValidator(commoditiesVolume2YearsDetailsView, commoditiesVolumeDetailsViewErrorId, validators);
		// Saved text is restored only when it is non-empty, so an empty or null model value leaves
		// the field as it is.
		final String volumeDetailsText = getDataHolder().getRegistrationModel().getCommoditiesVolume2YearsDetails();
		if (!TextUtils.isEmpty(volumeDetailsText))
			setEditTextFieldValue(commoditiesVolume2YearsDetailsView, volumeDetailsText);
	}

	/**
	 * The guard makes this a no-op while the spinner exists; after
	 * terminateCommoditiesTotalVolumeItemSpinner it can be built again.
	 */
	protected void initCommoditiesTotalVolumeItem(LayoutInflater inflater) {
		if (commoditiesVolume2YearsSpinner != null)
			return;

		// The row is inflated with no parent and handed to addSpinnerField together with the
		// spinner id.
		final View commoditiesTotalVolumeItemView = inflater.inflate(LayoutIds.sign_up_commodities_volume_2years_item, null);

		TextView title = (TextView)commoditiesTotalVolumeItemView.findViewById(ViewIds.sign_up_commodities_volume_2years_title);
		title.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_csb_volume_experience"));

		final int spinnerId = ViewIds.sign_up_commodities_volume_2years_spinner;
		final int errorId = ViewIds.sign_up_commodities_volume_2years_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				// Titles come from the overridable map getter, so a subclass that changes the list
				// must change the map to match.
				return getCommoditiesTotalVolumeMap().get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// The model is written before on2YearsPostUpdateAndSync, so past2YearsChanged sees
				// the new volume when deciding whether to rebuild the past-two-years spinner.
				getDataHolder().getRegistrationModel().setCommoditiesVolume2Years((MarketsTotalTransactionsVolumeCommoditiesEnum)enumValue);
				on2YearsPostUpdateAndSync();
				// There is no null check: this relies on addSpinnerFieldValidator below having
				// registered this spinner's id before any selection arrives.
				validatorMap.get(commoditiesVolume2YearsSpinner.getId()).clearError();
			}
		};

		commoditiesVolume2YearsSpinner = addSpinnerField(commoditiesTotalVolumeItemView, spinnerId,
				getCommoditiesTotalVolumeList(), spinnerSelectCallBack);
		addSpinnerFieldValidator(commoditiesVolume2YearsSpinner, errorId, -1);
	}

	/**
	 * There is no null-field guard here: each call inflates a new row and replaces
	 * commoditiesWithLeverageSpinner.
	 */
	protected void initCommoditiesWithLeverageItem(LayoutInflater inflater) {
		final View commoditiesWithLeverageItemView = inflater.inflate(LayoutIds.sign_up_commodities_with_leverage_item, null);

		TextView title = (TextView)commoditiesWithLeverageItemView.findViewById(ViewIds.sign_up_commodities_with_leverage_title);
		title.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_csb_experience"));

		final int spinnerId = ViewIds.sign_up_commodities_with_leverage_spinner;
		final int errorId = ViewIds.sign_up_commodities_with_leverage_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return getCommoditiesWithLeverageMap().get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// Order matters. The model is written first, the past-two-years spinner may be
				// rebuilt and the model synced, then updateCommoditiesVolume2Years reads
				// commoditiesVolumeNoneVisible from the updated model to lock or unlock the volume
				// spinner.
				getDataHolder().getRegistrationModel()
						.setCommoditiesWithLeverage((MarketsTradeAmountBelowLeverageCommoditiesEnum)enumValue);
				on2YearsPostUpdateAndSync();
				updateCommoditiesVolume2Years();
				validatorMap.get(commoditiesWithLeverageSpinner.getId()).clearError();
			}
		};

		commoditiesWithLeverageSpinner = addSpinnerField(commoditiesWithLeverageItemView, spinnerId,
				getCommoditiesWithLeverageList(), spinnerSelectCallBack);
		addSpinnerFieldValidator(commoditiesWithLeverageSpinner, errorId, -1);
	}

	/**
	 * Same pattern as the commodities details field, but FieldOfEducationValidator replaces the
	 * size check, and the text is stored as field-of-education details.
	 */
	protected void initFieldOfStudyDetailsItem() {
		if (fieldOfStudyDetailsView != null)
			return;

		final int fieldOfStudyDetailsViewId = ViewIds.sign_up_field_of_study_details;
		final int fieldOfStudyDetailsViewErrorId = ViewIds.sign_up_field_of_study_details_error;
		fieldOfStudyDetailsView = (EditText)itemsContainer.findViewById(fieldOfStudyDetailsViewId);

		if (fieldOfStudyDetailsTW == null)
			fieldOfStudyDetailsTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable editable) {
					getDataHolder().getRegistrationModel().setFieldOfEducationDetails(editable.toString());
					FieldValueContainer validatorContainer = validatorMap.get(fieldOfStudyDetailsView);
					if (validatorContainer != null)
						validatorContainer.clearError();
				}
		};

		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_field_of_study)),
			new FieldOfEducationValidator(errorProvider)
		};
		fieldOfStudyDetailsView.setVisibility(View.VISIBLE);
		addEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
		addEditTextFieldValidator(fieldOfStudyDetailsView, fieldOfStudyDetailsViewErrorId, validators);

		final String fieldOfStudyDetailsText = getDataHolder().getRegistrationModel().getFieldOfEducationDetails();
		if (!TextUtils.isEmpty(fieldOfStudyDetailsText))
			setEditTextFieldValue(fieldOfStudyDetailsView, fieldOfStudyDetailsText);
	}

	/**
	 * position is the row index to insert at. Callers pass one past the level-of-education row, so
	 * field of study appears directly under it.
	 */
	protected void initFieldOfStudyItem(LayoutInflater inflater, int position) {
		if (fieldOfStudySpinner != null)
			return;

		final View spinnerItemView = inflater.inflate(LayoutIds.sign_up_field_of_study_item, null);

		final int spinnerId = ViewIds.sign_up_field_of_study_spinner;
		final int errorId = ViewIds.sign_up_field_of_study_error;
		final int titleId = StringResourceIds.sign_up_field_of_study;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return getFieldOfEducationMap().get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// After storing the choice, onFieldOfEducationChanged shows or hides the details
				// field before the model is synced.
				getDataHolder().getRegistrationModel().setFieldOfEducation((MarketsEducationFieldEnum)enumValue);
				onFieldOfEducationChanged();
				getDataHolder().getRegistrationModel().sync();
				validatorMap.get(fieldOfStudySpinner.getId()).clearError();
			}
		};

		// Unlike the volume rows, this spinner gets an explicit insert position and a real title
		// resource for its validator.
		fieldOfStudySpinner = addSpinnerField(spinnerItemView, spinnerId, getFieldOfEducationList(),
				position, spinnerSelectCallBack);
		addSpinnerFieldValidator(fieldOfStudySpinner, errorId, titleId);

		// The stored field of education is selected right after building, so a spinner rebuilt
		// after a level change shows the earlier answer.
		selectSpinnerItem(fieldOfStudySpinner, getDataHolder().getRegistrationModel().getFieldOfEducation());
	}

	/**
	 * This mirrors initCommoditiesTotalVolumeDetailsItem for the forex volume details, with the
	 * forex title in the empty-value message.
	 */
	protected void initForexTotalVolumeDetailsItem() {
		if (forexVolume2YearsDetailsView != null)
			return;

		final int forexVolumeDetailsViewId = ViewIds.sign_up_forex_volume_2years_details;
		final int forexVolumeDetailsViewErrorId = ViewIds.sign_up_forex_volume_2years_details_error;
		forexVolume2YearsDetailsView = (EditText)itemsContainer.findViewById(forexVolumeDetailsViewId);

		if (forexVolume2YearsDetailsTW == null)
			forexVolume2YearsDetailsTW = new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable editable) {
					getDataHolder().getRegistrationModel().setForexVolume2YearsDetails(editable.toString());
					FieldValueContainer validatorContainer = validatorMap.get(forexVolume2YearsDetailsView);
					if (validatorContainer != null)
						validatorContainer.clearError();
				}
		};

		FieldValueValidator[] validators = new FieldValueValidator[] {
			new EmptyValueValidator(errorProvider, getContext().getString(StringResourceIds.sign_up_forex_title)),
			new ValueSizeValidator(errorProvider)
		};
		forexVolume2YearsDetailsView.setVisibility(View.VISIBLE);
		addEditTextField(forexVolume2YearsDetailsView, forexVolume2YearsDetailsTW);
		addEditTextFieldValidator(forexVolume2YearsDetailsView, forexVolumeDetailsViewErrorId, validators);
		final String volumeDetailsText = getDataHolder().getRegistrationModel().getForexVolume2YearsDetails();
		if (!TextUtils.isEmpty(volumeDetailsText))
			setEditTextFieldValue(forexVolume2YearsDetailsView, volumeDetailsText);
	}

	/**
	 * The guard keeps a second call from adding another forex volume row while one exists.
	 */
	protected void initForexTotalVolumeItem(LayoutInflater inflater) {
		if (forexVolume2YearsSpinner != null)
			return;

		final View forexTotalVolumeItemView = inflater.inflate(LayoutIds.sign_up_forex_volume_2years_item, null);

		TextView title = (TextView)forexTotalVolumeItemView.findViewById(ViewIds.sign_up_forex_volume_2years_title);
		title.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_fx_volume_experience"));

		final int forexVolumeSpinnerId = ViewIds.sign_up_forex_volume_2years_spinner;
		final int forexVolumeErrorId = ViewIds.sign_up_forex_volume_2years_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack forexTotalVolumeSpinnerCB = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return getForexTotalVolumeMap().get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// The model is written before on2YearsPostUpdateAndSync, so the past-two-years
				// check sees the new forex volume.
				getDataHolder().getRegistrationModel().setForexVolume2Years((MarketsTotalTransactionsVolumeForexEnum)enumValue);
				on2YearsPostUpdateAndSync();
				validatorMap.get(forexVolume2YearsSpinner.getId()).clearError();
			}
		};

		forexVolume2YearsSpinner = addSpinnerField(forexTotalVolumeItemView, forexVolumeSpinnerId,
				getForexTotalVolumeList(), forexTotalVolumeSpinnerCB);
		addSpinnerFieldValidator(forexVolume2YearsSpinner, forexVolumeErrorId, -1);
	}

	/**
	 * There is no guard here: each call inflates a new row and replaces forexWithLeverageSpinner.
	 */
	protected void initForexWithLeverageItem(LayoutInflater inflater) {
		final View forexWithLeverageItemView = inflater.inflate(LayoutIds.sign_up_forex_with_leverage_item, null);

		TextView title = (TextView)forexWithLeverageItemView.findViewById(ViewIds.sign_up_forex_with_leverage_title);
		title.setText(getApp().getLocalizationService().getTextForKey("reg_questionary_cysec_fx_experience"));

		final int spinnerId = ViewIds.sign_up_forex_with_leverage_spinner;
		final int errorId = ViewIds.sign_up_forex_with_leverage_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return getForexWithLeverageMap().get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// The model is written first, so updateForexVolume2Years reads the new
				// forexVolumeNoneVisible value and can force the forex volume spinner to NONE and
				// disable it.
				getDataHolder().getRegistrationModel()
						.setForexWithLeverage((MarketsTradeAmountBelowLeverageForexEnum)enumValue);
				on2YearsPostUpdateAndSync();
				updateForexVolume2Years();
				validatorMap.get(forexWithLeverageSpinner.getId()).clearError();
			}
		};

		forexWithLeverageSpinner = addSpinnerField(forexWithLeverageItemView, spinnerId,
				getForexWithLeverageList(), spinnerSelectCallBack);
		addSpinnerFieldValidator(forexWithLeverageSpinner, errorId, -1);
	}

	/**
	 * The row is inserted at the given position; onFrequencyOfTradingLeveragedProductsChanged
	 * passes one past the commodities volume row.
	 */
	protected void initFrequencyOfTradingLeveragedProductsItem(LayoutInflater inflater, int position) {
		if (frequencyOfTradingLeveragedProductsSpinner != null)
			return;

		final View spinnerItemView = inflater.inflate(LayoutIds.sign_up_frequency_trading_with_leveraged_products_item, null);

		TextView title = (TextView)spinnerItemView.findViewById(ViewIds.sign_up_frequency_trading_with_leveraged_products_title);
		title.setText(
				getApp().getLocalizationService().getTextForKey("registration_field_label_leverage_volume_experience"));

		final int spinnerId = ViewIds.sign_up_frequency_trading_with_leveraged_products_spinner;
		final int errorId = ViewIds.sign_up_frequency_trading_with_leveraged_products_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return FrequencyOfTradingLeveragedProducts.FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_MAP.get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// Each selection is synced at once, because this row may be removed later by
				// terminateFrequencyOfTradingLeveragedProductsSpinner.
				getDataHolder().getRegistrationModel()
						.setFrequencyTradingLeveragedProducts((MarketsFrequencyTradingLeveragedProductsEnum)enumValue);
				getDataHolder().getRegistrationModel().sync();
				validatorMap.get(frequencyOfTradingLeveragedProductsSpinner.getId()).clearError();
			}
		};

		frequencyOfTradingLeveragedProductsSpinner = addSpinnerField(spinnerItemView, spinnerId,
				FrequencyOfTradingLeveragedProducts.FREQUENCY_OF_TRADING_LEVERAGED_PRODUCTS_LIST,
				position, spinnerSelectCallBack);
		addSpinnerFieldValidator(frequencyOfTradingLeveragedProductsSpinner, errorId, -1);
	}

	/**
	 * The level-of-education spinner is built on every call. Its row position is the anchor for
	 * where the field-of-study row goes.
	 */
	protected void initLevelOfEducationItem(LayoutInflater inflater) {
		final View spinnerItemView = inflater.inflate(LayoutIds.sign_up_level_of_education_item, null);

		final int spinnerId = ViewIds.sign_up_level_of_education_spinner;
		final int errorId = ViewIds.sign_up_level_of_education_error;
		final int titleId = StringResourceIds.sign_up_level_of_education;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return LevelOfEducation.LEVEL_OF_EDUCATION_CFD.get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// Order matters. onLevelOfEducationChanged first adds or removes the
				// field-of-study spinner, then onFieldOfEducationChanged adds or removes its
				// details field, and only then is the model synced.
				getDataHolder().getRegistrationModel().setLevelOfEducation((MarketsLevelOfEducationEnum)enumValue);
				onLevelOfEducationChanged();
				onFieldOfEducationChanged();
				getDataHolder().getRegistrationModel().sync();
				validatorMap.get(levelOfEducationSpinner.getId()).clearError();
			}
		};

		levelOfEducationSpinner = addSpinnerField(spinnerItemView, spinnerId, LevelOfEducation.LEVEL_OF_EDUCATION_LIST_CFD, spinnerSelectCallBack);
		addSpinnerFieldValidator(levelOfEducationSpinner, errorId, titleId);
	}

	/**
	 * A selection only stores the value and clears the error; this callback does not call sync.
	 */
	protected void initLeverageAverageLevelItem(LayoutInflater inflater) {
		final View leverageAverageLevelItemView = inflater.inflate(LayoutIds.sign_up_leverage_average_level_item, null);

		final int spinnerId = ViewIds.sign_up_leverage_average_level_spinner;
		final int errorId = ViewIds.sign_up_leverage_average_level_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return LeverageAverageLevels.LEVERAGE_AVERAGE_LEVELS.get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				getDataHolder().getRegistrationModel().setLeverageAverageLevel((MarketsLeverageAverageLevelEnum)enumValue);
				validatorMap.get(leverageAverageLevelSpinner.getId()).clearError();
			}
		};

		leverageAverageLevelSpinner = addSpinnerField(leverageAverageLevelItemView, spinnerId,
				LeverageAverageLevels.LEVERAGE_AVERAGE_LEVELS_LIST, spinnerSelectCallBack);
		addSpinnerFieldValidator(leverageAverageLevelSpinner, errorId, -1);
	}

	/**
	 * The two flags are captured as finals by the callback, so a spinner's titles stay tied to the
	 * list it was built with. on2YearsChanged rebuilds the spinner when the flags change instead
	 * of updating it in place.
	 */
	protected void initPast2YearsItem(LayoutInflater inflater,
			final boolean allExperienceIsNone, final boolean transactionVolumeIsNone) {
		final View past2YearsHaveItemView = inflater.inflate(LayoutIds.sign_up_past_2years_have_item, null);

		final int spinnerId = ViewIds.sign_up_past_2years_have_spinner;
		final int errorId = ViewIds.sign_up_past_2years_have_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return getPast2YearsMap(allExperienceIsNone, transactionVolumeIsNone).get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				getDataHolder().getRegistrationModel().setPast2YearsHave((MarketsPast2YearsExperienceEnum)enumValue);
				validatorMap.get(past2YearsHaveSpinner.getId()).clearError();
			}
		};

		// Option list and title map are picked by the same flag pair; see getPast2YearsList for
		// which list each pair gives.
		past2YearsHaveSpinner = addSpinnerField(past2YearsHaveItemView, spinnerId,
				getPast2YearsList(allExperienceIsNone, transactionVolumeIsNone), spinnerCallBack);
		addSpinnerFieldValidator(past2YearsHaveSpinner, errorId, -1);
	}

	/**
	 * position places the industry row. The saved industry is selected after the validator is
	 * attached.
	 */
	protected void initProfessionItem(LayoutInflater inflater, int position) {
		if (professionSpinner != null)
			return;

		final View industryItemView = inflater.inflate(LayoutIds.sign_up_industry_item, null);

		txtProfession = (TextView)industryItemView.findViewById(ViewIds.sign_up_industry_title);
		// setText with an int takes a string resource id, not a number to display.
		txtProfession.setText(StringResourceIds.sign_up_profession);

		final int spinnerId = ViewIds.sign_up_industry_spinner;
		final int errorId = ViewIds.sign_up_industry_error;
		MarketsTextFieldUtils.SpinnerSelectCallBack spinnerCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
			@Override
			public int getTitleId(BaseEnum enumValue) {
				return Industries.INDUSTRIES_REG_2017.get(enumValue);
			}

			@Override
			public void onItemSelected(BaseEnum enumValue) {
				// Choosing an industry also sets the income source to NOT_RELEVANT in the model.
				getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum)enumValue);
				getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
				validatorMap.get(professionSpinner.getId()).clearError();
			}
		};

		professionSpinner = addSpinnerField(industryItemView, spinnerId, Industries.INDUSTRIES_LIST_REG_2017, position, spinnerCallBack);
		addSpinnerFieldValidator(professionSpinner, errorId, -1);
		selectSpinnerItem(professionSpinner, getDataHolder().getRegistrationModel().getIndustry());
	}

	/**
	 * This row is added straight to itemsContainer and has no spinner or validator to register.
	 */
	protected void initScoreInformation(LayoutInflater inflater) {
		final View scoreInformationView = inflater.inflate(LayoutIds.sign_up_score_information_item, null);

		TextView scoreInformationText = (TextView)scoreInformationView.findViewById(ViewIds.sign_up_score_information_title);
		scoreInformationText.setText(
			getApp().getLocalizationService().getTextForKey("sign_up_score_information_message"));

		itemsContainer.addView(scoreInformationView);
	}

	@Override
	protected void initSignUpStepItems() {
		// The inflater comes from the context's LAYOUT_INFLATER_SERVICE; every row builder here
		// takes it as a parameter.
		LayoutInflater inflater = (LayoutInflater)getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

		// The score disclaimer row is built only when this feature property is enabled.
		if (getApp().getProperties().isFeatureEnabled("full_registration.low_score_disclaimer.enabled")) {
			initScoreInformation(inflater);
		}

		// Level of education must be built before field of study, because the field-of-study
		// position is computed from the level spinner's row.
		initLevelOfEducationItem(inflater);
		// For example, if getViewParentPosition returns 3 for the level row, field of study goes
		// in at 4.
		if (getDataHolder().getRegistrationModel().isFieldOfEducationVisible())
			initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
		initForexWithLeverageItem(inflater);
		initCommoditiesWithLeverageItem(inflater);
		initForexTotalVolumeItem(inflater);
		initCommoditiesTotalVolumeItem(inflater);
		// Both flags are read from the model now; setDataFromTO rebuilds this spinner with fresh
		// flags right afterwards.
		initPast2YearsItem(inflater, registrationModel.allExperienceIsNone(), registrationModel.allVolumeIsNone());
	}

	/**
	 * Rebuilds the past-two-years spinner so a new flag pair picks its list. With
	 * allExperienceIsNone false and allVolumeIsNone true, the rebuilt spinner shows the NO_TRADING
	 * list. When isKeyWayMarketsCompany is true, the spinner is only removed.
	 */
	protected void on2YearsChanged() {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		LayoutInflater inflater = (LayoutInflater)getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// terminatePast2yearsSpinner is a no-op when no spinner exists, so this is safe to call
		// before the first build.
		terminatePast2yearsSpinner();
		if (!registrationModel.isKeyWayMarketsCompany())
			initPast2YearsItem(inflater, registrationModel.allExperienceIsNone(), registrationModel.allVolumeIsNone());
	}

	/**
	 * The past-two-years spinner is rebuilt only when the model reports past2YearsChanged, but the
	 * model is synced on every call.
	 */
	protected void on2YearsPostUpdateAndSync() {
		if (getDataHolder().getRegistrationModel().past2YearsChanged())
			on2YearsChanged();
		getDataHolder().getRegistrationModel().sync();
	}

	/**
	 * The no-argument forms pass force=false, so they act only when the model reports a visibility
	 * change.
	 */
	protected void onCommoditiesTotalVolumeChanged() {
		onCommoditiesTotalVolumeChanged(false);
	}

	protected void onFieldOfEducationChanged() {
		onFieldOfEducationChanged(false);
	}

	protected void onForexTotalVolumeChanged() {
		onForexTotalVolumeChanged(false);
	}

	/**
	 * force=true skips the visibility-changed check. Visible builds the row under the commodities
	 * volume row; hidden removes it.
	 */
	protected void onFrequencyOfTradingLeveragedProductsChanged(boolean force) {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		if (registrationModel.frequencyOfTradingLeveragedProductsVisibilityChanged() || force) {
			LayoutInflater inflater = (LayoutInflater)getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (registrationModel.isfrequencyOfTradingLeveragedProductsVisibile()) {
				initFrequencyOfTradingLeveragedProductsItem(inflater, getViewParentPosition(commoditiesVolume2YearsSpinner) + 1);
			} else {
				terminateFrequencyOfTradingLeveragedProductsSpinner();
			}
		}
	}

	protected void onLevelOfEducationChanged() {
		onLevelOfEducationChanged(false);
	}

	/**
	 * Runs once after construction, matching the rows to the model and then selecting saved
	 * answers into each row that exists.
	 */
	@Override
	protected void setDataFromTO() {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

		// force=true applies the current visibility even when the model reports no change. For
		// example, if field of study is visible, initFieldOfStudyItem returns early because
		// initSignUpStepItems already built it. If it is hidden, the spinner is terminated.
		onLevelOfEducationChanged(true);
		onFieldOfEducationChanged(true);
		// Replaces the past-two-years spinner built in initSignUpStepItems with one built from the
		// current flags.
		on2YearsChanged();
		// The NONE locks are applied before saved values are selected below.
		updateVolume2YearsItems();
		selectSpinnerItem(levelOfEducationSpinner, registrationModel.getLevelOfEducation());
		// Optional rows are selected only when they exist; the level and forex-leverage spinners
		// are always built in initSignUpStepItems.
		if (fieldOfStudySpinner != null)
			selectSpinnerItem(fieldOfStudySpinner, registrationModel.getFieldOfEducation());
		if (fieldOfStudyDetailsView != null)
			setEditTextFieldValue(fieldOfStudyDetailsView, registrationModel.getFieldOfEducationDetails());
		selectSpinnerItem(forexWithLeverageSpinner, registrationModel.getForexWithLeverage());
		if (commoditiesWithLeverageSpinner != null)
			selectSpinnerItem(commoditiesWithLeverageSpinner, registrationModel.getCommoditiesWithLeverage());
		if (forexVolume2YearsSpinner != null)
			selectSpinnerItem(forexVolume2YearsSpinner, registrationModel.getForexVolume2Years());
		if (commoditiesVolume2YearsSpinner != null)
			selectSpinnerItem(commoditiesVolume2YearsSpinner, registrationModel.getCommoditiesVolume2Years());
		selectSpinnerItem(past2YearsHaveSpinner, registrationModel.getPast2YearsHave());
		// A final sync pushes the restored state after all the selections above.
		getDataHolder().getRegistrationModel().sync();
	}

	/**
	 * Each terminate method hands the view to a base-class terminate call and then nulls the
	 * field, so the next init builds it again.
	 */
	protected void terminateCommoditiesTotalVolumeDetailsItem() {
		terminateEditTextField(commoditiesVolume2YearsDetailsView, commoditiesVolume2YearsDetailsTW);
		commoditiesVolume2YearsDetailsView = null;
		commoditiesVolume2YearsDetailsTW = null;
	}

	protected void terminateCommoditiesTotalVolumeItemSpinner() {
		terminateSpinnerField(commoditiesVolume2YearsSpinner);
		commoditiesVolume2YearsSpinner = null;
	}

	protected void terminateCommoditiesWithLeverageSpinner() {
		terminateSpinnerField(commoditiesWithLeverageSpinner);
		commoditiesWithLeverageSpinner = null;
	}

	protected void terminateFieldOfStudyDetailsView() {
		terminateEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
		fieldOfStudyDetailsView = null;
		fieldOfStudyDetailsTW = null;
	}

	protected void terminateFieldOfStudySpinner() {
		terminateSpinnerField(fieldOfStudySpinner);
		fieldOfStudySpinner = null;
	}

	protected void terminateForexTotalVolumeDetailsItem() {
		terminateEditTextField(forexVolume2YearsDetailsView, forexVolume2YearsDetailsTW);
		forexVolume2YearsDetailsView = null;
		forexVolume2YearsDetailsTW = null;
	}

	protected void terminateForexTotalVolumeItemSpinner() {
		terminateSpinnerField(forexVolume2YearsSpinner);
		forexVolume2YearsSpinner = null;
	}

	protected void terminateForexWithLeverageSpinner() {
		terminateSpinnerField(forexWithLeverageSpinner);
		forexWithLeverageSpinner = null;
	}

	protected void terminateFrequencyOfTradingLeveragedProductsSpinner() {
		terminateSpinnerField(frequencyOfTradingLeveragedProductsSpinner);
		frequencyOfTradingLeveragedProductsSpinner = null;
	}

	protected void terminateLevelOfEducationSpinner() {
		terminateSpinnerField(levelOfEducationSpinner);
		levelOfEducationSpinner = null;
	}

	/**
	 * Guarded because on2YearsChanged calls this before any past-two-years spinner may exist.
	 */
	protected void terminatePast2yearsSpinner() {
		if (past2YearsHaveSpinner == null)
			return;

		terminateSpinnerField(past2YearsHaveSpinner);
		past2YearsHaveSpinner = null;
	}

	/**
	 * Only clears the reference; nothing in this class assigns volume2YearsQuestionView.
	 */
	protected void terminateTotalVolumeQuestionItem() {
		if (volume2YearsQuestionView == null)
			return;

		volume2YearsQuestionView = null;
	}

	/**
	 * When commoditiesVolumeNoneVisible is true, NONE is selected and the spinner is disabled.
	 * When it is false, the spinner is re-enabled and the current selection is kept. A spinner
	 * that has not been built is skipped.
	 */
	protected void updateCommoditiesVolume2Years() {
		if (commoditiesVolume2YearsSpinner != null) {
			final boolean volumeNoneVisible = getDataHolder().getRegistrationModel().commoditiesVolumeNoneVisible();
			if (volumeNoneVisible)
				selectSpinnerItem(commoditiesVolume2YearsSpinner, MarketsTotalTransactionsVolumeCommoditiesEnum.NONE);
			commoditiesVolume2YearsSpinner.setEnabled(!volumeNoneVisible);
		}
	}

	/**
	 * Same rule as updateCommoditiesVolume2Years, using forexVolumeNoneVisible and the forex NONE
	 * value.
	 */
	protected void updateForexVolume2Years() {
		if (forexVolume2YearsSpinner != null) {
			final boolean volumeNoneVisible = getDataHolder().getRegistrationModel().forexVolumeNoneVisible();
			if (volumeNoneVisible)
				selectSpinnerItem(forexVolume2YearsSpinner, MarketsTotalTransactionsVolumeForexEnum.NONE);
			forexVolume2YearsSpinner.setEnabled(!volumeNoneVisible);
		}
	}

	/**
	 * Shows or removes the commodities details field, either when the model reports a visibility
	 * change or when forced. initCommoditiesTotalVolumeDetailsItem returns early if the field
	 * already exists.
	 */
	protected void onCommoditiesTotalVolumeChanged(boolean force) {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		if (registrationModel.commoditiesVolume2YearsDetailsVisibilityChanged() || force) {
			if (registrationModel.isCommoditiesVolume2YearsDetailsVisible())
				initCommoditiesTotalVolumeDetailsItem();
			else
				terminateCommoditiesTotalVolumeDetailsItem();
		}
	}

	/**
	 * Adds or removes the field-of-study details field by the same changed-or-forced rule; the
	 * level and field-of-study callbacks call the unforced form after writing the model.
	 */
	protected void onFieldOfEducationChanged(boolean force) {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		if (registrationModel.fieldOfEducationDetailsVisibilityChanged() || force) {
			if (registrationModel.isFieldOfEducationDetailsVisible())
				initFieldOfStudyDetailsItem();
			else
				terminateFieldOfStudyDetailsView();
		}
	}

	/**
	 * Same rule for the forex volume details field, based on isForexVolume2YearsDetailsVisible.
	 */
	protected void onForexTotalVolumeChanged(boolean force) {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		if (registrationModel.forexVolume2YearsDetailsVisibilityChanged() || force) {
			if (registrationModel.isForexVolume2YearsDetailsVisible()) {
				initForexTotalVolumeDetailsItem();
			} else {
				terminateForexTotalVolumeDetailsItem();
			}
		}
	}

	/**
	 * Adds or removes the field-of-study spinner when its visibility changes or when forced. A
	 * rebuilt spinner is placed right after the level-of-education row.
	 */
	protected void onLevelOfEducationChanged(boolean force) {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		if (registrationModel.fieldOfEducationVisibilityChanged() || force) {
			LayoutInflater inflater = (LayoutInflater)getContext()
		            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (registrationModel.isFieldOfEducationVisible()) {
				initFieldOfStudyItem(inflater, getViewParentPosition(levelOfEducationSpinner) + 1);
			} else {
				terminateFieldOfStudySpinner();
			}
		}
	}
}
