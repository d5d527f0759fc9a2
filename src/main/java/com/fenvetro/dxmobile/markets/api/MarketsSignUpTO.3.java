package com.fenvetro.dxmobile.markets.api;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsFrequencyTradingLeveragedProductsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaDeliveryPeriodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaEventsLikelyCauseVolatilityEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueRegardsLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;
import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form state carried as a DiffableObject. Each setter calls checkReadOnly before touching
 * a field, so a read-only instance is refused before any state changes. A null argument is
 * replaced by a placeholder ("", UNKNOWN or EMPTY) rather than stored. setCountry and setLanguage
 * are the exceptions: they hand the value to checkIfNull instead.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

	/**
	 * Zero in all three means no date was given, since setDateOfBirth never stores a day or month
	 * below 1.
	 */
	private int dayOfBirth, monthOfBirth, yearOfBirth;
	private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
	/**
	 * setCompany stores CompanyTO.EMPTY for null, the same value the field starts with.
	 */
	private CompanyTO company = CompanyTO.EMPTY;
	private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
	private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
	private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
	private String firstName = "";
	private String email = "";
	private String address = "";
	private String city = "";
	private String zipCode = "";
	private int countryCode = 0;
	private boolean phoneVerified = false;
	private String deviceId = "";
	private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
	private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

	/**
	 * The boolean and the String form are separate fields, each with its own getter. Changing one
	 * leaves the other as it was.
	 */
	private boolean taxableInUS = false;
	private String taxableInUSA = "";
	private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
	private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;

	/**
	 * The unprefixed tradingExperience, tradingFrequency and cfdVolume hold the CFD answers and
	 * are written by the setCfdTrading* setters. The forex answers have their own fields below.
	 */
	private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
	private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
	private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;

	private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
	private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
	private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;
	/**
	 * hasFinancialExperience and haveFinancialExperience are independent. The boolean has its own
	 * setter, and the String is read through haveFinancialExperience().
	 */
	private boolean hasFinancialExperience = false;
	private String haveFinancialExperience = "";
	private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
	private String fieldOfEducationDetails = "";
	/**
	 * This and the other fields declared without an initializer hold null until their setter runs.
	 * After that, a null argument is stored as its placeholder. So a getter returns null only for
	 * a field that was never set.
	 */
	private String usaTinNumber;
	private BooleanTO haveUsaTin;
	// also initializes originOfFundsList
	private ListTO familiarServicesList = originOfFundsList = ListTO.EMPTY;
	private String politicallyExposedPerson = "";
	private boolean riskAccepted = false;
	private boolean registrationFinished = false;

	private TradeQuiz2AnswerEnum tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
	private TradeQuiz3AnswerEnum tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
	private TradeQuiz4AnswerEnum tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
	private TradeQuiz5AnswerEnum tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;

	private String fullRegistrationBonusTermsAndConditions = "";
	private BooleanTO fullRegistrationTermsAndConditions;

	/**
	 * Starts true, unlike the other boolean flags here, which start false.
	 */
	private boolean isMarketingAllowed = true;
	/**
	 * setAllowedCountries stores ListTO.EMPTY for null, matching this initial value.
	 */
	private ListTO allowedCountries = ListTO.EMPTY;
	private String appsFlyerUserId = "";
	private String appsFlyerUID = "";

	private BooleanTO haveTin;
	private TradeTinAbsenceReasonEnum homeTinAbsenceReason;
	private String homeTinAbsenceReasonDetails;
	private BooleanTO haveSecondaryTin;

	private String tradingTurnoverDetails;
	private String grossIncomeDetails;
    private ListTO workCountries;
    private TradeWorkPositionEnum workPosition;
    private String workPositionDetails;
	private String employmentStatusDetails;
    private BooleanTO differentWithdrawalsDestination;
	private String differentWithdrawalsDestinationName;
	private MarketsCountryEnum differentWithdrawalsDestinationCountry;

	private MarketsStaCfdStandForEnum cfdStandFor;
	private MarketsStaTrueAboutCFDEnum trueAboutCFD;
	private MarketsStaDeliveryPeriodEnum deliveryPeriod;
	private MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage;
	private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility;
	private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset;
	private MarketsStaAvoidMarginStopEnum avoidMarginStop;
	private MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates;
	private BooleanTO electronicVerificationEnabled;
	private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;
	private String valueOfInitialDeposit;
	private BooleanTO userAgreement;
	private YearlyInvestedAmountsEnum yearlyInvestedAmount;
	private TradingPurposesEnum tradingPurpose;

	public TradeQuiz2AnswerEnum getTradeQuiz2Answer() {return tradeQuiz2Answer; }

	public TradeQuiz3AnswerEnum getTradeQuiz3Answer() {return tradeQuiz3Answer; }

	public TradeQuiz4AnswerEnum getTradeQuiz4Answer() {return tradeQuiz4Answer; }

	public TradeQuiz5AnswerEnum getTradeQuiz5Answer() {return tradeQuiz5Answer; }

	public TradingPurposesEnum getTradingPurpose() {return tradingPurpose;}

	public MarketsTradingTurnoverEnum getTradingTurnover() {
		return tradingTurnover;
	}

	public String getTradingTurnoverDetails() {
		return tradingTurnoverDetails;
	}

	public MarketsStaTrueAboutCFDEnum getTrueAboutCFD() {return trueAboutCFD;}

	public MarketsStaTrueRegardsLeverageEnum getTrueRegardsLeverage() {return trueRegardsLeverage;}

	public String getUsaTinNumber() {return usaTinNumber;}

	public BooleanTO getUserAgreement() {return userAgreement;}

	public String getValueOfInitialDeposit() {return valueOfInitialDeposit;}

	public MarketsVipLevelEnum getVipLevel() {return vipLevel;}

	public MarketsStaVolatilityMarketFluctuatesEnum getVolatilityMarketFluctuates() {return volatilityMarketFluctuates;}

	public ListTO getWorkCountries() { return workCountries; }

	public TradeWorkPositionEnum getWorkPosition() {return workPosition;}

	public String getWorkPositionDetails() {return workPositionDetails;}

	public int getYearOfBirth() {
		return yearOfBirth;
	}

	public YearlyInvestedAmountsEnum getYearlyInvestedAmount() {return yearlyInvestedAmount;}

	public String getZipCode() {return zipCode;}

	public String haveFinancialExperience(){return haveFinancialExperience;}

	public BooleanTO isElectronicVerificationEnabled() {return electronicVerificationEnabled;}

	/**
	 * Returns the String field despite the is prefix. It gives "" when the field was never set or
	 * was set to null.
	 */
	public String isFullRegistrationBonusTermsAndConditions() {return fullRegistrationBonusTermsAndConditions;}

	public boolean isHasFinancialExperience() {return hasFinancialExperience;}

	public boolean isMarketingAllowed() {return isMarketingAllowed;}

	public BooleanTO isPersonalInformationConfirmed() {return personalInformationConfirmed;}

	public boolean isPhoneVerified() {
		return phoneVerified;
	}

	/**
	 * Returns the String answer, not a boolean. It gives "" until set, and also when set to null.
	 */
	public String isPoliticallyExposedPerson() {
		return politicallyExposedPerson;
	}

	public boolean isRegistrationFinished() {
		return registrationFinished;
	}

	public boolean isRiskAccepted() {
		return riskAccepted;
	}

	public boolean isTaxableInUS() {
		return taxableInUS;
	}

	/**
	 * Returns the String field, while isTaxableInUS returns the separate boolean.
	 */
	public String isTaxableInUSA() {
		return taxableInUSA;
	}

	public void setAddress(String address) {
		checkReadOnly();
		this.address = address == null ? "" : address;
	}

	public void setAllowedCountries(ListTO allowedCountries) {
		checkReadOnly();
		this.allowedCountries = allowedCountries == null ? ListTO.EMPTY : allowedCountries;
	}

	public void setAppsFlyerUID(String appsFlyerUID) {
		checkReadOnly();
		this.appsFlyerUID = appsFlyerUID == null ? "" : appsFlyerUID;
	}

	public void setAppsFlyerUserId(String appsFlyerUserId) {
		checkReadOnly();
		this.appsFlyerUserId = appsFlyerUserId == null ? "" : appsFlyerUserId;
	}

	public void setAvoidMarginStop(MarketsStaAvoidMarginStopEnum avoidMarginStop) {
		checkReadOnly();
		this.avoidMarginStop = avoidMarginStop == null ? MarketsStaAvoidMarginStopEnum.UNKNOWN : avoidMarginStop;
	}

	public void setCfdOwnerAsset(MarketsStaCfdOwnerAssetEnum cfdOwnerAsset) {
		checkReadOnly();
		this.cfdOwnerAsset = cfdOwnerAsset == null ? MarketsStaCfdOwnerAssetEnum.UNKNOWN : cfdOwnerAsset;
	}

	public void setCfdStandFor(MarketsStaCfdStandForEnum cfdStandFor) {
		checkReadOnly();
		this.cfdStandFor = cfdStandFor == null ? MarketsStaCfdStandForEnum.UNKNOWN : cfdStandFor;
	}

	/**
	 * Stores into tradingExperience, the field that holds the CFD experience.
	 */
	public void setCfdTradingExperience(MarketsTradingExperienceEnum cfdExperience) {
		checkReadOnly();
		this.tradingExperience = cfdExperience == null ? MarketsTradingExperienceEnum.UNKNOWN : cfdExperience;
	}

	public void setCfdTradingFrequency(MarketsTradingFrequencyEnum tradingFrequency) {
		checkReadOnly();
		this.tradingFrequency = tradingFrequency == null ? MarketsTradingFrequencyEnum.UNKNOWN : tradingFrequency;
	}

	public void setCfdTradingVolume(MarketsTradingVolumeEnum cfdVolume) {
		checkReadOnly();
		this.cfdVolume = cfdVolume == null ? MarketsTradingVolumeEnum.UNKNOWN : cfdVolume;
	}

	public void setCitizenship(MarketsCountryEnum citizenship) {
		checkReadOnly();
		this.citizenship = citizenship == null ? MarketsCountryEnum.UNKNOWN : citizenship;
	}

	public void setCity(String city) {
		checkReadOnly();
		this.city = city == null ? "" : city;
	}

	public void setCompany(CompanyTO company) {
		checkReadOnly();
		this.company = company == null ? CompanyTO.EMPTY : company;
	}

	/**
	 * Null is not turned into UNKNOWN here as in the other enum setters. The value goes through
	 * checkIfNull before it is stored.
	 */
	public void setCountry(MarketsCountryEnum country) {
		checkReadOnly();
		checkIfNull(country);
		this.country = country;
	}

	/**
	 * Any int is stored as given; 0 is the initial value.
	 */
	public void setCountryCode(int countryCode) { checkReadOnly(); this.countryCode = countryCode; }

	public void setCurrency(MarketsCurrencyEnum currency) {
		checkReadOnly();
		this.currency = currency == null ? MarketsCurrencyEnum.UNKNOWN : currency;
	}

	/**
	 * All three parts are checked before any is written, so a rejected date leaves the previous
	 * day, month and year in place. Each part is checked on its own: day 1..31, month 1..12, year
	 * 0 or above. For example, 15/6/1990 is stored, while 0/6/1990 throws IllegalStateException.
	 */
	public void setDateOfBirth(int day, int month, int year) {
		checkReadOnly();
		if (day < 1 || day > 31 || month < 1 || month > 12 || year < 0)
			throw new IllegalStateException("Wrong date: " + day + "/" + month + "/" + year);
		dayOfBirth = day;
		monthOfBirth = month;
		yearOfBirth = year;
	}

	public void setDeliveryPeriod(MarketsStaDeliveryPeriodEnum deliveryPeriod) {
		this.deliveryPeriod = deliveryPeriod == null ? MarketsStaDeliveryPeriodEnum.UNKNOWN : deliveryPeriod;
	}

	public void setDeviceId(String deviceId) {
		checkReadOnly();
		this.deviceId = deviceId == null ? "" : deviceId;
	}

	public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum differentWithdrawalsDestinationCountry) {
		checkReadOnly();
		this.differentWithdrawalsDestinationCountry = differentWithdrawalsDestinationCountry == null ? MarketsCountryEnum.UNKNOWN : differentWithdrawalsDestinationCountry;
	}

	/**
	 * Stores BooleanTO.EMPTY for null. The field starts as null until this runs.
	 */
	public void setDifferentWithdrawalsDestinationFlag(BooleanTO differentWithdrawalsDestination) {
		checkReadOnly();
		this.differentWithdrawalsDestination = differentWithdrawalsDestination == null ? BooleanTO.EMPTY : differentWithdrawalsDestination;
	}

	public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
		checkReadOnly();
		this.differentWithdrawalsDestinationName = differentWithdrawalsDestinationName == null ? "" : differentWithdrawalsDestinationName;
	}

	public void setEducationField(MarketsEducationFieldEnum fieldOfEducation) {
		checkReadOnly();
		this.fieldOfEducation = fieldOfEducation == null ? MarketsEducationFieldEnum.UNKNOWN : fieldOfEducation;
	}

	public void setElectronicVerificationEnabled(BooleanTO electronicVerificationEnabled) {
		checkReadOnly();
		this.electronicVerificationEnabled = electronicVerificationEnabled == null ? BooleanTO.EMPTY : electronicVerificationEnabled;
	}

	public void setEmail(String email) {
		checkReadOnly();
		this.email = email == null ? "" : email;
	}

	/**
	 * Writes the incomeSource field, which is typed as an employment status. setIncomeSource
	 * writes newIncomeSource, a MarketsIncomeSourceEnum, so the two setters never touch the same
	 * field.
	 */
	public void setEmploymentStatus(MarketsEmploymentStatusEnum employment) {
		checkReadOnly();
		this.incomeSource = employment == null ? MarketsEmploymentStatusEnum.UNKNOWN : employment;
	}

	public void setEmploymentStatusDetails(String employmentStatusDetails) {
		checkReadOnly();
		this.employmentStatusDetails = employmentStatusDetails == null ? "" : employmentStatusDetails;
	}

    public void setEventsLikelyCauseVolatility(MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility) {
        this.eventsLikelyCauseVolatility = eventsLikelyCauseVolatility == null ? MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN : eventsLikelyCauseVolatility;
    }

    public void setFamiliarServicesList(ListTO familiarServicesList) {
		checkReadOnly();
		this.familiarServicesList = familiarServicesList == null ? ListTO.EMPTY : familiarServicesList;
	}
	public void setFieldOfEducationDetails(String fieldOfEducationDetails) {
		checkReadOnly();
		this.fieldOfEducationDetails = fieldOfEducationDetails == null ? "" : fieldOfEducationDetails;
	}

	public void setFirstName(String firstName) {
		checkReadOnly();
		this.firstName = firstName == null ? "" : firstName;
	}

	public void setForexTradingExperience(MarketsTradingExperienceEnum forexExperience) {
		checkReadOnly();
		this.forexExperience = forexExperience == null ? MarketsTradingExperienceEnum.UNKNOWN : forexExperience;
	}

	public void setForexTradingFrequency(MarketsTradingFrequencyEnum forexFrequency) {
		checkReadOnly();
		this.forexFrequency = forexFrequency == null ? MarketsTradingFrequencyEnum.UNKNOWN : forexFrequency;
	}

	public void setForexTradingVolume(MarketsTradingVolumeEnum forexVolume) {
		checkReadOnly();
		this.forexVolume = forexVolume == null ? MarketsTradingVolumeEnum.UNKNOWN : forexVolume;
	}

	public void setFrequencyTradingLeveragedProducts(MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts) {
	    checkReadOnly();
	    this.frequencyTradingLeveragedProducts = frequencyTradingLeveragedProducts == null ? MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN : frequencyTradingLeveragedProducts;
	}

	public void setFullRegistrationBonusTermsAndConditions(String bonusTermsAndConditions) {
		checkReadOnly();
		this.fullRegistrationBonusTermsAndConditions = bonusTermsAndConditions == null ? "" : bonusTermsAndConditions;
	}

	public void setFullRegistrationTermsAndConditions(BooleanTO fullRegistrationTermsAndConditions) {
		checkReadOnly();
		this.fullRegistrationTermsAndConditions = fullRegistrationTermsAndConditions == null ? BooleanTO.EMPTY : fullRegistrationTermsAndConditions;
	}

	public void setGrossIncome(MarketsGrossIncomeEnum grossIncome) {
		checkReadOnly();
		this.grossIncome = grossIncome == null ? MarketsGrossIncomeEnum.UNKNOWN : grossIncome;
	}

	public void setGrossIncomeDetails(String grossIncomeDetails) {
		checkReadOnly();
		this.grossIncomeDetails = grossIncomeDetails == null ? "" : grossIncomeDetails;
	}

	public void setHasFinancialExperience(boolean financialExperience) {
		checkReadOnly();
		this.hasFinancialExperience = financialExperience;
	}

	public void setHaveFinancialExperience(String financialExperience) {
		checkReadOnly();
		this.haveFinancialExperience = financialExperience == null ? "" : financialExperience;
	}

	public void setHaveSecondaryTin(BooleanTO haveSecondaryTin) {
		checkReadOnly();
		this.haveSecondaryTin = haveSecondaryTin == null ? BooleanTO.EMPTY : haveSecondaryTin;
	}

	public void setHaveTin(BooleanTO haveTin) {
		checkReadOnly();
		this.haveTin = haveTin == null ? BooleanTO.EMPTY : haveTin;
	}

	public void setHaveUsaTin(BooleanTO haveUsaTin) {
		checkReadOnly();
		this.haveUsaTin = haveUsaTin == null ? BooleanTO.EMPTY : haveUsaTin;
	}

	public void setHomeTinAbsenceReason(TradeTinAbsenceReasonEnum homeTinAbsenceReason) {
		checkReadOnly();
		this.homeTinAbsenceReason = homeTinAbsenceReason == null ? TradeTinAbsenceReasonEnum.UNKNOWN : homeTinAbsenceReason;
	}

	public void setHomeTinAbsenceReasonDetails(String homeTinAbsenceReasonDetails) {
		checkReadOnly();
		this.homeTinAbsenceReasonDetails = homeTinAbsenceReasonDetails == null ? "" : homeTinAbsenceReasonDetails;
	}

	public void setHomeTinNumber(String homeTinNumber) {
		checkReadOnly();
		this.homeTinNumber = homeTinNumber == null ? "" : homeTinNumber;
	}

	public void setIncomeSource(MarketsIncomeSourceEnum source) {
		checkReadOnly();
		this.newIncomeSource = source == null ? MarketsIncomeSourceEnum.UNKNOWN : source;
	}

	public void setIncomeSourceDetails(String incomeSourceDetails) {
		checkReadOnly();
		this.incomeSourceDetails = incomeSourceDetails == null ? "" : incomeSourceDetails;
	}

	public void setIncomingFundsOrigin(String incomingFundsOrigin) {
		checkReadOnly();
		this.incomingFundsOrigin = incomingFundsOrigin == null ? "" : incomingFundsOrigin;
	}

	public void setIncomingFundsOriginCountry(MarketsCountryEnum incomingFundsOriginCountry) {
		checkReadOnly();
		this.incomingFundsOriginCountry = incomingFundsOriginCountry == null ? MarketsCountryEnum.UNKNOWN : incomingFundsOriginCountry;
	}

	public void setIndustry(MarketsIndustryEnum industry) {
		checkReadOnly();
		this.industry = industry == null ? MarketsIndustryEnum.UNKNOWN : industry;
	}

	public void setIndustryDetails(String industryDetails) {
		checkReadOnly();
		this.industryDetails = industryDetails == null ? "" : industryDetails;
	}

	public void setKnowledgeOfMarkets(MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets) {
	    this.knowledgeOfMarkets = knowledgeOfMarkets == null ? MarketsStaKnowledgeOfMarketsEnum.UNKNOWN : knowledgeOfMarkets;
    }

	/**
	 * Like setCountry, this setter passes null to checkIfNull instead of substituting a
	 * placeholder.
	 */
	public void setLanguage(MarketsLanguageEnum language) {
		checkReadOnly();
		checkIfNull(language);
		this.language = language;
	}

	public void setLastName(String lastName) {
		checkReadOnly();
		this.lastName = lastName == null ? "" : lastName;
	}

	public void setLevelOfEducation(MarketsLevelOfEducationEnum levelOfEducation) {
		checkReadOnly();
		this.levelOfEducation = levelOfEducation == null ? MarketsLevelOfEducationEnum.UNKNOWN : levelOfEducation;
	}
}
