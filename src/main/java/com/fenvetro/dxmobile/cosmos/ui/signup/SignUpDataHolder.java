/*
 * Holds the state of a multi-page sign-up flow: the MarketsSignUpTO being filled in, a
 * RegistrationModel built over it, the ordered screen items that subclasses supply through
 * initScreenItems, and the field validators for each page. Pages register FieldValueContainers
 * under their screen title id, and validate runs only those of the page at signUpStep. Every step
 * change goes through setSignUpStep, which fires SIGN_UP_PAGE_NUMBER_PROPERTY so listeners can
 * follow. save and restore carry the TO fields and the step through a Bundle, writing strings as
 * they are and enums as ordinals. Helper predicates test the partner company name, and a feature
 * flag plus the user's country, for the risk-warning page.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.ValueWrapper;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Abstract because subclasses decide which screens exist (initScreenItems) and how many there are
 * (getViewsCount, also returned by getRegistrationSteps).
 */
public abstract class SignUpDataHolder extends DataHolder {

	/**
	 * These title ids also identify pages: validator sets are keyed by a screen item's title id,
	 * and getScreenItemPosition matches on it.
	 */
	public static final int SIGN_UP_PERSONAL_INFO_TITLE = StringResourceIds.sign_up_personal_info_screen;
    public static final int SIGN_UP_INVESTOR_INFO_TITLE = StringResourceIds.sign_up_investor_information_screen;
    public static final int SIGN_UP_FINANCIAL_INFO_TITLE = StringResourceIds.sign_up_financial_information_screen;
    public static final int SIGN_UP_TRADING_EXPERIENCE_TITLE = StringResourceIds.sign_up_trading_experience_screen;
    public static final int SIGN_UP_QUIZ_TITLE = StringResourceIds.sign_up_quiz_screen;
    public static final int SIGN_UP_FINAL_CONFIRMATION_TITLE = StringResourceIds.risk_warning_final_confirmation_title;
    public static final int SIGN_UP_TAX_INFORMATION_TITLE = StringResourceIds.sign_up_tax_information_screen;
    public static final int SIGN_UP_PROFESSIONAL_INFORMATION_TITLE = StringResourceIds.sign_up_professional_information_screen;
    public static final int SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE = StringResourceIds.sign_up_financial_knowledge_screen;
    public static final int SIGN_UP_ADDITIONAL_INFO_TITLE = StringResourceIds.account_settings_additional_information_header;

    /**
     * Property name passed to dataChanged on every step change.
     */
    public static final String SIGN_UP_PAGE_NUMBER_PROPERTY = "sign_up_page_number_property";
    public static final String UPDATE_PAGE_CONTENT_EVENT = "UpdatePageContentEvent";

    /**
     * Event fired by validate when it finds the first failing container, so a listener can scroll
     * to it.
     */
    public static final String SCROLL = "SCROLL";

