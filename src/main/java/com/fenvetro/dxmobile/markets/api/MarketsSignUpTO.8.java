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
 * Transfer object carrying the sign-up answers and state, diffable and custom-serialized. Every
 * field declared here starts from a non-null default. Enums start at UNKNOWN and strings at "".
 * CompanyTO, BooleanTO and ListTO start at their EMPTY constants, and primitives start at 0 or
 * false. A fresh instance therefore holds no null in these fields.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    /**
     * appsFlyerUserId and appsFlyerUID are distinct fields, and both enter hashCode.
     */
    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    /**
     * The default refers to the CompanyTO.EMPTY constant rather than creating a new instance per
     * object.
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
     * The epoch-style dateOfBirth is kept alongside separate day, month and year fields. hashCode
     * folds in all four, so they count as independent state. Nothing in this class keeps them in
     * step.
     */
    private long dateOfBirth = 0;
    /**
     * These three rely on Java's default of 0. No calendar day or month is 0, so a 0 here cannot
     * be mistaken for a real day or month.
     */
    private int dayOfBirth;
    private int monthOfBirth;
    private int yearOfBirth;
    /**
     * Starts at 0, which adds nothing at its step in hashCode, the same as an unset reference
     * field.
     */
    private int countryCode = 0;
    private boolean phoneVerified = false;
    private String deviceId = "";
    private String partnerCompanyName = "";
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    /**
     * The default refers to the BooleanTO.EMPTY constant rather than a new instance. This field
     * stays separate from the plain boolean flags in this class.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * taxableInUS and its String counterpart taxableInUSA are separate fields of different types,
     * each hashed on its own. Setting one here does not change the other.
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
     * hasFinancialExperience and the String haveFinancialExperience are separate fields, each
     * hashed independently. Nothing in this class derives one from the other.
     */
    private boolean hasFinancialExperience = false;
    private String haveFinancialExperience = "";
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * Both lists default to the same ListTO.EMPTY constant rather than to separate empty
     * instances.
     */
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    /** Is user politically exposed person. */
    private String politicallyExposedPerson = "";
    private boolean riskAccepted = false;
    private boolean registrationFinished = false;
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private String sourceOfFundsDetails = "";
    
    /**
     * Java requires equal objects to have equal hash codes, so this method may fold in only state
     * that equals also compares. A field added to or removed from that comparison needs the same
     * change here. Every reference field is null-checked and contributes 0 when null, so a null
     * field never throws here. The int arithmetic wraps silently on overflow, which is expected
     * for a hash and raises no error.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with super.hashCode() mixes the inherited DiffableObject hash into the result.
        // Each later step multiplies the running value by 31 and adds one field. With h as the
        // superclass hash, the value after the first field is 31 * h + address.hashCode().
        int result = super.hashCode();
        // Fields are folded in alphabetical name order, not declaration order. Reordering these
        // lines changes the value produced for the same state, though equal objects still get
        // equal hashes.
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
        result = prime * result + ((company == null) ? 0 : company.hashCode());
        result = prime * result + ((country == null) ? 0 : country.hashCode());
        // Primitive ints are added as they are. A countryCode of 0 and a null reference both
        // contribute 0, so they cannot be told apart at their own step.
        result = prime * result + countryCode;
        result = prime * result + ((currency == null) ? 0 : currency.hashCode());
        // The cast keeps only the low 32 bits of the long, so two values that differ only above
        // bit 31 add the same amount. For example, 0 and 4294967296 (2^32) both add 0, and -1 adds
        // -1. The hashCode contract allows this, because it requires equal hashes only for equal
        // objects.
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
        // Booleans add 1 or 0 instead of Boolean.hashCode's 1231 or 1237. Either choice meets the
        // contract as long as it stays fixed.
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
        result = prime * result + yearOfBirth;
        result = prime * result + ((yearlyInvestedAmount == null) ? 0 : yearlyInvestedAmount.hashCode());
        result = prime * result + ((zipCode == null) ? 0 : zipCode.hashCode());
        return result;
    }

}
