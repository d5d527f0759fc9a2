/*
 * Holds the answers of a sign-up form in one mutable object, mostly as enum constants, strings,
 * BooleanTO and ListTO values. Every setter calls checkReadOnly first, and most swap a null
 * argument for an empty string, an UNKNOWN or UNDEFINED constant or a shared EMPTY object, so the
 * initializer defaults survive null writes. copySelf, diffImpl, patchImpl, equals, hashCode and
 * setReadOnly each hand off to the DiffableObject parent first and then walk the fields one by
 * one. readSelf and writeSelf move the fields through a custom stream in one shared order,
 * skipping each field whose protocol threshold is above the stream version, so the two must change
 * together. visitWith calls a visitor method chosen by mode.
 */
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
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTOVisitor;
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
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Sign-up transfer object with a shared read-only empty instance.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Assigned exactly once, by the static block at the end of the class, to a default-constructed
     * instance that is then passed to setReadOnly. getEmptyInstance hands out this same object, so
     * every caller of it receives one shared reference holding nothing but initializer defaults.
     */
    public static final MarketsSignUpTO EMPTY;

    /**
     * Decides which callback visitWith makes. The default UNKNOWN matches none of SHORT, FULL or
     * PARTIAL, so visitWith does nothing until setMode stores one of those, and setMode turns null
     * back into UNKNOWN. Streams older than protocol 74 carry no mode, so an object read from one
     * keeps the mode it already had.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    /**
     * Two separate string identifiers with their own setters and no link between them. Both are
     * streamed only from protocol 54, appsFlyerUID first, and both setters turn null into an empty
     * string.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    /**
     * One of the fields streamed at every supported version, so even a protocol 51 stream carries
     * it; setCurrency turns null into UNKNOWN.
     */
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * String fields start as empty strings and their setters turn null into an empty string, but
     * equals and hashCode still test for null because readSelf, diffImpl and patchImpl assign
     * whatever their sources return without that substitution.
     */
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    /**
     * Stored as given. toString prints three asterisks in its place, while copySelf, diffImpl,
     * patchImpl, equals, hashCode and writeSelf all use the actual value, and getPassword returns
     * it unchanged.
     */
    private String password = "";
    private String address = "";
    private String city = "";
    private String zipCode = "";
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    /**
     * A single long date, separate from the three int fields below. No setter assigns it; it
     * changes only through readSelf, copySelf, diffImpl and patchImpl, and it is streamed as a
     * compact long at every supported version. hashCode folds it in through an int cast, which
     * keeps only its low 32 bits.
     */
    private long dateOfBirth = 0;
    /**
     * Day, month and year start at the Java default 0 and are written together by setDateOfBirth,
     * which itself rejects 0 for day and month. They are streamed only from protocol 73, so
     * reading an older stream leaves them as they were.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * The phone string and the int country code are independent: setPhone turns null into an empty
     * string, while setCountryCode stores any int, zero and negatives included, and the stream
     * carries the code as a compact int at every version.
     */
    private String phone = "";
    private int countryCode = 0;
    /**
     * Plain boolean, default false, set by setPhoneVerified. It is streamed only from protocol 57,
     * is compared directly in equals and adds 1 or 0 to hashCode.
     */
    private boolean phoneVerified = false;
    /**
     * Nationality, place of birth and citizenship are three separate MarketsCountryEnum fields,
     * each defaulting to UNKNOWN. Citizenship is streamed from protocol 74, nationality and
     * placeOfBirth only from 148.
     */
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    /**
     * Starts as the shared BooleanTO.EMPTY object, and the setter falls back to it on null.
     * setReadOnly calls setReadOnly on whatever object is held here, so freezing this transfer
     * object also reaches an object a caller passed in, or the shared constant itself.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * A boolean and a string stored side by side with no link: isTaxableInUS returns the boolean,
     * isTaxableInUSA returns the string, and each has its own setter. The boolean is streamed from
     * protocol 74 and the string from 96, so an older stream can fill one without the other.
     */
    private boolean taxableInUS = false;
    private String taxableInUSA = "";
    /**
     * tradingTurnover is an enum streamed from protocol 74 while its free-text companion
     * tradingTurnoverDetails arrives only at 130. grossIncome and netWorth are streamed at every
     * version, their details strings again only from 130.
     */
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    /**
     * Despite its name, holds a MarketsEmploymentStatusEnum and is the field behind
     * getEmploymentStatus and setEmploymentStatus; getIncomeSource and setIncomeSource work on
     * newIncomeSource instead. It is streamed at every supported version, unlike newIncomeSource.
     */
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
    /**
     * The MarketsIncomeSourceEnum value exposed by getIncomeSource and setIncomeSource, streamed
     * from protocol 74 and defaulting to UNKNOWN.
     */
    private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
    /**
     * incomeSourceDetails, industry and industryDetails are all streamed from protocol 74; the
     * details strings are free text that no code here checks against the enum beside them.
     */
    private String incomeSourceDetails = "";
    private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;
    private String industryDetails = "";
    /**
     * The unprefixed tradingExperience and tradingFrequency, together with cfdVolume, are exposed
     * through getCfdTradingExperience, getCfdTradingFrequency and getCfdTradingVolume and their
     * setters. tradingExperience and tradingFrequency are streamed at every version, cfdVolume
     * only from 74.
     */
    private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;
    /**
     * Forex experience, frequency and volume reuse the enum types of the CFD trio but are separate
     * fields with separate accessors, all three streamed from protocol 74.
     */
    private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;
    /**
     * Another boolean and string pair with no link: isHasFinancialExperience returns the boolean
     * and haveFinancialExperience() returns the string. The boolean is streamed from protocol 74
     * and the string from 96.
     */
    private boolean hasFinancialExperience = false;
    private String haveFinancialExperience = "";
    /**
     * Education level and field are streamed from protocol 76, as is fieldOfEducationDetails; the
     * field's setter is named setEducationField while its getter is getFieldOfEducation.
     */
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    /**
     * Reason for registration and nature of transactions are enums with free-text companions
     * further down, reasonOfRegistrationDetails and natureOfTransactionsDetails; all four are
     * streamed from protocol 80.
     */
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * List fields start as the shared ListTO.EMPTY and their setters fall back to it on null.
     * Setters store the caller's list itself and copySelf hands the same reference to a clone, so
     * one ListTO object can be held by several transfer objects at once.
     */
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    /**
     * One of three separate fields on this topic: this string, streamed from protocol 97, plus
     * politicallyExposedPersonFlag and politicallyExposedPersonDetails further down, streamed from
     * 130. isPoliticallyExposedPerson returns this string, not the flag.
     */
    private String politicallyExposedPerson = "";
    /**
     * Plain booleans with default false; both are streamed from protocol 91, registrationFinished
     * first and riskAccepted directly after it.
     */
    private boolean riskAccepted = false;
    private boolean registrationFinished = false;
    /**
     * The question enum and the answer string are both streamed at every version, answer first.
     * toString masks the answer with asterisks but prints the question.
     */
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private String securityAnswer = "";
    /**
     * vipLevel is one of the few enum fields streamed at every version, while signUpStep arrives
     * only from protocol 95.
     */
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    /**
     * Streamed from protocol 63; a plain string whose setter maps null to an empty string.
     */
    private String deviceId = "";
    /**
     * setLanguage, like setCountry, passes the argument to checkIfNull instead of mapping null to
     * UNKNOWN, so the null handling for these two fields is whatever checkIfNull does. language is
     * streamed at every version.
     */
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;
    /**
     * Streamed from protocol 108, between originOfFundsList and password in the stream order.
     */
    private String partnerCompanyName = "";
    /**
     * Streamed only from protocol 151. setCompany falls back to CompanyTO.EMPTY on null, diffImpl
     * and patchImpl pass it through Util like any other field, and setReadOnly passes its call on
     * to the held CompanyTO.
     */
    private CompanyTO company = CompanyTO.EMPTY; // Customer company information
    /**
     * This block of questionnaire enums is streamed from protocol 110; each defaults to UNKNOWN,
     * each setter maps null back to UNKNOWN, and setReadOnly visits each one.
     */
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
    /**
     * sourceOfFunds and its details string come in at protocol 110; the list sourceOfIncomeList is
     * a separate field that arrives only at 166 and is not filled from these.
     */
    private MarketsSourceOfFundsEnum sourceOfFunds = MarketsSourceOfFundsEnum.UNKNOWN;
    private String sourceOfFundsDetails = "";
    /**
     * Five quiz answers, each of its own enum type and each streamed from protocol 110. The later
     * quiz6Answer and quiz7Answer instead share MarketsQuizAnswerEnum and arrive at 137.
     */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;
    /**
     * promotionCode is streamed from protocol 95. The bonus terms field below it is a string
     * streamed from 94, and its getter isFullRegistrationBonusTermsAndConditions returns that
     * string rather than a boolean.
     */
    private String promotionCode = "";
    private String fullRegistrationBonusTermsAndConditions = "";
    /**
     * The only field whose initializer is true, so a fresh object and EMPTY both report marketing
     * allowed until setMarketingAllowed(boolean) changes it or a stream of protocol 95 or later
     * overwrites it. The BooleanTO marketingAllowed below is a separate value, set through the
     * BooleanTO overload and streamed from 145.
     */
    private boolean isMarketingAllowed = true;
    private BooleanTO marketingAllowed = BooleanTO.EMPTY;
    /**
     * Streamed from protocol 104, directly after address, so it is the second field of this
     * class's part of the record on newer streams.
     */
    private ListTO allowedCountries = ListTO.EMPTY;

    /**
     * Unlike the other enum fields, its fallback constant is UNDEFINED, both here and in
     * setSocialNetworkType. It and the access token are streamed from protocol 126, token first.
     */
    private SocialNetworkTypeEnum socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
    // A key, issued for a particular social network
    private String socialAccessToken = "";

    /**
     * The three have-TIN flags start as BooleanTO.EMPTY. Together with the TIN numbers, the
     * absence reason and its details they are streamed from protocol 130, and toString masks
     * usaTinNumber, homeTinNumber and secondaryTinNumber.
     */
    private BooleanTO haveUsaTin = BooleanTO.EMPTY;
    private String usaTinNumber = "";
    private BooleanTO haveTin = BooleanTO.EMPTY;

    /**
     * homeTinNumber sits beside an absence reason enum and free-text details; no code here ties
     * them together, so a number and a reason may both be set at once.
     */
    private String homeTinNumber = "";
    private TradeTinAbsenceReasonEnum homeTinAbsenceReason = TradeTinAbsenceReasonEnum.UNKNOWN;
    private String homeTinAbsenceReasonDetails = "";
    private BooleanTO haveSecondaryTin = BooleanTO.EMPTY;
    /**
     * secondaryTinNumber and secondaryTinCountry are streamed from protocol 130, country first;
     * the number is masked by toString but returned unmasked by its getter.
     */
    private String secondaryTinNumber = "";
    private MarketsCountryEnum secondaryTinCountry = MarketsCountryEnum.UNKNOWN;
    /**
     * A BooleanTO flag and a details string, both from protocol 130, kept apart from the older
     * politicallyExposedPerson string.
     */
    private BooleanTO politicallyExposedPersonFlag = BooleanTO.EMPTY;
    private String politicallyExposedPersonDetails = "";
    /**
     * Free-text companions of tradingTurnover, grossIncome and netWorth; all three are streamed
     * from protocol 130, later than the enums they sit beside.
     */
    private String tradingTurnoverDetails = "";
    private String grossIncomeDetails = "";
    private String netWorthDetails = "";

    /**
     * workCountries, workPosition and workPositionDetails are streamed from protocol 130;
     * nationalCountryIdentifier follows at 131 and is a plain string with no format check here.
     */
    private ListTO workCountries = ListTO.EMPTY;
    private TradeWorkPositionEnum workPosition = TradeWorkPositionEnum.UNKNOWN;
    private String workPositionDetails = "";
    private String nationalCountryIdentifier = "";
    /**
     * These fields are grouped together here but their stream gates differ: maritalStatus,
     * taxResidencyCountry and employmentStatusDetails arrive at protocol 137, occupationDetails
     * only at 148.
     */
    private MarketsMaritalStatusEnum maritalStatus = MarketsMaritalStatusEnum.UNKNOWN;
    private MarketsCountryEnum taxResidencyCountry = MarketsCountryEnum.UNKNOWN;
    private String employmentStatusDetails = "";
    private String occupationDetails = "";
    /**
     * qualificationLevels is a ListTO streamed from protocol 148 and qualificationLevel a single
     * enum streamed from 137; both are kept and neither is derived from the other.
     */
    private ListTO qualificationLevels = ListTO.EMPTY;
    private MarketsQualificationLevelEnum qualificationLevel = MarketsQualificationLevelEnum.UNKNOWN;
    /**
     * The disposable income, funds-origin and withdrawal-destination fields all arrive at protocol
     * 137. The withdrawal flag is exposed as getDifferentWithdrawalsDestinationFlag and
     * setDifferentWithdrawalsDestinationFlag.
     */
    private MarketsNetDisposableIncomeEnum netDisposableIncome = MarketsNetDisposableIncomeEnum.UNKNOWN;
    private String netDisposableIncomeDetails = "";
    /**
     * incomingFundsOrigin is free text while incomingFundsOriginCountry is an enum; the two have
     * separate setters and separate stream slots, the string first.
     */
    private String incomingFundsOrigin = "";
    private MarketsCountryEnum incomingFundsOriginCountry = MarketsCountryEnum.UNKNOWN;
    private BooleanTO differentWithdrawalsDestination = BooleanTO.EMPTY;
    private String differentWithdrawalsDestinationName = "";
    private MarketsCountryEnum differentWithdrawalsDestinationCountry = MarketsCountryEnum.UNKNOWN;
    /**
     * leverageAverageLevel, both quiz answers and the two volume details strings below all come in
     * at protocol 137.
     */
    private MarketsLeverageAverageLevelEnum leverageAverageLevel = MarketsLeverageAverageLevelEnum.UNKNOWN;
    private MarketsQuizAnswerEnum quiz6Answer = MarketsQuizAnswerEnum.UNKNOWN;
    private MarketsQuizAnswerEnum quiz7Answer = MarketsQuizAnswerEnum.UNKNOWN;
    private String totalTransactionsVolumeForexDetails = "";
    private String totalTransactionsVolumeCommoditiesDetails = "";
    /**
     * The statement enums below split between two gates: cfdStandFor, notTrueAboutCFD,
     * knowledgeOfMarkets, notAvailableForTrade, trueAboutCFD, deliveryPeriod, trueRegardsLeverage,
     * marginCall, liquidatingOpenPositions and eventsLikelyCauseVolatility from protocol 138;
     * priceAppleDrops, maxAmountLeverage, cfdOwnerAsset, leverageRisks, avoidMarginStop and
     * volatilityMarketFluctuates from 139.
     */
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
    /**
     * tradeAmountDerivatives arrives at protocol 148, frequencyTradingLeveragedProducts and the
     * valueOfInitialDeposit string at 149.
     */
    private MarketsTradeAmountDerivativesEnum tradeAmountDerivatives = MarketsTradeAmountDerivativesEnum.UNKNOWN;
    private MarketsFrequencyTradingLeveragedProductsEnum frequencyTradingLeveragedProducts = MarketsFrequencyTradingLeveragedProductsEnum.UNKNOWN;
    /**
     * Kept as a string; nothing in this class parses it as a number, and setValueOfInitialDeposit
     * only swaps null for an empty string.
     */
    private String valueOfInitialDeposit = "";

    // User agreement
    private BooleanTO userAgreement = BooleanTO.EMPTY;

    /**
     * sourceOfIncomeList, yearlyInvestedAmount, orderType, tradingPurpose and loseReaction arrive
     * at protocol 166, userAgreement at 165 and fullRegistrationTermsAndConditions at 167.
     */
    private ListTO sourceOfIncomeList = ListTO.EMPTY;
    private YearlyInvestedAmountsEnum yearlyInvestedAmount = YearlyInvestedAmountsEnum.UNKNOWN;
    private OrderTypesEnum orderType = OrderTypesEnum.UNKNOWN;
    private TradingPurposesEnum tradingPurpose = TradingPurposesEnum.UNKNOWN;
    private LoseReactionsEnum loseReaction = LoseReactionsEnum.UNKNOWN;
    private BooleanTO fullRegistrationTermsAndConditions = BooleanTO.EMPTY;

    /**
     * Carries the highest stream gate in the class, 168, so only streams of that version or later
     * move it.
     */
    private LeveragedTradesInCFDEnum leveragedTradesInCFD = LeveragedTradesInCFDEnum.UNKNOWN;

    /**
     * Does nothing beyond the field initializers; cloneInternal and the static block both build
     * instances through it, so each new object starts from the same defaults as EMPTY.
     */
    public MarketsSignUpTO() {
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the held ListTO itself rather than a copy, so the caller and this object share it;
     * every list, BooleanTO and CompanyTO getter here works the same way.
     */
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
     * Named for CFD trading but returns the unprefixed tradingExperience field;
     * setCfdTradingExperience writes the same field.
     */
    public MarketsTradingExperienceEnum getCfdTradingExperience() {
        return tradingExperience;
    }

    /**
     * Returns tradingFrequency, the field also written by setCfdTradingFrequency.
     */
    public MarketsTradingFrequencyEnum getCfdTradingFrequency() {
        return tradingFrequency;
    }

    /**
     * Returns cfdVolume, while the forex counterpart getForexTradingVolume reads forexVolume.
     */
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

    /**
     * Returns the raw int; 0 is both the initializer default and a value setCountryCode accepts.
     */
    public int getCountryCode() {
        return countryCode;
    }

    public MarketsCurrencyEnum getCurrency() {
        return currency;
    }

    /**
     * Returns the long field, which setDateOfBirth does not touch; the day, month and year that
     * method validates come back through the three int getters.
     */
    public long getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * 0 until setDateOfBirth runs or a stream of protocol 73 or later supplies a value, since
     * setDateOfBirth never stores 0 here.
     */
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
     * Returns the differentWithdrawalsDestination BooleanTO; the accessor pair adds Flag to the
     * field name.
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
     * Reads the field named incomeSource, which holds a MarketsEmploymentStatusEnum.
     */
    public MarketsEmploymentStatusEnum getEmploymentStatus() {
        return incomeSource;
    }

    public String getEmploymentStatusDetails() {
        return employmentStatusDetails;
    }

    /**
     * Returns the shared EMPTY instance built in the static block, never a new object.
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
     * Returns newIncomeSource, not the field named incomeSource, which backs getEmploymentStatus.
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

    /**
     * Returns the BooleanTO marketingAllowed, while isMarketingAllowed returns the separate
     * primitive isMarketingAllowed.
     */
    public BooleanTO getMarketingAllowed() {
        return marketingAllowed;
    }

    public MarketsStaMaxAmountLeverageEnum getMaxAmountLeverage() {
        return maxAmountLeverage;
    }

    /**
     * The value returned here is the one visitWith compares against SHORT, FULL and PARTIAL.
     */
    public MarketsSignUpModeEnum getMode() {
        return mode;
    }

    /**
     * Like the day, 0 until setDateOfBirth runs or a protocol 73 stream fills it; setDateOfBirth
     * only stores 1 to 12.
     */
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

    /**
     * Returns the stored password string unchanged; only toString hides it.
     */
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

    /**
     * Returns the answer as stored; toString is the only method here that masks it.
     */
    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public MarketsSecurityQuestionEnum getSecurityQuestion() {
        return securityQuestion;
    }

    public MarketsSignUpStepEnum getSignUpStep() {
        return signUpStep;
    }

    /**
     * Returns the token as stored even though toString prints asterisks for it.
     */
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

	/**
	 * Any non-negative year set through setDateOfBirth can come back here, 0 included, since only
	 * negative years are rejected.
	 */
	public int getYearOfBirth() {
		return yearOfBirth;
	}

	public YearlyInvestedAmountsEnum getYearlyInvestedAmount() {return yearlyInvestedAmount;}

	public String getZipCode() {return zipCode;}

	/**
	 * Returns the string haveFinancialExperience, not the boolean read by
	 * isHasFinancialExperience.
	 */
	public String haveFinancialExperience(){return haveFinancialExperience;}

	/**
	 * Despite the is prefix, returns a BooleanTO, BooleanTO.EMPTY by default.
	 */
	public BooleanTO isElectronicVerificationEnabled() {return electronicVerificationEnabled;}

	/**
	 * Returns the bonus terms string as is; the is prefix does not make it a boolean.
	 */
	public String isFullRegistrationBonusTermsAndConditions() {return fullRegistrationBonusTermsAndConditions;}

	public boolean isHasFinancialExperience() {return hasFinancialExperience;}

	/**
	 * Reads the primitive isMarketingAllowed, which starts true.
	 */
	public boolean isMarketingAllowed() {return isMarketingAllowed;}

	/**
	 * Returns a BooleanTO, BooleanTO.EMPTY by default.
	 */
	public BooleanTO isPersonalInformationConfirmed() {return personalInformationConfirmed;}

	public boolean isPhoneVerified() {
		return phoneVerified;
	}

	/**
	 * Returns the older string field, not politicallyExposedPersonFlag.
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
	 * Returns the string taxableInUSA; the boolean lives behind isTaxableInUS.
	 */
	public String isTaxableInUSA() {
		return taxableInUSA;
	}

	/**
	 * Like most setters, calls checkReadOnly before the write, so whatever that guard does happens
	 * while the old value is still in place, then replaces null with an empty string so the field
	 * keeps a non-null value.
	 */
	public void setAddress(String address) {
		checkReadOnly();
		this.address = address == null ? "" : address;
	}

	/**
	 * Stores the caller's ListTO reference, or ListTO.EMPTY on null; changes made to that list
	 * object through other references show up here, and setReadOnly will pass its call on to it.
	 */
	public void setAllowedCountries(ListTO allowedCountries) {
		checkReadOnly();
		this.allowedCountries = allowedCountries == null ? ListTO.EMPTY : allowedCountries;
	}

	public void setAppsFlyerUID(String appsFlyerUID) {
		checkReadOnly();
		this.appsFlyerUID = appsFlyerUID == null ? "" : appsFlyerUID;
	}

	/**
	 * Independent of setAppsFlyerUID; setting one leaves the other as it was.
	 */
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
	 * Writes tradingExperience, the field the CFD getters read; the parameter name cfdExperience
	 * has no field of its own.
	 */
	public void setCfdTradingExperience(MarketsTradingExperienceEnum cfdExperience) {
		checkReadOnly();
		this.tradingExperience = cfdExperience == null ? MarketsTradingExperienceEnum.UNKNOWN : cfdExperience;
	}

	public void setCfdTradingFrequency(MarketsTradingFrequencyEnum tradingFrequency) {
		checkReadOnly();
		this.tradingFrequency = tradingFrequency == null ? MarketsTradingFrequencyEnum.UNKNOWN : tradingFrequency;
	}

	/**
	 * Writes cfdVolume; null becomes MarketsTradingVolumeEnum.UNKNOWN.
	 */
	public void setCfdTradingVolume(MarketsTradingVolumeEnum cfdVolume) {
		checkReadOnly();
		this.cfdVolume = cfdVolume == null ? MarketsTradingVolumeEnum.UNKNOWN : cfdVolume;
	}

	/**
	 * Only citizenship changes; nationality and placeOfBirth have their own setters and are not
	 * kept in step.
	 */
	public void setCitizenship(MarketsCountryEnum citizenship) {
		checkReadOnly();
		this.citizenship = citizenship == null ? MarketsCountryEnum.UNKNOWN : citizenship;
	}

	public void setCity(String city) {
		checkReadOnly();
		this.city = city == null ? "" : city;
	}

	/**
	 * Stores the given CompanyTO or CompanyTO.EMPTY on null; the object is kept by reference, not
	 * copied.
	 */
	public void setCompany(CompanyTO company) {
		checkReadOnly();
		this.company = company == null ? CompanyTO.EMPTY : company;
	}

	/**
	 * Unlike most enum setters, does not substitute UNKNOWN: the argument goes to checkIfNull
	 * first and is then stored as given, so the outcome for null depends on checkIfNull.
	 */
	public void setCountry(MarketsCountryEnum country) {
		checkReadOnly();
		checkIfNull(country);
		this.country = country;
	}

	/**
	 * Stores any int without a range check, zero and negatives included.
	 */
	public void setCountryCode(int countryCode) { checkReadOnly(); this.countryCode = countryCode; }

	public void setCurrency(MarketsCurrencyEnum currency) {
		checkReadOnly();
		this.currency = currency == null ? MarketsCurrencyEnum.UNKNOWN : currency;
	}

	/**
	 * Validates and stores day, month and year in the three int fields; the long dateOfBirth is
	 * not touched. The bounds are coarse: 31, 2, 1990 passes because there is no per-month day
	 * count, and year 0 passes because only negative years fail.
	 */
	public void setDateOfBirth(int day, int month, int year) {
		checkReadOnly();
		// Runs after checkReadOnly and before any assignment, so a rejected date leaves all three
		// fields as they were. For day 0, month 5, year 1990 the IllegalStateException message
		// reads Wrong date: 0/5/1990.
		if (day < 1 || day > 31 || month < 1 || month > 12 || year < 0)
			throw new IllegalStateException("Wrong date: " + day + "/" + month + "/" + year);
		// The three assignments happen only after the whole check passes, so the fields change
		// together or not at all.
		dayOfBirth = day;
		monthOfBirth = month;
		yearOfBirth = year;
	}

	public void setDeliveryPeriod(MarketsStaDeliveryPeriodEnum deliveryPeriod) {
		checkReadOnly();
		this.deliveryPeriod = deliveryPeriod == null ? MarketsStaDeliveryPeriodEnum.UNKNOWN : deliveryPeriod;
	}

	/**
	 * A plain string copy with null mapped to an empty string; nothing here checks its format.
	 */
	public void setDeviceId(String deviceId) {
		checkReadOnly();
		this.deviceId = deviceId == null ? "" : deviceId;
	}

	public void setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum differentWithdrawalsDestinationCountry) {
		checkReadOnly();
		this.differentWithdrawalsDestinationCountry = differentWithdrawalsDestinationCountry == null ? MarketsCountryEnum.UNKNOWN : differentWithdrawalsDestinationCountry;
	}

	/**
	 * Writes differentWithdrawalsDestination; the Flag suffix exists only in the accessor names.
	 */
	public void setDifferentWithdrawalsDestinationFlag(BooleanTO differentWithdrawalsDestination) {
		checkReadOnly();
		this.differentWithdrawalsDestination = differentWithdrawalsDestination == null ? BooleanTO.EMPTY : differentWithdrawalsDestination;
	}

	public void setDifferentWithdrawalsDestinationName(String differentWithdrawalsDestinationName) {
		checkReadOnly();
		this.differentWithdrawalsDestinationName = differentWithdrawalsDestinationName == null ? "" : differentWithdrawalsDestinationName;
	}

	/**
	 * Named setEducationField but writes fieldOfEducation, the field getFieldOfEducation reads.
	 */
	public void setEducationField(MarketsEducationFieldEnum fieldOfEducation) {
		checkReadOnly();
		this.fieldOfEducation = fieldOfEducation == null ? MarketsEducationFieldEnum.UNKNOWN : fieldOfEducation;
	}

	public void setElectronicVerificationEnabled(BooleanTO electronicVerificationEnabled) {
		checkReadOnly();
		this.electronicVerificationEnabled = electronicVerificationEnabled == null ? BooleanTO.EMPTY : electronicVerificationEnabled;
	}

	/**
	 * No format check on the address; null becomes an empty string.
	 */
	public void setEmail(String email) {
		checkReadOnly();
		this.email = email == null ? "" : email;
	}

	/**
	 * Writes the field called incomeSource; setIncomeSource writes newIncomeSource instead.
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
        checkReadOnly();
        this.eventsLikelyCauseVolatility = eventsLikelyCauseVolatility == null ? MarketsStaEventsLikelyCauseVolatilityEnum.UNKNOWN : eventsLikelyCauseVolatility;
    }

    /**
     * Keeps the caller's list by reference, or ListTO.EMPTY on null.
     */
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

	/**
	 * The parameter name differs from the field; null becomes an empty string.
	 */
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

	/**
	 * Sets only the boolean; the string haveFinancialExperience has its own setter below and is
	 * not updated here.
	 */
	public void setHasFinancialExperience(boolean financialExperience) {
		checkReadOnly();
		this.hasFinancialExperience = financialExperience;
	}

	/**
	 * Writes the string counterpart of hasFinancialExperience; the boolean stays as it was.
	 */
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

	/**
	 * Stored as given apart from null; toString masks it and getHomeTinNumber returns it unmasked.
	 */
	public void setHomeTinNumber(String homeTinNumber) {
		checkReadOnly();
		this.homeTinNumber = homeTinNumber == null ? "" : homeTinNumber;
	}

	/**
	 * Writes newIncomeSource, the MarketsIncomeSourceEnum field, leaving the employment-status
	 * field named incomeSource alone.
	 */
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

	/**
	 * The enum half of the funds-origin pair; setIncomingFundsOrigin writes the string half.
	 */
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
	    checkReadOnly();
	    this.knowledgeOfMarkets = knowledgeOfMarkets == null ? MarketsStaKnowledgeOfMarketsEnum.UNKNOWN : knowledgeOfMarkets;
    }

	/**
	 * Same pattern as setCountry: checkIfNull handles the argument, with no fallback to UNKNOWN.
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

    public void setLeverageAverageLevel(MarketsLeverageAverageLevelEnum leverageAverageLevel) {
        checkReadOnly();
        this.leverageAverageLevel = (leverageAverageLevel == null ) ? MarketsLeverageAverageLevelEnum.UNKNOWN : leverageAverageLevel;
    }

    public void setLeverageRisks(MarketsStaLeverageRisksEnum leverageRisks) {
        checkReadOnly();
        this.leverageRisks = (leverageRisks == null ) ? MarketsStaLeverageRisksEnum.UNKNOWN : leverageRisks;
    }

    public void setLeveragedTradesInCFD(LeveragedTradesInCFDEnum leveragedTradesInCFD) {
        checkReadOnly();
        this.leveragedTradesInCFD = (leveragedTradesInCFD == null ) ? LeveragedTradesInCFDEnum.UNKNOWN : leveragedTradesInCFD;
    }

    public void setLiquidatingOpenPositions(MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions) {
        checkReadOnly();
        this.liquidatingOpenPositions = (liquidatingOpenPositions == null ) ? MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN : liquidatingOpenPositions;
    }

    public void setLoseReaction(LoseReactionsEnum loseReaction) {
        checkReadOnly();
        this.loseReaction = (loseReaction == null ) ? LoseReactionsEnum.UNKNOWN : loseReaction;
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        checkReadOnly();
        this.marginCall = (marginCall == null ) ? MarketsStaMarginCallEnum.UNKNOWN : marginCall;
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum maritalStatus) {
        checkReadOnly();
        this.maritalStatus = (maritalStatus == null ) ? MarketsMaritalStatusEnum.UNKNOWN : maritalStatus;
    }

    /**
     * Writes only the primitive isMarketingAllowed; the BooleanTO overload further down writes
     * marketingAllowed, and neither updates the other.
     */
    public void setMarketingAllowed(boolean marketingAllowed) {
        checkReadOnly();
        isMarketingAllowed = marketingAllowed;
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxAmountLeverage) {
        checkReadOnly();
        this.maxAmountLeverage = (maxAmountLeverage == null ) ? MarketsStaMaxAmountLeverageEnum.UNKNOWN : maxAmountLeverage;
    }

    /**
     * The value stored here drives visitWith; null falls back to UNKNOWN, which no visitor
     * callback handles.
     */
    public void setMode(MarketsSignUpModeEnum mode) {
        checkReadOnly();
        this.mode = (mode == null ) ? MarketsSignUpModeEnum.UNKNOWN : mode;
    }

    public void setNationalCountryIdentifier(String nationalCountryIdentifier) {
        checkReadOnly();
        this.nationalCountryIdentifier = (nationalCountryIdentifier == null ) ? "" : nationalCountryIdentifier;
    }

    public void setNationality(MarketsCountryEnum nationality) {
        checkReadOnly();
        this.nationality = (nationality == null ) ? MarketsCountryEnum.UNKNOWN : nationality;
    }

    public void setNatureOfTransactions(MarketsNatureOfTransactionsEnum natureOfTransactions) {
        checkReadOnly();
        this.natureOfTransactions = (natureOfTransactions == null ) ? MarketsNatureOfTransactionsEnum.UNKNOWN : natureOfTransactions;
    }

    public void setNatureOfTransactionsDetails(String natureOfTransactionsDetails) {
        checkReadOnly();
        this.natureOfTransactionsDetails = (natureOfTransactionsDetails == null ) ? "" : natureOfTransactionsDetails;
    }

    public void setNetDisposableIncome(MarketsNetDisposableIncomeEnum netDisposableIncome) {
        checkReadOnly();
        this.netDisposableIncome = (netDisposableIncome == null ) ? MarketsNetDisposableIncomeEnum.UNKNOWN : netDisposableIncome;
    }

    public void setNetDisposableIncomeDetails(String netDisposableIncomeDetails) {
        checkReadOnly();
        this.netDisposableIncomeDetails = (netDisposableIncomeDetails == null ) ? "" : netDisposableIncomeDetails;
    }

    public void setNetWorth(MarketsNetWorthEnum netWorth) {
        checkReadOnly();
        this.netWorth = (netWorth == null ) ? MarketsNetWorthEnum.UNKNOWN : netWorth;
    }

    public void setNetWorthDetails(String netWorthDetails) {
        checkReadOnly();
        this.netWorthDetails = (netWorthDetails == null ) ? "" : netWorthDetails;
    }

    public void setNotAvailableForTrade(MarketsStaNotAvailableForTradeEnum notAvailableForTrade) {
        checkReadOnly();
        this.notAvailableForTrade = (notAvailableForTrade == null ) ? MarketsStaNotAvailableForTradeEnum.UNKNOWN : notAvailableForTrade;
    }

    public void setNotTrueAboutCFD(MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD) {
        checkReadOnly();
        this.notTrueAboutCFD = (notTrueAboutCFD == null ) ? MarketsStaNotTrueAboutCFDEnum.UNKNOWN : notTrueAboutCFD;
    }

    public void setOccupationDetails(String occupationDetails) {
        checkReadOnly();
        this.occupationDetails = (occupationDetails == null ) ? "" : occupationDetails;
    }

    public void setOrderType(OrderTypesEnum orderType) {
        checkReadOnly();
        this.orderType = (orderType == null ) ? OrderTypesEnum.UNKNOWN : orderType;
    }

    public void setOriginOfFundsList(ListTO originOfFundsList) {
        checkReadOnly();
        this.originOfFundsList = (originOfFundsList == null ) ? ListTO.EMPTY : originOfFundsList;
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        checkReadOnly();
        this.partnerCompanyName = (partnerCompanyName == null ) ? "" : partnerCompanyName;
    }

    /**
     * Stored as given except null, which becomes an empty string.
     */
    public void setPassword(String password) {
        checkReadOnly();
        this.password = (password == null ) ? "" : password;
    }

    public void setPast2YearsExperience(MarketsPast2YearsExperienceEnum past2YearsExperience) {
        checkReadOnly();
        this.past2YearsExperience = (past2YearsExperience == null ) ? MarketsPast2YearsExperienceEnum.UNKNOWN : past2YearsExperience;
    }

    public void setPersonalInformationConfirmed(BooleanTO personalInformationConfirmed) {
        checkReadOnly();
        this.personalInformationConfirmed = (personalInformationConfirmed == null ) ? BooleanTO.EMPTY : personalInformationConfirmed;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        this.phone = (phone == null ) ? "" : phone;
    }

    /**
     * Primitive setter: no null case, just the guard and the write.
     */
    public void setPhoneVerified(boolean phoneVerified) {
        checkReadOnly();
        this.phoneVerified = phoneVerified;
    }

    public void setPlaceOfBirth(MarketsCountryEnum placeOfBirth) {
        checkReadOnly();
        this.placeOfBirth = (placeOfBirth == null ) ? MarketsCountryEnum.UNKNOWN : placeOfBirth;
    }

    public void setPoliticallyExposedPerson(String politicallyExposedPerson) {
        checkReadOnly();
        this.politicallyExposedPerson = (politicallyExposedPerson == null ) ? "" : politicallyExposedPerson;
    }

    public void setPoliticallyExposedPersonDetails(String politicallyExposedPersonDetails) {
        checkReadOnly();
        this.politicallyExposedPersonDetails = (politicallyExposedPersonDetails == null ) ? "" : politicallyExposedPersonDetails;
    }

    /**
     * The BooleanTO flag is set apart from the older politicallyExposedPerson string; neither
     * setter touches the other field.
     */
    public void setPoliticallyExposedPersonFlag(BooleanTO politicallyExposedPersonFlag) {
        checkReadOnly();
        this.politicallyExposedPersonFlag = (politicallyExposedPersonFlag == null ) ? BooleanTO.EMPTY : politicallyExposedPersonFlag;
    }

    public void setPriceAppleDrops(MarketsStaPriceAppleDropsEnum priceAppleDrops) {
        checkReadOnly();
        this.priceAppleDrops = (priceAppleDrops == null ) ? MarketsStaPriceAppleDropsEnum.UNKNOWN : priceAppleDrops;
    }

    public void setPromotionCode(String promotionCode) {
        checkReadOnly();
        this.promotionCode = (promotionCode == null ) ? "" : promotionCode;
    }

    public void setQualificationLevel(MarketsQualificationLevelEnum qualificationLevel) {
        checkReadOnly();
        this.qualificationLevel = (qualificationLevel == null ) ? MarketsQualificationLevelEnum.UNKNOWN : qualificationLevel;
    }

    /**
     * Stores the list of levels; the single qualificationLevel enum is not derived from it.
     */
    public void setQualificationLevels(ListTO qualificationLevels) {
        checkReadOnly();
        this.qualificationLevels = (qualificationLevels == null ) ? ListTO.EMPTY : qualificationLevels;
    }

    public void setQuestionApple(MarketsQuestionAppleEnum questionApple) {
        checkReadOnly();
        this.questionApple = (questionApple == null ) ? MarketsQuestionAppleEnum.UNKNOWN : questionApple;
    }

    public void setQuestionCFDTrading(MarketsQuestionCFDTradingEnum questionCFDTrading) {
        checkReadOnly();
        this.questionCFDTrading = (questionCFDTrading == null ) ? MarketsQuestionCFDTradingEnum.UNKNOWN : questionCFDTrading;
    }

    public void setQuestionFacebook(MarketsQuestionFacebookEnum questionFacebook) {
        checkReadOnly();
        this.questionFacebook = (questionFacebook == null ) ? MarketsQuestionFacebookEnum.UNKNOWN : questionFacebook;
    }

    public void setQuestionLeverageBehavior(MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior) {
        checkReadOnly();
        this.questionLeverageBehavior = (questionLeverageBehavior == null ) ? MarketsQuestionLeverageBehaviorEnum.UNKNOWN : questionLeverageBehavior;
    }

    public void setQuestionLeverageMaxPosition(MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition) {
        checkReadOnly();
        this.questionLeverageMaxPosition = (questionLeverageMaxPosition == null ) ? MarketsQuestionLeverageMaxPositionEnum.UNKNOWN : questionLeverageMaxPosition;
    }

    public void setQuiz6Answer(MarketsQuizAnswerEnum quiz6Answer) {
        checkReadOnly();
        this.quiz6Answer = (quiz6Answer == null ) ? MarketsQuizAnswerEnum.UNKNOWN : quiz6Answer;
    }

    public void setQuiz7Answer(MarketsQuizAnswerEnum quiz7Answer) {
        checkReadOnly();
        this.quiz7Answer = (quiz7Answer == null ) ? MarketsQuizAnswerEnum.UNKNOWN : quiz7Answer;
    }

    public void setReasonForRegistration(MarketsReasonForRegistrationEnum reasonForRegistration) {
        checkReadOnly();
        this.reasonForRegistration = (reasonForRegistration == null ) ? MarketsReasonForRegistrationEnum.UNKNOWN : reasonForRegistration;
    }

    public void setReasonOfRegistrationDetails(String reasonOfRegistrationDetails) {
        checkReadOnly();
        this.reasonOfRegistrationDetails = (reasonOfRegistrationDetails == null ) ? "" : reasonOfRegistrationDetails;
    }

    /**
     * Primitive setter with no null case; default false.
     */
    public void setRegistrationFinished(boolean registrationFinished) {
        checkReadOnly();
        this.registrationFinished = registrationFinished;
    }

    public void setRiskAccepted(boolean riskAccepted) {
        checkReadOnly();
        this.riskAccepted = riskAccepted;
    }

    public void setSecondaryTinCountry(MarketsCountryEnum secondaryTinCountry) {
        checkReadOnly();
        this.secondaryTinCountry = (secondaryTinCountry == null ) ? MarketsCountryEnum.UNKNOWN : secondaryTinCountry;
    }

    public void setSecondaryTinNumber(String secondaryTinNumber) {
        checkReadOnly();
        this.secondaryTinNumber = (secondaryTinNumber == null ) ? "" : secondaryTinNumber;
    }

    /**
     * Stored as given except null; toString masks it.
     */
    public void setSecurityAnswer(String securityAnswer) {
        checkReadOnly();
        this.securityAnswer = (securityAnswer == null ) ? "" : securityAnswer;
    }

    public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
        checkReadOnly();
        this.securityQuestion = (securityQuestion == null ) ? MarketsSecurityQuestionEnum.UNKNOWN : securityQuestion;
    }

    /**
     * signUpStep is stored like any enum; nothing in this class advances it or checks the order of
     * steps.
     */
    public void setSignUpStep(MarketsSignUpStepEnum signUpStep) {
        checkReadOnly();
        this.signUpStep = (signUpStep == null ) ? MarketsSignUpStepEnum.UNKNOWN : signUpStep;
    }

    /**
     * Null becomes an empty string; the token is otherwise kept verbatim and masked only by
     * toString.
     */
    public void setSocialAccessToken(String socialAccessToken) {
        checkReadOnly();
        this.socialAccessToken = (socialAccessToken == null ) ? "" : socialAccessToken;
    }

    /**
     * Falls back to UNDEFINED rather than UNKNOWN, matching the field initializer.
     */
    public void setSocialNetworkType(SocialNetworkTypeEnum socialNetworkType) {
        checkReadOnly();
        this.socialNetworkType = (socialNetworkType == null ) ? SocialNetworkTypeEnum.UNDEFINED : socialNetworkType;
    }

    public void setSourceOfFunds(MarketsSourceOfFundsEnum sourceOfFunds) {
        checkReadOnly();
        this.sourceOfFunds = (sourceOfFunds == null ) ? MarketsSourceOfFundsEnum.UNKNOWN : sourceOfFunds;
    }

    public void setSourceOfFundsDetails(String sourceOfFundsDetails) {
        checkReadOnly();
        this.sourceOfFundsDetails = (sourceOfFundsDetails == null ) ? "" : sourceOfFundsDetails;
    }

    public void setSourceOfIncomeList(ListTO sourceOfIncomeList) {
        checkReadOnly();
        this.sourceOfIncomeList = (sourceOfIncomeList == null ) ? ListTO.EMPTY : sourceOfIncomeList;
    }

    public void setTaxResidencyCountry(MarketsCountryEnum taxResidencyCountry) {
        checkReadOnly();
        this.taxResidencyCountry = (taxResidencyCountry == null ) ? MarketsCountryEnum.UNKNOWN : taxResidencyCountry;
    }

    /**
     * Sets only the boolean; setTaxableInUSA sets the unrelated string.
     */
    public void setTaxableInUS(boolean taxableInUS) {
        checkReadOnly();
        this.taxableInUS = taxableInUS;
    }

    /**
     * Writes the string taxableInUSA, with null mapped to an empty string.
     */
    public void setTaxableInUSA(String taxableInUSA) {
        checkReadOnly();
        this.taxableInUSA = (taxableInUSA == null ) ? "" : taxableInUSA;
    }

    public void setTotalTransactionsVolumeCommodities(MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities) {
        checkReadOnly();
        this.totalTransactionsVolumeCommodities = (totalTransactionsVolumeCommodities == null ) ? MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN : totalTransactionsVolumeCommodities;
    }

    public void setTotalTransactionsVolumeCommoditiesDetails(String totalTransactionsVolumeCommoditiesDetails) {
        checkReadOnly();
        this.totalTransactionsVolumeCommoditiesDetails = (totalTransactionsVolumeCommoditiesDetails == null ) ? "" : totalTransactionsVolumeCommoditiesDetails;
    }

    public void setTotalTransactionsVolumeForex(MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex) {
        checkReadOnly();
        this.totalTransactionsVolumeForex = (totalTransactionsVolumeForex == null ) ? MarketsTotalTransactionsVolumeForexEnum.UNKNOWN : totalTransactionsVolumeForex;
    }

    public void setTotalTransactionsVolumeForexDetails(String totalTransactionsVolumeForexDetails) {
        checkReadOnly();
        this.totalTransactionsVolumeForexDetails = (totalTransactionsVolumeForexDetails == null ) ? "" : totalTransactionsVolumeForexDetails;
    }

    public void setTradeAmountBelowLeverageCommodities(MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities) {
        checkReadOnly();
        this.tradeAmountBelowLeverageCommodities = (tradeAmountBelowLeverageCommodities == null ) ? MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN : tradeAmountBelowLeverageCommodities;
    }

    public void setTradeAmountBelowLeverageForex(MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex) {
        checkReadOnly();
        this.tradeAmountBelowLeverageForex = (tradeAmountBelowLeverageForex == null ) ? MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN : tradeAmountBelowLeverageForex;
    }

    public void setTradeAmountDerivatives(MarketsTradeAmountDerivativesEnum tradeAmountDerivatives) {
        checkReadOnly();
        this.tradeAmountDerivatives = (tradeAmountDerivatives == null ) ? MarketsTradeAmountDerivativesEnum.UNKNOWN : tradeAmountDerivatives;
    }

    /**
     * The quiz setters store the enum or its UNKNOWN constant; each quiz has its own enum type, so
     * an answer for one quiz cannot be passed to another quiz's setter.
     */
    public void setTradeQuiz1Answer(TradeQuiz1AnswerEnum tqae) {
        checkReadOnly();
        tradeQuiz1Answer = tqae == null ? TradeQuiz1AnswerEnum.UNKNOWN : tqae;
    }

    public void setTradeQuiz2Answer(TradeQuiz2AnswerEnum tqae) {
        checkReadOnly();
        tradeQuiz2Answer = tqae == null ? TradeQuiz2AnswerEnum.UNKNOWN : tqae;
    }

    public void setTradeQuiz3Answer(TradeQuiz3AnswerEnum tqae) {
        checkReadOnly();
        tradeQuiz3Answer = tqae == null ? TradeQuiz3AnswerEnum.UNKNOWN : tqae;
    }

    public void setTradeQuiz4Answer(TradeQuiz4AnswerEnum tqae) {
        checkReadOnly();
        tradeQuiz4Answer = tqae == null ? TradeQuiz4AnswerEnum.UNKNOWN : tqae;
    }

    public void setTradeQuiz5Answer(TradeQuiz5AnswerEnum tqae) {
        checkReadOnly();
        tradeQuiz5Answer = tqae == null ? TradeQuiz5AnswerEnum.UNKNOWN : tqae;
    }

    /**
     * Stores a single TradingPurposesEnum value, null mapped to UNKNOWN.
     */
    public void setTradingPurpose(TradingPurposesEnum tpe) {
        checkReadOnly();
        tradingPurpose = tpe == null ? TradingPurposesEnum.UNKNOWN : tpe;
    }

    public void setTradingTurnover(MarketsTradingTurnoverEnum mtte) {
        checkReadOnly();
        tradingTurnover = mtte == null ? MarketsTradingTurnoverEnum.UNKNOWN : mtte;
    }

    /**
     * The short parameter name s stands for the details string; null becomes an empty string.
     */
    public void setTradingTurnoverDetails(String s) {
        checkReadOnly();
        tradingTurnoverDetails = s == null ? "" : s;
    }

    public void setTrueAboutCFD(MarketsStaTrueAboutCFDEnum mstacfde) {
        checkReadOnly();
        trueAboutCFD = mstacfde == null ? MarketsStaTrueAboutCFDEnum.UNKNOWN : mstacfde;
    }

    public void setTrueRegardsLeverage(MarketsStaTrueRegardsLeverageEnum mstrle) {
        checkReadOnly();
        trueRegardsLeverage = mstrle == null ? MarketsStaTrueRegardsLeverageEnum.UNKNOWN : mstrle;
    }

    public void setUsaTinNumber(String s) {
        checkReadOnly();
        usaTinNumber = s == null ? "" : s;
    }

    /**
     * Null becomes BooleanTO.EMPTY, the same default the field starts with.
     */
    public void setUserAgreement(BooleanTO to) {
        checkReadOnly();
        userAgreement = to == null ? BooleanTO.EMPTY : to;
    }

    /**
     * No numeric parsing: the deposit value stays a string.
     */
    public void setValueOfInitialDeposit(String s) {
        checkReadOnly();
        valueOfInitialDeposit = s == null ? "" : s;
    }

    public void setVipLevel(MarketsVipLevelEnum mvle) {
        checkReadOnly();
        vipLevel = mvle == null ? MarketsVipLevelEnum.UNKNOWN : mvle;
    }

    public void setVolatilityMarketFluctuates(MarketsStaVolatilityMarketFluctuatesEnum msvmfe) {
        checkReadOnly();
        volatilityMarketFluctuates = msvmfe == null ? MarketsStaVolatilityMarketFluctuatesEnum.UNKNOWN : msvmfe;
    }

    /**
     * Keeps the caller's ListTO by reference, or ListTO.EMPTY on null.
     */
    public void setWorkCountries(ListTO to) {
        checkReadOnly();
        workCountries = to == null ? ListTO.EMPTY : to;
    }

    public void setWorkPosition(TradeWorkPositionEnum twpe) {
        checkReadOnly();
        workPosition = twpe == null ? TradeWorkPositionEnum.UNKNOWN : twpe;
    }

    public void setWorkPositionDetails(String s) {
        checkReadOnly();
        workPositionDetails = s == null ? "" : s;
    }

    public void setYearlyInvestedAmount(YearlyInvestedAmountsEnum yiae) {
        checkReadOnly();
        yearlyInvestedAmount = yiae == null ? YearlyInvestedAmountsEnum.UNKNOWN : yiae;
    }

    /**
     * Last setter in alphabetical order; null becomes an empty string.
     */
    public void setZipCode(String s) {
        checkReadOnly();
        zipCode = s == null ? "" : s;
    }

    /**
     * Chooses one of three visitor callbacks by comparing mode against SHORT, FULL and PARTIAL in
     * that order; for UNKNOWN or any other value none is called and the method returns without a
     * call.
     */
    public void visitWith(MarketsSignUpTOVisitor visitor) {
        // Calling equals on the constant means a null mode just fails each test instead of
        // throwing.
        if (MarketsSignUpModeEnum.SHORT.equals(mode))
            visitor.visitShortRegistration(this);
        else if (MarketsSignUpModeEnum.FULL.equals(mode))
            visitor.visitFullRegistration(this);
        else if (MarketsSignUpModeEnum.PARTIAL.equals(mode))
            visitor.visitPartialRegistration(this);
    }

    /**
     * Overload for the BooleanTO field marketingAllowed; null becomes BooleanTO.EMPTY and the
     * primitive isMarketingAllowed is left unchanged.
     */
    public void setMarketingAllowed(BooleanTO to) {
        checkReadOnly();
        marketingAllowed = to == null ? BooleanTO.EMPTY : to;
    }

    /**
     * Builds the clone through the public constructor, so every field starts at its default, then
     * lets copySelf overwrite them from this object.
     */
    @Override
    protected Object cloneInternal() {
        MarketsSignUpTO to = new MarketsSignUpTO();
        // copySelf runs the parent's copy step first, so the parent's state is filled in before
        // this class's fields.
        copySelf(to);
        return to;
    }

    /**
     * Copies fields by plain assignment: strings and enum constants, and also the ListTO,
     * BooleanTO and CompanyTO objects, which end up shared between source and copy. A new field
     * must be added here as well as in diffImpl, patchImpl, equals, hashCode, toString,
     * setReadOnly and both stream methods, or clones will not carry it.
     */
    protected void copySelf(MarketsSignUpTO to) {
        // The parent copies its own state before any field of this class is assigned.
        super.copySelf(to);

        // company is assigned by reference, so a clone and its source hold the same CompanyTO.
        to.mode            = mode;
        to.appsFlyerUserId = appsFlyerUserId;
        to.appsFlyerUID    = appsFlyerUID;
        to.currency        = currency;
        to.company         = company;
        to.grossIncome     = grossIncome;
        to.netWorth        = netWorth;
        to.vipLevel        = vipLevel;
        to.country         = country;
        to.language        = language;
        to.securityQuestion = securityQuestion;
        to.signUpStep      = signUpStep;

        // Strings are immutable, so sharing them between source and clone cannot leak a later
        // change from one to the other.
        to.firstName      = firstName;
        to.lastName       = lastName;
        to.email          = email;
        to.password       = password;
        to.address        = address;
        to.city           = city;
        to.zipCode        = zipCode;
        to.phone          = phone;
        to.securityAnswer = securityAnswer;
        // The long date and the three int date parts are copied separately further down, since
        // neither is derived from the other.
        to.dateOfBirth    = dateOfBirth;
        to.countryCode = countryCode;
        to.phoneVerified = phoneVerified;
        to.deviceId       = deviceId;

        to.partnerCompanyName = partnerCompanyName;

        to.dayOfBirth        = dayOfBirth;
        to.monthOfBirth      = monthOfBirth;
        to.yearOfBirth       = yearOfBirth;

        to.nationality                        = nationality;
        to.placeOfBirth                       = placeOfBirth;
        to.personalInformationConfirmed       = personalInformationConfirmed;
        to.citizenship                        = citizenship;
        to.taxableInUS                        = taxableInUS;
        to.taxableInUSA                       = taxableInUSA;
        to.tradingTurnover                    = tradingTurnover;
        to.incomeSource                       = incomeSource;
        to.newIncomeSource                    = newIncomeSource;
        to.incomeSourceDetails                = incomeSourceDetails;
        to.industry                           = industry;
        to.industryDetails                    = industryDetails;
        to.tradingExperience                  = tradingExperience;
        to.tradingFrequency                   = tradingFrequency;
        to.cfdVolume                          = cfdVolume;
        to.forexExperience                    = forexExperience;
        to.forexFrequency                     = forexFrequency;
        to.forexVolume                        = forexVolume;
        to.hasFinancialExperience             = hasFinancialExperience;
        to.haveFinancialExperience            = haveFinancialExperience;
        to.levelOfEducation                   = levelOfEducation;
        to.fieldOfEducation                   = fieldOfEducation;
        to.fieldOfEducationDetails            = fieldOfEducationDetails;
        to.reasonForRegistration              = reasonForRegistration;
        to.natureOfTransactions               = natureOfTransactions;
        // These list references are copied, not duplicated, so source and clone hold the same
        // ListTO objects.
        to.originOfFundsList                  = originOfFundsList;
        to.familiarServicesList               = familiarServicesList;
        to.reasonOfRegistrationDetails        = reasonOfRegistrationDetails;
        to.natureOfTransactionsDetails        = natureOfTransactionsDetails;
        to.politicallyExposedPerson           = politicallyExposedPerson;
        to.riskAccepted                       = riskAccepted;
        to.registrationFinished               = registrationFinished;
        to.tradeAmountBelowLeverageForex      = tradeAmountBelowLeverageForex;
        to.tradeAmountBelowLeverageCommodities = tradeAmountBelowLeverageCommodities;
        to.totalTransactionsVolumeForex       = totalTransactionsVolumeForex;
        to.totalTransactionsVolumeCommodities = totalTransactionsVolumeCommodities;
        to.past2YearsExperience               = past2YearsExperience;
        to.questionApple                      = questionApple;
        to.questionFacebook                   = questionFacebook;
        to.questionLeverageMaxPosition        = questionLeverageMaxPosition;
        to.questionLeverageBehavior           = questionLeverageBehavior;
        to.questionCFDTrading                 = questionCFDTrading;
        to.sourceOfFunds                      = sourceOfFunds;
        to.sourceOfFundsDetails               = sourceOfFundsDetails;
        to.tradeQuiz1Answer                   = tradeQuiz1Answer;
        to.tradeQuiz2Answer                   = tradeQuiz2Answer;
        to.tradeQuiz3Answer                   = tradeQuiz3Answer;
        to.tradeQuiz4Answer                   = tradeQuiz4Answer;
        to.tradeQuiz5Answer                   = tradeQuiz5Answer;
        to.promotionCode                      = promotionCode;

        // Both marketing fields are copied; they are independent values and a clone keeps both.
        to.fullRegistrationBonusTermsAndConditions = fullRegistrationBonusTermsAndConditions;
        to.isMarketingAllowed                      = isMarketingAllowed;
        to.marketingAllowed                        = marketingAllowed;
        to.allowedCountries                        = allowedCountries;
        to.socialNetworkType                       = socialNetworkType;
        to.socialAccessToken                       = socialAccessToken;

        // The TIN fields are copied verbatim, unmasked, unlike their toString output.
        to.haveUsaTin            = haveUsaTin;
        to.usaTinNumber          = usaTinNumber;
        to.haveTin               = haveTin;
        to.homeTinNumber         = homeTinNumber;
        to.homeTinAbsenceReason  = homeTinAbsenceReason;
        to.homeTinAbsenceReasonDetails = homeTinAbsenceReasonDetails;
        to.haveSecondaryTin      = haveSecondaryTin;
        to.secondaryTinNumber    = secondaryTinNumber;
        to.secondaryTinCountry   = secondaryTinCountry;
        to.politicallyExposedPersonFlag    = politicallyExposedPersonFlag;
        to.politicallyExposedPersonDetails = politicallyExposedPersonDetails;

        to.tradingTurnoverDetails   = tradingTurnoverDetails;
        to.grossIncomeDetails       = grossIncomeDetails;
        to.netWorthDetails          = netWorthDetails;
        to.workCountries            = workCountries;
        to.workPosition             = workPosition;
        to.workPositionDetails      = workPositionDetails;
        to.nationalCountryIdentifier = nationalCountryIdentifier;
        to.maritalStatus            = maritalStatus;
        to.taxResidencyCountry      = taxResidencyCountry;
        to.employmentStatusDetails  = employmentStatusDetails;
        to.occupationDetails        = occupationDetails;
        to.qualificationLevels      = qualificationLevels;
        to.qualificationLevel       = qualificationLevel;

        to.netDisposableIncome          = netDisposableIncome;
        to.netDisposableIncomeDetails   = netDisposableIncomeDetails;
        to.incomingFundsOrigin          = incomingFundsOrigin;
        to.incomingFundsOriginCountry   = incomingFundsOriginCountry;
        to.differentWithdrawalsDestination = differentWithdrawalsDestination;
        to.differentWithdrawalsDestinationName = differentWithdrawalsDestinationName;
        to.differentWithdrawalsDestinationCountry = differentWithdrawalsDestinationCountry;
        to.leverageAverageLevel         = leverageAverageLevel;
        to.quiz6Answer                  = quiz6Answer;
        to.quiz7Answer                  = quiz7Answer;

        to.totalTransactionsVolumeForexDetails = totalTransactionsVolumeForexDetails;
        to.totalTransactionsVolumeCommoditiesDetails = totalTransactionsVolumeCommoditiesDetails;

        to.cfdStandFor                  = cfdStandFor;
        to.notTrueAboutCFD              = notTrueAboutCFD;
        to.knowledgeOfMarkets           = knowledgeOfMarkets;
        to.notAvailableForTrade         = notAvailableForTrade;
        to.trueAboutCFD                 = trueAboutCFD;
        to.deliveryPeriod               = deliveryPeriod;
        to.trueRegardsLeverage          = trueRegardsLeverage;
        to.marginCall                   = marginCall;
        to.liquidatingOpenPositions     = liquidatingOpenPositions;
        to.eventsLikelyCauseVolatility  = eventsLikelyCauseVolatility;
        to.priceAppleDrops              = priceAppleDrops;
        to.maxAmountLeverage            = maxAmountLeverage;
        to.cfdOwnerAsset                = cfdOwnerAsset;
        to.leverageRisks                = leverageRisks;
        to.avoidMarginStop              = avoidMarginStop;
        to.volatilityMarketFluctuates   = volatilityMarketFluctuates;
        to.electronicVerificationEnabled= electronicVerificationEnabled;
        to.tradeAmountDerivatives       = tradeAmountDerivatives;

        to.frequencyTradingLeveragedProducts = frequencyTradingLeveragedProducts;

        to.valueOfInitialDeposit        = valueOfInitialDeposit;
        to.userAgreement                = userAgreement;

        to.sourceOfIncomeList           = sourceOfIncomeList;
        to.yearlyInvestedAmount         = yearlyInvestedAmount;
        to.orderType                    = orderType;
        to.tradingPurpose               = tradingPurpose;
        to.loseReaction                 = loseReaction;
        to.fullRegistrationTermsAndConditions = fullRegistrationTermsAndConditions;
        // Last assignment in the copy; the copy order has no effect because each line touches one
        // field.
        to.leveragedTradesInCFD         = leveragedTradesInCFD;
    }

    /**
     * Replaces each field of this object with Util.diff of its own value and the matching value of
     * the other object, after the parent does the same for its state. Object fields need a cast on
     * the result; int and long fields use overloads that need none.
     */
    @Override
    protected void diffImpl(DiffableObject to) {
        super.diffImpl(to);
        // The cast throws ClassCastException if the argument is any other DiffableObject type.
        MarketsSignUpTO toTO = (MarketsSignUpTO)to;
        // Fields are listed alphabetically; the order itself has no effect because each statement
        // reads and writes only its own field.
        address = (String) Util.diff(address, toTO.address);
        allowedCountries = (ListTO) Util.diff(allowedCountries, toTO.allowedCountries);
        appsFlyerUID = (String) Util.diff(appsFlyerUID, toTO.appsFlyerUID);
        appsFlyerUserId = (String) Util.diff(appsFlyerUserId, toTO.appsFlyerUserId);
        avoidMarginStop = (MarketsStaAvoidMarginStopEnum) Util.diff(avoidMarginStop, toTO.avoidMarginStop);
        cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) Util.diff(cfdOwnerAsset, toTO.cfdOwnerAsset);
        cfdStandFor = (MarketsStaCfdStandForEnum) Util.diff(cfdStandFor, toTO.cfdStandFor);
        cfdVolume = (MarketsTradingVolumeEnum) Util.diff(cfdVolume, toTO.cfdVolume);
        citizenship = (MarketsCountryEnum) Util.diff(citizenship, toTO.citizenship);
        city = (String) Util.diff(city, toTO.city);
        // The company field is passed to Util.diff as a whole CompanyTO; any per-field work inside
        // it is left to that call.
        company = (CompanyTO) Util.diff(company, toTO.company);
        country = (MarketsCountryEnum) Util.diff(country, toTO.country);
        // countryCode, dateOfBirth and the three date parts use primitive overloads of Util.diff,
        // so no cast appears on those lines.
        countryCode = Util.diff(countryCode, toTO.countryCode);
        currency = (MarketsCurrencyEnum) Util.diff(currency, toTO.currency);
        dateOfBirth = Util.diff(dateOfBirth, toTO.dateOfBirth);
        dayOfBirth = Util.diff(dayOfBirth, toTO.dayOfBirth);

        deliveryPeriod = (MarketsStaDeliveryPeriodEnum) Util.diff(deliveryPeriod, toTO.deliveryPeriod);
        deviceId = (String) Util.diff(deviceId, toTO.deviceId);
        differentWithdrawalsDestination = (BooleanTO) Util.diff(differentWithdrawalsDestination, toTO.differentWithdrawalsDestination);
        differentWithdrawalsDestinationCountry = (MarketsCountryEnum) Util.diff(differentWithdrawalsDestinationCountry, toTO.differentWithdrawalsDestinationCountry);
        differentWithdrawalsDestinationName = (String) Util.diff(differentWithdrawalsDestinationName, toTO.differentWithdrawalsDestinationName);
        electronicVerificationEnabled = (BooleanTO) Util.diff(electronicVerificationEnabled, toTO.electronicVerificationEnabled);
        email = (String) Util.diff(email, toTO.email);

        employmentStatusDetails = (String) Util.diff(employmentStatusDetails, toTO.employmentStatusDetails);
        eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) Util.diff(eventsLikelyCauseVolatility, toTO.eventsLikelyCauseVolatility);
        familiarServicesList = (ListTO) Util.diff(familiarServicesList, toTO.familiarServicesList);
        fieldOfEducation = (MarketsEducationFieldEnum) Util.diff(fieldOfEducation, toTO.fieldOfEducation);
        fieldOfEducationDetails = (String) Util.diff(fieldOfEducationDetails, toTO.fieldOfEducationDetails);
        firstName = (String) Util.diff(firstName, toTO.firstName);
        forexExperience = (MarketsTradingExperienceEnum) Util.diff(forexExperience, toTO.forexExperience);
        forexFrequency = (MarketsTradingFrequencyEnum) Util.diff(forexFrequency, toTO.forexFrequency);
        forexVolume = (MarketsTradingVolumeEnum) Util.diff(forexVolume, toTO.forexVolume);
        // Split across two lines only for width; it is the same single assignment as the others.
        frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) Util
            .diff(frequencyTradingLeveragedProducts, toTO.frequencyTradingLeveragedProducts);

        fullRegistrationBonusTermsAndConditions = (String) Util
            .diff(fullRegistrationBonusTermsAndConditions, toTO.fullRegistrationBonusTermsAndConditions);
        fullRegistrationTermsAndConditions =
            (BooleanTO) Util.diff(fullRegistrationTermsAndConditions, toTO.fullRegistrationTermsAndConditions);
        grossIncome = (MarketsGrossIncomeEnum) Util.diff(grossIncome, toTO.grossIncome);
        grossIncomeDetails = (String) Util.diff(grossIncomeDetails, toTO.grossIncomeDetails);
        haveFinancialExperience = (String) Util.diff(haveFinancialExperience, toTO.haveFinancialExperience);
        haveSecondaryTin = (BooleanTO) Util.diff(haveSecondaryTin, toTO.haveSecondaryTin);
        haveTin = (BooleanTO) Util.diff(haveTin, toTO.haveTin);
        haveUsaTin = (BooleanTO) Util.diff(haveUsaTin, toTO.haveUsaTin);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.diff(homeTinAbsenceReason, toTO.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String) Util.diff(homeTinAbsenceReasonDetails, toTO.homeTinAbsenceReasonDetails);
        homeTinNumber = (String) Util.diff(homeTinNumber, toTO.homeTinNumber);

        incomeSource = (MarketsEmploymentStatusEnum) Util.diff(incomeSource, toTO.incomeSource);
        incomeSourceDetails = (String) Util.diff(incomeSourceDetails, toTO.incomeSourceDetails);
        incomingFundsOrigin = (String) Util.diff(incomingFundsOrigin, toTO.incomingFundsOrigin);
        incomingFundsOriginCountry = (MarketsCountryEnum) Util.diff(incomingFundsOriginCountry, toTO.incomingFundsOriginCountry);
        industry = (MarketsIndustryEnum) Util.diff(industry, toTO.industry);
        industryDetails = (String) Util.diff(industryDetails, toTO.industryDetails);
        knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) Util.diff(knowledgeOfMarkets, toTO.knowledgeOfMarkets);
        language = (MarketsLanguageEnum) Util.diff(language, toTO.language);
        lastName = (String) Util.diff(lastName, toTO.lastName);
        levelOfEducation = (MarketsLevelOfEducationEnum) Util.diff(levelOfEducation, toTO.levelOfEducation);
        leverageAverageLevel = (MarketsLeverageAverageLevelEnum) Util.diff(leverageAverageLevel, toTO.leverageAverageLevel);
        leverageRisks = (MarketsStaLeverageRisksEnum) Util.diff(leverageRisks, toTO.leverageRisks);
        leveragedTradesInCFD = (LeveragedTradesInCFDEnum) Util.diff(leveragedTradesInCFD, toTO.leveragedTradesInCFD);

        liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) Util.diff(liquidatingOpenPositions, toTO.liquidatingOpenPositions);
        loseReaction = (LoseReactionsEnum) Util.diff(loseReaction, toTO.loseReaction);
        marginCall = (MarketsStaMarginCallEnum) Util.diff(marginCall, toTO.marginCall);
        maritalStatus = (MarketsMaritalStatusEnum) Util.diff(maritalStatus, toTO.maritalStatus);
        marketingAllowed = (BooleanTO) Util.diff(marketingAllowed, toTO.marketingAllowed);
        maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) Util.diff(maxAmountLeverage, toTO.maxAmountLeverage);
        // mode is diffed like any other field, so the result's mode, which visitWith reads, comes
        // from Util.diff as well.
        mode = (MarketsSignUpModeEnum) Util.diff(mode, toTO.mode);
        monthOfBirth = Util.diff(monthOfBirth, toTO.monthOfBirth);
        nationalCountryIdentifier = (String) Util.diff(nationalCountryIdentifier, toTO.nationalCountryIdentifier);
        nationality = (MarketsCountryEnum) Util.diff(nationality, toTO.nationality);
        natureOfTransactions = (MarketsNatureOfTransactionsEnum) Util.diff(natureOfTransactions, toTO.natureOfTransactions);
        natureOfTransactionsDetails = (String) Util.diff(natureOfTransactionsDetails, toTO.natureOfTransactionsDetails);
        netDisposableIncome = (MarketsNetDisposableIncomeEnum) Util.diff(netDisposableIncome, toTO.netDisposableIncome);
        netDisposableIncomeDetails = (String) Util.diff(netDisposableIncomeDetails, toTO.netDisposableIncomeDetails);
        netWorth = (MarketsNetWorthEnum) Util.diff(netWorth, toTO.netWorth);
        netWorthDetails = (String) Util.diff(netWorthDetails, toTO.netWorthDetails);
        newIncomeSource = (MarketsIncomeSourceEnum) Util.diff(newIncomeSource, toTO.newIncomeSource);
        notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) Util.diff(notAvailableForTrade, toTO.notAvailableForTrade);
        notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) Util.diff(notTrueAboutCFD, toTO.notTrueAboutCFD);
        occupationDetails = (String) Util.diff(occupationDetails, toTO.occupationDetails);
        orderType = (OrderTypesEnum) Util.diff(orderType, toTO.orderType);
        originOfFundsList = (ListTO) Util.diff(originOfFundsList, toTO.originOfFundsList);
        partnerCompanyName = (String) Util.diff(partnerCompanyName, toTO.partnerCompanyName);
        // The password takes part in the diff with its real value; only toString masks it.
        password = (String) Util.diff(password, toTO.password);
        past2YearsExperience = (MarketsPast2YearsExperienceEnum) Util.diff(past2YearsExperience, toTO.past2YearsExperience);

        personalInformationConfirmed = (BooleanTO) Util.diff(personalInformationConfirmed, toTO.personalInformationConfirmed);
        phone = (String) Util.diff(phone, toTO.phone);
        placeOfBirth = (MarketsCountryEnum) Util.diff(placeOfBirth, toTO.placeOfBirth);
        politicallyExposedPerson = (String) Util.diff(politicallyExposedPerson, toTO.politicallyExposedPerson);
        politicallyExposedPersonDetails = (String) Util.diff(politicallyExposedPersonDetails, toTO.politicallyExposedPersonDetails);
        politicallyExposedPersonFlag = (BooleanTO) Util.diff(politicallyExposedPersonFlag, toTO.politicallyExposedPersonFlag);
        priceAppleDrops = (MarketsStaPriceAppleDropsEnum) Util.diff(priceAppleDrops, toTO.priceAppleDrops);
        promotionCode = (String) Util.diff(promotionCode, toTO.promotionCode);
        qualificationLevel = (MarketsQualificationLevelEnum) Util.diff(qualificationLevel, toTO.qualificationLevel);
        qualificationLevels = (ListTO) Util.diff(qualificationLevels, toTO.qualificationLevels);
        questionApple = (MarketsQuestionAppleEnum) Util.diff(questionApple,toTO.questionApple);
        questionCFDTrading = (MarketsQuestionCFDTradingEnum) Util.diff(questionCFDTrading, toTO.questionCFDTrading);
        questionFacebook = (MarketsQuestionFacebookEnum) Util.diff(questionFacebook, toTO.questionFacebook);
        questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) Util.diff(questionLeverageBehavior, toTO.questionLeverageBehavior);
        questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) Util.diff(questionLeverageMaxPosition, toTO.questionLeverageMaxPosition);
        quiz6Answer = (MarketsQuizAnswerEnum) Util.diff(quiz6Answer, toTO.quiz6Answer);
        quiz7Answer = (MarketsQuizAnswerEnum) Util.diff(quiz7Answer, toTO.quiz7Answer);

        reasonForRegistration = (MarketsReasonForRegistrationEnum) Util.diff(reasonForRegistration, toTO.reasonForRegistration);
        reasonOfRegistrationDetails = (String) Util.diff(reasonOfRegistrationDetails, toTO.reasonOfRegistrationDetails);
        secondaryTinCountry = (MarketsCountryEnum) Util.diff(secondaryTinCountry, toTO.secondaryTinCountry);
        secondaryTinNumber = (String) Util.diff(secondaryTinNumber, toTO.secondaryTinNumber);
        securityAnswer = (String) Util.diff(securityAnswer, toTO.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum) Util.diff(securityQuestion, toTO.securityQuestion);

        signUpStep = (MarketsSignUpStepEnum) Util.diff(signUpStep, toTO.signUpStep);
        socialAccessToken = (String) Util.diff(socialAccessToken, toTO.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.diff(socialNetworkType, toTO.socialNetworkType);
        sourceOfFunds = (MarketsSourceOfFundsEnum) Util.diff(sourceOfFunds, toTO.sourceOfFunds);
        sourceOfFundsDetails = (String) Util.diff(sourceOfFundsDetails, toTO.sourceOfFundsDetails);
        sourceOfIncomeList = (ListTO) Util.diff(sourceOfIncomeList, toTO.sourceOfIncomeList);
        taxResidencyCountry = (MarketsCountryEnum) Util.diff(taxResidencyCountry, toTO.taxResidencyCountry);
        taxableInUSA = (String) Util.diff(taxableInUSA, toTO.taxableInUSA);
        totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) Util.diff(totalTransactionsVolumeCommodities, toTO.totalTransactionsVolumeCommodities);
        totalTransactionsVolumeCommoditiesDetails = (String) Util.diff(totalTransactionsVolumeCommoditiesDetails, toTO.totalTransactionsVolumeCommoditiesDetails);
        totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) Util.diff(totalTransactionsVolumeForex, toTO.totalTransactionsVolumeForex);
        totalTransactionsVolumeForexDetails = (String) Util.diff(totalTransactionsVolumeForexDetails, toTO.totalTransactionsVolumeForexDetails);
        tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) Util.diff(tradeAmountBelowLeverageCommodities, toTO.tradeAmountBelowLeverageCommodities);
        tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) Util.diff(tradeAmountBelowLeverageForex, toTO.tradeAmountBelowLeverageForex);
        tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) Util.diff(tradeAmountDerivatives, toTO.tradeAmountDerivatives);
        tradeQuiz1Answer = (TradeQuiz1AnswerEnum) Util.diff(tradeQuiz1Answer, toTO.tradeQuiz1Answer);
        tradeQuiz2Answer = (TradeQuiz2AnswerEnum) Util.diff(tradeQuiz2Answer, toTO.tradeQuiz2Answer);
        tradeQuiz3Answer = (TradeQuiz3AnswerEnum) Util.diff(tradeQuiz3Answer, toTO.tradeQuiz3Answer);
        tradeQuiz4Answer = (TradeQuiz4AnswerEnum) Util.diff(tradeQuiz4Answer, toTO.tradeQuiz4Answer);
        tradeQuiz5Answer = (TradeQuiz5AnswerEnum) Util.diff(tradeQuiz5Answer, toTO.tradeQuiz5Answer);
        tradingExperience = (MarketsTradingExperienceEnum) Util.diff(tradingExperience, toTO.tradingExperience);
        tradingFrequency = (MarketsTradingFrequencyEnum) Util.diff(tradingFrequency, toTO.tradingFrequency);
        tradingPurpose = (TradingPurposesEnum) Util.diff(tradingPurpose, toTO.tradingPurpose);
        tradingTurnover = (MarketsTradingTurnoverEnum) Util.diff(tradingTurnover, toTO.tradingTurnover);
        tradingTurnoverDetails = (String) Util.diff(tradingTurnoverDetails, toTO.tradingTurnoverDetails);
        trueAboutCFD = (MarketsStaTrueAboutCFDEnum) Util.diff(trueAboutCFD, toTO.trueAboutCFD);
        trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) Util.diff(trueRegardsLeverage, toTO.trueRegardsLeverage);
        usaTinNumber = (String) Util.diff(usaTinNumber, toTO.usaTinNumber);
        userAgreement = (BooleanTO) Util.diff(userAgreement, toTO.userAgreement);
        valueOfInitialDeposit = (String) Util.diff(valueOfInitialDeposit, toTO.valueOfInitialDeposit);
        vipLevel = (MarketsVipLevelEnum) Util.diff(vipLevel, toTO.vipLevel);
        volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) Util.diff(volatilityMarketFluctuates, toTO.volatilityMarketFluctuates);
        workCountries = (ListTO) Util.diff(workCountries, toTO.workCountries);
        workPosition = (TradeWorkPositionEnum) Util.diff(workPosition, toTO.workPosition);
        workPositionDetails = (String) Util.diff(workPositionDetails, toTO.workPositionDetails);
        yearOfBirth = Util.diff(yearOfBirth, toTO.yearOfBirth);
        yearlyInvestedAmount = (YearlyInvestedAmountsEnum) Util.diff(yearlyInvestedAmount, toTO.yearlyInvestedAmount);
        zipCode = (String) Util.diff(zipCode, toTO.zipCode);
    }

    /**
     * Delegates to the parent first, then compares fields one at a time and returns false at the
     * first mismatch. Primitives are compared with != and object fields with a null-safe equals,
     * so two null fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // The unchecked cast relies on super.equals; if that returned true for an object of
        // another type, this line would throw ClassCastException.
        MarketsSignUpTO to = (MarketsSignUpTO) o;

        // Each check reads: when this side is non-null use its equals, otherwise require the other
        // side to be null too. For address "a" against null the first branch runs
        // "a".equals(null), which is false, so the method returns false.
        if (address != null ? !address.equals(to.address) : to.address != null) {
            return false;
        }
        if (allowedCountries != null ? !allowedCountries.equals(to.allowedCountries) : to.allowedCountries != null) {
            return false;
        }
        if (appsFlyerUID != null ? !appsFlyerUID.equals(to.appsFlyerUID) : to.appsFlyerUID != null) {
            return false;
        }
        if (appsFlyerUserId != null ? !appsFlyerUserId.equals(to.appsFlyerUserId) : to.appsFlyerUserId != null) {
            return false;
        }
        if (avoidMarginStop != null ? !avoidMarginStop.equals(to.avoidMarginStop) : to.avoidMarginStop != null) {
            return false;
        }
        if (cfdOwnerAsset != null ? !cfdOwnerAsset.equals(to.cfdOwnerAsset) : to.cfdOwnerAsset != null) {
            return false;
        }
        if (cfdStandFor != null ? !cfdStandFor.equals(to.cfdStandFor) : to.cfdStandFor != null) {
            return false;
        }
        if (cfdVolume != null ? !cfdVolume.equals(to.cfdVolume) : to.cfdVolume != null) {
            return false;
        }
        if (citizenship != null ? !citizenship.equals(to.citizenship) : to.citizenship != null) {
            return false;
        }
        if (city != null ? !city.equals(to.city) : to.city != null) {
            return false;
        }
        // Delegates to CompanyTO.equals, so two transfer objects holding different but equal
        // company objects still match here.
        if (company != null ? !company.equals(to.company) : to.company != null) {
            return false;
        }
        if (country != null ? !country.equals(to.country) : to.country != null) {
            return false;
        }
        // countryCode is an int, so a plain inequality check replaces the null-safe pattern; the
        // same holds for dateOfBirth, the date parts and the primitive booleans.
        if (countryCode != to.countryCode) {
            return false;
        }
        if (currency != null ? !currency.equals(to.currency) : to.currency != null) {
            return false;
        }
        // The full long value is compared here, even though hashCode uses only its low 32 bits.
        if (dateOfBirth != to.dateOfBirth) {
            return false;
        }
        if (dayOfBirth != to.dayOfBirth) {
            return false;
        }
        if (deliveryPeriod != null ? !deliveryPeriod.equals(to.deliveryPeriod) : to.deliveryPeriod != null) {
            return false;
        }
        if (deviceId != null ? !deviceId.equals(to.deviceId) : to.deviceId != null) {
            return false;
        }
        if (differentWithdrawalsDestination != null ? !differentWithdrawalsDestination.equals(to.differentWithdrawalsDestination) : to.differentWithdrawalsDestination != null) {
            return false;
        }
        if (differentWithdrawalsDestinationCountry != null ? !differentWithdrawalsDestinationCountry.equals(to.differentWithdrawalsDestinationCountry) : to.differentWithdrawalsDestinationCountry != null) {
            return false;
        }
        if (differentWithdrawalsDestinationName != null ? !differentWithdrawalsDestinationName.equals(to.differentWithdrawalsDestinationName) : to.differentWithdrawalsDestinationName != null) {
            return false;
        }
        if (electronicVerificationEnabled != null ? !electronicVerificationEnabled.equals(to.electronicVerificationEnabled) : to.electronicVerificationEnabled != null) {
            return false;
        }
        if (email != null ? !email.equals(to.email) : to.email != null) {
            return false;
        }
        if (employmentStatusDetails != null ? !employmentStatusDetails.equals(to.employmentStatusDetails) : to.employmentStatusDetails != null) {
            return false;
        }
        if (eventsLikelyCauseVolatility != null ? !eventsLikelyCauseVolatility.equals(to.eventsLikelyCauseVolatility) : to.eventsLikelyCauseVolatility != null) {
            return false;
        }
        if (familiarServicesList != null ? !familiarServicesList.equals(to.familiarServicesList) : to.familiarServicesList != null) {
            return false;
        }
        if (fieldOfEducation != null ? !fieldOfEducation.equals(to.fieldOfEducation) : to.fieldOfEducation != null) {
            return false;
        }
        if (fieldOfEducationDetails != null ? !fieldOfEducationDetails.equals(to.fieldOfEducationDetails) : to.fieldOfEducationDetails != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(to.firstName) : to.firstName != null) {
            return false;
        }
        if (forexExperience != null ? !forexExperience.equals(to.forexExperience) : to.forexExperience != null) {
            return false;
        }
        if (forexFrequency != null ? !forexFrequency.equals(to.forexFrequency) : to.forexFrequency != null) {
            return false;
        }
        if (forexVolume != null ? !forexVolume.equals(to.forexVolume) : to.forexVolume != null) {
            return false;
        }
        if (frequencyTradingLeveragedProducts != null ? !frequencyTradingLeveragedProducts.equals(to.frequencyTradingLeveragedProducts) : to.frequencyTradingLeveragedProducts != null) {
            return false;
        }
        if (fullRegistrationBonusTermsAndConditions != null ? !fullRegistrationBonusTermsAndConditions.equals(to.fullRegistrationBonusTermsAndConditions) : to.fullRegistrationBonusTermsAndConditions != null) {
            return false;
        }
        if (fullRegistrationTermsAndConditions != null ? !fullRegistrationTermsAndConditions.equals(to.fullRegistrationTermsAndConditions) : to.fullRegistrationTermsAndConditions != null) {
            return false;
        }
        if (grossIncome != null ? !grossIncome.equals(to.grossIncome) : to.grossIncome != null) {
            return false;
        }
        if (grossIncomeDetails != null ? !grossIncomeDetails.equals(to.grossIncomeDetails) : to.grossIncomeDetails != null) {
            return false;
        }
        if (hasFinancialExperience != to.hasFinancialExperience) {
            return false;
        }
        if (haveFinancialExperience != null ? !haveFinancialExperience.equals(to.haveFinancialExperience) : to.haveFinancialExperience != null) {
            return false;
        }
        if (haveSecondaryTin != null ? !haveSecondaryTin.equals(to.haveSecondaryTin) : to.haveSecondaryTin != null) {
            return false;
        }
        if (haveTin != null ? !haveTin.equals(to.haveTin) : to.haveTin != null) {
            return false;
        }
        if (haveUsaTin != null ? !haveUsaTin.equals(to.haveUsaTin) : to.haveUsaTin != null) {
            return false;
        }
        if (homeTinAbsenceReason != null ? !homeTinAbsenceReason.equals(to.homeTinAbsenceReason) : to.homeTinAbsenceReason != null) {
            return false;
        }
        if (homeTinAbsenceReasonDetails != null ? !homeTinAbsenceReasonDetails.equals(to.homeTinAbsenceReasonDetails) : to.homeTinAbsenceReasonDetails != null) {
            return false;
        }
        if (homeTinNumber != null ? !homeTinNumber.equals(to.homeTinNumber) : to.homeTinNumber != null) {
            return false;
        }
        if (incomeSource != null ? !incomeSource.equals(to.incomeSource) : to.incomeSource != null) {
            return false;
        }
        if (incomeSourceDetails != null ? !incomeSourceDetails.equals(to.incomeSourceDetails) : to.incomeSourceDetails != null) {
            return false;
        }
        if (incomingFundsOrigin != null ? !incomingFundsOrigin.equals(to.incomingFundsOrigin) : to.incomingFundsOrigin != null) {
            return false;
        }
        if (incomingFundsOriginCountry != null ? !incomingFundsOriginCountry.equals(to.incomingFundsOriginCountry) : to.incomingFundsOriginCountry != null) {
            return false;
        }
        if (industry != null ? !industry.equals(to.industry) : to.industry != null) {
            return false;
        }
        if (industryDetails != null ? !industryDetails.equals(to.industryDetails) : to.industryDetails != null) {
            return false;
        }
        // The primitive marketing flag is compared separately from the BooleanTO marketingAllowed
        // checked further down; two objects differing only in one of them are unequal.
        if (isMarketingAllowed != to.isMarketingAllowed) {
            return false;
        }
        if (knowledgeOfMarkets != null ? !knowledgeOfMarkets.equals(to.knowledgeOfMarkets) : to.knowledgeOfMarkets != null) {
            return false;
        }
        if (language != null ? !language.equals(to.language) : to.language != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(to.lastName) : to.lastName != null) {
            return false;
        }
        if (levelOfEducation != null ? !levelOfEducation.equals(to.levelOfEducation) : to.levelOfEducation != null) {
            return false;
        }
        if (leverageAverageLevel != null ? !leverageAverageLevel.equals(to.leverageAverageLevel) : to.leverageAverageLevel != null) {
            return false;
        }
        if (leverageRisks != null ? !leverageRisks.equals(to.leverageRisks) : to.leverageRisks != null) {
            return false;
        }
        if (leveragedTradesInCFD != null ? !leveragedTradesInCFD.equals(to.leveragedTradesInCFD) : to.leveragedTradesInCFD != null) {
            return false;
        }
        if (liquidatingOpenPositions != null ? !liquidatingOpenPositions.equals(to.liquidatingOpenPositions) : to.liquidatingOpenPositions != null) {
            return false;
        }
        if (loseReaction != null ? !loseReaction.equals(to.loseReaction) : to.loseReaction != null) {
            return false;
        }
        if (marginCall != null ? !marginCall.equals(to.marginCall) : to.marginCall != null) {
            return false;
        }
        if (maritalStatus != null ? !maritalStatus.equals(to.maritalStatus) : to.maritalStatus != null) {
            return false;
        }
        if (marketingAllowed != null ? !marketingAllowed.equals(to.marketingAllowed) : to.marketingAllowed != null) {
            return false;
        }
        if (maxAmountLeverage != null ? !maxAmountLeverage.equals(to.maxAmountLeverage) : to.maxAmountLeverage != null) {
            return false;
        }
        // mode is part of equality, so two objects with the same answers but different modes are
        // unequal.
        if (mode != null ? !mode.equals(to.mode) : to.mode != null) {
            return false;
        }
        if (monthOfBirth != to.monthOfBirth) {
            return false;
        }
        if (nationalCountryIdentifier != null ? !nationalCountryIdentifier.equals(to.nationalCountryIdentifier) : to.nationalCountryIdentifier != null) {
            return false;
        }
        if (nationality != null ? !nationality.equals(to.nationality) : to.nationality != null) {
            return false;
        }
        if (natureOfTransactions != null ? !natureOfTransactions.equals(to.natureOfTransactions) : to.natureOfTransactions != null) {
            return false;
        }
        if (natureOfTransactionsDetails != null ? !natureOfTransactionsDetails.equals(to.natureOfTransactionsDetails) : to.natureOfTransactionsDetails != null) {
            return false;
        }
        if (netDisposableIncome != null ? !netDisposableIncome.equals(to.netDisposableIncome) : to.netDisposableIncome != null) {
            return false;
        }
        if (netDisposableIncomeDetails != null ? !netDisposableIncomeDetails.equals(to.netDisposableIncomeDetails) : to.netDisposableIncomeDetails != null) {
            return false;
        }
        if (netWorth != null ? !netWorth.equals(to.netWorth) : to.netWorth != null) {
            return false;
        }
        if (netWorthDetails != null ? !netWorthDetails.equals(to.netWorthDetails) : to.netWorthDetails != null) {
            return false;
        }
        if (newIncomeSource != null ? !newIncomeSource.equals(to.newIncomeSource) : to.newIncomeSource != null) {
            return false;
        }
        if (notAvailableForTrade != null ? !notAvailableForTrade.equals(to.notAvailableForTrade) : to.notAvailableForTrade != null) {
            return false;
        }
        if (notTrueAboutCFD != null ? !notTrueAboutCFD.equals(to.notTrueAboutCFD) : to.notTrueAboutCFD != null) {
            return false;
        }
        if (occupationDetails != null ? !occupationDetails.equals(to.occupationDetails) : to.occupationDetails != null) {
            return false;
        }
        if (orderType != null ? !orderType.equals(to.orderType) : to.orderType != null) {
            return false;
        }
        if (originOfFundsList != null ? !originOfFundsList.equals(to.originOfFundsList) : to.originOfFundsList != null) {
            return false;
        }
        if (partnerCompanyName != null ? !partnerCompanyName.equals(to.partnerCompanyName) : to.partnerCompanyName != null) {
            return false;
        }
        // The real password takes part in equality; toString masking has no effect here.
        if (password != null ? !password.equals(to.password) : to.password != null) {
            return false;
        }
        if (past2YearsExperience != null ? !past2YearsExperience.equals(to.past2YearsExperience) : to.past2YearsExperience != null) {
            return false;
        }
        if (personalInformationConfirmed != null ? !personalInformationConfirmed.equals(to.personalInformationConfirmed) : to.personalInformationConfirmed != null) {
            return false;
        }
        if (phone != null ? !phone.equals(to.phone) : to.phone != null) {
            return false;
        }
        // Primitive boolean compared directly; a stream below protocol 57 leaves this at whatever
        // the object already held.
        if (phoneVerified != to.phoneVerified) {
            return false;
        }
        if (placeOfBirth != null ? !placeOfBirth.equals(to.placeOfBirth) : to.placeOfBirth != null) {
            return false;
        }
        if (politicallyExposedPerson != null ? !politicallyExposedPerson.equals(to.politicallyExposedPerson) : to.politicallyExposedPerson != null) {
            return false;
        }
        if (politicallyExposedPersonDetails != null ? !politicallyExposedPersonDetails.equals(to.politicallyExposedPersonDetails) : to.politicallyExposedPersonDetails != null) {
            return false;
        }
        if (politicallyExposedPersonFlag != null ? !politicallyExposedPersonFlag.equals(to.politicallyExposedPersonFlag) : to.politicallyExposedPersonFlag != null) {
            return false;
        }
        if (priceAppleDrops != null ? !priceAppleDrops.equals(to.priceAppleDrops) : to.priceAppleDrops != null) {
            return false;
        }
        if (promotionCode != null ? !promotionCode.equals(to.promotionCode) : to.promotionCode != null) {
            return false;
        }
        if (qualificationLevel != null ? !qualificationLevel.equals(to.qualificationLevel) : to.qualificationLevel != null) {
            return false;
        }
        if (qualificationLevels != null ? !qualificationLevels.equals(to.qualificationLevels) : to.qualificationLevels != null) {
            return false;
        }
        if (questionApple != null ? !questionApple.equals(to.questionApple) : to.questionApple != null) {
            return false;
        }
        if (questionCFDTrading != null ? !questionCFDTrading.equals(to.questionCFDTrading) : to.questionCFDTrading != null) {
            return false;
        }
        if (questionFacebook != null ? !questionFacebook.equals(to.questionFacebook) : to.questionFacebook != null) {
            return false;
        }
        if (questionLeverageBehavior != null ? !questionLeverageBehavior.equals(to.questionLeverageBehavior) : to.questionLeverageBehavior != null) {
            return false;
        }
        if (questionLeverageMaxPosition != null ? !questionLeverageMaxPosition.equals(to.questionLeverageMaxPosition) : to.questionLeverageMaxPosition != null) {
            return false;
        }
        if (quiz6Answer != null ? !quiz6Answer.equals(to.quiz6Answer) : to.quiz6Answer != null) {
            return false;
        }
        if (quiz7Answer != null ? !quiz7Answer.equals(to.quiz7Answer) : to.quiz7Answer != null) {
            return false;
        }
        if (reasonForRegistration != null ? !reasonForRegistration.equals(to.reasonForRegistration) : to.reasonForRegistration != null) {
            return false;
        }
        if (reasonOfRegistrationDetails != null ? !reasonOfRegistrationDetails.equals(to.reasonOfRegistrationDetails) : to.reasonOfRegistrationDetails != null) {
            return false;
        }
        if (registrationFinished != to.registrationFinished) {
            return false;
        }
        if (riskAccepted != to.riskAccepted) {
            return false;
        }
        if (secondaryTinCountry != null ? !secondaryTinCountry.equals(to.secondaryTinCountry) : to.secondaryTinCountry != null) {
            return false;
        }
        if (secondaryTinNumber != null ? !secondaryTinNumber.equals(to.secondaryTinNumber) : to.secondaryTinNumber != null) {
            return false;
        }
        if (securityAnswer != null ? !securityAnswer.equals(to.securityAnswer) : to.securityAnswer != null) {
            return false;
        }
        if (securityQuestion != null ? !securityQuestion.equals(to.securityQuestion) : to.securityQuestion != null) {
            return false;
        }
        if (signUpStep != null ? !signUpStep.equals(to.signUpStep) : to.signUpStep != null) {
            return false;
        }
        if (socialAccessToken != null ? !socialAccessToken.equals(to.socialAccessToken) : to.socialAccessToken != null) {
            return false;
        }
        // Compared with equals like the other enums, even though its default is UNDEFINED rather
        // than UNKNOWN.
        if (socialNetworkType != null ? !socialNetworkType.equals(to.socialNetworkType) : to.socialNetworkType != null) {
            return false;
        }
        if (sourceOfFunds != null ? !sourceOfFunds.equals(to.sourceOfFunds) : to.sourceOfFunds != null) {
            return false;
        }
        if (sourceOfFundsDetails != null ? !sourceOfFundsDetails.equals(to.sourceOfFundsDetails) : to.sourceOfFundsDetails != null) {
            return false;
        }
        if (sourceOfIncomeList != null ? !sourceOfIncomeList.equals(to.sourceOfIncomeList) : to.sourceOfIncomeList != null) {
            return false;
        }
        if (taxResidencyCountry != null ? !taxResidencyCountry.equals(to.taxResidencyCountry) : to.taxResidencyCountry != null) {
            return false;
        }
        if (taxableInUS != to.taxableInUS) {
            return false;
        }
        if (taxableInUSA != null ? !taxableInUSA.equals(to.taxableInUSA) : to.taxableInUSA != null) {
            return false;
        }
        if (totalTransactionsVolumeCommodities != null ? !totalTransactionsVolumeCommodities.equals(to.totalTransactionsVolumeCommodities) : to.totalTransactionsVolumeCommodities != null) {
            return false;
        }
        if (totalTransactionsVolumeCommoditiesDetails != null ? !totalTransactionsVolumeCommoditiesDetails.equals(to.totalTransactionsVolumeCommoditiesDetails) : to.totalTransactionsVolumeCommoditiesDetails != null) {
            return false;
        }
        if (totalTransactionsVolumeForex != null ? !totalTransactionsVolumeForex.equals(to.totalTransactionsVolumeForex) : to.totalTransactionsVolumeForex != null) {
            return false;
        }
        if (totalTransactionsVolumeForexDetails != null ? !totalTransactionsVolumeForexDetails.equals(to.totalTransactionsVolumeForexDetails) : to.totalTransactionsVolumeForexDetails != null) {
            return false;
        }
        if (tradeAmountBelowLeverageCommodities != null ? !tradeAmountBelowLeverageCommodities.equals(to.tradeAmountBelowLeverageCommodities) : to.tradeAmountBelowLeverageCommodities != null) {
            return false;
        }
        if (tradeAmountBelowLeverageForex != null ? !tradeAmountBelowLeverageForex.equals(to.tradeAmountBelowLeverageForex) : to.tradeAmountBelowLeverageForex != null) {
            return false;
        }
        if (tradeAmountDerivatives != null ? !tradeAmountDerivatives.equals(to.tradeAmountDerivatives) : to.tradeAmountDerivatives != null) {
            return false;
        }
        if (tradeQuiz1Answer != null ? !tradeQuiz1Answer.equals(to.tradeQuiz1Answer) : to.tradeQuiz1Answer != null) {
            return false;
        }
        if (tradeQuiz2Answer != null ? !tradeQuiz2Answer.equals(to.tradeQuiz2Answer) : to.tradeQuiz2Answer != null) {
            return false;
        }
        if (tradeQuiz3Answer != null ? !tradeQuiz3Answer.equals(to.tradeQuiz3Answer) : to.tradeQuiz3Answer != null) {
            return false;
        }
        if (tradeQuiz4Answer != null ? !tradeQuiz4Answer.equals(to.tradeQuiz4Answer) : to.tradeQuiz4Answer != null) {
            return false;
        }
        if (tradeQuiz5Answer != null ? !tradeQuiz5Answer.equals(to.tradeQuiz5Answer) : to.tradeQuiz5Answer != null) {
            return false;
        }
        if (tradingExperience != null ? !tradingExperience.equals(to.tradingExperience) : to.tradingExperience != null) {
            return false;
        }
        if (tradingFrequency != null ? !tradingFrequency.equals(to.tradingFrequency) : to.tradingFrequency != null) {
            return false;
        }
        if (tradingPurpose != null ? !tradingPurpose.equals(to.tradingPurpose) : to.tradingPurpose != null) {
            return false;
        }
        if (tradingTurnover != null ? !tradingTurnover.equals(to.tradingTurnover) : to.tradingTurnover != null) {
            return false;
        }
        if (tradingTurnoverDetails != null ? !tradingTurnoverDetails.equals(to.tradingTurnoverDetails) : to.tradingTurnoverDetails != null) {
            return false;
        }
        if (trueAboutCFD != null ? !trueAboutCFD.equals(to.trueAboutCFD) : to.trueAboutCFD != null) {
            return false;
        }
        if (trueRegardsLeverage != null ? !trueRegardsLeverage.equals(to.trueRegardsLeverage) : to.trueRegardsLeverage != null) {
            return false;
        }
        if (usaTinNumber != null ? !usaTinNumber.equals(to.usaTinNumber) : to.usaTinNumber != null) {
            return false;
        }
        if (userAgreement != null ? !userAgreement.equals(to.userAgreement) : to.userAgreement != null) {
            return false;
        }
        if (valueOfInitialDeposit != null ? !valueOfInitialDeposit.equals(to.valueOfInitialDeposit) : to.valueOfInitialDeposit != null) {
            return false;
        }
        if (vipLevel != null ? !vipLevel.equals(to.vipLevel) : to.vipLevel != null) {
            return false;
        }
        if (volatilityMarketFluctuates != null ? !volatilityMarketFluctuates.equals(to.volatilityMarketFluctuates) : to.volatilityMarketFluctuates != null) {
            return false;
        }
        if (workCountries != null ? !workCountries.equals(to.workCountries) : to.workCountries != null) {
            return false;
        }
        if (workPosition != null ? !workPosition.equals(to.workPosition) : to.workPosition != null) {
            return false;
        }
        if (workPositionDetails != null ? !workPositionDetails.equals(to.workPositionDetails) : to.workPositionDetails != null) {
            return false;
        }
        // The last of the three int date parts; day and month were checked earlier in alphabetical
        // order.
        if (yearOfBirth != to.yearOfBirth) {
            return false;
        }
        if (yearlyInvestedAmount != null ? !yearlyInvestedAmount.equals(to.yearlyInvestedAmount) : to.yearlyInvestedAmount != null) {
            return false;
        }
        if (zipCode != null ? !zipCode.equals(to.zipCode) : to.zipCode != null) {
            return false;
        }
        // Reached only when every listed field matched; hashCode folds in the same fields, which
        // keeps equal objects hashing alike.
        return true;
    }

    /**
     * Starts from the parent's hash and, for each field in the same order as equals, multiplies
     * the running value by 31 and adds the field's share: 0 for null, its hashCode otherwise, 1 or
     * 0 for booleans, and the value itself for int fields.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Worked start: if super.hashCode() gave 7 and address were "a", whose String hash is 97,
        // the first step yields 31 * 7 + 97 = 314; later multiplications may overflow, and int
        // arithmetic wraps around.
        int result = super.hashCode();
        // Each field term is computed fresh on every call; nothing is cached, so a change to any
        // field changes the next result.
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result + ((allowedCountries == null) ? 0 : allowedCountries.hashCode());
        result = prime * result + ((appsFlyerUID == null) ? 0 : appsFlyerUID.hashCode());
        result = prime * result + ((appsFlyerUserId == null) ? 0 : appsFlyerUserId.hashCode());
        result = prime * result + ((avoidMarginStop == null) ? 0 : avoidMarginStop.hashCode());
        result = prime * result + ((cfdOwnerAsset == null) ? 0 : cfdOwnerAsset.hashCode());
        result = prime * result + ((cfdStandFor == null) ? 0 : cfdStandFor.hashCode());
        result = prime * result + ((cfdVolume == null) ? 0 : cfdVolume.hashCode());
        result = prime * result + ((citizenship == null) ? 0 : citizenship.hashCode());
        result = prime * result + ((city == null) ? 0 : city.hashCode());
        // The company hash comes from CompanyTO.hashCode, consistent with equals delegating to
        // CompanyTO.equals.
        result = prime * result + ((company == null) ? 0 : company.hashCode());
        result = prime * result + ((country == null) ? 0 : country.hashCode());
        // int fields are added as they are; a countryCode of 44 adds 44 at this step.
        result = prime * result + countryCode;
        result = prime * result + ((currency == null) ? 0 : currency.hashCode());
        // The cast keeps only the low 32 bits of the long, so 5 and 4294967301, which is 2 to the
        // 32 plus 5, contribute the same value; equals still tells them apart.
        result = prime * result + (int) dateOfBirth;
        result = prime * result + dayOfBirth;
        result = prime * result + ((deliveryPeriod == null) ? 0 : deliveryPeriod.hashCode());
        result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
        result = prime * result + ((differentWithdrawalsDestination == null) ? 0 : differentWithdrawalsDestination.hashCode());
        result = prime * result + ((differentWithdrawalsDestinationCountry == null) ? 0 : differentWithdrawalsDestinationCountry.hashCode());
        result = prime * result + ((differentWithdrawalsDestinationName == null) ? 0 : differentWithdrawalsDestinationName.hashCode());
        result = prime * result + ((electronicVerificationEnabled == null) ? 0 : electronicVerificationEnabled.hashCode());
        result = prime * result + ((email == null) ? 0 : email.hashCode());
        result = prime * result + ((employmentStatusDetails == null) ? 0 : employmentStatusDetails.hashCode());
        result = prime * result + ((eventsLikelyCauseVolatility == null) ? 0 : eventsLikelyCauseVolatility.hashCode());
        result = prime * result + ((familiarServicesList == null) ? 0 : familiarServicesList.hashCode());
        result = prime * result + ((fieldOfEducation == null) ? 0 : fieldOfEducation.hashCode());
        result = prime * result + ((fieldOfEducationDetails == null) ? 0 : fieldOfEducationDetails.hashCode());
        result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
        result = prime * result + ((forexExperience == null) ? 0 : forexExperience.hashCode());
        result = prime * result + ((forexFrequency == null) ? 0 : forexFrequency.hashCode());
        result = prime * result + ((forexVolume == null) ? 0 : forexVolume.hashCode());
        result = prime * result + ((frequencyTradingLeveragedProducts == null) ? 0 : frequencyTradingLeveragedProducts.hashCode());
        result = prime * result + ((fullRegistrationBonusTermsAndConditions == null) ? 0 : fullRegistrationBonusTermsAndConditions.hashCode());
        result = prime * result + ((fullRegistrationTermsAndConditions == null) ? 0 : fullRegistrationTermsAndConditions.hashCode());
        result = prime * result + ((grossIncome == null) ? 0 : grossIncome.hashCode());
        result = prime * result + ((grossIncomeDetails == null) ? 0 : grossIncomeDetails.hashCode());
        // Booleans add 1 for true and 0 for false, so isMarketingAllowed at its default true adds
        // 1 at its step.
        result = prime * result + (hasFinancialExperience ? 1 : 0);
        result = prime * result + ((haveFinancialExperience == null) ? 0 : haveFinancialExperience.hashCode());
        result = prime * result + ((haveSecondaryTin == null) ? 0 : haveSecondaryTin.hashCode());
        result = prime * result + ((haveTin == null) ? 0 : haveTin.hashCode());
        result = prime * result + ((haveUsaTin == null) ? 0 : haveUsaTin.hashCode());
        result = prime * result + ((homeTinAbsenceReason == null) ? 0 : homeTinAbsenceReason.hashCode());
        result = prime * result + ((homeTinAbsenceReasonDetails == null) ? 0 : homeTinAbsenceReasonDetails.hashCode());
        result = prime * result + ((homeTinNumber == null) ? 0 : homeTinNumber.hashCode());
        result = prime * result + ((incomeSource == null) ? 0 : incomeSource.hashCode());
        result = prime * result + ((incomeSourceDetails == null) ? 0 : incomeSourceDetails.hashCode());
        result = prime * result + ((incomingFundsOrigin == null) ? 0 : incomingFundsOrigin.hashCode());
        result = prime * result + ((incomingFundsOriginCountry == null) ? 0 : incomingFundsOriginCountry.hashCode());
        result = prime * result + ((industry == null) ? 0 : industry.hashCode());
        result = prime * result + ((industryDetails == null) ? 0 : industryDetails.hashCode());
        result = prime * result + (isMarketingAllowed ? 1 : 0);
        result = prime * result + ((knowledgeOfMarkets == null) ? 0 : knowledgeOfMarkets.hashCode());
        result = prime * result + ((language == null) ? 0 : language.hashCode());
        result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
        result = prime * result + ((levelOfEducation == null) ? 0 : levelOfEducation.hashCode());
        result = prime * result + ((leverageAverageLevel == null) ? 0 : leverageAverageLevel.hashCode());
        result = prime * result + ((leverageRisks == null) ? 0 : leverageRisks.hashCode());
        result = prime * result + ((leveragedTradesInCFD == null) ? 0 : leveragedTradesInCFD.hashCode());
        result = prime * result + ((liquidatingOpenPositions == null) ? 0 : liquidatingOpenPositions.hashCode());
        result = prime * result + ((loseReaction == null) ? 0 : loseReaction.hashCode());
        result = prime * result + ((marginCall == null) ? 0 : marginCall.hashCode());
        result = prime * result + ((maritalStatus == null) ? 0 : maritalStatus.hashCode());
        result = prime * result + ((marketingAllowed == null) ? 0 : marketingAllowed.hashCode());
        result = prime * result + ((maxAmountLeverage == null) ? 0 : maxAmountLeverage.hashCode());
        // mode contributes like other enums, matching its role in equals.
        result = prime * result + ((mode == null) ? 0 : mode.hashCode());
        result = prime * result + monthOfBirth;
        result = prime * result + ((nationalCountryIdentifier == null) ? 0 : nationalCountryIdentifier.hashCode());
        result = prime * result + ((nationality == null) ? 0 : nationality.hashCode());
        result = prime * result + ((natureOfTransactions == null) ? 0 : natureOfTransactions.hashCode());
        result = prime * result + ((natureOfTransactionsDetails == null) ? 0 : natureOfTransactionsDetails.hashCode());
        result = prime * result + ((netDisposableIncome == null) ? 0 : netDisposableIncome.hashCode());
        result = prime * result + ((netDisposableIncomeDetails == null) ? 0 : netDisposableIncomeDetails.hashCode());
        result = prime * result + ((netWorth == null) ? 0 : netWorth.hashCode());
        result = prime * result + ((netWorthDetails == null) ? 0 : netWorthDetails.hashCode());
        result = prime * result + ((newIncomeSource == null) ? 0 : newIncomeSource.hashCode());
        result = prime * result + ((notAvailableForTrade == null) ? 0 : notAvailableForTrade.hashCode());
        result = prime * result + ((notTrueAboutCFD == null) ? 0 : notTrueAboutCFD.hashCode());
        result = prime * result + ((occupationDetails == null) ? 0 : occupationDetails.hashCode());
        result = prime * result + ((orderType == null) ? 0 : orderType.hashCode());
        result = prime * result + ((originOfFundsList == null) ? 0 : originOfFundsList.hashCode());
        result = prime * result + ((partnerCompanyName == null) ? 0 : partnerCompanyName.hashCode());
        // The real password feeds the hash, the same value equals compares.
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        result = prime * result + ((past2YearsExperience == null) ? 0 : past2YearsExperience.hashCode());
        result = prime * result + ((personalInformationConfirmed == null) ? 0 : personalInformationConfirmed.hashCode());
        result = prime * result + ((phone == null) ? 0 : phone.hashCode());
        result = prime * result + (phoneVerified ? 1 : 0);
        result = prime * result + ((placeOfBirth == null) ? 0 : placeOfBirth.hashCode());
        result = prime * result + ((politicallyExposedPerson == null) ? 0 : politicallyExposedPerson.hashCode());
        result = prime * result + ((politicallyExposedPersonDetails == null) ? 0 : politicallyExposedPersonDetails.hashCode());
        result = prime * result + ((politicallyExposedPersonFlag == null) ? 0 : politicallyExposedPersonFlag.hashCode());
        result = prime * result + ((priceAppleDrops == null) ? 0 : priceAppleDrops.hashCode());
        result = prime * result + ((promotionCode == null) ? 0 : promotionCode.hashCode());
        result = prime * result + ((qualificationLevel == null) ? 0 : qualificationLevel.hashCode());
        result = prime * result + ((qualificationLevels == null) ? 0 : qualificationLevels.hashCode());
        result = prime * result + ((questionApple == null) ? 0 : questionApple.hashCode());
        result = prime * result + ((questionCFDTrading == null) ? 0 : questionCFDTrading.hashCode());
        result = prime * result + ((questionFacebook == null) ? 0 : questionFacebook.hashCode());
        result = prime * result + ((questionLeverageBehavior == null) ? 0 : questionLeverageBehavior.hashCode());
        result = prime * result + ((questionLeverageMaxPosition == null) ? 0 : questionLeverageMaxPosition.hashCode());
        result = prime * result + ((quiz6Answer == null) ? 0 : quiz6Answer.hashCode());
        result = prime * result + ((quiz7Answer == null) ? 0 : quiz7Answer.hashCode());
        result = prime * result + ((reasonForRegistration == null) ? 0 : reasonForRegistration.hashCode());
        result = prime * result + ((reasonOfRegistrationDetails == null) ? 0 : reasonOfRegistrationDetails.hashCode());
        result = prime * result + (registrationFinished ? 1 : 0);
        result = prime * result + (riskAccepted ? 1 : 0);
        result = prime * result + ((secondaryTinCountry == null) ? 0 : secondaryTinCountry.hashCode());
        result = prime * result + ((secondaryTinNumber == null) ? 0 : secondaryTinNumber.hashCode());
        result = prime * result + ((securityAnswer == null) ? 0 : securityAnswer.hashCode());
        result = prime * result + ((securityQuestion == null) ? 0 : securityQuestion.hashCode());
        result = prime * result + ((signUpStep == null) ? 0 : signUpStep.hashCode());
        result = prime * result + ((socialAccessToken == null) ? 0 : socialAccessToken.hashCode());
        result = prime * result + ((socialNetworkType == null) ? 0 : socialNetworkType.hashCode());
        result = prime * result + ((sourceOfFunds == null) ? 0 : sourceOfFunds.hashCode());
        result = prime * result + ((sourceOfFundsDetails == null) ? 0 : sourceOfFundsDetails.hashCode());
        result = prime * result + ((sourceOfIncomeList == null) ? 0 : sourceOfIncomeList.hashCode());
        result = prime * result + ((taxResidencyCountry == null) ? 0 : taxResidencyCountry.hashCode());
        result = prime * result + (taxableInUS ? 1 : 0);
        result = prime * result + ((taxableInUSA == null) ? 0 : taxableInUSA.hashCode());
        result = prime * result + ((totalTransactionsVolumeCommodities == null) ? 0 : totalTransactionsVolumeCommodities.hashCode());
        result = prime * result + ((totalTransactionsVolumeCommoditiesDetails == null) ? 0 : totalTransactionsVolumeCommoditiesDetails.hashCode());
        result = prime * result + ((totalTransactionsVolumeForex == null) ? 0 : totalTransactionsVolumeForex.hashCode());
        result = prime * result + ((totalTransactionsVolumeForexDetails == null) ? 0 : totalTransactionsVolumeForexDetails.hashCode());
        result = prime * result + ((tradeAmountBelowLeverageCommodities == null) ? 0 : tradeAmountBelowLeverageCommodities.hashCode());
        result = prime * result + ((tradeAmountBelowLeverageForex == null) ? 0 : tradeAmountBelowLeverageForex.hashCode());
        result = prime * result + ((tradeAmountDerivatives == null) ? 0 : tradeAmountDerivatives.hashCode());
        result = prime * result + ((tradeQuiz1Answer == null) ? 0 : tradeQuiz1Answer.hashCode());
        result = prime * result + ((tradeQuiz2Answer == null) ? 0 : tradeQuiz2Answer.hashCode());
        result = prime * result + ((tradeQuiz3Answer == null) ? 0 : tradeQuiz3Answer.hashCode());
        result = prime * result + ((tradeQuiz4Answer == null) ? 0 : tradeQuiz4Answer.hashCode());
        result = prime * result + ((tradeQuiz5Answer == null) ? 0 : tradeQuiz5Answer.hashCode());
        result = prime * result + ((tradingExperience == null) ? 0 : tradingExperience.hashCode());
        result = prime * result + ((tradingFrequency == null) ? 0 : tradingFrequency.hashCode());
        result = prime * result + ((tradingPurpose == null) ? 0 : tradingPurpose.hashCode());
        result = prime * result + ((tradingTurnover == null) ? 0 : tradingTurnover.hashCode());
        result = prime * result + ((tradingTurnoverDetails == null) ? 0 : tradingTurnoverDetails.hashCode());
        result = prime * result + ((trueAboutCFD == null) ? 0 : trueAboutCFD.hashCode());
        result = prime * result + ((trueRegardsLeverage == null) ? 0 : trueRegardsLeverage.hashCode());
        result = prime * result + ((usaTinNumber == null) ? 0 : usaTinNumber.hashCode());
        result = prime * result + ((userAgreement == null) ? 0 : userAgreement.hashCode());
        result = prime * result + ((valueOfInitialDeposit == null) ? 0 : valueOfInitialDeposit.hashCode());
        result = prime * result + ((vipLevel == null) ? 0 : vipLevel.hashCode());
        result = prime * result + ((volatilityMarketFluctuates == null) ? 0 : volatilityMarketFluctuates.hashCode());
        result = prime * result + ((workCountries == null) ? 0 : workCountries.hashCode());
        result = prime * result + ((workPosition == null) ? 0 : workPosition.hashCode());
        result = prime * result + ((workPositionDetails == null) ? 0 : workPositionDetails.hashCode());
        // yearOfBirth is added as its raw int, like the day and month.
        result = prime * result + yearOfBirth;
        result = prime * result + ((yearlyInvestedAmount == null) ? 0 : yearlyInvestedAmount.hashCode());
        result = prime * result + ((zipCode == null) ? 0 : zipCode.hashCode());
        // A field folded in here must also be compared in equals; otherwise objects equal by
        // equals could get different hashes.
        return result;
    }

    /**
     * Mirror of diffImpl: after the parent's patch step, replaces each field with Util.patch of
     * its current value and the value held by the diff object. The statements run in a slightly
     * different order from diffImpl, which has no effect because each one touches only its own
     * field.
     */
    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        // The cast throws ClassCastException when the diff is not a MarketsSignUpTO.
        MarketsSignUpTO arg = (MarketsSignUpTO)diff;
        // appsFlyerUID is patched before address here, while diffImpl lists address first; each
        // line stands alone, so the order is free.
        appsFlyerUID = (String) Util.patch(appsFlyerUID, arg.appsFlyerUID);
        appsFlyerUserId = (String) Util.patch(appsFlyerUserId, arg.appsFlyerUserId);
        address = (String) Util.patch(address, arg.address);
        avoidMarginStop = (MarketsStaAvoidMarginStopEnum) Util.patch(avoidMarginStop, arg.avoidMarginStop);
        allowedCountries = (ListTO) Util.patch(allowedCountries, arg.allowedCountries);
        cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) Util.patch(cfdOwnerAsset, arg.cfdOwnerAsset);
        cfdStandFor = (MarketsStaCfdStandForEnum) Util.patch(cfdStandFor, arg.cfdStandFor);
        cfdVolume = (MarketsTradingVolumeEnum) Util.patch(cfdVolume, arg.cfdVolume);
        citizenship = (MarketsCountryEnum) Util.patch(citizenship, arg.citizenship);
        city = (String) Util.patch(city, arg.city);
        // The CompanyTO is patched as a whole through Util.patch, like the other object fields.
        company = (CompanyTO) Util.patch(company, arg.company);
        country = (MarketsCountryEnum) Util.patch(country, arg.country);
        // int and long fields use primitive overloads of Util.patch and need no cast.
        countryCode = Util.patch(countryCode, arg.countryCode);
        currency = (MarketsCurrencyEnum) Util.patch(currency, arg.currency);
        dateOfBirth = Util.patch(dateOfBirth, arg.dateOfBirth);
        dayOfBirth = Util.patch(dayOfBirth, arg.dayOfBirth);
        deliveryPeriod = (MarketsStaDeliveryPeriodEnum) Util.patch(deliveryPeriod, arg.deliveryPeriod);
        deviceId = (String) Util.patch(deviceId, arg.deviceId);
        differentWithdrawalsDestination = (BooleanTO) Util.patch(differentWithdrawalsDestination, arg.differentWithdrawalsDestination);
        differentWithdrawalsDestinationCountry = (MarketsCountryEnum) Util.patch(differentWithdrawalsDestinationCountry, arg.differentWithdrawalsDestinationCountry);
        differentWithdrawalsDestinationName = (String) Util.patch(differentWithdrawalsDestinationName, arg.differentWithdrawalsDestinationName);
        electronicVerificationEnabled = (BooleanTO) Util.patch(electronicVerificationEnabled, arg.electronicVerificationEnabled);
        email = (String) Util.patch(email, arg.email);
        employmentStatusDetails = (String) Util.patch(employmentStatusDetails, arg.employmentStatusDetails);
        eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) Util.patch(eventsLikelyCauseVolatility, arg.eventsLikelyCauseVolatility);
        familiarServicesList = (ListTO) Util.patch(familiarServicesList, arg.familiarServicesList);
        fieldOfEducation = (MarketsEducationFieldEnum) Util.patch(fieldOfEducation, arg.fieldOfEducation);
        fieldOfEducationDetails = (String) Util.patch(fieldOfEducationDetails, arg.fieldOfEducationDetails);
        firstName = (String) Util.patch(firstName, arg.firstName);
        forexExperience = (MarketsTradingExperienceEnum) Util.patch(forexExperience, arg.forexExperience);
        forexFrequency = (MarketsTradingFrequencyEnum) Util.patch(forexFrequency, arg.forexFrequency);
        forexVolume = (MarketsTradingVolumeEnum) Util.patch(forexVolume, arg.forexVolume);
        frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) Util.patch(frequencyTradingLeveragedProducts, arg.frequencyTradingLeveragedProducts);
        fullRegistrationBonusTermsAndConditions = (String) Util.patch(fullRegistrationBonusTermsAndConditions, arg.fullRegistrationBonusTermsAndConditions);
        fullRegistrationTermsAndConditions = (BooleanTO) Util.patch(fullRegistrationTermsAndConditions, arg.fullRegistrationTermsAndConditions);
        grossIncome = (MarketsGrossIncomeEnum) Util.patch(grossIncome, arg.grossIncome);
        grossIncomeDetails = (String) Util.patch(grossIncomeDetails, arg.grossIncomeDetails);
        haveFinancialExperience = (String) Util.patch(haveFinancialExperience, arg.haveFinancialExperience);
        haveSecondaryTin = (BooleanTO) Util.patch(haveSecondaryTin, arg.haveSecondaryTin);
        haveTin = (BooleanTO) Util.patch(haveTin, arg.haveTin);
        haveUsaTin = (BooleanTO) Util.patch(haveUsaTin, arg.haveUsaTin);
        homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) Util.patch(homeTinAbsenceReason, arg.homeTinAbsenceReason);
        homeTinAbsenceReasonDetails = (String) Util.patch(homeTinAbsenceReasonDetails, arg.homeTinAbsenceReasonDetails);
        homeTinNumber = (String) Util.patch(homeTinNumber, arg.homeTinNumber);
        incomeSource = (MarketsEmploymentStatusEnum) Util.patch(incomeSource, arg.incomeSource);
        incomeSourceDetails = (String) Util.patch(incomeSourceDetails, arg.incomeSourceDetails);
        incomingFundsOrigin = (String) Util.patch(incomingFundsOrigin, arg.incomingFundsOrigin);
        incomingFundsOriginCountry = (MarketsCountryEnum) Util.patch(incomingFundsOriginCountry, arg.incomingFundsOriginCountry);
        industry = (MarketsIndustryEnum) Util.patch(industry, arg.industry);
        industryDetails = (String) Util.patch(industryDetails, arg.industryDetails);
        knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) Util.patch(knowledgeOfMarkets, arg.knowledgeOfMarkets);
        language = (MarketsLanguageEnum) Util.patch(language, arg.language);
        lastName = (String) Util.patch(lastName, arg.lastName);
        levelOfEducation = (MarketsLevelOfEducationEnum) Util.patch(levelOfEducation, arg.levelOfEducation);
        leverageAverageLevel = (MarketsLeverageAverageLevelEnum) Util.patch(leverageAverageLevel, arg.leverageAverageLevel);
        leverageRisks = (MarketsStaLeverageRisksEnum) Util.patch(leverageRisks, arg.leverageRisks);
        leveragedTradesInCFD = (LeveragedTradesInCFDEnum) Util.patch(leveragedTradesInCFD, arg.leveragedTradesInCFD);
        liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) Util.patch(liquidatingOpenPositions, arg.liquidatingOpenPositions);
        loseReaction = (LoseReactionsEnum) Util.patch(loseReaction, arg.loseReaction);
        marginCall = (MarketsStaMarginCallEnum) Util.patch(marginCall, arg.marginCall);
        maritalStatus = (MarketsMaritalStatusEnum) Util.patch(maritalStatus, arg.maritalStatus);
        marketingAllowed = (BooleanTO) Util.patch(marketingAllowed, arg.marketingAllowed);
        maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) Util.patch(maxAmountLeverage, arg.maxAmountLeverage);
        // Patching mode can change which callback visitWith makes afterwards.
        mode = (MarketsSignUpModeEnum) Util.patch(mode, arg.mode);
        monthOfBirth = Util.patch(monthOfBirth, arg.monthOfBirth);
        nationalCountryIdentifier = (String) Util.patch(nationalCountryIdentifier, arg.nationalCountryIdentifier);
        nationality = (MarketsCountryEnum) Util.patch(nationality, arg.nationality);
        natureOfTransactions = (MarketsNatureOfTransactionsEnum) Util.patch(natureOfTransactions, arg.natureOfTransactions);
        natureOfTransactionsDetails = (String) Util.patch(natureOfTransactionsDetails, arg.natureOfTransactionsDetails);
        netDisposableIncome = (MarketsNetDisposableIncomeEnum) Util.patch(netDisposableIncome, arg.netDisposableIncome);
        netDisposableIncomeDetails = (String) Util.patch(netDisposableIncomeDetails, arg.netDisposableIncomeDetails);
        netWorth = (MarketsNetWorthEnum) Util.patch(netWorth, arg.netWorth);
        netWorthDetails = (String) Util.patch(netWorthDetails, arg.netWorthDetails);
        newIncomeSource = (MarketsIncomeSourceEnum) Util.patch(newIncomeSource, arg.newIncomeSource);
        notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) Util.patch(notAvailableForTrade, arg.notAvailableForTrade);
        notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) Util.patch(notTrueAboutCFD, arg.notTrueAboutCFD);
        occupationDetails = (String) Util.patch(occupationDetails, arg.occupationDetails);
        orderType = (OrderTypesEnum) Util.patch(orderType, arg.orderType);
        originOfFundsList = (ListTO) Util.patch(originOfFundsList, arg.originOfFundsList);
        partnerCompanyName = (String) Util.patch(partnerCompanyName, arg.partnerCompanyName);
        password = (String) Util.patch(password, arg.password);
        past2YearsExperience = (MarketsPast2YearsExperienceEnum) Util.patch(past2YearsExperience, arg.past2YearsExperience);
        personalInformationConfirmed = (BooleanTO) Util.patch(personalInformationConfirmed, arg.personalInformationConfirmed);
        phone = (String) Util.patch(phone, arg.phone);
        placeOfBirth = (MarketsCountryEnum) Util.patch(placeOfBirth, arg.placeOfBirth);
        politicallyExposedPerson = (String) Util.patch(politicallyExposedPerson, arg.politicallyExposedPerson);
        politicallyExposedPersonDetails = (String) Util.patch(politicallyExposedPersonDetails, arg.politicallyExposedPersonDetails);
        politicallyExposedPersonFlag = (BooleanTO) Util.patch(politicallyExposedPersonFlag, arg.politicallyExposedPersonFlag);
        priceAppleDrops = (MarketsStaPriceAppleDropsEnum) Util.patch(priceAppleDrops, arg.priceAppleDrops);
        promotionCode = (String) Util.patch(promotionCode, arg.promotionCode);
        qualificationLevel = (MarketsQualificationLevelEnum) Util.patch(qualificationLevel, arg.qualificationLevel);
        qualificationLevels = (ListTO) Util.patch(qualificationLevels, arg.qualificationLevels);
        questionApple = (MarketsQuestionAppleEnum) Util.patch(questionApple, arg.questionApple);
        questionCFDTrading = (MarketsQuestionCFDTradingEnum) Util.patch(questionCFDTrading, arg.questionCFDTrading);
        questionFacebook = (MarketsQuestionFacebookEnum) Util.patch(questionFacebook, arg.questionFacebook);
        questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) Util.patch(questionLeverageBehavior, arg.questionLeverageBehavior);
        questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) Util.patch(questionLeverageMaxPosition, arg.questionLeverageMaxPosition);
        quiz6Answer = (MarketsQuizAnswerEnum) Util.patch(quiz6Answer, arg.quiz6Answer);
        quiz7Answer = (MarketsQuizAnswerEnum) Util.patch(quiz7Answer, arg.quiz7Answer);
        reasonForRegistration = (MarketsReasonForRegistrationEnum) Util.patch(reasonForRegistration, arg.reasonForRegistration);
        reasonOfRegistrationDetails = (String) Util.patch(reasonOfRegistrationDetails, arg.reasonOfRegistrationDetails);
        secondaryTinCountry = (MarketsCountryEnum) Util.patch(secondaryTinCountry, arg.secondaryTinCountry);
        secondaryTinNumber = (String) Util.patch(secondaryTinNumber, arg.secondaryTinNumber);
        securityAnswer = (String) Util.patch(securityAnswer, arg.securityAnswer);
        securityQuestion = (MarketsSecurityQuestionEnum) Util.patch(securityQuestion, arg.securityQuestion);
        signUpStep = (MarketsSignUpStepEnum) Util.patch(signUpStep, arg.signUpStep);
        socialAccessToken = (String) Util.patch(socialAccessToken, arg.socialAccessToken);
        socialNetworkType = (SocialNetworkTypeEnum) Util.patch(socialNetworkType, arg.socialNetworkType);
        sourceOfFunds = (MarketsSourceOfFundsEnum) Util.patch(sourceOfFunds, arg.sourceOfFunds);
        sourceOfFundsDetails = (String) Util.patch(sourceOfFundsDetails, arg.sourceOfFundsDetails);
        sourceOfIncomeList = (ListTO) Util.patch(sourceOfIncomeList, arg.sourceOfIncomeList);
        taxResidencyCountry = (MarketsCountryEnum) Util.patch(taxResidencyCountry, arg.taxResidencyCountry);
        taxableInUSA = (String) Util.patch(taxableInUSA, arg.taxableInUSA);
        totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) Util.patch(totalTransactionsVolumeCommodities, arg.totalTransactionsVolumeCommodities);
        totalTransactionsVolumeCommoditiesDetails = (String) Util.patch(totalTransactionsVolumeCommoditiesDetails, arg.totalTransactionsVolumeCommoditiesDetails);
        totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) Util.patch(totalTransactionsVolumeForex, arg.totalTransactionsVolumeForex);
        totalTransactionsVolumeForexDetails = (String) Util.patch(totalTransactionsVolumeForexDetails, arg.totalTransactionsVolumeForexDetails);
        tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) Util.patch(tradeAmountBelowLeverageCommodities, arg.tradeAmountBelowLeverageCommodities);
        tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) Util.patch(tradeAmountBelowLeverageForex, arg.tradeAmountBelowLeverageForex);
        tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) Util.patch(tradeAmountDerivatives, arg.tradeAmountDerivatives);
        tradeQuiz1Answer = (TradeQuiz1AnswerEnum) Util.patch(tradeQuiz1Answer, arg.tradeQuiz1Answer);
        tradeQuiz2Answer = (TradeQuiz2AnswerEnum) Util.patch(tradeQuiz2Answer, arg.tradeQuiz2Answer);
        tradeQuiz3Answer = (TradeQuiz3AnswerEnum) Util.patch(tradeQuiz3Answer, arg.tradeQuiz3Answer);
        tradeQuiz4Answer = (TradeQuiz4AnswerEnum) Util.patch(tradeQuiz4Answer, arg.tradeQuiz4Answer);
        tradeQuiz5Answer = (TradeQuiz5AnswerEnum) Util.patch(tradeQuiz5Answer, arg.tradeQuiz5Answer);
        tradingExperience = (MarketsTradingExperienceEnum) Util.patch(tradingExperience, arg.tradingExperience);
        tradingFrequency = (MarketsTradingFrequencyEnum) Util.patch(tradingFrequency, arg.tradingFrequency);
        tradingPurpose = (TradingPurposesEnum) Util.patch(tradingPurpose, arg.tradingPurpose);
        tradingTurnover = (MarketsTradingTurnoverEnum) Util.patch(tradingTurnover, arg.tradingTurnover);
        tradingTurnoverDetails = (String) Util.patch(tradingTurnoverDetails, arg.tradingTurnoverDetails);
        trueAboutCFD = (MarketsStaTrueAboutCFDEnum) Util.patch(trueAboutCFD, arg.trueAboutCFD);
        trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) Util.patch(trueRegardsLeverage, arg.trueRegardsLeverage);
        usaTinNumber = (String) Util.patch(usaTinNumber, arg.usaTinNumber);
        userAgreement = (BooleanTO) Util.patch(userAgreement, arg.userAgreement);
        valueOfInitialDeposit = (String) Util.patch(valueOfInitialDeposit, arg.valueOfInitialDeposit);
        vipLevel = (MarketsVipLevelEnum) Util.patch(vipLevel, arg.vipLevel);
        volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) Util.patch(volatilityMarketFluctuates, arg.volatilityMarketFluctuates);
        workCountries = (ListTO) Util.patch(workCountries, arg.workCountries);
        workPosition = (TradeWorkPositionEnum) Util.patch(workPosition, arg.workPosition);
        workPositionDetails = (String) Util.patch(workPositionDetails, arg.workPositionDetails);
        yearOfBirth = Util.patch(yearOfBirth, arg.yearOfBirth);
        yearlyInvestedAmount = (YearlyInvestedAmountsEnum) Util.patch(yearlyInvestedAmount, arg.yearlyInvestedAmount);
        zipCode = (String) Util.patch(zipCode, arg.zipCode);
    }

    /**
     * Reads fields in a fixed order that writeSelf must match exactly: an ungated field is read at
     * every version, a gated one only when the stream's protocol version reaches its threshold. A
     * field whose gate is not met is left unchanged, which for a freshly constructed object means
     * its initializer default.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // The version comes from the stream, so the same object can be read from streams of
        // different versions, each taking a different subset of fields.
        int protocolVersion = in.getProtocolVersion();
        // Streams below 51 are refused before anything is consumed, including the parent's part;
        // writeSelf applies the same bound.
        if (protocolVersion < 51) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // The parent's data precedes this class's fields in the stream, so it must be read first.
        super.readSelf(in);
        // At protocol 51 only 21 ungated fields are read: address, city, country, countryCode,
        // currency, dateOfBirth, email, firstName, grossIncome, incomeSource, language, lastName,
        // netWorth, password, phone, securityAnswer, securityQuestion, tradingExperience,
        // tradingFrequency, vipLevel and zipCode, in that order.
        address = in.readString();
        // Worked trace for protocol 100: allowedCountries (104) is skipped, both appsFlyer strings
        // (54) are read, avoidMarginStop, cfdOwnerAsset and cfdStandFor (139, 139, 138) are
        // skipped, cfdVolume and citizenship (74) are read, then city follows as an ungated field.
        if (protocolVersion >= 104) {
            allowedCountries = (ListTO) in.readCustomSerializable();
        }
        // The two appsFlyer strings share gate 54 but are tested separately; both checks pass or
        // fail together.
        if (protocolVersion >= 54) {
            appsFlyerUID = in.readString();
        }
        if (protocolVersion >= 54) {
            appsFlyerUserId = in.readString();
        }
        if (protocolVersion >= 139) {
            avoidMarginStop = (MarketsStaAvoidMarginStopEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 139) {
            cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            cfdStandFor = (MarketsStaCfdStandForEnum) in.readCustomSerializable();
        }
        // cfdVolume and citizenship share gate 74 and sit together in the order; a protocol 73
        // stream moves from the CFD statement gates straight to city.
        if (protocolVersion >= 74) {
            cfdVolume = (MarketsTradingVolumeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            citizenship = (MarketsCountryEnum) in.readCustomSerializable();
        }
        city = in.readString();
        // company is read only at protocol 151 or later; at 150 the next value read after city is
        // country.
        if (protocolVersion >= 151) {
            company = (CompanyTO) in.readCustomSerializable();
        }
        // Enum values come back through readCustomSerializable and are cast; a value of another
        // type at this position throws ClassCastException from the cast.
        country = (MarketsCountryEnum) in.readCustomSerializable();
        // Read with readCompactInt to match writeCompactInt in writeSelf; any change to one side's
        // encoding would shift every later field.
        countryCode = in.readCompactInt();
        currency = (MarketsCurrencyEnum) in.readCustomSerializable();
        // The long date uses the compact long pair and is read at every supported version.
        dateOfBirth = in.readCompactLong();
        // The three int date parts share gate 73 but are not adjacent: dayOfBirth comes here,
        // monthOfBirth after mode and yearOfBirth after workPositionDetails, following the
        // alphabetical field order.
        if (protocolVersion >= 73) {
            dayOfBirth = in.readCompactInt();
        }
        if (protocolVersion >= 138) {
            deliveryPeriod = (MarketsStaDeliveryPeriodEnum) in.readCustomSerializable();
        }
        // deviceId arrives at protocol 63, the only field with that gate.
        if (protocolVersion >= 63) {
            deviceId = in.readString();
        }
        // The three withdrawal-destination fields share gate 137: flag, country, then name string.
        if (protocolVersion >= 137) {
            differentWithdrawalsDestination = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            differentWithdrawalsDestinationCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            differentWithdrawalsDestinationName = in.readString();
        }
        if (protocolVersion >= 139) {
            electronicVerificationEnabled = (BooleanTO) in.readCustomSerializable();
        }
        // email is ungated and read between electronicVerificationEnabled (139) and
        // employmentStatusDetails (137).
        email = in.readString();
        if (protocolVersion >= 137) {
            employmentStatusDetails = in.readString();
        }
        if (protocolVersion >= 138) {
            eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) in.readCustomSerializable();
        }
        // familiarServicesList arrives with the other protocol 80 lists and enums.
        if (protocolVersion >= 80) {
            familiarServicesList = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 76) {
            fieldOfEducation = (MarketsEducationFieldEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 76) {
            fieldOfEducationDetails = in.readString();
        }
        firstName = in.readString();
        if (protocolVersion >= 74) {
            forexExperience = (MarketsTradingExperienceEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            forexFrequency = (MarketsTradingFrequencyEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            forexVolume = (MarketsTradingVolumeEnum) in.readCustomSerializable();
        }
        // frequencyTradingLeveragedProducts needs 149; at 148 the next value read after
        // forexVolume is the bonus terms string.
        if (protocolVersion >= 149) {
            frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 94) {
            fullRegistrationBonusTermsAndConditions = in.readString();
        }
        // The BooleanTO terms field needs protocol 167, one below the highest gate.
        if (protocolVersion >= 167) {
            fullRegistrationTermsAndConditions = (BooleanTO) in.readCustomSerializable();
        }
        // grossIncome itself is ungated, while grossIncomeDetails just after it needs protocol
        // 130.
        grossIncome = (MarketsGrossIncomeEnum) in.readCustomSerializable();
        if (protocolVersion >= 130) {
            grossIncomeDetails = in.readString();
        }
        // The boolean hasFinancialExperience arrives at 74 and the string haveFinancialExperience
        // at 96, so a protocol 80 stream fills only the boolean.
        if (protocolVersion >= 74) {
            hasFinancialExperience = in.readBoolean();
        }
        if (protocolVersion >= 96) {
            haveFinancialExperience = in.readString();
        }
        // Six TIN-related fields in a row share gate 130: the three flags, the absence reason, its
        // details and homeTinNumber.
        if (protocolVersion >= 130) {
            haveSecondaryTin = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            haveTin = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            haveUsaTin = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            homeTinAbsenceReason = (TradeTinAbsenceReasonEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            homeTinAbsenceReasonDetails = in.readString();
        }
        if (protocolVersion >= 130) {
            homeTinNumber = in.readString();
        }
        // The field named incomeSource, holding the employment-status enum, is read at every
        // version; newIncomeSource comes later in the order, from 74.
        incomeSource = (MarketsEmploymentStatusEnum) in.readCustomSerializable();
        if (protocolVersion >= 74) {
            incomeSourceDetails = in.readString();
        }
        if (protocolVersion >= 137) {
            incomingFundsOrigin = in.readString();
        }
        if (protocolVersion >= 137) {
            incomingFundsOriginCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            industry = (MarketsIndustryEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            industryDetails = in.readString();
        }
        // The primitive isMarketingAllowed is read from protocol 95; the BooleanTO
        // marketingAllowed waits for 145.
        if (protocolVersion >= 95) {
            isMarketingAllowed = in.readBoolean();
        }
        if (protocolVersion >= 138) {
            knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) in.readCustomSerializable();
        }
        // language and lastName are both ungated and read back to back.
        language = (MarketsLanguageEnum) in.readCustomSerializable();
        lastName = in.readString();
        if (protocolVersion >= 76) {
            levelOfEducation = (MarketsLevelOfEducationEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            leverageAverageLevel = (MarketsLeverageAverageLevelEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 139) {
            leverageRisks = (MarketsStaLeverageRisksEnum) in.readCustomSerializable();
        }
        // The newest gate, 168: a stream at 167 moves from leverageRisks straight to
        // liquidatingOpenPositions.
        if (protocolVersion >= 168) {
            leveragedTradesInCFD = (LeveragedTradesInCFDEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            liquidatingOpenPositions = (MarketsStaLiquidatingOpenPositionsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 166) {
            loseReaction = (LoseReactionsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            marginCall = (MarketsStaMarginCallEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            maritalStatus = (MarketsMaritalStatusEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 145) {
            marketingAllowed = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 139) {
            maxAmountLeverage = (MarketsStaMaxAmountLeverageEnum) in.readCustomSerializable();
        }
        // mode is gated at 74, so a protocol 73 stream leaves the mode unchanged and visitWith
        // follows whatever mode the object held before reading.
        if (protocolVersion >= 74) {
            mode = (MarketsSignUpModeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 73) {
            monthOfBirth = in.readCompactInt();
        }
        // nationalCountryIdentifier is the only field with gate 131.
        if (protocolVersion >= 131) {
            nationalCountryIdentifier = in.readString();
        }
        // nationality needs protocol 148, much later than citizenship at 74.
        if (protocolVersion >= 148) {
            nationality = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 80) {
            natureOfTransactions = (MarketsNatureOfTransactionsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 80) {
            natureOfTransactionsDetails = in.readString();
        }
        if (protocolVersion >= 137) {
            netDisposableIncome = (MarketsNetDisposableIncomeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            netDisposableIncomeDetails = in.readString();
        }
        // netWorth is ungated; its details string needs 130.
        netWorth = (MarketsNetWorthEnum) in.readCustomSerializable();
        if (protocolVersion >= 130) {
            netWorthDetails = in.readString();
        }
        if (protocolVersion >= 74) {
            newIncomeSource = (MarketsIncomeSourceEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            notAvailableForTrade = (MarketsStaNotAvailableForTradeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            notTrueAboutCFD = (MarketsStaNotTrueAboutCFDEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 148) {
            occupationDetails = in.readString();
        }
        if (protocolVersion >= 166) {
            orderType = (OrderTypesEnum) in.readCustomSerializable();
        }
        // originOfFundsList shares gate 80 with the other funds and registration fields.
        if (protocolVersion >= 80) {
            originOfFundsList = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 108) {
            partnerCompanyName = in.readString();
        }
        // password is read ungated between partnerCompanyName (108) and past2YearsExperience
        // (110).
        password = in.readString();
        if (protocolVersion >= 110) {
            past2YearsExperience = (MarketsPast2YearsExperienceEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 148) {
            personalInformationConfirmed = (BooleanTO) in.readCustomSerializable();
        }
        phone = in.readString();
        // phoneVerified follows phone and needs protocol 57.
        if (protocolVersion >= 57) {
            phoneVerified = in.readBoolean();
        }
        if (protocolVersion >= 148) {
            placeOfBirth = (MarketsCountryEnum) in.readCustomSerializable();
        }
        // The string politicallyExposedPerson needs 97, its details and flag 130.
        if (protocolVersion >= 97) {
            politicallyExposedPerson = in.readString();
        }
        if (protocolVersion >= 130) {
            politicallyExposedPersonDetails = in.readString();
        }
        if (protocolVersion >= 130) {
            politicallyExposedPersonFlag = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 139) {
            priceAppleDrops = (MarketsStaPriceAppleDropsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 95) {
            promotionCode = in.readString();
        }
        if (protocolVersion >= 137) {
            qualificationLevel = (MarketsQualificationLevelEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 148) {
            qualificationLevels = (ListTO) in.readCustomSerializable();
        }
        // The five question enums share gate 110 and are read one after another.
        if (protocolVersion >= 110) {
            questionApple = (MarketsQuestionAppleEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            questionCFDTrading = (MarketsQuestionCFDTradingEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            questionFacebook = (MarketsQuestionFacebookEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            quiz6Answer = (MarketsQuizAnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            quiz7Answer = (MarketsQuizAnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 80) {
            reasonForRegistration = (MarketsReasonForRegistrationEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 80) {
            reasonOfRegistrationDetails = in.readString();
        }
        // registrationFinished and riskAccepted are read as booleans from protocol 91, in that
        // order.
        if (protocolVersion >= 91) {
            registrationFinished = in.readBoolean();
        }
        if (protocolVersion >= 91) {
            riskAccepted = in.readBoolean();
        }
        if (protocolVersion >= 130) {
            secondaryTinCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            secondaryTinNumber = in.readString();
        }
        // securityAnswer and securityQuestion are both ungated, answer first; writeSelf writes
        // them in the same order.
        securityAnswer = in.readString();
        securityQuestion = (MarketsSecurityQuestionEnum) in.readCustomSerializable();
        // signUpStep needs protocol 95; the access token and network type after it need 126.
        if (protocolVersion >= 95) {
            signUpStep = (MarketsSignUpStepEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 126) {
            socialAccessToken = in.readString();
        }
        if (protocolVersion >= 126) {
            socialNetworkType = (SocialNetworkTypeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            sourceOfFunds = (MarketsSourceOfFundsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            sourceOfFundsDetails = in.readString();
        }
        // sourceOfIncomeList needs 166, unlike sourceOfFunds at 110.
        if (protocolVersion >= 166) {
            sourceOfIncomeList = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            taxResidencyCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
        // taxableInUS as a boolean from 74, then taxableInUSA as a string from 96.
        if (protocolVersion >= 74) {
            taxableInUS = in.readBoolean();
        }
        if (protocolVersion >= 96) {
            taxableInUSA = in.readString();
        }
        if (protocolVersion >= 110) {
            totalTransactionsVolumeCommodities = (MarketsTotalTransactionsVolumeCommoditiesEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            totalTransactionsVolumeCommoditiesDetails = in.readString();
        }
        if (protocolVersion >= 110) {
            totalTransactionsVolumeForex = (MarketsTotalTransactionsVolumeForexEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 137) {
            totalTransactionsVolumeForexDetails = in.readString();
        }
        if (protocolVersion >= 110) {
            tradeAmountBelowLeverageCommodities = (MarketsTradeAmountBelowLeverageCommoditiesEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            tradeAmountBelowLeverageForex = (MarketsTradeAmountBelowLeverageForexEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 148) {
            tradeAmountDerivatives = (MarketsTradeAmountDerivativesEnum) in.readCustomSerializable();
        }
        // The five trade quiz answers share gate 110 and are read in quiz order.
        if (protocolVersion >= 110) {
            tradeQuiz1Answer = (TradeQuiz1AnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            tradeQuiz2Answer = (TradeQuiz2AnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            tradeQuiz3Answer = (TradeQuiz3AnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            tradeQuiz4Answer = (TradeQuiz4AnswerEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 110) {
            tradeQuiz5Answer = (TradeQuiz5AnswerEnum) in.readCustomSerializable();
        }
        // An ungated pair; tradingPurpose after them needs 166 and tradingTurnover 74.
        tradingExperience = (MarketsTradingExperienceEnum) in.readCustomSerializable();
        tradingFrequency = (MarketsTradingFrequencyEnum) in.readCustomSerializable();
        if (protocolVersion >= 166) {
            tradingPurpose = (TradingPurposesEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            tradingTurnover = (MarketsTradingTurnoverEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            tradingTurnoverDetails = in.readString();
        }
        if (protocolVersion >= 138) {
            trueAboutCFD = (MarketsStaTrueAboutCFDEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            trueRegardsLeverage = (MarketsStaTrueRegardsLeverageEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            usaTinNumber = in.readString();
        }
        // userAgreement needs 165 and valueOfInitialDeposit 149, so gates do not rise
        // monotonically through the order.
        if (protocolVersion >= 165) {
            userAgreement = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 149) {
            valueOfInitialDeposit = in.readString();
        }
        // vipLevel is ungated, read between valueOfInitialDeposit (149) and
        // volatilityMarketFluctuates (139).
        vipLevel = (MarketsVipLevelEnum) in.readCustomSerializable();
        if (protocolVersion >= 139) {
            volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) in.readCustomSerializable();
        }
        // The three work fields share gate 130.
        if (protocolVersion >= 130) {
            workCountries = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            workPosition = (TradeWorkPositionEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            workPositionDetails = in.readString();
        }
        // yearOfBirth completes the date parts at gate 73.
        if (protocolVersion >= 73) {
            yearOfBirth = in.readCompactInt();
        }
        if (protocolVersion >= 166) {
            yearlyInvestedAmount = (YearlyInvestedAmountsEnum) in.readCustomSerializable();
        }
        // zipCode, ungated, is the last value read, matching the final write in writeSelf.
        zipCode = in.readString();

    }

    /**
     * Only when the parent call returns true does the method pass setReadOnly on to each enum,
     * BooleanTO, ListTO and CompanyTO field and report true; otherwise it returns false without
     * touching them. String and primitive fields are not visited.
     */
    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Because setters store caller-supplied objects as given, these calls also reach
            // objects other code may hold, including shared constants such as ListTO.EMPTY and the
            // enum UNKNOWN values.
            allowedCountries.setReadOnly();
            avoidMarginStop.setReadOnly();
            cfdOwnerAsset.setReadOnly();
            cfdStandFor.setReadOnly();
            cfdVolume.setReadOnly();
            citizenship.setReadOnly();
            // The company object is frozen along with the rest; for a default instance that is
            // CompanyTO.EMPTY itself.
            company.setReadOnly();
            country.setReadOnly();
            currency.setReadOnly();
            deliveryPeriod.setReadOnly();
            differentWithdrawalsDestination.setReadOnly();
            differentWithdrawalsDestinationCountry.setReadOnly();
            electronicVerificationEnabled.setReadOnly();
            eventsLikelyCauseVolatility.setReadOnly();
            familiarServicesList.setReadOnly();
            fieldOfEducation.setReadOnly();
            forexExperience.setReadOnly();
            forexFrequency.setReadOnly();
            forexVolume.setReadOnly();
            frequencyTradingLeveragedProducts.setReadOnly();
            fullRegistrationTermsAndConditions.setReadOnly();
            grossIncome.setReadOnly();
            haveSecondaryTin.setReadOnly();
            haveTin.setReadOnly();
            haveUsaTin.setReadOnly();
            homeTinAbsenceReason.setReadOnly();
            incomeSource.setReadOnly();
            incomingFundsOriginCountry.setReadOnly();
            industry.setReadOnly();
            knowledgeOfMarkets.setReadOnly();
            // language is visited here even though its setter uses checkIfNull rather than a
            // default.
            language.setReadOnly();
            levelOfEducation.setReadOnly();
            leverageAverageLevel.setReadOnly();
            leverageRisks.setReadOnly();
            leveragedTradesInCFD.setReadOnly();
            liquidatingOpenPositions.setReadOnly();
            loseReaction.setReadOnly();
            marginCall.setReadOnly();
            maritalStatus.setReadOnly();
            marketingAllowed.setReadOnly();
            maxAmountLeverage.setReadOnly();
            // mode is frozen along with the answers, so a read-only instance keeps its visitWith
            // routing fixed.
            mode.setReadOnly();
            nationality.setReadOnly();
            natureOfTransactions.setReadOnly();
            netDisposableIncome.setReadOnly();
            netWorth.setReadOnly();
            newIncomeSource.setReadOnly();
            notAvailableForTrade.setReadOnly();
            notTrueAboutCFD.setReadOnly();
            orderType.setReadOnly();
            originOfFundsList.setReadOnly();
            past2YearsExperience.setReadOnly();
            personalInformationConfirmed.setReadOnly();
            placeOfBirth.setReadOnly();
            politicallyExposedPersonFlag.setReadOnly();
            priceAppleDrops.setReadOnly();
            qualificationLevel.setReadOnly();
            qualificationLevels.setReadOnly();
            questionApple.setReadOnly();
            questionCFDTrading.setReadOnly();
            questionFacebook.setReadOnly();
            questionLeverageBehavior.setReadOnly();
            questionLeverageMaxPosition.setReadOnly();
            quiz6Answer.setReadOnly();
            quiz7Answer.setReadOnly();
            reasonForRegistration.setReadOnly();
            secondaryTinCountry.setReadOnly();
            securityQuestion.setReadOnly();
            signUpStep.setReadOnly();
            // socialNetworkType, default UNDEFINED, is frozen like the UNKNOWN-defaulting enums.
            socialNetworkType.setReadOnly();
            sourceOfFunds.setReadOnly();
            sourceOfIncomeList.setReadOnly();
            taxResidencyCountry.setReadOnly();
            totalTransactionsVolumeCommodities.setReadOnly();
            totalTransactionsVolumeForex.setReadOnly();
            tradeAmountBelowLeverageCommodities.setReadOnly();
            tradeAmountBelowLeverageForex.setReadOnly();
            tradeAmountDerivatives.setReadOnly();
            tradeQuiz1Answer.setReadOnly();
            tradeQuiz2Answer.setReadOnly();
            tradeQuiz3Answer.setReadOnly();
            tradeQuiz4Answer.setReadOnly();
            tradeQuiz5Answer.setReadOnly();
            tradingExperience.setReadOnly();
            tradingFrequency.setReadOnly();
            tradingPurpose.setReadOnly();
            tradingTurnover.setReadOnly();
            trueAboutCFD.setReadOnly();
            trueRegardsLeverage.setReadOnly();
            userAgreement.setReadOnly();
            vipLevel.setReadOnly();
            volatilityMarketFluctuates.setReadOnly();
            workCountries.setReadOnly();
            workPosition.setReadOnly();
            yearlyInvestedAmount.setReadOnly();
            // Returns true only on the path where the nested calls ran.
            return true;
        }
        return false;
    }

	/**
	 * Lists every field alphabetically as name=value, using String.valueOf so a null field prints
	 * as null, and ends with the parent's toString before the closing brace.
	 */
	@Override
	public String toString() {
		// StringBuffer is synchronized, but here it is a local, so only this call uses it.
		StringBuffer buf = new StringBuffer();
		buf.append("MarketsSignUpTO{");
		// Each entry ends with a comma and space, including the last field, before the parent
		// text.
		buf.append("address=").append(String.valueOf(address)).append(", ");
		buf.append("allowedCountries=").append(String.valueOf(allowedCountries)).append(", ");
		buf.append("appsFlyerUID=").append(String.valueOf(appsFlyerUID)).append(", ");
		buf.append("appsFlyerUserId=").append(String.valueOf(appsFlyerUserId)).append(", ");
		buf.append("avoidMarginStop=").append(String.valueOf(avoidMarginStop)).append(", ");
		buf.append("cfdOwnerAsset=").append(String.valueOf(cfdOwnerAsset)).append(", ");
		buf.append("cfdStandFor=").append(String.valueOf(cfdStandFor)).append(", ");
		buf.append("cfdVolume=").append(String.valueOf(cfdVolume)).append(", ");
		buf.append("citizenship=").append(String.valueOf(citizenship)).append(", ");
		buf.append("city=").append(String.valueOf(city)).append(", ");
		buf.append("company=").append(String.valueOf(company)).append(", ");
		buf.append("country=").append(String.valueOf(country)).append(", ");
		buf.append("countryCode=").append(String.valueOf(countryCode)).append(", ");
		buf.append("currency=").append(String.valueOf(currency)).append(", ");
		buf.append("dateOfBirth=").append(String.valueOf(dateOfBirth)).append(", ");
		buf.append("dayOfBirth=").append(String.valueOf(dayOfBirth)).append(", ");
		buf.append("deliveryPeriod=").append(String.valueOf(deliveryPeriod)).append(", ");
		buf.append("deviceId=").append(String.valueOf(deviceId)).append(", ");
		buf.append("differentWithdrawalsDestination=").append(String.valueOf(differentWithdrawalsDestination)).append(", ");
		buf.append("differentWithdrawalsDestinationCountry=").append(String.valueOf(differentWithdrawalsDestinationCountry)).append(", ");
		buf.append("differentWithdrawalsDestinationName=").append(String.valueOf(differentWithdrawalsDestinationName)).append(", ");
		buf.append("electronicVerificationEnabled=").append(String.valueOf(electronicVerificationEnabled)).append(", ");
		buf.append("email=").append(String.valueOf(email)).append(", ");
		buf.append("employmentStatusDetails=").append(String.valueOf(employmentStatusDetails)).append(", ");
		buf.append("eventsLikelyCauseVolatility=").append(String.valueOf(eventsLikelyCauseVolatility)).append(", ");
		buf.append("familiarServicesList=").append(String.valueOf(familiarServicesList)).append(", ");
		buf.append("fieldOfEducation=").append(String.valueOf(fieldOfEducation)).append(", ");
		buf.append("fieldOfEducationDetails=").append(String.valueOf(fieldOfEducationDetails)).append(", ");
		buf.append("firstName=").append(String.valueOf(firstName)).append(", ");
		buf.append("forexExperience=").append(String.valueOf(forexExperience)).append(", ");
		buf.append("forexFrequency=").append(String.valueOf(forexFrequency)).append(", ");
		buf.append("forexVolume=").append(String.valueOf(forexVolume)).append(", ");
		buf.append("frequencyTradingLeveragedProducts=").append(String.valueOf(frequencyTradingLeveragedProducts)).append(", ");
		buf.append("fullRegistrationBonusTermsAndConditions=").append(String.valueOf(fullRegistrationBonusTermsAndConditions)).append(", ");
		buf.append("fullRegistrationTermsAndConditions=").append(String.valueOf(fullRegistrationTermsAndConditions)).append(", ");
		buf.append("grossIncome=").append(String.valueOf(grossIncome)).append(", ");
		buf.append("grossIncomeDetails=").append(String.valueOf(grossIncomeDetails)).append(", ");
		buf.append("hasFinancialExperience=").append(String.valueOf(hasFinancialExperience)).append(", ");
		buf.append("haveFinancialExperience=").append(String.valueOf(haveFinancialExperience)).append(", ");
		buf.append("haveSecondaryTin=").append(String.valueOf(haveSecondaryTin)).append(", ");
		buf.append("haveTin=").append(String.valueOf(haveTin)).append(", ");
		buf.append("haveUsaTin=").append(String.valueOf(haveUsaTin)).append(", ");
		buf.append("homeTinAbsenceReason=").append(String.valueOf(homeTinAbsenceReason)).append(", ");
		buf.append("homeTinAbsenceReasonDetails=").append(String.valueOf(homeTinAbsenceReasonDetails)).append(", ");
		// homeTinNumber is replaced by three asterisks; the same masking applies to password,
		// secondaryTinNumber, securityAnswer, socialAccessToken and usaTinNumber, and every other
		// field, email and phone included, is printed as stored.
		buf.append("homeTinNumber=").append("***").append(", ");
		buf.append("incomeSource=").append(String.valueOf(incomeSource)).append(", ");
		buf.append("incomeSourceDetails=").append(String.valueOf(incomeSourceDetails)).append(", ");
		buf.append("incomingFundsOrigin=").append(String.valueOf(incomingFundsOrigin)).append(", ");
		buf.append("incomingFundsOriginCountry=").append(String.valueOf(incomingFundsOriginCountry)).append(", ");
		buf.append("industry=").append(String.valueOf(industry)).append(", ");
		buf.append("industryDetails=").append(String.valueOf(industryDetails)).append(", ");
		// Both marketing fields appear, the primitive here and the BooleanTO under
		// marketingAllowed.
		buf.append("isMarketingAllowed=").append(String.valueOf(isMarketingAllowed)).append(", ");
		buf.append("knowledgeOfMarkets=").append(String.valueOf(knowledgeOfMarkets)).append(", ");
		buf.append("language=").append(String.valueOf(language)).append(", ");
		buf.append("lastName=").append(String.valueOf(lastName)).append(", ");
		buf.append("levelOfEducation=").append(String.valueOf(levelOfEducation)).append(", ");
		buf.append("leverageAverageLevel=").append(String.valueOf(leverageAverageLevel)).append(", ");
		buf.append("leverageRisks=").append(String.valueOf(leverageRisks)).append(", ");
		buf.append("leveragedTradesInCFD=").append(String.valueOf(leveragedTradesInCFD)).append(", ");
		buf.append("liquidatingOpenPositions=").append(String.valueOf(liquidatingOpenPositions)).append(", ");
		buf.append("loseReaction=").append(String.valueOf(loseReaction)).append(", ");
		buf.append("marginCall=").append(String.valueOf(marginCall)).append(", ");
		buf.append("maritalStatus=").append(String.valueOf(maritalStatus)).append(", ");
		buf.append("marketingAllowed=").append(String.valueOf(marketingAllowed)).append(", ");
		buf.append("maxAmountLeverage=").append(String.valueOf(maxAmountLeverage)).append(", ");
		buf.append("mode=").append(String.valueOf(mode)).append(", ");
		buf.append("monthOfBirth=").append(String.valueOf(monthOfBirth)).append(", ");
		buf.append("nationalCountryIdentifier=").append(String.valueOf(nationalCountryIdentifier)).append(", ");
		buf.append("nationality=").append(String.valueOf(nationality)).append(", ");
		buf.append("natureOfTransactions=").append(String.valueOf(natureOfTransactions)).append(", ");
		buf.append("natureOfTransactionsDetails=").append(String.valueOf(natureOfTransactionsDetails)).append(", ");
		buf.append("netDisposableIncome=").append(String.valueOf(netDisposableIncome)).append(", ");
		buf.append("netDisposableIncomeDetails=").append(String.valueOf(netDisposableIncomeDetails)).append(", ");
		buf.append("netWorth=").append(String.valueOf(netWorth)).append(", ");
		buf.append("netWorthDetails=").append(String.valueOf(netWorthDetails)).append(", ");
		buf.append("newIncomeSource=").append(String.valueOf(newIncomeSource)).append(", ");
		buf.append("notAvailableForTrade=").append(String.valueOf(notAvailableForTrade)).append(", ");
		buf.append("notTrueAboutCFD=").append(String.valueOf(notTrueAboutCFD)).append(", ");
		buf.append("occupationDetails=").append(String.valueOf(occupationDetails)).append(", ");
		buf.append("orderType=").append(String.valueOf(orderType)).append(", ");
		buf.append("originOfFundsList=").append(String.valueOf(originOfFundsList)).append(", ");
		buf.append("partnerCompanyName=").append(String.valueOf(partnerCompanyName)).append(", ");
		// The mask is written whatever the password holds, so the output does not show whether a
		// password was set.
		buf.append("password=").append("***").append(", ");
		buf.append("past2YearsExperience=").append(String.valueOf(past2YearsExperience)).append(", ");
		buf.append("personalInformationConfirmed=").append(String.valueOf(personalInformationConfirmed)).append(", ");
		buf.append("phone=").append(String.valueOf(phone)).append(", ");
		buf.append("phoneVerified=").append(String.valueOf(phoneVerified)).append(", ");
		buf.append("placeOfBirth=").append(String.valueOf(placeOfBirth)).append(", ");
		buf.append("politicallyExposedPerson=").append(String.valueOf(politicallyExposedPerson)).append(", ");
		buf.append("politicallyExposedPersonDetails=").append(String.valueOf(politicallyExposedPersonDetails)).append(", ");
		buf.append("politicallyExposedPersonFlag=").append(String.valueOf(politicallyExposedPersonFlag)).append(", ");
		buf.append("priceAppleDrops=").append(String.valueOf(priceAppleDrops)).append(", ");
		buf.append("promotionCode=").append(String.valueOf(promotionCode)).append(", ");
		buf.append("qualificationLevel=").append(String.valueOf(qualificationLevel)).append(", ");
		buf.append("qualificationLevels=").append(String.valueOf(qualificationLevels)).append(", ");
		buf.append("questionApple=").append(String.valueOf(questionApple)).append(", ");
		buf.append("questionCFDTrading=").append(String.valueOf(questionCFDTrading)).append(", ");
		buf.append("questionFacebook=").append(String.valueOf(questionFacebook)).append(", ");
		buf.append("questionLeverageBehavior=").append(String.valueOf(questionLeverageBehavior)).append(", ");
		buf.append("questionLeverageMaxPosition=").append(String.valueOf(questionLeverageMaxPosition)).append(", ");
		buf.append("quiz6Answer=").append(String.valueOf(quiz6Answer)).append(", ");
		buf.append("quiz7Answer=").append(String.valueOf(quiz7Answer)).append(", ");
		buf.append("reasonForRegistration=").append(String.valueOf(reasonForRegistration)).append(", ");
		buf.append("reasonOfRegistrationDetails=").append(String.valueOf(reasonOfRegistrationDetails)).append(", ");
		buf.append("registrationFinished=").append(String.valueOf(registrationFinished)).append(", ");
		buf.append("riskAccepted=").append(String.valueOf(riskAccepted)).append(", ");
		buf.append("secondaryTinCountry=").append(String.valueOf(secondaryTinCountry)).append(", ");
		buf.append("secondaryTinNumber=").append("***").append(", ");
		buf.append("securityAnswer=").append("***").append(", ");
		buf.append("securityQuestion=").append(String.valueOf(securityQuestion)).append(", ");
		buf.append("signUpStep=").append(String.valueOf(signUpStep)).append(", ");
		// The token is masked like the password, while its network type is printed.
		buf.append("socialAccessToken=").append("***").append(", ");
		buf.append("socialNetworkType=").append(String.valueOf(socialNetworkType)).append(", ");
		buf.append("sourceOfFunds=").append(String.valueOf(sourceOfFunds)).append(", ");
		buf.append("sourceOfFundsDetails=").append(String.valueOf(sourceOfFundsDetails)).append(", ");
		buf.append("sourceOfIncomeList=").append(String.valueOf(sourceOfIncomeList)).append(", ");
		buf.append("taxResidencyCountry=").append(String.valueOf(taxResidencyCountry)).append(", ");
		buf.append("taxableInUS=").append(String.valueOf(taxableInUS)).append(", ");
		buf.append("taxableInUSA=").append(String.valueOf(taxableInUSA)).append(", ");
		buf.append("totalTransactionsVolumeCommodities=").append(String.valueOf(totalTransactionsVolumeCommodities)).append(", ");
		buf.append("totalTransactionsVolumeCommoditiesDetails=").append(String.valueOf(totalTransactionsVolumeCommoditiesDetails)).append(", ");
		buf.append("totalTransactionsVolumeForex=").append(String.valueOf(totalTransactionsVolumeForex)).append(", ");
		buf.append("totalTransactionsVolumeForexDetails=").append(String.valueOf(totalTransactionsVolumeForexDetails)).append(", ");
		buf.append("tradeAmountBelowLeverageCommodities=").append(String.valueOf(tradeAmountBelowLeverageCommodities)).append(", ");
		buf.append("tradeAmountBelowLeverageForex=").append(String.valueOf(tradeAmountBelowLeverageForex)).append(", ");
		buf.append("tradeAmountDerivatives=").append(String.valueOf(tradeAmountDerivatives)).append(", ");
		buf.append("tradeQuiz1Answer=").append(String.valueOf(tradeQuiz1Answer)).append(", ");
		buf.append("tradeQuiz2Answer=").append(String.valueOf(tradeQuiz2Answer)).append(", ");
		buf.append("tradeQuiz3Answer=").append(String.valueOf(tradeQuiz3Answer)).append(", ");
		buf.append("tradeQuiz4Answer=").append(String.valueOf(tradeQuiz4Answer)).append(", ");
		buf.append("tradeQuiz5Answer=").append(String.valueOf(tradeQuiz5Answer)).append(", ");
		buf.append("tradingExperience=").append(String.valueOf(tradingExperience)).append(", ");
		buf.append("tradingFrequency=").append(String.valueOf(tradingFrequency)).append(", ");
		buf.append("tradingPurpose=").append(String.valueOf(tradingPurpose)).append(", ");
		buf.append("tradingTurnover=").append(String.valueOf(tradingTurnover)).append(", ");
		buf.append("tradingTurnoverDetails=").append(String.valueOf(tradingTurnoverDetails)).append(", ");
		buf.append("trueAboutCFD=").append(String.valueOf(trueAboutCFD)).append(", ");
		buf.append("trueRegardsLeverage=").append(String.valueOf(trueRegardsLeverage)).append(", ");
		// Third of the masked TIN numbers; the have-TIN flags are printed.
		buf.append("usaTinNumber=").append("***").append(", ");
		buf.append("userAgreement=").append(String.valueOf(userAgreement)).append(", ");
		buf.append("valueOfInitialDeposit=").append(String.valueOf(valueOfInitialDeposit)).append(", ");
		buf.append("vipLevel=").append(String.valueOf(vipLevel)).append(", ");
		buf.append("volatilityMarketFluctuates=").append(String.valueOf(volatilityMarketFluctuates)).append(", ");
		buf.append("workCountries=").append(String.valueOf(workCountries)).append(", ");
		buf.append("workPosition=").append(String.valueOf(workPosition)).append(", ");
		buf.append("workPositionDetails=").append(String.valueOf(workPositionDetails)).append(", ");
		buf.append("yearOfBirth=").append(String.valueOf(yearOfBirth)).append(", ");
		buf.append("yearlyInvestedAmount=").append(String.valueOf(yearlyInvestedAmount)).append(", ");
		buf.append("zipCode=").append(String.valueOf(zipCode)).append(", ");
		// The parent's description comes last, after this class's fields and a trailing separator.
		buf.append(super.toString()).append("}");
		return buf.toString();
	}

    /**
     * Writes the same fields in the same order and under the same version gates as readSelf; each
     * gate here matches its readSelf counterpart. Changing one side alone shifts every later
     * field: if writeSelf wrote allowedCountries from 103 while readSelf expected it from 104, a
     * 103 reader would take the list as the appsFlyerUID string.
     */
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // The version comes from the output stream, so the writer emits only fields that a reader
        // at that version expects.
        int version = out.getProtocolVersion();
        // Versions below 51 are refused here too, before the parent writes anything, so this
        // method adds nothing to such a stream.
        if (version < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        // Parent data first, as readSelf expects.
        super.writeSelf(out);
        // address opens this class's part of the record at every version.
        out.writeString(address);
        // At protocol 103 allowedCountries is left out and the appsFlyer strings follow address
        // directly.
        if (version >= 104)
            out.writeCustomSerializable(allowedCountries);
        if (version >= 54)
            out.writeString(appsFlyerUID);
        if (version >= 54)
            out.writeString(appsFlyerUserId);
        if (version >= 139)
            out.writeCustomSerializable(avoidMarginStop);
        if (version >= 139)
            out.writeCustomSerializable(cfdOwnerAsset);
        if (version >= 138)
            out.writeCustomSerializable(cfdStandFor);
        if (version >= 74)
            out.writeCustomSerializable(cfdVolume);
        if (version >= 74)
            out.writeCustomSerializable(citizenship);
        // city is ungated, so it follows whatever gated fields came before it at the current
        // version.
        out.writeString(city);
        // company goes out only at 151 or later, mirroring the read gate.
        if (version >= 151)
            out.writeCustomSerializable(company);
        // country, countryCode, currency and dateOfBirth form an ungated run written back to back,
        // the two numbers in compact form.
        out.writeCustomSerializable(country);
        out.writeCompactInt(countryCode);
        out.writeCustomSerializable(currency);
        out.writeCompactLong(dateOfBirth);
        if (version >= 73)
            out.writeCompactInt(dayOfBirth);
        if (version >= 138)
            out.writeCustomSerializable(deliveryPeriod);
        if (version >= 63)
            out.writeString(deviceId);
        if (version >= 137)
            out.writeCustomSerializable(differentWithdrawalsDestination);
        if (version >= 137)
            out.writeCustomSerializable(differentWithdrawalsDestinationCountry);
        if (version >= 137)
            out.writeString(differentWithdrawalsDestinationName);
        if (version >= 139)
            out.writeCustomSerializable(electronicVerificationEnabled);
        // email, like the other core strings, is written at every supported version.
        out.writeString(email);
        if (version >= 137)
            out.writeString(employmentStatusDetails);
        if (version >= 138)
            out.writeCustomSerializable(eventsLikelyCauseVolatility);
        if (version >= 80)
            out.writeCustomSerializable(familiarServicesList);
        if (version >= 76)
            out.writeCustomSerializable(fieldOfEducation);
        if (version >= 76)
            out.writeString(fieldOfEducationDetails);
        // firstName is ungated; the forex trio after it needs 74.
        out.writeString(firstName);
        if (version >= 74)
            out.writeCustomSerializable(forexExperience);
        if (version >= 74)
            out.writeCustomSerializable(forexFrequency);
        if (version >= 74)
            out.writeCustomSerializable(forexVolume);
        // Gate 149 for this enum must match readSelf, or every field after it would be misread.
        if (version >= 149)
            out.writeCustomSerializable(frequencyTradingLeveragedProducts);
        if (version >= 94)
            out.writeString(fullRegistrationBonusTermsAndConditions);
        if (version >= 167)
            out.writeCustomSerializable(fullRegistrationTermsAndConditions);
        // grossIncome is ungated, grossIncomeDetails waits for 130.
        out.writeCustomSerializable(grossIncome);
        if (version >= 130)
            out.writeString(grossIncomeDetails);
        // The boolean here needs 74 and the string after it 96, mirroring readSelf.
        if (version >= 74)
            out.writeBoolean(hasFinancialExperience);
        if (version >= 96)
            out.writeString(haveFinancialExperience);
        if (version >= 130)
            out.writeCustomSerializable(haveSecondaryTin);
        if (version >= 130)
            out.writeCustomSerializable(haveTin);
        if (version >= 130)
            out.writeCustomSerializable(haveUsaTin);
        if (version >= 130)
            out.writeCustomSerializable(homeTinAbsenceReason);
        if (version >= 130)
            out.writeString(homeTinAbsenceReasonDetails);
        if (version >= 130)
            out.writeString(homeTinNumber);
        // The employment-status enum stored in incomeSource is written at every version.
        out.writeCustomSerializable(incomeSource);
        if (version >= 74)
            out.writeString(incomeSourceDetails);
        if (version >= 137)
            out.writeString(incomingFundsOrigin);
        if (version >= 137)
            out.writeCustomSerializable(incomingFundsOriginCountry);
        if (version >= 74)
            out.writeCustomSerializable(industry);
        if (version >= 74)
            out.writeString(industryDetails);
        // Primitive marketing flag from 95; the BooleanTO version waits for 145.
        if (version >= 95)
            out.writeBoolean(isMarketingAllowed);
        if (version >= 138)
            out.writeCustomSerializable(knowledgeOfMarkets);
        out.writeCustomSerializable(language);
        out.writeString(lastName);
        if (version >= 76)
            out.writeCustomSerializable(levelOfEducation);
        if (version >= 137)
            out.writeCustomSerializable(leverageAverageLevel);
        if (version >= 139)
            out.writeCustomSerializable(leverageRisks);
        // Written only at 168 or later, mirroring the read gate.
        if (version >= 168)
            out.writeCustomSerializable(leveragedTradesInCFD);
        if (version >= 138)
            out.writeCustomSerializable(liquidatingOpenPositions);
        if (version >= 166)
            out.writeCustomSerializable(loseReaction);
        if (version >= 138)
            out.writeCustomSerializable(marginCall);
        if (version >= 137)
            out.writeCustomSerializable(maritalStatus);
        // The BooleanTO marketing field needs 145, the only field with that gate.
        if (version >= 145)
            out.writeCustomSerializable(marketingAllowed);
        if (version >= 139)
            out.writeCustomSerializable(maxAmountLeverage);
        // mode from 74, as in readSelf.
        if (version >= 74)
            out.writeCustomSerializable(mode);
        if (version >= 73)
            out.writeCompactInt(monthOfBirth);
        if (version >= 131)
            out.writeString(nationalCountryIdentifier);
        if (version >= 148)
            out.writeCustomSerializable(nationality);
        if (version >= 80)
            out.writeCustomSerializable(natureOfTransactions);
        if (version >= 80)
            out.writeString(natureOfTransactionsDetails);
        if (version >= 137)
            out.writeCustomSerializable(netDisposableIncome);
        if (version >= 137)
            out.writeString(netDisposableIncomeDetails);
        out.writeCustomSerializable(netWorth);
        if (version >= 130)
            out.writeString(netWorthDetails);
        if (version >= 74)
            out.writeCustomSerializable(newIncomeSource);
        if (version >= 138)
            out.writeCustomSerializable(notAvailableForTrade);
        if (version >= 138)
            out.writeCustomSerializable(notTrueAboutCFD);
        if (version >= 148)
            out.writeString(occupationDetails);
        if (version >= 166)
            out.writeCustomSerializable(orderType);
        if (version >= 80)
            out.writeCustomSerializable(originOfFundsList);
        if (version >= 108)
            out.writeString(partnerCompanyName);
        // password is written in full to the stream, unmasked.
        out.writeString(password);
        if (version >= 110)
            out.writeCustomSerializable(past2YearsExperience);
        if (version >= 148)
            out.writeCustomSerializable(personalInformationConfirmed);
        // phone is ungated; phoneVerified after it needs 57.
        out.writeString(phone);
        if (version >= 57)
            out.writeBoolean(phoneVerified);
        if (version >= 148)
            out.writeCustomSerializable(placeOfBirth);
        if (version >= 97)
            out.writeString(politicallyExposedPerson);
        if (version >= 130)
            out.writeString(politicallyExposedPersonDetails);
        if (version >= 130)
            out.writeCustomSerializable(politicallyExposedPersonFlag);
        if (version >= 139)
            out.writeCustomSerializable(priceAppleDrops);
        if (version >= 95)
            out.writeString(promotionCode);
        if (version >= 137)
            out.writeCustomSerializable(qualificationLevel);
        if (version >= 148)
            out.writeCustomSerializable(qualificationLevels);
        if (version >= 110)
            out.writeCustomSerializable(questionApple);
        if (version >= 110)
            out.writeCustomSerializable(questionCFDTrading);
        if (version >= 110)
            out.writeCustomSerializable(questionFacebook);
        if (version >= 110)
            out.writeCustomSerializable(questionLeverageBehavior);
        if (version >= 110)
            out.writeCustomSerializable(questionLeverageMaxPosition);
        if (version >= 137)
            out.writeCustomSerializable(quiz6Answer);
        if (version >= 137)
            out.writeCustomSerializable(quiz7Answer);
        if (version >= 80)
            out.writeCustomSerializable(reasonForRegistration);
        if (version >= 80)
            out.writeString(reasonOfRegistrationDetails);
        if (version >= 91)
            out.writeBoolean(registrationFinished);
        if (version >= 91)
            out.writeBoolean(riskAccepted);
        if (version >= 130)
            out.writeCustomSerializable(secondaryTinCountry);
        if (version >= 130)
            out.writeString(secondaryTinNumber);
        // Answer then question, both ungated, the same order readSelf uses.
        out.writeString(securityAnswer);
        out.writeCustomSerializable(securityQuestion);
        if (version >= 95)
            out.writeCustomSerializable(signUpStep);
        // Token first, then network type, both at 126.
        if (version >= 126)
            out.writeString(socialAccessToken);
        if (version >= 126)
            out.writeCustomSerializable(socialNetworkType);
        if (version >= 110)
            out.writeCustomSerializable(sourceOfFunds);
        if (version >= 110)
            out.writeString(sourceOfFundsDetails);
        if (version >= 166)
            out.writeCustomSerializable(sourceOfIncomeList);
        if (version >= 137)
            out.writeCustomSerializable(taxResidencyCountry);
        // Boolean from 74, then the string from 96.
        if (version >= 74)
            out.writeBoolean(taxableInUS);
        if (version >= 96)
            out.writeString(taxableInUSA);
        if (version >= 110)
            out.writeCustomSerializable(totalTransactionsVolumeCommodities);
        if (version >= 137)
            out.writeString(totalTransactionsVolumeCommoditiesDetails);
        if (version >= 110)
            out.writeCustomSerializable(totalTransactionsVolumeForex);
        if (version >= 137)
            out.writeString(totalTransactionsVolumeForexDetails);
        if (version >= 110)
            out.writeCustomSerializable(tradeAmountBelowLeverageCommodities);
        if (version >= 110)
            out.writeCustomSerializable(tradeAmountBelowLeverageForex);
        if (version >= 148)
            out.writeCustomSerializable(tradeAmountDerivatives);
        if (version >= 110)
            out.writeCustomSerializable(tradeQuiz1Answer);
        if (version >= 110)
            out.writeCustomSerializable(tradeQuiz2Answer);
        if (version >= 110)
            out.writeCustomSerializable(tradeQuiz3Answer);
        if (version >= 110)
            out.writeCustomSerializable(tradeQuiz4Answer);
        if (version >= 110)
            out.writeCustomSerializable(tradeQuiz5Answer);
        // The ungated CFD experience and frequency pair, written as in readSelf.
        out.writeCustomSerializable(tradingExperience);
        out.writeCustomSerializable(tradingFrequency);
        if (version >= 166)
            out.writeCustomSerializable(tradingPurpose);
        if (version >= 74)
            out.writeCustomSerializable(tradingTurnover);
        if (version >= 130)
            out.writeString(tradingTurnoverDetails);
        if (version >= 138)
            out.writeCustomSerializable(trueAboutCFD);
        if (version >= 138)
            out.writeCustomSerializable(trueRegardsLeverage);
        if (version >= 130)
            out.writeString(usaTinNumber);
        // userAgreement needs 165, as in readSelf.
        if (version >= 165)
            out.writeCustomSerializable(userAgreement);
        if (version >= 149)
            out.writeString(valueOfInitialDeposit);
        // vipLevel is ungated, between the 149 and 139 gates.
        out.writeCustomSerializable(vipLevel);
        if (version >= 139)
            out.writeCustomSerializable(volatilityMarketFluctuates);
        if (version >= 130)
            out.writeCustomSerializable(workCountries);
        if (version >= 130)
            out.writeCustomSerializable(workPosition);
        if (version >= 130)
            out.writeString(workPositionDetails);
        // yearOfBirth needs 73, the same gate as the other two date parts.
        if (version >= 73)
            out.writeCompactInt(yearOfBirth);
        if (version >= 166)
            out.writeCustomSerializable(yearlyInvestedAmount);
        // zipCode closes the record at every version.
        out.writeString(zipCode);
    }

    static {
        // Runs when the class is initialized; the constructor fills every field from its
        // initializer, which uses the EMPTY and UNKNOWN constants of the other classes.
        EMPTY = new MarketsSignUpTO();
        // Freezing EMPTY also calls setReadOnly on the shared constants it holds, such as
        // ListTO.EMPTY, BooleanTO.EMPTY and CompanyTO.EMPTY.
        EMPTY.setReadOnly();
    }
}
