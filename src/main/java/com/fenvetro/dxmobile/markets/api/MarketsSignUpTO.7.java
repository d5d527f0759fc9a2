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
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Transfer object for the answers gathered by the markets sign-up flow. Every field declared here
 * starts at a non-null placeholder: an UNKNOWN enum constant, a shared EMPTY instance, an empty
 * string, zero or false. A freshly built object therefore carries no null references from its own
 * initializers.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    /**
     * Birth date is held twice: as separate day, month and year parts, and as dateOfBirth further
     * down. Nothing in this class keeps the two forms in agreement, and equals compares each of
     * them on its own.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * Enum fields default to their UNKNOWN constant rather than null. An unanswered question is
     * therefore a real value, and equals treats it like any other constant.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * CompanyTO.EMPTY, like BooleanTO.EMPTY and ListTO.EMPTY further down, is a shared static
     * instance. Every new object starts out pointing at the same one, so untouched fields compare
     * through those types' own equals.
     */
    private CompanyTO company = CompanyTO.EMPTY;
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    /**
     * Text answers start as empty strings, not null. To equals an empty string and null are
     * different values, so an object whose field was set to null is not equal to a fresh one.
     */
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
     * Zero is the unset value for dateOfBirth and countryCode. Equality cannot tell an unset value
     * from a genuine zero.
     */
    private long dateOfBirth = 0L;
    private int countryCode = 0;
    /**
     * Plain boolean flags start false. An object whose flag was never set is equal to one where it
     * was explicitly set to false.
     */
    private boolean phoneVerified = false;
    private String deviceId = "";
    private String partnerCompanyName = "";
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * taxableInUS and taxableInUSA are separate fields of different types. equals compares both,
     * so two objects that agree on one and differ on the other are unequal.
     */
    private boolean taxableInUS = false;
    private String taxableInUSA = "";
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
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
     * hasFinancialExperience and haveFinancialExperience are likewise independent. Both take part
     * in equality, and setting one never changes the other.
     */
    private boolean hasFinancialExperience = false;
    private String haveFinancialExperience = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    private String politicallyExposedPerson = "";
    private boolean riskAccepted = false;
    private boolean registrationFinished = false;
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private String sourceOfFundsDetails = "";

    /**
     * Field-by-field equality layered on top of what DiffableObject compares. Checks run in
     * alphabetical order of field name, and the first difference returns false. The order affects
     * only how soon a mismatch is found, never the result. Any field added to the class needs its
     * own check here, or two objects that differ only in that field will compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // The cast below is reached only after super.equals returned true. It depends on that call
        // rejecting null and any object that is not a MarketsSignUpTO. If it did not, a foreign
        // argument would throw ClassCastException instead of returning false.
        if (!super.equals(o)) {
            return false;
        }

        MarketsSignUpTO to = (MarketsSignUpTO) o;

        // Reference fields use a null-safe pattern: two nulls are equal, null never equals a
        // non-null value, and otherwise the field type's own equals decides. For enum constants
        // that is identity.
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
        // Company equality is whatever CompanyTO.equals decides. Two objects still holding the
        // shared CompanyTO.EMPTY match, since equals is reflexive by contract.
        if (company != null ? !company.equals(to.company) : to.company != null) {
            return false;
        }
        if (country != null ? !country.equals(to.country) : to.country != null) {
            return false;
        }
        // Primitive fields are compared directly with !=; there is no null case for them.
        if (countryCode != to.countryCode) {
            return false;
        }
        if (currency != null ? !currency.equals(to.currency) : to.currency != null) {
            return false;
        }
        // dateOfBirth is compared independently of dayOfBirth, monthOfBirth and yearOfBirth. For
        // example, one object with dateOfBirth set and parts at 0, and another with parts 1, 1 and
        // 2000 and dateOfBirth at 0, are unequal even if both describe the same day.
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
        // List fields defer entirely to ListTO.equals. Whatever that method treats as equal,
        // including how element order is handled, counts as equal here.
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
        // Boolean fields compare by value only. False here cannot be told apart from a question
        // that was never answered.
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
        // isMarketingAllowed is compared on its own, and marketingAllowed is checked separately
        // further down. The two must each match for the objects to be equal.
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
        // mode and signUpStep are plain fields in this comparison. Two objects holding identical
        // answers but sitting at different steps or modes are unequal.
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
        // password and securityAnswer take part in equality like any other text field. Objects
        // differing only in these values are unequal.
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
        // registrationFinished and riskAccepted are primitive flags. They match only when both
        // objects hold the same value, with false as the shared default.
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
        // The boolean taxableInUS is checked here and the string taxableInUSA right after. A
        // change made to just one of them breaks equality with an otherwise identical object.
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
        // yearOfBirth is the last of the three date parts to be compared. It defaults to 0, like
        // dayOfBirth and monthOfBirth, so untouched objects match on all three.
        if (yearOfBirth != to.yearOfBirth) {
            return false;
        }
        if (yearlyInvestedAmount != null ? !yearlyInvestedAmount.equals(to.yearlyInvestedAmount) : to.yearlyInvestedAmount != null) {
            return false;
        }
        if (zipCode != null ? !zipCode.equals(to.zipCode) : to.zipCode != null) {
            return false;
        }
        // Reached only when super.equals held and every listed field matched.
        return true;
    }

}
