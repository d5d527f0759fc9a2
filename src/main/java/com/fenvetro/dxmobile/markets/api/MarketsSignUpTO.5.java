package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.company.CompanyTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTOVisitor;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueRegardsLeverageEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsStaVolatilityMarketFluctuatesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz2AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz3AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz4AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz5AnswerEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradingPurposesEnum;
import com.fenvetro.dxmobile.markets.api.signup.YearlyInvestedAmountsEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Sign-up form state, shared by the short, partial and full flows. Fields declared with a value
 * start as UNKNOWN, an empty string, zero or EMPTY rather than null. The setters below also turn a
 * null argument into that placeholder, so a field never becomes null through a setter.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * The birth date is kept both as three separate ints here and as the single dateOfBirth long
     * further down. copySelf copies both forms, and nothing in this class keeps them in step.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;

    //  mode
    private MarketsSignUpModeEnum mode                = MarketsSignUpModeEnum.UNKNOWN;
    private String appsFlyerUserId                    = "";
    private String appsFlyerUID                       = "";
    private MarketsCurrencyEnum currency              = MarketsCurrencyEnum.UNKNOWN;
    private CompanyTO company                         = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome        = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth              = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel              = MarketsVipLevelEnum.UNKNOWN;
    private MarketsCountryEnum country                = MarketsCountryEnum.UNKNOWN;
    private MarketsLanguageEnum language              = MarketsLanguageEnum.UNKNOWN;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep          = MarketsSignUpStepEnum.UNKNOWN;

    private String firstName      = "";
    private String lastName       = "";
    private String email          = "";
    private String password       = "";
    private String address        = "";
    private String city           = "";
    private String zipCode        = "";
    private String phone          = "";
    private String securityAnswer = "";
    /**
     * Zero until set, like the day, month and year fields.
     */
    private long dateOfBirth      = 0L;
    /**
     * Zero until set.
     */
    private int countryCode    = 0;
    private boolean phoneVerified = false;
    private String deviceId       = "";
    private String partnerCompanyName = "";

    //full signUp
    private MarketsCountryEnum nationality             = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth            = MarketsCountryEnum.UNKNOWN;
    /**
     * BooleanTO.EMPTY stands for "not answered", separate from an explicit true or false.
     */
    private BooleanTO personalInformationConfirmed     = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship             = MarketsCountryEnum.UNKNOWN;
    /**
     * Both the boolean taxableInUS and the string taxableInUSA are kept and cloned independently.
     * Setting one does not change the other.
     */
    private boolean taxableInUS                        = false;
    private String taxableInUSA                        = "";
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    private MarketsEmploymentStatusEnum incomeSource   = MarketsEmploymentStatusEnum.UNKNOWN;
    private MarketsIncomeSourceEnum newIncomeSource    = MarketsIncomeSourceEnum.UNKNOWN;
    private String incomeSourceDetails                 = "";
    private MarketsIndustryEnum industry               = MarketsIndustryEnum.UNKNOWN;
    private String industryDetails                     = "";
    private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum tradingFrequency   = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum cfdVolume             = MarketsTradingVolumeEnum.UNKNOWN;
    private MarketsTradingExperienceEnum forexExperience   = MarketsTradingExperienceEnum.UNKNOWN;
    private MarketsTradingFrequencyEnum forexFrequency     = MarketsTradingFrequencyEnum.UNKNOWN;
    private MarketsTradingVolumeEnum forexVolume           = MarketsTradingVolumeEnum.UNKNOWN;
    /**
     * As with the tax fields, the boolean and the string form of financial experience are separate
     * fields, and both are copied on clone.
     */
    private boolean hasFinancialExperience            = false;
    private String haveFinancialExperience            = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation   = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails               = "";

    //trade quiz
    private TradeQuiz1AnswerEnum tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;
    private TradeQuiz2AnswerEnum tradeQuiz2Answer = TradeQuiz2AnswerEnum.UNKNOWN;
    private TradeQuiz3AnswerEnum tradeQuiz3Answer = TradeQuiz3AnswerEnum.UNKNOWN;
    private TradeQuiz4AnswerEnum tradeQuiz4Answer = TradeQuiz4AnswerEnum.UNKNOWN;
    private TradeQuiz5AnswerEnum tradeQuiz5Answer = TradeQuiz5AnswerEnum.UNKNOWN;


    /**
     * EMPTY until set. setMarketingAllowed maps null back to EMPTY.
     */
    private BooleanTO marketingAllowed                                  = BooleanTO.EMPTY;

    /**
     * The fields from here down have no initializer, so a fresh instance holds null in them until
     * their setter runs. After a setter call they hold UNKNOWN, an empty string or EMPTY instead.
     */
    private String usaTinNumber;
    private String tradingTurnoverDetails;
    private ListTO workCountries;
    private TradeWorkPositionEnum workPosition;
    private String workPositionDetails;
    private String occupationDetails;

    //For static Quiz
    private MarketsStaTrueAboutCFDEnum trueAboutCFD;
    private MarketsStaTrueRegardsLeverageEnum trueRegardsLeverage;
    private MarketsStaVolatilityMarketFluctuatesEnum volatilityMarketFluctuates;
    private String valueOfInitialDeposit;


    private BooleanTO userAgreement;
    private YearlyInvestedAmountsEnum yearlyInvestedAmount;
    private TradingPurposesEnum tradingPurpose;

    /**
     * Each quiz setter stores UNKNOWN for null, so an unanswered question reads the same whether
     * it was never set or was cleared.
     */
    public void setTradeQuiz1Answer(TradeQuiz1AnswerEnum tqae) {
        // The check runs before the assignment, so the field is not touched when the check throws.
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

    public void setTradingPurpose(TradingPurposesEnum tpe) {
        checkReadOnly();
        tradingPurpose = tpe == null ? TradingPurposesEnum.UNKNOWN : tpe;
    }

    public void setTradingTurnover(MarketsTradingTurnoverEnum mtte) {
        checkReadOnly();
        tradingTurnover = mtte == null ? MarketsTradingTurnoverEnum.UNKNOWN : mtte;
    }

    /**
     * A null argument becomes an empty string. Until this is called the field is null, not empty.
     */
    public void setTradingTurnoverDetails(String s) {
        checkReadOnly();
        tradingTurnoverDetails = s == null ? "" : s;
    }

    public void setTrueAboutCFD(MarketsStaTrueAboutCFDEnum mstacfde) {
        trueAboutCFD = mstacfde == null ? MarketsStaTrueAboutCFDEnum.UNKNOWN : mstacfde;
    }

    public void setTrueRegardsLeverage(MarketsStaTrueRegardsLeverageEnum mstrle) {
        trueRegardsLeverage = mstrle == null ? MarketsStaTrueRegardsLeverageEnum.UNKNOWN : mstrle;
    }

    /**
     * Null becomes an empty string here. An unset number and a cleared number are only told apart
     * by null versus empty.
     */
    public void setUsaTinNumber(String s) {
        checkReadOnly();
        usaTinNumber = s == null ? "" : s;
    }

    /**
     * Null becomes BooleanTO.EMPTY, the same "not answered" state used by marketingAllowed.
     */
    public void setUserAgreement(BooleanTO to) {
        checkReadOnly();
        userAgreement = to == null ? BooleanTO.EMPTY : to;
    }

    /**
     * The deposit value is kept as a string. Null becomes an empty string, and no parsing or range
     * check happens here.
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
     * Null becomes ListTO.EMPTY. The list passed in is stored as is and shared with the caller.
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

    public void setZipCode(String s) {
        checkReadOnly();
        zipCode = s == null ? "" : s;
    }

    /**
     * Dispatches on mode. SHORT, FULL and PARTIAL each call one visitor method. Any other mode,
     * including the UNKNOWN default, calls nothing, so the visitor is never invoked for a form
     * whose mode was not set.
     */
    public void visitWith(MarketsSignUpTOVisitor visitor) {
        // The constant is on the left of equals, so this does not throw even when mode is null.
        if (MarketsSignUpModeEnum.SHORT.equals(mode))
            visitor.visitShortRegistration(this);
        else if (MarketsSignUpModeEnum.FULL.equals(mode))
            visitor.visitFullRegistration(this);
        else if (MarketsSignUpModeEnum.PARTIAL.equals(mode))
            visitor.visitPartialRegistration(this);
    }
    
    /**
     * Null becomes BooleanTO.EMPTY, matching the field's initial value.
     */
    public void setMarketingAllowed(BooleanTO to) {
        checkReadOnly();
        marketingAllowed = to == null ? BooleanTO.EMPTY : to;
    }

    @Override
    protected Object cloneInternal() {
        MarketsSignUpTO to = new MarketsSignUpTO();
        copySelf(to);
        return to;
    }

    /**
     * Copies every field one by one, so a field added to this class must be added here too, or
     * clones will silently fall back to its default. Object fields such as company, workCountries
     * and the BooleanTO values are shared by reference, not deep-copied.
     */
    protected void copySelf(MarketsSignUpTO to) {
        // Runs first so the base class state is copied before this class's own fields.
        super.copySelf(to);

        // Enum and String values are immutable, so sharing them between the original and the clone
        // is harmless. The reference types further down are not.
        to.mode            = mode;
        to.appsFlyerUserId = appsFlyerUserId;
        to.appsFlyerUID    = appsFlyerUID;
        to.currency        = currency;
        // The same CompanyTO instance ends up in both objects.
        to.company         = company;
        to.grossIncome     = grossIncome;
        to.netWorth        = netWorth;
        to.vipLevel        = vipLevel;
        to.country         = country;
        to.language        = language;
        to.securityQuestion = securityQuestion;
        to.signUpStep      = signUpStep;

        to.firstName      = firstName;
        to.lastName       = lastName;
        to.email          = email;
        to.password       = password;
        to.address        = address;
        to.city           = city;
        to.zipCode        = zipCode;
        to.phone          = phone;
        to.securityAnswer = securityAnswer;
        to.dateOfBirth    = dateOfBirth;
        to.countryCode = countryCode;
        to.phoneVerified = phoneVerified;
        to.deviceId       = deviceId;

        to.partnerCompanyName = partnerCompanyName;

        // Copied alongside dateOfBirth above. Both representations must be carried over for the
        // clone to match.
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

        to.fullRegistrationBonusTermsAndConditions = fullRegistrationBonusTermsAndConditions;
        to.isMarketingAllowed                      = isMarketingAllowed;
        to.marketingAllowed                        = marketingAllowed;
        to.allowedCountries                        = allowedCountries;
        to.socialNetworkType                       = socialNetworkType;
        to.socialAccessToken                       = socialAccessToken;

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
        // The same ListTO is shared by both objects. A later change made through either one
        // affects both.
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
        to.leveragedTradesInCFD         = leveragedTradesInCFD;
    }

}
