package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsLeverageAverageLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuizAnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaAvoidMarginStopEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdOwnerAssetEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaDeliveryPeriodEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaEventsLikelyCauseVolatilityEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLeverageRisksEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaLiquidatingOpenPositionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMarginCallEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaMaxAmountLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotAvailableForTradeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaNotTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaPriceAppleDropsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form data object. The fields declared first default to UNKNOWN, an empty string or a
 * shared EMPTY constant, so they start out non-null. Every getter returns the stored value or
 * reference directly, with no copying or defaulting.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * getEmptyInstance() returns this same object to every caller, so any state put into it would
     * be seen everywhere it is used.
     */
    public static final MarketsSignUpTO EMPTY = new MarketsSignUpTO();

    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    // appsflyer user id
    private String appsFlyerUserId = "";
    /**
     * Kept separately from appsFlyerUserId; both start as empty strings, and each has its own
     * getter.
     */
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * Defaults to the shared CompanyTO.EMPTY instance rather than null.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;

    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String address = "";
    private String city = "";
    /**
     * Day and month of birth default to 0 and are held apart from dateOfBirth. Nothing in this
     * class keeps the three values consistent with each other.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private long dateOfBirth = 0;
    /**
     * Numeric code defaulting to 0, held separately from the country enum field.
     */
    private int countryCode = 0;
    private String deviceId = "";
    /**
     * Unlike citizenship, this has no UNKNOWN default, so getNationality() returns null until a
     * value is stored.
     */
    private MarketsCountryEnum nationality;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

    // exposed through getEmploymentStatus()
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;

    /**
     * This field, not incomeSource, backs getIncomeSource(); the field name and the getter name
     * differ.
     */
    private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
    private String incomeSourceDetails = "";

    private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;
    private String industryDetails = "";

    private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;

    private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;

    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";

    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    // also initializes originOfFundsList
    private ListTO familiarServicesList = originOfFundsList = ListTO.EMPTY;
    private String natureOfTransactionsDetails = "";

    /**
     * Starts as the shared BooleanTO.EMPTY rather than null, unlike haveTin, haveUsaTin and the
     * other BooleanTO fields declared below.
     */
    private BooleanTO marketingAllowed = BooleanTO.EMPTY;
    /**
     * Starts as the shared ListTO.EMPTY, so an unset list reads as that constant rather than null.
     */
    private ListTO allowedCountries = ListTO.EMPTY;

    /////////////////////////////////////////////////////////////////
    ///////////     US(USA) Persons/Citizenship Residency ///////////
    private BooleanTO haveUsaTin;
    /////////////////////////////////////////////////////////////////

    private BooleanTO haveTin;

    /**
     * Like haveUsaTin and haveTin above, this field and every field below have no initializer.
     * They start as null rather than UNKNOWN, an empty string or BooleanTO.EMPTY, so their getters
     * can return null and callers must check for it.
     */
    private String homeTinNumber;

    private TradeTinAbsenceReasonEnum homeTinAbsenceReason;

    private String homeTinAbsenceReasonDetails;

    private BooleanTO haveSecondaryTin;

    private String grossIncomeDetails;
    private String netWorthDetails;

    private String nationalCountryIdentifier;

    private MarketsMaritalStatusEnum maritalStatus;

    // employment status details
    private String employmentStatusDetails;

    private MarketsNetDisposableIncomeEnum netDisposableIncome;
    private String netDisposableIncomeDetails;
    private String incomingFundsOrigin;
    private MarketsCountryEnum incomingFundsOriginCountry;
    private BooleanTO differentWithdrawalsDestination;
    private String differentWithdrawalsDestinationName;
    private MarketsCountryEnum differentWithdrawalsDestinationCountry;
    private MarketsLeverageAverageLevelEnum leverageAverageLevel;

    private MarketsStaCfdStandForEnum cfdStandFor;
    private MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets;
    private MarketsStaDeliveryPeriodEnum deliveryPeriod;
    private MarketsStaMarginCallEnum marginCall;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions;
    private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage;
    private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset;
    private MarketsStaLeverageRisksEnum leverageRisks;
    private MarketsStaAvoidMarginStopEnum avoidMarginStop;

    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts;
    private LoseReactionsEnum loseReaction;
    private BooleanTO fullRegistrationTermsAndConditions;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;

    public String getAddress() {
        return address;
    }

    public ListTO getAllowedCountries() {
        return allowedCountries;
    }

    public String getAppsFlyerUID() {
        return appsFlyerUID;
    }

    public String getAppsFlyerUserId() {
        return appsFlyerUserId;
    }

    public MarketsStaAvoidMarginStopEnum getAvoidMarginStop() {
        return avoidMarginStop;
    }

    public MarketsStaCfdOwnerAssetEnum getCfdOwnerAsset() {
        return cfdOwnerAsset;
    }

    public MarketsStaCfdStandForEnum getCfdStandFor() {
        return cfdStandFor;
    }

    /**
     * The CFD getters read the unprefixed tradingExperience and tradingFrequency fields plus
     * cfdVolume. The forex getters read the forex-prefixed fields, so the two groups must not be
     * swapped when edited.
     */
    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return tradingExperience;
    }

    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return tradingFrequency;
    }

    public MarketsTradingVolumeEnum getCfdTradingVolume() {
        return cfdVolume;
    }

    public MarketsCountryEnum getCitizenship() {
        return citizenship;
    }

    public String getCity() {
        return city;
    }

    public CompanyTO getCompany() {
        return company;
    }

    public MarketsCountryEnum getCountry() {
        return country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public MarketsCurrencyEnum getCurrency() {
        return currency;
    }

    public long getDateOfBirth() {
        return dateOfBirth;
    }

    public int getDayOfBirth() {
        return dayOfBirth;
    }

    public MarketsStaDeliveryPeriodEnum getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public MarketsCountryEnum getDifferentWithdrawalsDestinationCountry() {
        return differentWithdrawalsDestinationCountry;
    }

    /**
     * The getter name ends in Flag, but it reads the differentWithdrawalsDestination field.
     */
    public BooleanTO getDifferentWithdrawalsDestinationFlag() {
        return differentWithdrawalsDestination;
    }

    public String getDifferentWithdrawalsDestinationName() {
        return differentWithdrawalsDestinationName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Reads the field named incomeSource, which holds MarketsEmploymentStatusEnum values. The
     * income source that getIncomeSource() returns lives in newIncomeSource instead.
     */
    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return incomeSource;
    }

    public String getEmploymentStatusDetails() {
        return employmentStatusDetails;
    }

    /**
     * Hands back the shared EMPTY constant rather than building a new instance on each call.
     */
    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public MarketsStaEventsLikelyCauseVolatilityEnum getEventsLikelyCauseVolatility() {
        return eventsLikelyCauseVolatility;
    }

    public ListTO getFamiliarServicesList() {
        return familiarServicesList;
    }

    public MarketsEducationFieldEnum getFieldOfEducation() {
        return fieldOfEducation;
    }

    public String getFieldOfEducationDetails() {
        return fieldOfEducationDetails;
    }

    public String getFirstName() {
        return firstName;
    }

    public MarketsTradingExperienceEnum getForexTradingExperience() {
        return forexExperience;
    }

    public MarketsTradingFrequencyEnum getForexTradingFrequency() {
        return forexFrequency;
    }

    public MarketsTradingVolumeEnum getForexTradingVolume() {
        return forexVolume;
    }

    public MarketsFrequencyTradingLeveragedProductsEnum getFrequencyTradingLeveragedProducts() {
        return frequencyTradingLeveragedProducts;
    }

    public BooleanTO getFullRegistrationTermsAndConditions() {
        return fullRegistrationTermsAndConditions;
    }

    public MarketsGrossIncomeEnum getGrossIncome() {
        return grossIncome;
    }

    public String getGrossIncomeDetails() {
        return grossIncomeDetails;
    }

    public BooleanTO getHaveSecondaryTin() {
        return haveSecondaryTin;
    }

    public BooleanTO getHaveTin() {
        return haveTin;
    }

    public BooleanTO getHaveUsaTin() {
        return haveUsaTin;
    }

    public TradeTinAbsenceReasonEnum getHomeTinAbsenceReason() {
        return homeTinAbsenceReason;
    }

    public String getHomeTinAbsenceReasonDetails() {
        return homeTinAbsenceReasonDetails;
    }

    public String getHomeTinNumber() {
        return homeTinNumber;
    }

    /**
     * Returns newIncomeSource, not the incomeSource field. That field backs getEmploymentStatus(),
     * so renaming either field means checking both getters.
     */
    public MarketsIncomeSourceEnum getIncomeSource() {
        return newIncomeSource;
    }

    public String getIncomeSourceDetails() {
        return incomeSourceDetails;
    }

    public String getIncomingFundsOrigin() {
        return incomingFundsOrigin;
    }

    public MarketsCountryEnum getIncomingFundsOriginCountry() {
        return incomingFundsOriginCountry;
    }

    public MarketsIndustryEnum getIndustry() {
        return industry;
    }

    public String getIndustryDetails() {
        return industryDetails;
    }

    public MarketsStaKnowledgeOfMarketsEnum getKnowledgeOfMarkets() {
        return knowledgeOfMarkets;
    }

    public MarketsLanguageEnum getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public MarketsLevelOfEducationEnum getLevelOfEducation() {
        return levelOfEducation;
    }

    public MarketsLeverageAverageLevelEnum getLeverageAverageLevel() {
        return leverageAverageLevel;
    }

    public MarketsStaLeverageRisksEnum getLeverageRisks() {
        return leverageRisks;
    }

    public LeveragedTradesInCFDEnum getLeveragedTradesInCFD() {
        return leveragedTradesInCFD;
    }

    public MarketsStaLiquidatingOpenPositionsEnum getLiquidatingOpenPositions() {
        return liquidatingOpenPositions;
    }

    public LoseReactionsEnum getLoseReaction() {
        return loseReaction;
    }

    public MarketsStaMarginCallEnum getMarginCall() {
        return marginCall;
    }

    public MarketsMaritalStatusEnum getMaritalStatus() {
        return maritalStatus;
    }

    public BooleanTO getMarketingAllowed() {
        return marketingAllowed;
    }

    public MarketsStaMaxAmountLeverageEnum getMaxAmountLeverage() {
        return maxAmountLeverage;
    }

    public MarketsSignUpModeEnum getMode() {
        return mode;
    }

    public int getMonthOfBirth() {
        return monthOfBirth;
    }

    public String getNationalCountryIdentifier() {
        return nationalCountryIdentifier;
    }

    public MarketsCountryEnum getNationality() {
        return nationality;
    }

    public MarketsNatureOfTransactionsEnum getNatureOfTransactions() {
        return natureOfTransactions;
    }

    public String getNatureOfTransactionsDetails() {
        return natureOfTransactionsDetails;
    }

    public MarketsNetDisposableIncomeEnum getNetDisposableIncome() {
        return netDisposableIncome;
    }

    public String getNetDisposableIncomeDetails() {
        return netDisposableIncomeDetails;
    }

    public MarketsNetWorthEnum getNetWorth() {
        return netWorth;
    }

    public String getNetWorthDetails() {
        return netWorthDetails;
    }

    public MarketsStaNotAvailableForTradeEnum getNotAvailableForTrade() {
        return notAvailableForTrade;
    }

    public MarketsStaNotTrueAboutCFDEnum getNotTrueAboutCFD() {
        return notTrueAboutCFD;
    }

    public String getOccupationDetails() {
        return occupationDetails;
    }

    public OrderTypesEnum getOrderType() {
        return orderType;
    }

    public ListTO getOriginOfFundsList() {
        return originOfFundsList;
    }

    public String getPartnerCompanyName() {
        return partnerCompanyName;
    }

    public String getPassword() {
        return password;
    }

    public MarketsPast2YearsExperienceEnum getPast2YearsExperience() {
        return past2YearsExperience;
    }

    public String getPhone() {
        return phone;
    }

    public MarketsCountryEnum getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getPoliticallyExposedPersonDetails() {
        return politicallyExposedPersonDetails;
    }

    public BooleanTO getPoliticallyExposedPersonFlag() {
        return politicallyExposedPersonFlag;
    }

    public MarketsStaPriceAppleDropsEnum getPriceAppleDrops() {
        return priceAppleDrops;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public MarketsQualificationLevelEnum getQualificationLevel() {
        return qualificationLevel;
    }

    public ListTO getQualificationLevels() {
        return qualificationLevels;
    }

    public MarketsQuestionAppleEnum getQuestionApple() {
        return questionApple;
    }

    public MarketsQuestionCFDTradingEnum getQuestionCFDTrading() {
        return questionCFDTrading;
    }

    public MarketsQuestionFacebookEnum getQuestionFacebook() {
        return questionFacebook;
    }

    public MarketsQuestionLeverageBehaviorEnum getQuestionLeverageBehavior() {
        return questionLeverageBehavior;
    }

    public MarketsQuestionLeverageMaxPositionEnum getQuestionLeverageMaxPosition() {
        return questionLeverageMaxPosition;
    }

    public MarketsQuizAnswerEnum getQuiz6Answer() {
        return quiz6Answer;
    }

    public MarketsQuizAnswerEnum getQuiz7Answer() {
        return quiz7Answer;
    }

    public MarketsReasonForRegistrationEnum getReasonForRegistration() {
        return reasonForRegistration;
    }

    public String getReasonOfRegistrationDetails() {
        return reasonOfRegistrationDetails;
    }

    public MarketsCountryEnum getSecondaryTinCountry() {
        return secondaryTinCountry;
    }

    public String getSecondaryTinNumber() {
        return secondaryTinNumber;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public MarketsSecurityQuestionEnum getSecurityQuestion() {
        return securityQuestion;
    }

    public MarketsSignUpStepEnum getSignUpStep() {
        return signUpStep;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public SocialNetworkTypeEnum getSocialNetworkType() {
        return socialNetworkType;
    }

    public MarketsSourceOfFundsEnum getSourceOfFunds() {
        return sourceOfFunds;
    }

    public String getSourceOfFundsDetails() {
        return sourceOfFundsDetails;
    }

    public ListTO getSourceOfIncomeList() {
        return sourceOfIncomeList;
    }

    public MarketsCountryEnum getTaxResidencyCountry() {
        return taxResidencyCountry;
    }

    public MarketsTotalTransactionsVolumeCommoditiesEnum getTotalTransactionsVolumeCommodities() {
        return totalTransactionsVolumeCommodities;
    }

    public String getTotalTransactionsVolumeCommoditiesDetails() {
        return totalTransactionsVolumeCommoditiesDetails;
    }

    public MarketsTotalTransactionsVolumeForexEnum getTotalTransactionsVolumeForex() {
        return totalTransactionsVolumeForex;
    }

    public String getTotalTransactionsVolumeForexDetails() {
        return totalTransactionsVolumeForexDetails;
    }

    public MarketsTradeAmountBelowLeverageCommoditiesEnum getTradeAmountBelowLeverageCommodities() {
        return tradeAmountBelowLeverageCommodities;
    }

    public MarketsTradeAmountBelowLeverageForexEnum getTradeAmountBelowLeverageForex() {
        return tradeAmountBelowLeverageForex;
    }

    public MarketsTradeAmountDerivativesEnum getTradeAmountDerivatives() {
        return tradeAmountDerivatives;
    }

    public TradeQuiz1AnswerEnum getTradeQuiz1Answer() {
        return tradeQuiz1Answer;
    }

}
