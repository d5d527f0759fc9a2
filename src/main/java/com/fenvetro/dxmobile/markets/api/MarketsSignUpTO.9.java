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
import com.fenvetro.mobtr.api.Util;

/**
 * Transfer object for the sign-up data. It is diffable, so a partial update arrives as another
 * MarketsSignUpTO and is merged in through patchImpl. It is also custom-serializable.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * String fields start as "" rather than null. An unset value is therefore still safe to pass
     * to Util.patch and to call methods on.
     */
    private String appsFlyerUID = "";
    private String appsFlyerUserId = "";
    private String address = "";
    /**
     * Enum fields start at their UNKNOWN constant, never null. UNKNOWN is the marker for a
     * question that has not been answered yet.
     */
    private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;
    /**
     * citizenship, country, nationality and placeOfBirth all use MarketsCountryEnum but are
     * separate fields, each patched only from its own counterpart.
     */
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    private String city = "";
    /**
     * Starts as the shared CompanyTO.EMPTY instance, so an object that never received a company
     * still has a non-null value.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    /**
     * A primitive int with a default of 0. That zero cannot be told apart from a value that was
     * really set to 0.
     */
    private int countryCode = 0;
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * Birth data is stored twice: once as this long and once as dayOfBirth, monthOfBirth and
     * yearOfBirth. All of them default to 0, since the three int fields get Java's implicit 0.
     */
    private long dateOfBirth = 0L;
    private int dayOfBirth;
    private String deviceId = "";
    private String email = "";
    /**
     * List-valued answers start as the shared ListTO.EMPTY rather than null. The same holds for
     * originOfFundsList.
     */
    private ListTO familiarServicesList = ListTO.EMPTY;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    private String firstName = "";
    /**
     * forexExperience and tradingExperience share MarketsTradingExperienceEnum, and forexFrequency
     * and tradingFrequency share MarketsTradingFrequencyEnum. They are still independent fields,
     * so a value set on one is not copied to the other.
     */
    private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    /**
     * cfdVolume and forexVolume share MarketsTradingVolumeEnum but are stored and patched
     * separately.
     */
    private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    /**
     * haveFinancialExperience, politicallyExposedPerson and taxableInUSA are Strings, defaulting
     * to "", rather than BooleanTO. They are patched as text.
     */
    private String haveFinancialExperience = "";
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
    private String incomeSourceDetails = "";
    private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;
    private String industryDetails = "";
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;
    private String lastName = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private int monthOfBirth;
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    private String natureOfTransactionsDetails = "";
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    /**
     * This is the field typed MarketsIncomeSourceEnum. Despite its name, incomeSource holds an
     * employment status.
     */
    private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
    private ListTO originOfFundsList = ListTO.EMPTY;
    private String partnerCompanyName = "";
    private String password = "";
    private MarketsPast2YearsExperienceEnum past2YearsExperience = MarketsPast2YearsExperienceEnum.UNKNOWN;
    /**
     * BooleanTO fields start as BooleanTO.EMPTY, which keeps an unanswered flag distinct from any
     * answered value.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private String phone = "";
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    private String politicallyExposedPerson = "";
    private MarketsQuestionAppleEnum questionApple = MarketsQuestionAppleEnum.UNKNOWN;
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private String reasonOfRegistrationDetails = "";
    private String securityAnswer = "";
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    private String taxableInUSA = "";
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private String zipCode = "";
    private int yearOfBirth;

    /**
     * Applies a diff to this sign-up object. Each field is replaced with the result of
     * Util.patch(current value, value in the diff). Every field needs its own line here. A field
     * that is declared but left out of this method keeps its old value no matter what the diff
     * holds.
     */
    @Override
    protected void patchImpl(DiffableObject diff) {
        // The base class is patched first, so inherited state is updated before any sign-up field
        // is touched.
        super.patchImpl(diff);
        // The cast assumes the diff is a MarketsSignUpTO. Any other DiffableObject subtype fails
        // here with a ClassCastException, after super.patchImpl has already changed the inherited
        // state. That leaves this object half patched.
        MarketsSignUpTO arg = (MarketsSignUpTO)diff;
        // Util.patch is used with reference arguments here, and its result is cast back to the
        // field type. Each cast must name the declared type of the field it is assigned to. A
        // mismatch compiles but throws ClassCastException when the patch runs.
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
        company = (CompanyTO) Util.patch(company, arg.company);
        country = (MarketsCountryEnum) Util.patch(country, arg.country);
        // The int and long fields (countryCode, dateOfBirth, dayOfBirth, monthOfBirth,
        // yearOfBirth) are assigned without a cast. These calls go to primitive overloads of
        // Util.patch.
        countryCode = Util.patch(countryCode, arg.countryCode);
        currency = (MarketsCurrencyEnum) Util.patch(currency, arg.currency);
        // dateOfBirth and the day, month and year fields are patched one by one, each from its own
        // counterpart only. Nothing in this method keeps the long value and the three ints
        // consistent with each other.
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
        // incomeSource holds a MarketsEmploymentStatusEnum value, not a MarketsIncomeSourceEnum.
        // The income-source enum is carried by newIncomeSource. Check the type, not the name, when
        // wiring a screen or a mapping to either field.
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
        // Three separate fields are patched here: politicallyExposedPerson is a String,
        // politicallyExposedPersonDetails is a String and politicallyExposedPersonFlag is a
        // BooleanTO. Setting one of them does not update the others.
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
        // quiz6Answer and quiz7Answer share the single MarketsQuizAnswerEnum type.
        // tradeQuiz1Answer through tradeQuiz5Answer each have their own enum type, so their values
        // cannot be swapped between questions.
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
}
