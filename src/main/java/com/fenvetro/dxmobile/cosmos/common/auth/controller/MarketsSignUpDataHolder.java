/*
 * Keeps the state of a multi-step sign-up: a MarketsSignUpTO holding the user's answers, a
 * RegistrationModel built over it, the current step, and per-step sets of field validators.
 * setSignUpTO stamps AppsFlyer and device identifiers on the object and resets the step. save and
 * restore write and read every field as Bundle entries, strings as they are and enums as ordinals,
 * so the form survives activity recreation. validate runs the validators registered for the
 * current step and records the first failing BaseFieldValueContainer for the UI. setSignUpTO,
 * restore and clear each build a new RegistrationModel over the current signUpTO.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller;

import android.os.Bundle;
import android.util.SparseArray;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MarketsSignUpDataHolder extends DataHolder {

	/**
	 * Key under which AppsFlyerProperties holds the app's user id; setSignUpTO reads it.
	 */
	public static final String APPSFLYER_APP_USER_ID = "AppUserId";

	/**
	 * Change tag passed to dataChanged when validate records its first error container.
	 */
	public static final String SCROLL = "SCROLL";

	private Map<Integer, String> defaultMap = new HashMap<>();

	/**
	 * Bundle keys for the sign-up fields, written into the bundle returned by super.save().
	 * restoreSignUpTO must read each key with the same type it was saved with (putString with
	 * getString, putInt with getInt).
	 */
	private static final String SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID = ".apps_flyer_user_id";
	private static final String SIGN_UP_TO_ITEM_APPS_FLYER_UID = ".apps_flyer_uid";
	private static final String SIGN_UP_TO_ITEM_FIRST_NAME = ".firstname";
	private static final String SIGN_UP_TO_ITEM_LAST_NAME = ".lastname";
	private static final String SIGN_UP_TO_ITEM_EMAIL = ".email";
	private static final String SIGN_UP_TO_ITEM_PASSWORD = ".password";
	private static final String SIGN_UP_TO_ITEM_PHONE = ".phone";
	private static final String SIGN_UP_TO_ITEM_DATE_OF_ADDRESS = ".address";
	private static final String SIGN_UP_TO_ITEM_DATE_OF_CITY = ".city";
	private static final String SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE = ".zip_code";
	private static final String SIGN_UP_TO_ITEM_DAY_OF_BIRTH = ".day_of_birth";
	private static final String SIGN_UP_TO_ITEM_MONTH_OF_BIRTH = ".month_of_birth";
	private static final String SIGN_UP_TO_ITEM_YEAR_OF_BIRTH = ".year_of_birth";
	private static final String SIGN_UP_TO_ITEM_COUNTRY_CODE = ".country_code";
	private static final String SIGN_UP_TO_ITEM_LANGUAGE = ".language";
	private static final String SIGN_UP_TO_ITEM_CURRENCY = ".currency";
	private static final String SIGN_UP_TO_ITEM_FX_EXPERIENCE = ".fx_trading_experience";
	private static final String SIGN_UP_TO_ITEM_CFD_EXPERIENCE = ".cfd_trading_experience";
	private static final String SIGN_UP_TO_ITEM_FX_FREQUENCY = ".fx_trading_frequency";
	private static final String SIGN_UP_TO_ITEM_CFD_FREQUENCY = ".cfd_trading_frequency";
	private static final String SIGN_UP_TO_ITEM_COUNTRY = ".country";
	private static final String SIGN_UP_TO_ITEM_ORIGIN_OF_FUNDS = ".origin_of_funds";
	private static final String SIGN_UP_TO_ITEM_INCOME_SOURCE = ".main_source";
	private static final String SIGN_UP_TO_ITEM_NET_WORTH = ".net_worth";
	private static final String SIGN_UP_TO_ITEM_GROSS_INCOME = ".gross_income";
	private static final String SIGN_UP_TO_ITEM_TYPES_OF_SERVICE = ".types_of_service";
	private static final String SIGN_UP_TO_ITEM_PURPOSE_AND_REASON = ".purpose_and_reason";
	private static final String SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS = ".nature_of_transactions";
	private static final String SIGN_UP_TO_ITEM_VIP_LEVEL = ".vip_level";
	private static final String SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION = ".level_of_education";
	private static final String SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION = ".field_of_education";
	private static final String SIGN_UP_TO_ITEM_SECURITY_QUESTION = ".sec_question";
	private static final String SIGN_UP_TO_ITEM_SECURITY_ANSWER = ".sec_answer";
	private static final String SIGN_UP_TO_NEED_RESTORE = ".need_restore";
	private static final String SIGN_UP_TO_STEP = ".step";

	/**
	 * Validators keyed by sign-up step. Each value is a LinkedHashSet, so validation runs in
	 * registration order.
	 */
	protected SparseArray<Set<FieldValueContainer>> validationContainers = new SparseArray<>();
	protected MarketsSignUpTO signUpTO;
	protected RegistrationModel model;
	/**
	 * Selects which validator set validate uses. setSignUpTO resets it to 0, and save and restore
	 * carry it across.
	 */
	protected int signUpStep;

	/**
	 * Set by validate. It is null when the last validation passed or when no
	 * BaseFieldValueContainer was reached after a failure.
	 */
	private BaseFieldValueContainer firstErrorContainer;

	/**
	 * Rebuilds the transfer object from a bundle written by saveSignUpTO. Device id and mode are
	 * not read from the bundle but set fresh, as setSignUpTO does. Unlike in setSignUpTO, the
	 * AppsFlyer ids come back from the bundle.
	 */
	private MarketsSignUpTO restoreSignUpTO(Bundle bundle) {
		MarketsSignUpTO to = new MarketsSignUpTO();

		to.setAppsFlyerUserId(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID));
		to.setAppsFlyerUID(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_UID));
		to.setDeviceId(getApp().getDeviceUUID());
		to.setMode(MarketsSignUpModeEnum.FULL);
		to.setFirstName(bundle.getString(SIGN_UP_TO_ITEM_FIRST_NAME));
		to.setLastName(bundle.getString(SIGN_UP_TO_ITEM_LAST_NAME));
		to.setEmail(bundle.getString(SIGN_UP_TO_ITEM_EMAIL));
		to.setPassword(bundle.getString(SIGN_UP_TO_ITEM_PASSWORD));
		to.setPhone(bundle.getString(SIGN_UP_TO_ITEM_PHONE));
		to.setAddress(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS));
		to.setCity(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_CITY));
		to.setZipCode(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE));
		to.setSecurityAnswer(bundle.getString(SIGN_UP_TO_ITEM_SECURITY_ANSWER));
		// Bundle.getInt returns 0 for a missing key. A day of 0, whether stored or missing, leaves
		// the birth date unset, and any positive day sets all three parts together.
		int dayOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH);
		if (dayOfBirth > 0) {
			int monthOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH);
			int yearOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH);
			to.setDateOfBirth(dayOfBirth, monthOfBirth, yearOfBirth);
		}
		// Each enum is rebuilt from the ordinal saveSignUpTO stored, through that enum's
		// valueOf(int); a missing key reads as 0.
		to.setCountry(MarketsCountryEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY)));
		to.setCountryCode(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY_CODE));
		to.setLanguage(MarketsLanguageEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LANGUAGE)));
		to.setCurrency(MarketsCurrencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CURRENCY)));
		to.setForexTradingExperience(MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE)));
		to.setCfdTradingExperience(MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE)));
		to.setForexTradingFrequency(MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_FREQUENCY)));
		to.setCfdTradingFrequency(MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY)));
		to.setVipLevel(MarketsVipLevelEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_VIP_LEVEL)));
		to.setGrossIncome(MarketsGrossIncomeEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_GROSS_INCOME)));
		to.setIncomeSource(MarketsIncomeSourceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_INCOME_SOURCE)));
		to.setNetWorth(MarketsNetWorthEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NET_WORTH)));
		to.setSecurityQuestion(MarketsSecurityQuestionEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION)));
		to.setEducationField(MarketsEducationFieldEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION)));
		to.setLevelOfEducation(MarketsLevelOfEducationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION)));
		to.setReasonForRegistration(MarketsReasonForRegistrationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON)));
		to.setNatureOfTransactions(MarketsNatureOfTransactionsEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS)));

		return to;
	}

	/**
	 * Static, so callers can write any transfer object into a bundle. Strings are stored as they
	 * are and may be null. Each enum is stored by ordinal(), so every enum getter must return
	 * non-null when this runs.
	 */
	public static void saveSignUpTO(Bundle outState, MarketsSignUpTO signUpTO) {
		outState.putString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID, signUpTO.getAppsFlyerUserId());
		outState.putString(SIGN_UP_TO_ITEM_APPS_FLYER_UID, signUpTO.getAppsFlyerUID());
		outState.putString(SIGN_UP_TO_ITEM_FIRST_NAME, signUpTO.getFirstName());
		outState.putString(SIGN_UP_TO_ITEM_LAST_NAME, signUpTO.getLastName());
		outState.putString(SIGN_UP_TO_ITEM_EMAIL, signUpTO.getEmail());
		outState.putString(SIGN_UP_TO_ITEM_PASSWORD, signUpTO.getPassword());
		outState.putString(SIGN_UP_TO_ITEM_PHONE, signUpTO.getPhone());
		outState.putString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS, signUpTO.getAddress());
		outState.putString(SIGN_UP_TO_ITEM_DATE_OF_CITY, signUpTO.getCity());
		outState.putString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE, signUpTO.getZipCode());
		outState.putString(SIGN_UP_TO_ITEM_SECURITY_ANSWER, signUpTO.getSecurityAnswer());
		// The birth date parts are written even when unset; restoreSignUpTO uses the day to decide
		// whether to apply them.
		outState.putInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH, signUpTO.getDayOfBirth());
		outState.putInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH, signUpTO.getMonthOfBirth());
		outState.putInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH, signUpTO.getYearOfBirth());
		outState.putInt(SIGN_UP_TO_ITEM_COUNTRY_CODE, signUpTO.getCountryCode());
		outState.putInt(SIGN_UP_TO_ITEM_COUNTRY, signUpTO.getCountry().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_VIP_LEVEL, signUpTO.getVipLevel().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_LANGUAGE, signUpTO.getLanguage().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_CURRENCY, signUpTO.getCurrency().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE, signUpTO.getForexTradingExperience().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE, signUpTO.getCfdTradingExperience().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_FX_FREQUENCY, signUpTO.getForexTradingFrequency().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY, signUpTO.getCfdTradingFrequency().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_GROSS_INCOME, signUpTO.getGrossIncome().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_INCOME_SOURCE, signUpTO.getIncomeSource().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_NET_WORTH, signUpTO.getNetWorth().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION, signUpTO.getSecurityQuestion().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION, signUpTO.getFieldOfEducation().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION, signUpTO.getLevelOfEducation().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON, signUpTO.getReasonForRegistration().ordinal());
		outState.putInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS, signUpTO.getNatureOfTransactions().ordinal());
	}

	/**
	 * Policy consent flag. It is not part of save, restore or clear.
	 */
	private boolean policyAccepted;

	public boolean isPolicyAccepted() {
		return policyAccepted;
	}

	public void setPolicyAccepted(boolean accepted) {
		policyAccepted = accepted;
	}

	public void addValidationListener(int signUpStep, FieldValueContainer container) {
		Set<FieldValueContainer> containers = validationContainers.get(signUpStep);
		// Creates the step's set on first use. A container already in the set by equals is not
		// added twice, and put stores the set back so later calls find it.
		containers = containers == null ? new LinkedHashSet<>() : containers;
		containers.add(container);
		validationContainers.put(signUpStep, containers);
	}

	public MarketsSignUpDataHolder(DXMarketApplication app) {
		super(app);
		// setSignUpTO runs from the constructor, so the AppsFlyer ids, device id, step 0 and model
		// are all in place before first use.
		setSignUpTO(new MarketsSignUpTO());
	}

	@Override
	public void clear() {
		// Drops every registered validator but keeps signUpTO and signUpStep; the model is rebuilt
		// over the same object.
		validationContainers.clear();
		model = new RegistrationModel(signUpTO);
	}

	public BaseFieldValueContainer getFirstErrorContainer() {
		return firstErrorContainer;
	}

	public RegistrationModel getRegistrationModel() {
		return model;
	}

	public int getSignUpStep() {
		return signUpStep;
	}

	public MarketsSignUpTO getSignUpTO() {
		return signUpTO;
	}

	@Override
	public void restore(Bundle savedInstanceState) {
		super.restore(savedInstanceState);
		// Order matters: restoreSignUpTO creates a new object, and the model must be rebuilt after
		// it, or the model would still wrap the old one.
		signUpTO = restoreSignUpTO(savedInstanceState);
		model = new RegistrationModel(signUpTO);
		// A missing step key reads as 0, the first step.
		signUpStep = savedInstanceState.getInt(SIGN_UP_TO_STEP);
	}

	@Override
	public Bundle save() {
		Bundle saved = super.save();
		// Sign-up fields are added to the superclass's bundle, so both sets of state travel in one
		// Bundle.
		saveSignUpTO(saved, signUpTO);
		saved.putInt(SIGN_UP_TO_STEP, signUpStep);
		return saved;
	}

	public void setSignUpTO(MarketsSignUpTO signUp) {
		signUpTO = signUp;
		// Identifiers are refreshed each time a transfer object is set. A null from AppsFlyer
		// becomes the string "-1".
		String afUserId = AppsFlyerProperties.getInstance().getString(APPSFLYER_APP_USER_ID);
		String afUID = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());
		signUpTO.setAppsFlyerUserId(afUserId != null ? afUserId : "-1");
		signUpTO.setAppsFlyerUID(afUID != null ? afUID : "-1");
		signUpTO.setDeviceId(getApp().getDeviceUUID());
		signUpTO.setMode(MarketsSignUpModeEnum.FULL);
		// Setting a new object starts again from step 0.
		signUpStep = 0;
		model = new RegistrationModel(signUpTO);
	}

	public Boolean validate() {
		boolean valid = true;
		// Cleared first, so an error container from an earlier call is not reported again.
		firstErrorContainer = null;
		Set<FieldValueContainer> containers = validationContainers.get(signUpStep);
		// With no validators registered for this step, the step counts as valid and true is
		// returned.
		if (containers != null) {
			for (FieldValueContainer container : containers) {
				// The non-short-circuit &= calls container.validate() for every container in the
				// set, even after one has failed.
				valid &= container.validate();
				// Once valid is false, the first BaseFieldValueContainer reached is recorded and a
				// SCROLL change fires. This happens at most once per call, because
				// firstErrorContainer is then non-null. Example: for Base containers A, B and C
				// where only B fails, B is recorded, C is still validated, one SCROLL fires and
				// the result is false.
				if (!valid && firstErrorContainer == null && container instanceof BaseFieldValueContainer) {
					firstErrorContainer = (BaseFieldValueContainer) container;
					dataChanged(this, MarketsSignUpDataHolder.SCROLL);
				}
			}
		}
		return valid;
	}

	@Override
	protected MarketsApplication getApp() {
		// Narrows the application type. The app given to the constructor must be a
		// MarketsApplication, or this cast throws ClassCastException.
		return (MarketsApplication) super.getApp();
	}
}
