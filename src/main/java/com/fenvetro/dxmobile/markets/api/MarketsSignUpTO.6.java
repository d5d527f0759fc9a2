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
 * Transfer object for the sign-up form. Every field below starts at a non-null value: an UNKNOWN
 * enum constant, an empty string, a shared EMPTY wrapper, or zero. diffImpl folds each field of
 * another instance into this one through Util.diff.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Enum fields default to UNKNOWN rather than null, so an unset choice is still a real constant
     * when it is handed to Util.diff.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * CompanyTO.EMPTY is a static instance. Every fresh MarketsSignUpTO holds the same reference
     * here until the field is reassigned.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;

    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String address = "";
    private String city = "";
    private String zipCode = "";
    private String phone = "";
    private String securityAnswer = "";
    /**
     * dateOfBirth and the separate day, month and year fields are independent. Nothing in this
     * class keeps them consistent, and diffImpl folds each one on its own, so changing one never
     * updates the others.
     */
    private long dateOfBirth = 0L;
    /**
     * dayOfBirth, monthOfBirth and yearOfBirth have no initializer. They start at 0 by the
     * language default, the same value dateOfBirth and countryCode get explicitly.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * countryCode is a plain int, not a MarketsCountryEnum. It therefore goes through the
     * primitive form of Util.diff with no cast.
     */
    private int countryCode = 0;
    private String deviceId = "";
    private String partnerCompanyName = "";
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    /**
     * Flag-like fields use BooleanTO with BooleanTO.EMPTY as the starting value instead of a
     * primitive boolean or null.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;

    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    private String taxableInUSA = "";
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
    private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
    private String incomeSourceDetails = "";
    private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;
    private String industryDetails = "";
    private MarketsTradingExperienceEnum  tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;
    private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;
    private String haveFinancialExperience = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * List fields start as ListTO.EMPTY and are folded by Util.diff like single values, with a
     * cast back to ListTO.
     */
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";

    private String politicallyExposedPerson = "";
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private MarketsPast2YearsExperienceEnum past2YearsExperience = MarketsPast2YearsExperienceEnum.UNKNOWN;
    private MarketsQuestionAppleEnum questionApple = MarketsQuestionAppleEnum.UNKNOWN;

    /**
     * Folds the state of `to` into this object, one assignment per field, sorted by field name.
     * Each assignment reads only its own pair of fields, so the order carries no dependency.
     * Keeping the list sorted makes a missing entry easy to spot, and a field with no line here is
     * left untouched by a diff.
     */
    @Override
    protected void diffImpl(DiffableObject to) {
        // Lets DiffableObject handle its own state before the fields of this class are processed.
        super.diffImpl(to);
        // The cast requires `to` to be a MarketsSignUpTO; any other DiffableObject throws
        // ClassCastException here. The cast runs after super.diffImpl, so with a wrong argument
        // type the base part has already been processed when the exception is thrown, while no
        // field of this class has changed yet.
        MarketsSignUpTO toTO = (MarketsSignUpTO)to;
        // Reference fields go through the Object form of Util.diff, and the result is cast back to
        // the field's declared type. If the returned object is of another type, the cast fails at
        // runtime rather than at compile time.
        address = (String) Util.diff(address, toTO.address);
        allowedCountries = (ListTO) Util.diff(allowedCountries, toTO.allowedCountries);
        appsFlyerUID = (String) Util.diff(appsFlyerUID, toTO.appsFlyerUID);
        appsFlyerUserId = (String) Util.diff(appsFlyerUserId, toTO.appsFlyerUserId);
        avoidMarginStop = (MarketsStaAvoidMarginStopEnum) Util.diff(avoidMarginStop, toTO.avoidMarginStop);
        cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) Util.diff(cfdOwnerAsset, toTO.cfdOwnerAsset);
        cfdStandFor = (MarketsStaCfdStandForEnum) Util.diff(cfdStandFor, toTO.cfdStandFor);
        // cfdVolume and forexVolume share MarketsTradingVolumeEnum, so the compiler would accept a
        // line that crosses them. Each field must be paired with the same field on toTO.
        cfdVolume = (MarketsTradingVolumeEnum) Util.diff(cfdVolume, toTO.cfdVolume);
        // Many fields share MarketsCountryEnum: citizenship, country, nationality, placeOfBirth,
        // taxResidencyCountry and the other country fields. A crossed pair, such as country diffed
        // against toTO.nationality, still compiles, so keep each line matched by name.
        citizenship = (MarketsCountryEnum) Util.diff(citizenship, toTO.citizenship);
        city = (String) Util.diff(city, toTO.city);
        company = (CompanyTO) Util.diff(company, toTO.company);
        country = (MarketsCountryEnum) Util.diff(country, toTO.country);
        // Primitive overload; the int comes back directly with no cast.
        countryCode = Util.diff(countryCode, toTO.countryCode);
        currency = (MarketsCurrencyEnum) Util.diff(currency, toTO.currency);
        // dateOfBirth is a long and takes the long overload of Util.diff.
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
        // forexExperience and tradingExperience share MarketsTradingExperienceEnum, and
        // forexFrequency and tradingFrequency share MarketsTradingFrequencyEnum. A swapped
        // counterpart would compile silently.
        forexExperience = (MarketsTradingExperienceEnum) Util.diff(forexExperience, toTO.forexExperience);
        forexFrequency = (MarketsTradingFrequencyEnum) Util.diff(forexFrequency, toTO.forexFrequency);
        forexVolume = (MarketsTradingVolumeEnum) Util.diff(forexVolume, toTO.forexVolume);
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

        // incomeSource is typed MarketsEmploymentStatusEnum and is cast to that type, while
        // newIncomeSource further down uses MarketsIncomeSourceEnum. The cast must follow the
        // declared field type, not the field name.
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
        // mode is folded like any other field. Nothing in this method lets its value change how
        // the remaining fields are diffed.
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
        // qualificationLevel is a single enum and qualificationLevels is a ListTO. The similar
        // names need different casts.
        qualificationLevels = (ListTO) Util.diff(qualificationLevels, toTO.qualificationLevels);
        questionApple = (MarketsQuestionAppleEnum) Util.diff(questionApple,toTO.questionApple);
        questionCFDTrading = (MarketsQuestionCFDTradingEnum) Util.diff(questionCFDTrading, toTO.questionCFDTrading);
        questionFacebook = (MarketsQuestionFacebookEnum) Util.diff(questionFacebook, toTO.questionFacebook);
        questionLeverageBehavior = (MarketsQuestionLeverageBehaviorEnum) Util.diff(questionLeverageBehavior, toTO.questionLeverageBehavior);
        questionLeverageMaxPosition = (MarketsQuestionLeverageMaxPositionEnum) Util.diff(questionLeverageMaxPosition, toTO.questionLeverageMaxPosition);
        // quiz6Answer and quiz7Answer share MarketsQuizAnswerEnum, unlike tradeQuiz1Answer to
        // tradeQuiz5Answer, which each have their own enum type. Only the shared pair can be
        // swapped without a compile error.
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
        // The birth fields end up spread through the method because of the alphabetical order:
        // dateOfBirth and dayOfBirth near the top, monthOfBirth in the middle, yearOfBirth near
        // the end. Adding another date part means placing it by name as well.
        yearOfBirth = Util.diff(yearOfBirth, toTO.yearOfBirth);
        yearlyInvestedAmount = (YearlyInvestedAmountsEnum) Util.diff(yearlyInvestedAmount, toTO.yearlyInvestedAmount);
        zipCode = (String) Util.diff(zipCode, toTO.zipCode);
    }

}
