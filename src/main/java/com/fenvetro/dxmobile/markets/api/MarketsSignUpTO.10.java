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
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Sign-up form state carried between client and server. Every field shown starts at a non-null
 * placeholder (UNKNOWN, "", EMPTY, 0 or false). A value the stream does not carry for an older
 * protocol therefore keeps that placeholder rather than becoming null.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    /**
     * dayOfBirth, monthOfBirth and yearOfBirth arrive only from protocol 73. dateOfBirth below is
     * read for every protocol. For a peer below 73 these three stay 0 and only dateOfBirth holds
     * the birth date.
     */
    private int dayOfBirth;

    private int monthOfBirth;

    private int yearOfBirth;
    
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    /**
     * appsFlyerUserId and appsFlyerUID are two separate strings, both read from protocol 54. On
     * the wire appsFlyerUID comes first.
     */
    private String appsFlyerUserId = "";

    private String appsFlyerUID = "";

    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;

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
     * Read with readCompactLong for every supported protocol. Reading it with another integer
     * reader would shift every later field.
     */
    private long dateOfBirth = 0L;

    private int countryCode = 0;

    private boolean phoneVerified = false;

    private String deviceId = "";

    private String partnerCompanyName = "";

    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;

    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;

    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;

    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

    /**
     * The boolean taxableInUS (from 74) and the string taxableInUSA (from 96) are both read. A
     * peer at 96 or later sends both, so dropping either breaks the stream layout.
     */
    private boolean taxableInUS = false;

    private String taxableInUSA = "";

    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;

    /**
     * This field is typed as the employment status enum, and it is read for every supported
     * protocol. The income-source enum is stored in newIncomeSource, which is read only from
     * protocol 74.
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
     * The boolean hasFinancialExperience (from 74) and the string haveFinancialExperience (from
     * 96) are independent wire fields. Both must keep their places in readSelf.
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
     * Fills this object from the stream in one fixed sequence with no field tags. The writer must
     * emit exactly the same fields, in the same order, under the same version gates. Any mismatch
     * misaligns every later read and typically ends in a ClassCastException or a corrupt value.
     * Reads follow field-name order by character code, so uppercase sorts before lowercase. For
     * example, appsFlyerUID precedes appsFlyerUserId and taxResidencyCountry precedes taxableInUS.
     * A new field goes at its sorted position, wrapped in a check for the protocol version that
     * introduced it.
     */
    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        // The version comes from the stream, not from this object. The same class therefore
        // decodes payloads from every peer at 51 or above.
        int protocolVersion = in.getProtocolVersion();
        // Below 51 the layout is not handled at all. InvalidObjectException is an IOException, so
        // callers see it as an ordinary read failure, and no field of this object has been touched
        // yet.
        if (protocolVersion < 51) {
            throw new InvalidObjectException(
                "Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        // The base class state comes first on the wire. Calling super.readSelf after any field
        // read here would consume the wrong bytes.
        super.readSelf(in);
        // address is one of the fields with no version check. These fields have been present since
        // protocol 51 and are read for every supported peer.
        address = in.readString();
        // Version checks are not in ascending order, because placement follows the field name and
        // not the protocol version. For example, 104 here is followed by 54, then 139. A field
        // with a failing check is skipped entirely and keeps its current value.
        if (protocolVersion >= 104) {
            allowedCountries = (ListTO) in.readCustomSerializable();
        }
        // Both AppsFlyer identifiers share the same version gate. They stay separate checks so
        // that each field remains one self-contained block.
        if (protocolVersion >= 54) {
            appsFlyerUID = in.readString();
        }
        if (protocolVersion >= 54) {
            appsFlyerUserId = in.readString();
        }
        // Fields gated at 137, 138 and 139 are interleaved throughout by name. A peer at 138 sends
        // cfdStandFor but not avoidMarginStop or cfdOwnerAsset.
        if (protocolVersion >= 139) {
            avoidMarginStop = (MarketsStaAvoidMarginStopEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 139) {
            cfdOwnerAsset = (MarketsStaCfdOwnerAssetEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 138) {
            cfdStandFor = (MarketsStaCfdStandForEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            cfdVolume = (MarketsTradingVolumeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 74) {
            citizenship = (MarketsCountryEnum) in.readCustomSerializable();
        }
        city = in.readString();
        // company is read only from 151. Earlier peers leave it at CompanyTO.EMPTY.
        if (protocolVersion >= 151) {
            company = (CompanyTO) in.readCustomSerializable();
        }
        country = (MarketsCountryEnum) in.readCustomSerializable();
        // countryCode is read with readCompactInt. Its encoding must match the writer's compact
        // form or the following currency read starts at the wrong byte.
        countryCode = in.readCompactInt();
        currency = (MarketsCurrencyEnum) in.readCustomSerializable();
        // dateOfBirth is the only birth value for peers below 73. From 73 it is still sent
        // alongside the separate day, month and year.
        dateOfBirth = in.readCompactLong();
        // The three birth components share version 73 but are read far apart, because each sits at
        // its own place in name order.
        if (protocolVersion >= 73) {
            dayOfBirth = in.readCompactInt();
        }
        if (protocolVersion >= 138) {
            deliveryPeriod = (MarketsStaDeliveryPeriodEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 63) {
            deviceId = in.readString();
        }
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
        email = in.readString();
        if (protocolVersion >= 137) {
            employmentStatusDetails = in.readString();
        }
        if (protocolVersion >= 138) {
            eventsLikelyCauseVolatility = (MarketsStaEventsLikelyCauseVolatilityEnum) in.readCustomSerializable();
        }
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
        if (protocolVersion >= 149) {
            frequencyTradingLeveragedProducts = (MarketsFrequencyTradingLeveragedProductsEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 94) {
            fullRegistrationBonusTermsAndConditions = in.readString();
        }
        if (protocolVersion >= 167) {
            fullRegistrationTermsAndConditions = (BooleanTO) in.readCustomSerializable();
        }
        // grossIncome is always present. The free-text grossIncomeDetails was added only at 130.
        grossIncome = (MarketsGrossIncomeEnum) in.readCustomSerializable();
        if (protocolVersion >= 130) {
            grossIncomeDetails = in.readString();
        }
        if (protocolVersion >= 74) {
            hasFinancialExperience = in.readBoolean();
        }
        if (protocolVersion >= 96) {
            haveFinancialExperience = in.readString();
        }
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
        // incomeSource is always present and decoded as the employment status enum.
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
        if (protocolVersion >= 95) {
            // isMarketingAllowed is a plain boolean from 95. marketingAllowed, further down, is a
            // BooleanTO from 145. A peer at 145 or later sends both.
            isMarketingAllowed = in.readBoolean();
        }
        if (protocolVersion >= 138) {
            knowledgeOfMarkets = (MarketsStaKnowledgeOfMarketsEnum) in.readCustomSerializable();
        }
        // language and lastName have no version check and must stay adjacent in this order.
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
        // leveragedTradesInCFD (168) follows leverageRisks (139) because 'R' sorts before 'd' by
        // character code.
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
        // Before protocol 74 mode is not sent and stays MarketsSignUpModeEnum.UNKNOWN.
        if (protocolVersion >= 74) {
            mode = (MarketsSignUpModeEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 73) {
            monthOfBirth = in.readCompactInt();
        }
        if (protocolVersion >= 131) {
            nationalCountryIdentifier = in.readString();
        }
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
        // netWorth is always present. netWorthDetails follows it only from 130.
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
        if (protocolVersion >= 80) {
            originOfFundsList = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 108) {
            partnerCompanyName = in.readString();
        }
        // password has no version check and is read for every supported protocol.
        password = in.readString();
        if (protocolVersion >= 110) {
            past2YearsExperience = (MarketsPast2YearsExperienceEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 148) {
            personalInformationConfirmed = (BooleanTO) in.readCustomSerializable();
        }
        phone = in.readString();
        if (protocolVersion >= 57) {
            phoneVerified = in.readBoolean();
        }
        if (protocolVersion >= 148) {
            placeOfBirth = (MarketsCountryEnum) in.readCustomSerializable();
        }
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
        // qualificationLevel (137, a single enum) and qualificationLevels (148, a ListTO) are
        // distinct fields. Both are read when the version allows.
        if (protocolVersion >= 148) {
            qualificationLevels = (ListTO) in.readCustomSerializable();
        }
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
        // quiz6Answer and quiz7Answer share MarketsQuizAnswerEnum, unlike tradeQuiz1Answer to
        // tradeQuiz5Answer, which each have their own enum type.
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
        // securityAnswer is read before securityQuestion because of name order. Swapping them
        // would decode a string where an enum is expected.
        securityAnswer = in.readString();
        securityQuestion = (MarketsSecurityQuestionEnum) in.readCustomSerializable();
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
        if (protocolVersion >= 166) {
            sourceOfIncomeList = (ListTO) in.readCustomSerializable();
        }
        // taxResidencyCountry precedes taxableInUS: 'R' sorts before 'a' by character code.
        if (protocolVersion >= 137) {
            taxResidencyCountry = (MarketsCountryEnum) in.readCustomSerializable();
        }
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
        // tradingExperience and tradingFrequency are always present and read back to back.
        // tradingPurpose, tradingTurnover and tradingTurnoverDetails follow under their own gates.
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
        if (protocolVersion >= 165) {
            userAgreement = (BooleanTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 149) {
            valueOfInitialDeposit = in.readString();
        }
        // vipLevel has no version check and sits between two gated fields. Removing a gate or
        // changing one next to it changes where vipLevel is found.
        vipLevel = (MarketsVipLevelEnum) in.readCustomSerializable();
        if (protocolVersion >= 139) {
            volatilityMarketFluctuates = (MarketsStaVolatilityMarketFluctuatesEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            workCountries = (ListTO) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            workPosition = (TradeWorkPositionEnum) in.readCustomSerializable();
        }
        if (protocolVersion >= 130) {
            workPositionDetails = in.readString();
        }
        // yearOfBirth completes the day/month/year triple added at 73.
        if (protocolVersion >= 73) {
            yearOfBirth = in.readCompactInt();
        }
        if (protocolVersion >= 166) {
            yearlyInvestedAmount = (YearlyInvestedAmountsEnum) in.readCustomSerializable();
        }
        // zipCode is always the last field. Anything the writer sends after it is not consumed by
        // this method.
        zipCode = in.readString();

    }

}
