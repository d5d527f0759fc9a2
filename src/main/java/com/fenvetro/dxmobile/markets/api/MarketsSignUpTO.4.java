package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum;
import com.fenvetro.dxmobile.markets.api.signup.LeveragedTradesInCFDEnum;
import com.fenvetro.dxmobile.markets.api.signup.LoseReactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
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
import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Holds sign-up form answers as one object. Nearly every setter replaces a null argument with a
 * placeholder (UNKNOWN, UNDEFINED, an empty string or an EMPTY constant). A field written through
 * such a setter therefore holds a non-null value afterwards.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Fields in this first group start at their placeholder, so reading one before any setter call
     * gives UNKNOWN rather than null.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;

    /**
     * An empty string means an unset text answer. The setters also turn null into "", so a value
     * cleared with null cannot be told apart from one never entered.
     */
    private String password = "";
    private String phone = "";
    private String securityAnswer = "";
    /**
     * Primitive flags have no unset state, so false here cannot be told apart from an explicit
     * false.
     */
    private boolean phoneVerified = false;
    private String partnerCompanyName = "";

    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;

    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;

    /**
     * taxableInUS and taxableInUSA are separate fields with separate setters. Writing one leaves
     * the other unchanged, so code reading tax status has to choose which one it relies on.
     */
    private boolean taxableInUS = false;
    private String taxableInUSA = "";
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * This field has no initializer, so the list is null until setOriginOfFundsList runs, even
     * though that setter never stores null.
     */
    private ListTO originOfFundsList;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    private String politicallyExposedPerson = "";

    private boolean riskAccepted = false;
    private boolean registrationFinished = false;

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

    private String promotionCode = "";

    /**
     * Marketing consent starts as true. A caller must call setMarketingAllowed(false) to record an
     * opt-out.
     */
    private boolean isMarketingAllowed = true;

    /**
     * The social network type uses UNDEFINED, not UNKNOWN, as its unset value. Its setter maps
     * null to the same constant.
     */
    private SocialNetworkTypeEnum socialNetworkType = SocialNetworkTypeEnum.UNDEFINED;
    private String socialAccessToken = "";

    /**
     * Fields from here on have no initializer, so they stay null until their setter is called.
     * After any call, even one passing null, they hold a placeholder instead. Code reading them
     * must treat both null and UNKNOWN or "" as unset.
     */
    private String secondaryTinNumber;
    private MarketsCountryEnum secondaryTinCountry;
    private BooleanTO politicallyExposedPersonFlag;
    private String politicallyExposedPersonDetails;
    private String netWorthDetails;
    private String nationalCountryIdentifier;
    private MarketsMaritalStatusEnum maritalStatus;
    private MarketsCountryEnum taxResidencyCountry;
    private String occupationDetails;
    private ListTO qualificationLevels;
    private MarketsQualificationLevelEnum qualificationLevel;
    private MarketsNetDisposableIncomeEnum netDisposableIncome;
    private String netDisposableIncomeDetails;
    private MarketsLeverageAverageLevelEnum leverageAverageLevel;
    private MarketsQuizAnswerEnum quiz6Answer;
    private MarketsQuizAnswerEnum quiz7Answer;
    private String totalTransactionsVolumeForexDetails;
    private String totalTransactionsVolumeCommoditiesDetails;

    private MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD;
    private MarketsStaNotAvailableForTradeEnum notAvailableForTrade;
    private MarketsStaMarginCallEnum marginCall;
    private MarketsStaLiquidatingOpenPositionsEnum liquidatingOpenPositions;
    private MarketsStaPriceAppleDropsEnum priceAppleDrops;
    private MarketsStaMaxAmountLeverageEnum maxAmountLeverage;
    private MarketsStaLeverageRisksEnum leverageRisks;
    private ListTO sourceOfIncomeList;

    private OrderTypesEnum orderType;
    private LoseReactionsEnum loseReaction;
    private LeveragedTradesInCFDEnum leveragedTradesInCFD;

    /**
     * This pattern runs through the class: checkReadOnly runs before the assignment, so if that
     * call throws, the old value is kept. A null argument is stored as UNKNOWN, never as null.
     */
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
        this.liquidatingOpenPositions = (liquidatingOpenPositions == null ) ? MarketsStaLiquidatingOpenPositionsEnum.UNKNOWN : liquidatingOpenPositions;
    }

    public void setLoseReaction(LoseReactionsEnum loseReaction) {
        checkReadOnly();
        this.loseReaction = (loseReaction == null ) ? LoseReactionsEnum.UNKNOWN : loseReaction;
    }

    public void setMarginCall(MarketsStaMarginCallEnum marginCall) {
        this.marginCall = (marginCall == null ) ? MarketsStaMarginCallEnum.UNKNOWN : marginCall;
    }

    public void setMaritalStatus(MarketsMaritalStatusEnum maritalStatus) {
        checkReadOnly();
        this.maritalStatus = (maritalStatus == null ) ? MarketsMaritalStatusEnum.UNKNOWN : maritalStatus;
    }

    /**
     * This setter writes the field isMarketingAllowed; its name drops the "is" prefix.
     */
    public void setMarketingAllowed(boolean marketingAllowed) {
        checkReadOnly();
        isMarketingAllowed = marketingAllowed;
    }

    public void setMaxAmountLeverage(MarketsStaMaxAmountLeverageEnum maxAmountLeverage) {
        checkReadOnly();
        this.maxAmountLeverage = (maxAmountLeverage == null ) ? MarketsStaMaxAmountLeverageEnum.UNKNOWN : maxAmountLeverage;
    }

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
        this.notAvailableForTrade = (notAvailableForTrade == null ) ? MarketsStaNotAvailableForTradeEnum.UNKNOWN : notAvailableForTrade;
    }

    public void setNotTrueAboutCFD(MarketsStaNotTrueAboutCFDEnum notTrueAboutCFD) {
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

    /**
     * Null becomes ListTO.EMPTY, so once this setter has run, reads of the list need no null
     * check.
     */
    public void setOriginOfFundsList(ListTO originOfFundsList) {
        checkReadOnly();
        this.originOfFundsList = (originOfFundsList == null ) ? ListTO.EMPTY : originOfFundsList;
    }

    public void setPartnerCompanyName(String partnerCompanyName) {
        checkReadOnly();
        this.partnerCompanyName = (partnerCompanyName == null ) ? "" : partnerCompanyName;
    }

    /**
     * The password is stored exactly as given. Null becomes an empty string, the same value as an
     * entered empty password.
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
        this.personalInformationConfirmed = personalInformationConfirmed;
    }

    public void setPhone(String phone) {
        checkReadOnly();
        this.phone = (phone == null ) ? "" : phone;
    }

    /**
     * The argument is primitive, so there is no null case to map.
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
     * Null becomes ListTO.EMPTY, as in the other list setters. This list is separate from the
     * single value set by setQualificationLevel.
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
     * The argument is primitive and is stored as given. Setting it to true changes no other field
     * of this object.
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
        // After this call the field is never null again, even when null is passed. Only an object
        // whose setter was never called reports null here.
        this.secondaryTinCountry = (secondaryTinCountry == null ) ? MarketsCountryEnum.UNKNOWN : secondaryTinCountry;
    }

    public void setSecondaryTinNumber(String secondaryTinNumber) {
        checkReadOnly();
        this.secondaryTinNumber = (secondaryTinNumber == null ) ? "" : secondaryTinNumber;
    }

    public void setSecurityAnswer(String securityAnswer) {
        checkReadOnly();
        this.securityAnswer = (securityAnswer == null ) ? "" : securityAnswer;
    }

    public void setSecurityQuestion(MarketsSecurityQuestionEnum securityQuestion) {
        checkReadOnly();
        this.securityQuestion = (securityQuestion == null ) ? MarketsSecurityQuestionEnum.UNKNOWN : securityQuestion;
    }

    public void setSignUpStep(MarketsSignUpStepEnum signUpStep) {
        checkReadOnly();
        // Null falls back to UNKNOWN, the same value the field starts with. Passing null therefore
        // restores the initial step.
        this.signUpStep = (signUpStep == null ) ? MarketsSignUpStepEnum.UNKNOWN : signUpStep;
    }

    /**
     * A null token becomes "". The token and socialNetworkType have separate setters, so each must
     * be set on its own.
     */
    public void setSocialAccessToken(String socialAccessToken) {
        checkReadOnly();
        this.socialAccessToken = (socialAccessToken == null ) ? "" : socialAccessToken;
    }

    /**
     * Null maps to UNDEFINED, which matches the field's initial value.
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

    public void setTaxableInUS(boolean taxableInUS) {
        checkReadOnly();
        this.taxableInUS = taxableInUS;
    }

    /**
     * This is the text form of the US tax answer. It is independent of the boolean set by
     * setTaxableInUS.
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

}