	/**
	 * Bundle keys for the TO fields; each is written in saveSignUpTO and read in restoreSignUpTO.
	 * A key written under a different name reads back as absent: null for strings, 0 for ints.
	 */
	private static final String SIGN_UP_TO_ITEM_APPS_FLYER_UID = ".apps_flyer_uid";
	private static final String SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID = ".apps_flyer_user_id";
	private static final String SIGN_UP_TO_ITEM_FIRST_NAME = ".firstname";
    private static final String SIGN_UP_TO_ITEM_LAST_NAME = ".lastname";
    private static final String SIGN_UP_TO_ITEM_PHONE = ".phone";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ADDRESS = ".address";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_CITY = ".city";
    private static final String SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE = ".zip_code";
    private static final String SIGN_UP_TO_ITEM_SECURITY_ANSWER = ".sec_answer";
    private static final String SIGN_UP_TO_ITEM_DAY_OF_BIRTH = ".day_of_birth";
    private static final String SIGN_UP_TO_ITEM_MONTH_OF_BIRTH = ".month_of_birth";
    private static final String SIGN_UP_TO_ITEM_YEAR_OF_BIRTH = ".year_of_birth";
    private static final String SIGN_UP_TO_ITEM_COUNTRY_CODE = ".country_code";
    private static final String SIGN_UP_TO_ITEM_COUNTRY = ".country";
    private static final String SIGN_UP_TO_ITEM_VIP_LEVEL = ".vip_level";
    private static final String SIGN_UP_TO_ITEM_LANGUAGE = ".language";
    private static final String SIGN_UP_TO_ITEM_CURRENCY = ".currency";
    private static final String SIGN_UP_TO_ITEM_FX_EXPERIENCE = ".fx_trading_experience";
    private static final String SIGN_UP_TO_ITEM_CFD_EXPERIENCE = ".cfd_trading_experience";
    private static final String SIGN_UP_TO_ITEM_FX_FREQUENCY = ".fx_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_CFD_FREQUENCY = ".cfd_trading_frequency";
    private static final String SIGN_UP_TO_ITEM_GROSS_INCOME = ".gross_income";
    private static final String SIGN_UP_TO_ITEM_INCOME_SOURCE = ".main_source";
    private static final String SIGN_UP_TO_ITEM_NET_WORTH = ".net_worth";
    private static final String SIGN_UP_TO_ITEM_SECURITY_QUESTION = ".sec_question";
	private static final String SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION = ".field_of_education";
	private static final String SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION = ".level_of_education";
	private static final String SIGN_UP_TO_ITEM_PURPOSE_AND_REASON = ".purpose_and_reason";
	private static final String SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS = ".nature_of_transactions";
	private static final String SIGN_UP_TO_ITEM_TYPES_OF_SERVICE = ".types_of_service";
	private static final String SIGN_UP_TO_ITEM_ORIGIN_OF_FUNDS = ".origin_of_funds";

    /**
     * Bundle key for signUpStep, written in save and read in restore.
     */
    private static final String SIGN_UP_TO_STEP = ".step";

    public static final String APPSFLYER_APP_USER_ID = "AppUserId";

    /**
     * Replaced by setSignUpTO and by restore; model must be rebuilt each time so it wraps the
     * current object.
     */
    protected MarketsSignUpTO signUpTO;				
    protected RegistrationModel model;
    protected final List<SignUpScreenItem> signUpScreenItems = new ArrayList<SignUpScreenItem>();
    /**
     * Maps a screen title id to an insertion-ordered set of validators, so validate checks them in
     * registration order and duplicates are ignored.
     */
    protected SparseArray<Set<FieldValueContainer>> validationContainers = new SparseArray<Set<FieldValueContainer>> ();
    /**
     * Index into signUpScreenItems of the page being shown.
     */
    protected int signUpStep;
    /**
     * Stays -1 until the first goToNextSignUpStep or goToPreviousSignUpStep; restore does not
     * touch it.
     */
    protected int previousSignUpStep = -1;
    private boolean policyAccepted;
    private boolean riskWarningpolicyAccepted;
    private String riskWarningTypeStatement = "";
    private boolean riskWarningTypeStatementEmpty = false;
    private String partnerCompanyName;
    private boolean companyChangeConfirmed = false;
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.UNKNOWN;
    private ValueWrapper<MarketsCountryEnum> countryValueWrapper = new ValueWrapper<MarketsCountryEnum>(MarketsCountryEnum.UNKNOWN);

    private boolean companyChanged = false;

    /**
     * Static and mutable; it is copied into the TO only when setSignUpTO runs, so a later
     * assignment does not reach a TO already set.
     */
    public static String FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS;

    /**
     * Reset to null at the start of every validate call.
     */
    protected BaseFieldValueContainer firstErrorContainer;

	/**
	 * Builds an empty TO and passes it through setSignUpTO, so tracking ids, device id, bonus
	 * terms and the model are filled in from the start.
	 */
	public SignUpDataHolder(DXMarketApplication app) {
		super(app);
		signUpTO = new MarketsSignUpTO();
		setSignUpTO(this.signUpTO);
	}

