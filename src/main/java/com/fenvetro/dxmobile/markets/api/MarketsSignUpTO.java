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
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueRegardsLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountDerivativesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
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
 * Sign-up transfer object with a shared read-only empty instance.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Shared default instance. It is assigned in the static block at the end of the class, which
     * runs after this declaration. Code that needs a blank sign-up object can use it instead of
     * building one.
     */
    public static final MarketsSignUpTO EMPTY;

    /**
     * Every String field starts as "" and nearly every enum field starts at its UNKNOWN constant.
     * A fresh object never holds null in these fields, so readers can compare against the default
     * value instead of checking for null.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String address = "";
    private String city = "";
    private String zipCode = "";
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    /**
     * dateOfBirth and the three day/month/year ints are independent fields, and nothing in this
     * class derives one from the others. The ints have no initializer, so Java starts them at 0,
     * the same as the explicit 0 here.
     */
    private long dateOfBirth = 0;
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    private String phone = "";
    /**
     * countryCode is an int starting at 0 and is stored apart from the phone string.
     */
    private int countryCode = 0;
    private boolean phoneVerified = false;
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    /**
     * BooleanTO.EMPTY is a single static instance, so every new sign-up object refers to the same
     * default. To give one object its own value, assign a new reference rather than changing the
     * shared one.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * taxableInUS (boolean) and taxableInUSA (String) are two separate fields. Setting one leaves
     * the other as it was.
     */
    private boolean taxableInUS = false;
    private String taxableInUSA = "";
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    /**
     * This field holds a MarketsEmploymentStatusEnum value despite its name. The
     * MarketsIncomeSourceEnum value lives in newIncomeSource.
     */
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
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
    /**
     * hasFinancialExperience and haveFinancialExperience are separate fields of different types.
     * Neither is derived from the other here.
     */
    private boolean hasFinancialExperience = false;
    private String haveFinancialExperience = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * Like BooleanTO.EMPTY, ListTO.EMPTY is one instance shared by every sign-up object that has
     * not replaced it. Assign a new list instead of adding to this one.
     */
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    private String politicallyExposedPerson = "";
    private boolean riskAccepted = false;
    private boolean registrationFinished = false;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private String securityAnswer = "";
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    private String deviceId = "";
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;
    private String partnerCompanyName = "";
    private CompanyTO company = CompanyTO.EMPTY; // Customer company information
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private MarketsPast2YearsExperienceEnum past2YearsExperience = MarketsPast2YearsExperienceEnum.UNKNOWN;
    private MarketsQuestionAppleEnum questionApple = MarketsQuestionAppleEnum.UNKNOWN;
    private MarketsQuestionFacebookEnum questionFacebook = MarketsQuestionFacebookEnum.UNKNOWN;
    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition = MarketsQuestionLeverageMaxPositionEnum.UNKNOWN;
    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior = MarketsQuestionLeverageBehaviorEnum.UNKNOWN;
    private MarketsQuestionCFDTradingEnum questionCFDTrading = MarketsQuestionCFDTradingEnum.UNKNOWN;
    private MarketsSourceOfFundsEnum sourceOfFunds = MarketsSourceOfFundsEnum.UNKNOWN;
    private String sourceOfFundsDetails = "";
    private TradeQuiz1AnswerEnum tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;
    private String promotionCode = "";
    private String fullRegistrationBonusTermsAndConditions = "";
    /**
     * Unlike the other booleans in this class, this one starts as true. marketingAllowed below is
     * a separate BooleanTO that starts at BooleanTO.EMPTY.
     */
    private boolean isMarketingAllowed = true;
    private BooleanTO marketingAllowed = BooleanTO.EMPTY;
    private ListTO allowedCountries = ListTO.EMPTY;

    /**
     * This is the only enum field here whose default is UNDEFINED rather than UNKNOWN.
     */
    private SocialNetworkTypeEnum socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
    // A key, issued for a particular social network
    private String socialAccessToken = "";

    private BooleanTO haveUsaTin = BooleanTO.EMPTY;
    private String usaTinNumber = "";
    private BooleanTO haveTin = BooleanTO.EMPTY;

    private String homeTinNumber = "";
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason = TradeTinAbsenceReasonEnum.UNKNOWN;
    private String homeTinAbsenceReasonDetails = "";
    private BooleanTO haveSecondaryTin = BooleanTO.EMPTY;
    private String secondaryTinNumber = "";
    private MarketsCountryEnum secondaryTinCountry = MarketsCountryEnum.UNKNOWN;
    private BooleanTO politicallyExposedPersonFlag = BooleanTO.EMPTY;
    private String politicallyExposedPersonDetails = "";
    private String tradingTurnoverDetails = "";
    private String grossIncomeDetails = "";
    private String netWorthDetails = "";

    private ListTO workCountries = ListTO.EMPTY;
    private TradeWorkPositionEnum workPosition = TradeWorkPositionEnum.UNKNOWN;
    private String workPositionDetails = "";
    private String nationalCountryIdentifier = "";
    private MarketsMaritalStatusEnum maritalStatus = MarketsMaritalStatusEnum.UNKNOWN;
    private MarketsCountryEnum taxResidencyCountry = MarketsCountryEnum.UNKNOWN;
    private String employmentStatusDetails = "";
    private String occupationDetails = "";
    private ListTO qualificationLevels = ListTO.EMPTY;
    /**
     * qualificationLevel and the qualificationLevels list above are stored independently.
     */
    private MarketsQualificationLevelEnum qualificationLevel = MarketsQualificationLevelEnum.UNKNOWN;
    private MarketsNetDisposableIncomeEnum netDisposableIncome = MarketsNetDisposableIncomeEnum.UNKNOWN;
    private String netDisposableIncomeDetails = "";
    private String incomingFundsOrigin = "";
    private MarketsCountryEnum incomingFundsOriginCountry = MarketsCountryEnum.UNKNOWN;
    private BooleanTO differentWithdrawalsDestination = BooleanTO.EMPTY;
    private String differentWithdrawalsDestinationName = "";
    private MarketsCountryEnum differentWithdrawalsDestinationCountry = MarketsCountryEnum.UNKNOWN;
    private MarketsLeverageAverageLevelEnum leverageAverageLevel = MarketsLeverageAverageLevelEnum.UNKNOWN;
    private MarketsQuizAnswerEnum quiz6Answer = MarketsQuizAnswerEnum.UNKNOWN;
    private MarketsQuizAnswerEnum quiz7Answer = MarketsQuizAnswerEnum.UNKNOWN;
    private String totalTransactionsVolumeForexDetails = "";
    private String totalTransactionsVolumeCommoditiesDetails = "";
    private MarketsStaCfdStandForEnum cfdStandFor = MarketsStaCfdStandForEnum.UNKNOWN;
    private MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD = MarketsStaNotTrueAboutCFDEnum.UNKNOWN;
    private MarketsStaKnowledgeOfMarketsEnum knowledgeOfMarkets = MarketsStaKnowledgeOfMarketsEnum.UNKNOWN;
    private MarketsStaNotAvailableForTradeEnum notAvailableForTrade = MarketsStaNotAvailableForTradeEnum.UNKNOWN;
    private MarketsStaTrueAboutCFDEnum trueAboutCFD = MarketsStaTrueAboutCFDEnum.UNKNOWN;
    private MarketsStaDeliveryPeriodEnum deliveryPeriod = MarketsStaDeliveryPeriodEnum.UNKNOWN;
    private MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage = MarketsStaTrueRegardsLeverageEnum.UNKNOWN;
    private MarketsStaMarginCallEnum marginCall = MarketsStaMarginCallEnum.UNKNOWN;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions = MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN;
    private MarketsStaEventsLikelyCauseVolatilityEnum eventsLikelyCauseVolatility = MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN;
    private MarketsStaPriceAppleDropsEnum priceAppleDrops = MarketsStaPriceAppleDropsEnum.UNKNOWN;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage = MarketsStaMaxAmountLeverageEnum.UNKNOWN;
    private MarketsStaCfdOwnerAssetEnum cfdOwnerAsset = MarketsStaCfdOwnerAssetEnum.UNKNOWN;
    private MarketsStaLeverageRisksEnum leverageRisks = MarketsStaLeverageRisksEnum.UNKNOWN;
    private MarketsStaAvoidMarginStopEnum avoidMarginStop = MarketsStaAvoidMarginStopEnum.UNKNOWN;
    private MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates = MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN;
    // Is electronic verification enabled
    private BooleanTO electronicVerificationEnabled = BooleanTO.EMPTY;
    private MarketsTradeAmountDerivativesEnum tradeAmountDerivatives = MarketsTradeAmountDerivativesEnum.UNKNOWN;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts = MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
    private String valueOfInitialDeposit = "";

    // User agreement
    private BooleanTO userAgreement = BooleanTO.EMPTY;

    private ListTO sourceOfIncomeList = ListTO.EMPTY;
    private YearlyInvestedAmountsEnum yearlyInvestedAmount = YearlyInvestedAmountsEnum.UNKNOWN;
    private OrderTypesEnum orderType = OrderTypesEnum.UNKNOWN;
    private TradingPurposesEnum tradingPurpose = TradingPurposesEnum.UNKNOWN;
    private LoseReactionsEnum loseReaction = LoseReactionsEnum.UNKNOWN;
    private BooleanTO fullRegistrationTermsAndConditions = BooleanTO.EMPTY;

    private LeveragedTradesInCFDEnum leveragedTradesInCFD = LeveragedTradesInCFDEnum.UNKNOWN;

    /**
     * Leaves every field at its declared default. The EMPTY instance is built through this
     * constructor.
     */
    public MarketsSignUpTO() {
    }

    static {
        // EMPTY is final, so this static block must assign it exactly once. All instance field
        // initializers have run by the time the constructor returns, so EMPTY holds every declared
        // default.
        EMPTY = new MarketsSignUpTO();
        // setReadOnly is called only after construction completes. Any value meant to be part of
        // EMPTY has to be set before this call.
        EMPTY.setReadOnly();
    }
}
