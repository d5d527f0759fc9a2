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
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Sign-up form data for the markets API. The fields sent depend on the protocol version of the
 * output stream. Every field starts at a non-null placeholder (UNKNOWN, an empty string, EMPTY or
 * zero) rather than null, so a new instance can be written before any field is set.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * Enum fields default to UNKNOWN, so a value the user never chose can be told apart from a
     * real choice.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
    private String email = "";
    private String firstName = "", lastName = "";

    private String appsFlyerUserId = "";
    private String appsFlyerUID = "";

    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;
    private String password = "", address = "", city = "", zipCode = "";
    private String phone = "";
    private String deviceId = "";
    private String securityAnswer = "";
    private String partnerCompanyName = "";
    /**
     * Date of birth is kept twice: as this single long, which every supported version gets, and as
     * separate day, month and year ints, sent only from version 73. Setting one form does not
     * update the other.
     */
    private long dateOfBirth = 0;
    /**
     * These default to 0 as Java ints, not to any valid calendar value.
     */
    private int dayOfBirth, monthOfBirth, yearOfBirth;
    private int countryCode = 0;
    private boolean phoneVerified = false;
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
    /**
     * BooleanTO.EMPTY gives this a third, unset state besides true and false.
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;
    /**
     * The boolean form is sent from version 74 and the string form below from version 96. Both are
     * written when both apply, and nothing here keeps them in step.
     */
    private boolean taxableInUS = false;
    private String taxableInUSA = "";
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
    /**
     * Despite its name, this holds an employment-status enum. It is written at every supported
     * version. newIncomeSource is a separate field with its own enum type, sent from version 74.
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
     * Same paired pattern as taxableInUS: boolean from version 74, string haveFinancialExperience
     * from version 96.
     */
    private boolean hasFinancialExperience = false;
    private String haveFinancialExperience = "";

    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
    private String fieldOfEducationDetails = "";

    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
    /**
     * The lists start as the shared ListTO.EMPTY instance, not as a new list for each object.
     */
    private ListTO originOfFundsList = ListTO.EMPTY;
    private ListTO familiarServicesList = ListTO.EMPTY;
    private String reasonOfRegistrationDetails = "";
    private String natureOfTransactionsDetails = "";
    private String politicallyExposedPerson = "";

    /**
     * Sent only from protocol version 151, so older peers never see company data.
     */
    private CompanyTO company = CompanyTO.EMPTY;

    private boolean riskAccepted = false;

    private boolean registrationFinished = false;

    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;
    private String sourceOfFundsDetails = "";

    /**
     * The write order is the wire format, so the reading side must consume fields in exactly this
     * order. Fields go out in alphabetical order of their names, not in declaration order. Each
     * "version >= N" gate means the field exists on the wire only for peers at version N or
     * higher. Adding a field means giving it a new threshold and placing it in its alphabetical
     * slot, with the reader changed to match. Reordering or regating an existing field shifts
     * every later field for the affected versions. For example, at version 110 allowedCountries
     * (104) is written but avoidMarginStop (139) is skipped, so address is followed directly by
     * allowedCountries and then appsFlyerUID.
     */
    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        // The version is read once, and every gate below compares against this value.
        int version = out.getProtocolVersion();
        // Versions below 51 are refused before anything is written. InvalidObjectException is an
        // IOException, so callers see it through the declared throws.
        if (version < 51)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        // Base-class state goes first, ahead of all fields of this class.
        super.writeSelf(out);
        // Fields without a gate are written for every version from 51 up, and a reader at any
        // supported version expects them.
        out.writeString(address);
        // Thresholds do not rise along the list. A field late in the alphabet can have a low
        // threshold and an early one a high threshold, so each gate has to be checked on its own.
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
        out.writeString(city);
        if (version >= 151)
            out.writeCustomSerializable(company);
        out.writeCustomSerializable(country);
        // Compact encodings are used for the numeric fields. dateOfBirth is always written as a
        // compact long, even when it is 0.
        out.writeCompactInt(countryCode);
        out.writeCustomSerializable(currency);
        out.writeCompactLong(dateOfBirth);
        // Day, month and year share the threshold 73 and are written far apart in alphabetical
        // order. Changing the threshold of one without the others would break the format for
        // versions at that boundary.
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
        out.writeString(firstName);
        if (version >= 74)
            out.writeCustomSerializable(forexExperience);
        if (version >= 74)
            out.writeCustomSerializable(forexFrequency);
        if (version >= 74)
            out.writeCustomSerializable(forexVolume);
        if (version >= 149)
            out.writeCustomSerializable(frequencyTradingLeveragedProducts);
        if (version >= 94)
            out.writeString(fullRegistrationBonusTermsAndConditions);
        if (version >= 167)
            out.writeCustomSerializable(fullRegistrationTermsAndConditions);
        out.writeCustomSerializable(grossIncome);
        if (version >= 130)
            out.writeString(grossIncomeDetails);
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
        if (version >= 145)
            out.writeCustomSerializable(marketingAllowed);
        if (version >= 139)
            out.writeCustomSerializable(maxAmountLeverage);
        // mode appears only from version 74. For a peer at version 73 this write is skipped, while
        // monthOfBirth just below is still written.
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
        // password and securityAnswer are ungated, so they go out at every supported version.
        out.writeString(password);
        if (version >= 110)
            out.writeCustomSerializable(past2YearsExperience);
        if (version >= 148)
            out.writeCustomSerializable(personalInformationConfirmed);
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
        out.writeString(securityAnswer);
        out.writeCustomSerializable(securityQuestion);
        if (version >= 95)
            out.writeCustomSerializable(signUpStep);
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
        // tradingExperience and tradingFrequency are ungated. Their forex counterparts are sent
        // only from version 74.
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
        if (version >= 165)
            out.writeCustomSerializable(userAgreement);
        if (version >= 149)
            out.writeString(valueOfInitialDeposit);
        out.writeCustomSerializable(vipLevel);
        if (version >= 139)
            out.writeCustomSerializable(volatilityMarketFluctuates);
        if (version >= 130)
            out.writeCustomSerializable(workCountries);
        if (version >= 130)
            out.writeCustomSerializable(workPosition);
        if (version >= 130)
            out.writeString(workPositionDetails);
        if (version >= 73)
            out.writeCompactInt(yearOfBirth);
        if (version >= 166)
            out.writeCustomSerializable(yearlyInvestedAmount);
        // zipCode is always the last field, and a reader at any version can count on it to close
        // the stream.
        out.writeString(zipCode);
    }
}
