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
import com.fenvetro.dxmobile.markets.api.signup.MarketsPast2YearsExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionAppleEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionFacebookEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageBehaviorEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionLeverageMaxPositionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSecurityQuestionEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsVipLevelEnum;
import com.fenvetro.dxmobile.markets.api.signup.TradeQuiz1AnswerEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Holds information to sign up a new user.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

    //----------------------------------------------------------------------------------------------------------------
    // Requested account information
    //----------------------------------------------------------------------------------------------------------------

    /**
     * What kind of account to register.
     */
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    /**
     * What currency to use on the account
     */
    private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;

    /**
     * Company of the account
     */
    private CompanyTO company = CompanyTO.EMPTY;

    /**
     * The assessment of the volume of trading forexes by the customer
     *
     */
    private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;


    /**
     * The assessment of a level of customer experience for forex trading
     *
     */
    private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;

    /**
     * The assessment of a frequency of trading forexes by the customer
     *
     */
    private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;

    /**
     * The assessment of the volume of trading CFDs by the customer
     *
     */
    private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;


    /**
     * Gross income
     */
    private MarketsGrossIncomeEnum grossIncome = MarketsGrossIncomeEnum.UNKNOWN;

    /**
     * Net worth of the customer
     */
    private MarketsNetWorthEnum netWorth = MarketsNetWorthEnum.UNKNOWN;

    /**
     * Industry customer works for
     */
    private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;

    /**
     * Level of VIP of the account
     */
    private MarketsVipLevelEnum vipLevel = MarketsVipLevelEnum.UNKNOWN;

    //----------------------------------------------------------------------------------------------------------------
    // Personal information
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Country of residence of the customer
     */
    private MarketsCountryEnum country = MarketsCountryEnum.UNKNOWN;

    /**
     * Language for the account
     */
    private MarketsLanguageEnum language = MarketsLanguageEnum.UNKNOWN;

    /**
     * Security question that customer will use on the account
     */
    private MarketsSecurityQuestionEnum securityQuestion = MarketsSecurityQuestionEnum.UNKNOWN;

    /**
     * Customer's nationality
     */
    private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;

    /**
     * Customer's citizenship
     */
    private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

    /**
     * Country the customer was born in
     */
    private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;

    /**
     * Is personal information confirmed
     */
    private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;

    //----------------------------------------------------------------------------------------------------------------
    // Step information
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Current step of the sign-up
     */
    private MarketsSignUpStepEnum signUpStep = MarketsSignUpStepEnum.UNKNOWN;

    /**
     * A turnover of all trading
     */
    private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;

    /**
     * Source of income of a person
     */
    private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;

    /**
     * New source of income of a person
     */
    private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;

    /**
     * Trading experience
     */
    private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;

    /**
     * Trading frequency
     */
    private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;

    /**
     * Customer's level of education
     */
    private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;

    /**
     * Field of education the customer holds
     */
    private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;

    /**
     * Reason for registration
     */
    private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;

    /**
     * Nature of transactions
     */
    private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;

    /**
     * List of origins of the customer's funds
     */
    private ListTO originOfFundsList = ListTO.EMPTY;

    /**
     * List of items of services the customer is aware of
     */
    private ListTO familiarServicesList = ListTO.EMPTY;

    /**
     * Like the fields above, each of the following holds a single enum value and starts at that
     * enum's UNKNOWN constant rather than null. Reading one before anything has been assigned
     * therefore gives UNKNOWN, and it is passed to setReadOnly as is.
     */
    private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;

    private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;

    /**
     * Forex and commodities are held in separate fields here, each with its own enum, so the two
     * answers never share a value type and cannot be swapped by mistake.
     */
    private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;

    private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;

    private MarketsPast2YearsExperienceEnum past2YearsExperience = MarketsPast2YearsExperienceEnum.UNKNOWN;

    /**
     * The question fields keep the names they have; each uses its own enum, so a value meant for
     * one question cannot be assigned to another without a compile error.
     */
    private MarketsQuestionAppleEnum questionApple = MarketsQuestionAppleEnum.UNKNOWN;

    private MarketsQuestionFacebookEnum questionFacebook = MarketsQuestionFacebookEnum.UNKNOWN;

    private MarketsQuestionLeverageMaxPositionEnum questionLeverageMaxPosition = MarketsQuestionLeverageMaxPositionEnum.UNKNOWN;

    private MarketsQuestionLeverageBehaviorEnum questionLeverageBehavior = MarketsQuestionLeverageBehaviorEnum.UNKNOWN;

    private MarketsQuestionCFDTradingEnum questionCFDTrading = MarketsQuestionCFDTradingEnum.UNKNOWN;

    /**
     * This sits alongside originOfFundsList, which is a ListTO, while this field holds a single
     * enum value; the two are read and frozen independently.
     */
    private MarketsSourceOfFundsEnum sourceOfFunds = MarketsSourceOfFundsEnum.UNKNOWN;

    /**
     * Starts as TradeQuiz1AnswerEnum.UNKNOWN, which is also the value a reader sees until an
     * answer is assigned.
     */
    private TradeQuiz1AnswerEnum tradeQuiz1Answer = TradeQuiz1AnswerEnum.UNKNOWN;


    /**
     * Makes this sign-up object read-only and then passes the same request down to every value it
     * holds. Fields still at their shared default constant (an UNKNOWN enum value or an EMPTY
     * instance) receive the call like any other value, since no field is checked before its call
     * is made.
     */
    @Override
    public boolean setReadOnly() {
        // The nested fields are frozen only when super.setReadOnly() returns true. When it returns
        // false, none of the calls below run and false is handed straight back, so a caller cannot
        // tell from this method alone whether the fields were touched.
        if (super.setReadOnly()) {
            // Every field of this object has to appear in this list: a field left out keeps its
            // own writable state after the object reports itself read-only, so the two would
            // disagree. The calls are kept in alphabetical order by field name, and a newly added
            // field belongs in its sorted place here as well as in the declarations.
            allowedCountries.setReadOnly();
            avoidMarginStop.setReadOnly();
            cfdOwnerAsset.setReadOnly();
            cfdStandFor.setReadOnly();
            cfdVolume.setReadOnly();
            citizenship.setReadOnly();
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
            // True is returned only after every call in the list has run. A call that throws stops
            // the walk partway, leaving the fields after it unfrozen while the superclass state
            // has already been switched.
            return true;
        }
        // Reached only when super.setReadOnly() returned false, and then no field was asked to
        // become read-only.
        return false;
    }

}