    /**
     * Rebuilds a TO from a Bundle written by saveSignUpTO. The device id comes from the
     * application, not the Bundle, and the mode is copied over by restore.
     */
    private MarketsSignUpTO restoreSignUpTO(Bundle bundle) {
        MarketsSignUpTO result = new MarketsSignUpTO();
        result.setAppsFlyerUserId(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID));
        result.setAppsFlyerUID(bundle.getString(SIGN_UP_TO_ITEM_APPS_FLYER_UID));
        result.setDeviceId(getApp().getDeviceUUID());
        result.setFirstName(bundle.getString(SIGN_UP_TO_ITEM_FIRST_NAME));
        result.setLastName(bundle.getString(SIGN_UP_TO_ITEM_LAST_NAME));
        result.setPhone(bundle.getString(SIGN_UP_TO_ITEM_PHONE));
        result.setAddress(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS));
        result.setCity(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_CITY));
        result.setZipCode(bundle.getString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE));
        result.setSecurityAnswer(bundle.getString(SIGN_UP_TO_ITEM_SECURITY_ANSWER));
        // getInt returns 0 for a missing key, so a day of 0 leaves the date of birth unset; month
        // and year are read only when the day is positive.
        int dayOfBirth = bundle.getInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH);
        if (dayOfBirth > 0) {
            result.setDateOfBirth(dayOfBirth,
                    bundle.getInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH),
                    bundle.getInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH));                
        }
        // Each enum is read back from the int that saveSignUpTO stored, its ordinal, through the
        // enum's int-based valueOf, so reordering an enum's constants changes what a saved Bundle
        // restores.
        result.setCountry(MarketsCountryEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY)));
        result.setCountryCode(bundle.getInt(SIGN_UP_TO_ITEM_COUNTRY_CODE));
        result.setLanguage(MarketsLanguageEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LANGUAGE)));
        result.setCurrency(MarketsCurrencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CURRENCY)));
        result.setForexTradingExperience(
                MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE)));
        result.setCfdTradingExperience(
                MarketsTradingExperienceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE)));
        result.setForexTradingFrequency(
                MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FX_FREQUENCY)));
        result.setCfdTradingFrequency(
                MarketsTradingFrequencyEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY)));
        result.setVipLevel(MarketsVipLevelEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_VIP_LEVEL)));
        result.setGrossIncome(MarketsGrossIncomeEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_GROSS_INCOME)));
        result.setIncomeSource(MarketsIncomeSourceEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_INCOME_SOURCE)));
        result.setNetWorth(MarketsNetWorthEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NET_WORTH)));
        result.setSecurityQuestion(MarketsSecurityQuestionEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION)));
        result.setEducationField(MarketsEducationFieldEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION)));
        result.setLevelOfEducation(MarketsLevelOfEducationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION)));
        result.setReasonForRegistration(MarketsReasonForRegistrationEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON)));
        result.setNatureOfTransactions(MarketsNatureOfTransactionsEnum.valueOf(bundle.getInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS)));
       
        return result;
    }

	/**
	 * Writes the TO into the given Bundle under the keys above. ordinal() is called on every enum
	 * getter, so each of them must return a non-null value or this throws NullPointerException.
	 */
	public static void saveSignUpTO(Bundle bundle, MarketsSignUpTO signUpTO) {
		bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_USER_ID, signUpTO.getAppsFlyerUserId());
		bundle.putString(SIGN_UP_TO_ITEM_APPS_FLYER_UID, signUpTO.getAppsFlyerUID());
		bundle.putString(SIGN_UP_TO_ITEM_FIRST_NAME, signUpTO.getFirstName());
		bundle.putString(SIGN_UP_TO_ITEM_LAST_NAME, signUpTO.getLastName());
		bundle.putString(SIGN_UP_TO_ITEM_PHONE, signUpTO.getPhone());
		bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ADDRESS, signUpTO.getAddress());
		bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_CITY, signUpTO.getCity());
		bundle.putString(SIGN_UP_TO_ITEM_DATE_OF_ZIP_CODE, signUpTO.getZipCode());
		bundle.putString(SIGN_UP_TO_ITEM_SECURITY_ANSWER, signUpTO.getSecurityAnswer());
		bundle.putInt(SIGN_UP_TO_ITEM_DAY_OF_BIRTH, signUpTO.getDayOfBirth());
		bundle.putInt(SIGN_UP_TO_ITEM_MONTH_OF_BIRTH, signUpTO.getMonthOfBirth());
		bundle.putInt(SIGN_UP_TO_ITEM_YEAR_OF_BIRTH, signUpTO.getYearOfBirth());
		bundle.putInt(SIGN_UP_TO_ITEM_COUNTRY_CODE, signUpTO.getCountryCode());
		bundle.putInt(SIGN_UP_TO_ITEM_COUNTRY, signUpTO.getCountry().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_VIP_LEVEL, signUpTO.getVipLevel().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_LANGUAGE, signUpTO.getLanguage().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_CURRENCY, signUpTO.getCurrency().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_FX_EXPERIENCE, signUpTO.getForexTradingExperience().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_CFD_EXPERIENCE, signUpTO.getCfdTradingExperience().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_FX_FREQUENCY, signUpTO.getForexTradingFrequency().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_CFD_FREQUENCY, signUpTO.getCfdTradingFrequency().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_GROSS_INCOME, signUpTO.getGrossIncome().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_INCOME_SOURCE, signUpTO.getIncomeSource().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_NET_WORTH, signUpTO.getNetWorth().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_SECURITY_QUESTION, signUpTO.getSecurityQuestion().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_FIELD_OF_EDUCATION, signUpTO.getFieldOfEducation().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_LEVEL_OF_EDUCATION, signUpTO.getLevelOfEducation().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_PURPOSE_AND_REASON, signUpTO.getReasonForRegistration().ordinal());
		bundle.putInt(SIGN_UP_TO_ITEM_NATURE_OF_TRANSACTIONS, signUpTO.getNatureOfTransactions().ordinal());
	}

	/**
	 * Narrows the type to CosmosApplication; the cast throws ClassCastException if the holder was
	 * built with another DXMarketApplication.
	 */
	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}

	/**
	 * May return null, which isRiskWarningFinalConfirmationPageRequired checks before reading a
	 * feature.
	 */
	public PropertiesDataHolder getProperties() {
		return DataHolderProvider.INSTANCE.getPropertiesDataHolder(getApp());
	}

	public abstract void initScreenItems();
	public abstract int getViewsCount();

	/**
	 * Empties only the screen list; validator sets and signUpStep stay as they are.
	 */
	public void clearScreenItems(){
		signUpScreenItems.clear();
		
	}

    public String getRiskWarningTypeStatementText() {
        return riskWarningTypeStatement;
    }

    public boolean isRiskWarningTypeStatementEmpty() {
        return riskWarningTypeStatementEmpty;
    }

    public void setRiskWarningTypeStatementEmpty(boolean riskWarningTypeStatementEmpty) {
        this.riskWarningTypeStatementEmpty = riskWarningTypeStatementEmpty;
    }

    public void setRiskWarningTypeStatementText(String riskWarningTypeStatement) {
        this.riskWarningTypeStatement = riskWarningTypeStatement;
    }

    /**
     * Uses List.get, so a position outside the populated list throws IndexOutOfBoundsException.
     */
    public SignUpScreenItem getScreenItem(int position){
		return signUpScreenItems.get(position);
	}

    public void setPartnerCompanyName(String partnerCompanyName) {
        this.partnerCompanyName = partnerCompanyName;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    /**
     * This and the four predicates below share one rule: false for a null or empty name, otherwise
     * the name is trimmed and upper-cased before a prefix test, so leading spaces and lower case
     * still match.
     */
    public boolean isSTAGlobalCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("NORTHWIND BROKERS");
    }

    public boolean isPreliumLtdCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("BLUEFIN MARKETS");
    }

    public boolean isSafecapCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("HARBORSTONE");
    }

    public boolean isTradetechAlphaCompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("SUMMIT BROKERAGE");
    }

    public boolean isJMECompany() {
        return !TextUtils.isEmpty(partnerCompanyName) && partnerCompanyName.trim().toUpperCase().startsWith("MERIDIAN INVEST");
    }

    /**
     * True only when the feature flag is on and the logged-in user's country equals the ISO code
     * of the Spain entry in Countries. The flag counts as off when getProperties returns null, and
     * because && short-circuits, the user data is read only when the flag is on.
     */
    public boolean isRiskWarningFinalConfirmationPageRequired() {
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

        boolean isRiskWarningPageEnabled = getProperties() != null ? getProperties().isFeatureEnabled("full_registration.risk_warning.enabled") : false;

        return isRiskWarningPageEnabled
                && userInfo.getUserData().getCountry().equals(Countries.COUNTRIES.get(MarketsCountryEnum.SPAIN).getIso());
    }

    /**
     * Adds the container to the set for the page's title id, not its position. If the item at
     * position 2 has title SIGN_UP_QUIZ_TITLE, the container goes into that title's set, and every
     * position with the same title shares it.
     */
    public void addValidationListener(int pagePosition, FieldValueContainer validationContainer){
    	int screenTitleId = signUpScreenItems.get(pagePosition).getScreenTitleId();
    	
    	Set<FieldValueContainer> validationContainers = this.validationContainers.get(screenTitleId);
    	if (validationContainers == null){
    		validationContainers = new LinkedHashSet<FieldValueContainer>();
    	}
    	validationContainers.add(validationContainer);
    	// The put is needed when the set was just created; for an existing set it stores the same
    	// object again.
    	this.validationContainers.put(screenTitleId, validationContainers);
    }

    /**
     * Takes a title id, not a position, and drops that page's whole set.
     */
    public void removeValidationListeners(int pageTitle){
    	validationContainers.remove(pageTitle);
    }
    /**
     * Like addValidationListener, this resolves the position to a title id. When no set exists, an
     * empty one is created and stored, so afterwards the title always maps to a set.
     */
    public void removeValidationListener(int pagePosition, FieldValueContainer validationContainer) {
        int screenTitleId = signUpScreenItems.get(pagePosition).getScreenTitleId();
        
        Set<FieldValueContainer> validationContainers = this.validationContainers.get(screenTitleId);
        if (validationContainers == null){
        	validationContainers = new LinkedHashSet<FieldValueContainer>();
        }
        validationContainers.remove(validationContainer);

        this.validationContainers.put(screenTitleId, validationContainers);
    }

    /**
     * Runs the validators registered for the title of the page at signUpStep. It returns true when
     * none are registered, and the result is boxed as Boolean.
     */
    public Boolean validate() {
    	firstErrorContainer = null;
    	boolean result = true;
		// getScreenItem throws if signUpStep is outside the screen list, for example before the
		// items are initialised.
		Set<FieldValueContainer> validationContainers = this.validationContainers.get(getScreenItem(signUpStep).getScreenTitleId());
    	if (validationContainers != null) {
    		for(FieldValueContainer validationContainer : validationContainers) {
    			boolean containerResult = validationContainer.validate();
    			// &= does not short-circuit, so every container's validate runs even after a
    			// failure, letting all failing fields react in one pass.
    			result &= containerResult;

                // Only the first failing container that is a BaseFieldValueContainer is kept and
                // triggers SCROLL. A failing container of another type is passed over, and a later
                // Base one becomes the first error, so SCROLL fires at most once per call.
                if (!containerResult && (firstErrorContainer == null)) {
                    if (validationContainer instanceof BaseFieldValueContainer) {
                        firstErrorContainer = (BaseFieldValueContainer) validationContainer;
                        dataChanged(this, SCROLL);
                    }
                }
    		}
    	}
        return result;
    }

    public MarketsSignUpTO getSignUpTO() {
        return signUpTO;
    }

    public RegistrationModel getRegistrationModel() {
        return model;
    }

	public void goToFirstSignUpStep() {
        setSignUpStep(0);
    }
    /**
     * Sets the same value again only to fire SIGN_UP_PAGE_NUMBER_PROPERTY, so listeners show the
     * current page again.
     */
    public void goToCurrentSignUpStep() {
        setSignUpStep(signUpStep);
    }
    public void goToNextSignUpStep() {
        // Records the step being left, so getPreviousSignUpStep tells listeners where the move
        // came from.
        previousSignUpStep = signUpStep;
        setSignUpStep(signUpStep + 1);
    }

    public boolean goToPreviousSignUpStep() {
        // On the first page nothing changes and no event fires; the false lets the caller handle
        // the back action itself.
        if (signUpStep == 0) {
            return false;
        }
        previousSignUpStep = signUpStep;
        setSignUpStep(signUpStep - 1);
        return true;
    }

	public int getRegistrationSteps() {
		return getViewsCount();
	}
	
    /**
     * Linear search by title id; returns the first matching position, or -1 when no item has that
     * title.
     */
    public int getScreenItemPosition(int screenTitleId) {
        for (int i = 0; i < signUpScreenItems.size(); i++) {
            if (signUpScreenItems.get(i).getScreenTitleId() == screenTitleId)
                 return i;
        }
        return -1;
    }

    public int getSignUpStep() {
		return signUpStep;
	}

    public int getPreviousSignUpStep() {
        return previousSignUpStep;
    }

	/**
	 * Any int is stored as given, and the event fires even when the value is unchanged.
	 */
	public void setSignUpStep(int signUpStep) {
		this.signUpStep = signUpStep;
		dataChanged(SIGN_UP_PAGE_NUMBER_PROPERTY);
	}

	/**
	 * Builds on the superclass Bundle, so the TO keys and the step sit beside whatever the
	 * superclass wrote.
	 */
	@Override
	public Bundle save() {
		Bundle saveInstance = super.save();
		saveSignUpTO(saveInstance, signUpTO);
		saveInstance.putInt(SIGN_UP_TO_STEP, signUpStep);
		return saveInstance;
	}

	/**
	 * The step is assigned directly, so no SIGN_UP_PAGE_NUMBER_PROPERTY event fires here. The
	 * validators, screen items and partner name are not touched, and the model is rebuilt over the
	 * restored TO.
	 */
	@Override
	public void restore(Bundle restoreInstance) {
		super.restore(restoreInstance);
		MarketsSignUpTO restored = restoreSignUpTO(restoreInstance);
		// The mode is not saved; the subclass set it on the object being replaced.
		restored.setMode(signUpTO.getMode());
		signUpTO = restored;
		model = new RegistrationModel(signUpTO);
		signUpStep = restoreInstance.getInt(SIGN_UP_TO_STEP);
	}

	/**
	 * Drops every validator set and builds a fresh model over the current TO; the TO, signUpStep
	 * and screen items are kept.
	 */
	@Override
	public void clear() {
		validationContainers.clear();
        model = new RegistrationModel(signUpTO);
	}

    /**
     * Adopts the given TO and fills it: partnerCompanyName is copied from it, and the AppsFlyer
     * user id and UID, the device id and the static bonus terms are written into it. A new model
     * is built last so it wraps this object.
     */
    public void setSignUpTO(MarketsSignUpTO signUpTO) {
        this.signUpTO = signUpTO;
        partnerCompanyName = signUpTO.getPartnerCompanyName();

        String appsFlyerUserId = AppsFlyerProperties.getInstance().getString(APPSFLYER_APP_USER_ID);
        String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());

        // A null tracking id is stored as "-1", so the TO never carries null for either AppsFlyer
        // field.
        signUpTO.setAppsFlyerUserId(appsFlyerUserId == null ? "-1" : appsFlyerUserId);
        signUpTO.setAppsFlyerUID(appsFlyerUID == null ? "-1" : appsFlyerUID);

        signUpTO.setDeviceId(getApp().getDeviceUUID());

        signUpTO.setFullRegistrationBonusTermsAndConditions(FULL_REGISTRATION_BONUS_TERMS_AND_CONDITIONS);

        model = new RegistrationModel(signUpTO);
    }
    
    /**
     * Fires UPDATE_PAGE_CONTENT_EVENT without changing any state; listeners decide what to
     * refresh.
     */
    public void updatePageContent() {
        dataChanged(UPDATE_PAGE_CONTENT_EVENT);
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    public boolean isCompanyChanged() {
        return companyChanged;
    }

    public void setCompanyChanged(boolean companyChanged) {
        this.companyChanged = companyChanged;
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    public boolean isRiskWarningPolicyAccepted() {
        return riskWarningpolicyAccepted;
    }

    public void setRiskWarningPolicyAccepted(boolean riskWarningPolicyAccepted) {
        this.riskWarningpolicyAccepted = riskWarningPolicyAccepted;
    }

    public boolean isCompanyChangeConfirmed() {
        return companyChangeConfirmed;
    }

    public void setCompanyChangeConfirmed(boolean companyChangeConfirmed) {
        this.companyChangeConfirmed = companyChangeConfirmed;
    }

    public MarketsScoreLevelEnum getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * Returns the same wrapper on every call, so a change made through it is seen by every holder
     * of the reference; it starts as UNKNOWN.
     */
    public ValueWrapper<MarketsCountryEnum> getCountryValueWrapper() {
        return countryValueWrapper;
    }

    /**
     * Holds the result of the last validate call; it is null before the first call or when no
     * failing container was a BaseFieldValueContainer.
     */
    public BaseFieldValueContainer getFirstErrorContainer() {
        return firstErrorContainer;
    }
}
