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
 * Transfer object for the sign-up form. Every field shown starts at a non-null default, so an
 * unanswered question reads as "", UNKNOWN, EMPTY, 0 or false rather than null.
 */
public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {

	/**
	 * UNKNOWN until a sign-up mode is chosen; enum fields below follow the same rule.
	 */
	private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;
	/**
	 * Two separate AppsFlyer identifiers are kept; nothing in this class ties one to the other,
	 * and both print in clear.
	 */
	private String appsFlyerUserId = "";
	private String appsFlyerUID = "";
	/**
	 * Day, month and year of birth are held as separate ints that start at 0, which is no valid
	 * day or month.
	 */
	private int dayOfBirth;
	private int monthOfBirth;
	private int yearOfBirth;
	private MarketsCurrencyEnum currency = MarketsCurrencyEnum.UNKNOWN;
	/**
	 * Starts as the shared CompanyTO.EMPTY instead of null, so printing it never yields "null" by
	 * default.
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
	 * Held apart from the three int birth fields above; nothing in this class keeps the two forms
	 * in step.
	 */
	private long dateOfBirth = 0L;
	/**
	 * Numeric country code, 0 until set, printed as a plain number.
	 */
	private int countryCode = 0;
	private boolean phoneVerified = false;
	private String deviceId = "";
	private String partnerCompanyName = "";
	private MarketsCountryEnum nationality = MarketsCountryEnum.UNKNOWN;

	/**
	 * The boolean and the String below are separate fields that both print; changing one does not
	 * change the other here.
	 */
	private boolean taxableInUS = false;
	private String taxableInUSA = "";
	private MarketsTradingTurnoverEnum tradingTurnover = MarketsTradingTurnoverEnum.UNKNOWN;
	/**
	 * Despite the name, this holds a MarketsEmploymentStatusEnum value; answers typed as
	 * MarketsIncomeSourceEnum go in newIncomeSource.
	 */
	private MarketsEmploymentStatusEnum incomeSource = MarketsEmploymentStatusEnum.UNKNOWN;
	/**
	 * Separate from incomeSource above, with its own enum type and its own UNKNOWN default.
	 */
	private MarketsIncomeSourceEnum newIncomeSource = MarketsIncomeSourceEnum.UNKNOWN;
	/**
	 * Additional Information for income source
	 */
	private String incomeSourceDetails = "";
	/**
	 * The industryDetails field below carries the free-text part of this answer and defaults to
	 * "".
	 */
	private MarketsIndustryEnum industry = MarketsIndustryEnum.UNKNOWN;
	private String industryDetails = "";
	private MarketsTradingExperienceEnum tradingExperience = MarketsTradingExperienceEnum.UNKNOWN;
	private MarketsTradingFrequencyEnum tradingFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
	/**
	 * CFD and forex answers reuse the same experience, frequency and volume enums, so a value
	 * valid for one is valid for the other.
	 */
	private MarketsTradingVolumeEnum cfdVolume = MarketsTradingVolumeEnum.UNKNOWN;
	private MarketsTradingExperienceEnum forexExperience = MarketsTradingExperienceEnum.UNKNOWN;
	private MarketsTradingFrequencyEnum forexFrequency = MarketsTradingFrequencyEnum.UNKNOWN;
	private MarketsTradingVolumeEnum forexVolume = MarketsTradingVolumeEnum.UNKNOWN;

	/**
	 * Place of birth, nationality and citizenship are three independent MarketsCountryEnum fields,
	 * each starting at UNKNOWN.
	 */
	private MarketsCountryEnum placeOfBirth = MarketsCountryEnum.UNKNOWN;
	/**
	 * Wrapped in BooleanTO and started at BooleanTO.EMPTY, unlike the plain boolean flags in this
	 * class, which start false.
	 */
	private BooleanTO personalInformationConfirmed = BooleanTO.EMPTY;

	private MarketsCountryEnum citizenship = MarketsCountryEnum.UNKNOWN;

	/**
	 * Held alongside the String field below; both print, and this class does not derive one from
	 * the other.
	 */
	private boolean hasFinancialExperience = false;

	private String haveFinancialExperience = "";

	private MarketsLevelOfEducationEnum levelOfEducation = MarketsLevelOfEducationEnum.UNKNOWN;
	private MarketsEducationFieldEnum fieldOfEducation = MarketsEducationFieldEnum.UNKNOWN;
	private String fieldOfEducationDetails = "";

	private MarketsReasonForRegistrationEnum reasonForRegistration = MarketsReasonForRegistrationEnum.UNKNOWN;
	private MarketsNatureOfTransactionsEnum natureOfTransactions = MarketsNatureOfTransactionsEnum.UNKNOWN;
	/**
	 * Starts as the shared ListTO.EMPTY rather than null; familiarServicesList below uses the same
	 * default.
	 */
	private ListTO originOfFundsList = ListTO.EMPTY;
	/**
	 * ListTO containing responses for "Services" question
	 */
	private ListTO familiarServicesList = ListTO.EMPTY;
	private String reasonOfRegistrationDetails = "";
	private String natureOfTransactionsDetails = "";
	/**
	 * Held as a String, not a boolean, and starts as "".
	 */
	private String politicallyExposedPerson = "";
	/**
	 * Both flags start false and are printed as "true" or "false".
	 */
	private boolean riskAccepted = false;
	private boolean registrationFinished = false;

	/**
	 * See {@link com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum}
	 */
	private MarketsTradeAmountBelowLeverageForexEnum tradeAmountBelowLeverageForex = MarketsTradeAmountBelowLeverageForexEnum.UNKNOWN;
	/**
	 * See {@link com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum}
	 */
	private MarketsTradeAmountBelowLeverageCommoditiesEnum tradeAmountBelowLeverageCommodities = MarketsTradeAmountBelowLeverageCommoditiesEnum.UNKNOWN;
	/**
	 * See {@link com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeForexEnum}
	 */
	private MarketsTotalTransactionsVolumeForexEnum totalTransactionsVolumeForex = MarketsTotalTransactionsVolumeForexEnum.UNKNOWN;
	/**
	 * See {@link com.fenvetro.dxmobile.markets.api.signup.MarketsTotalTransactionsVolumeCommoditiesEnum}
	 */
	private MarketsTotalTransactionsVolumeCommoditiesEnum totalTransactionsVolumeCommodities = MarketsTotalTransactionsVolumeCommoditiesEnum.UNKNOWN;

	/**
	 * Free-text detail for source of funds, "" until filled in.
	 */
	private String sourceOfFundsDetails = "";


	@Override
	public String toString() {
		// Built in one buffer and returned once; each entry ends with ", " because the parent text
		// always follows, so there is no trailing separator to trim.
		StringBuffer buf = new StringBuffer();
		buf.append("MarketsSignUpTO{");
		// Entries follow field names in alphabetical order, not declaration order. Keep that order
		// when adding fields so output from different runs lines up. String.valueOf prints "null"
		// for a null reference instead of throwing, so a field left null shows up as text.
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
		// Tax identification numbers are masked like the password. Only the number fields are
		// hidden; the related have-flags, countries and absence reasons still print their values.
		buf.append("homeTinNumber=").append("***").append(", ");
		buf.append("incomeSource=").append(String.valueOf(incomeSource)).append(", ");
		buf.append("incomeSourceDetails=").append(String.valueOf(incomeSourceDetails)).append(", ");
		buf.append("incomingFundsOrigin=").append(String.valueOf(incomingFundsOrigin)).append(", ");
		buf.append("incomingFundsOriginCountry=").append(String.valueOf(incomingFundsOriginCountry)).append(", ");
		buf.append("industry=").append(String.valueOf(industry)).append(", ");
		buf.append("industryDetails=").append(String.valueOf(industryDetails)).append(", ");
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
		// The password is never written out; only the fixed "***" marker appears, so the returned
		// text can go to logs without the secret. Any new secret field added here should be masked
		// the same way, not passed through String.valueOf.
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
		// The security answer is masked while the security question above it prints in clear, so
		// the text shows which question was picked but never the answer.
		buf.append("securityAnswer=").append("***").append(", ");
		buf.append("securityQuestion=").append(String.valueOf(securityQuestion)).append(", ");
		buf.append("signUpStep=").append(String.valueOf(signUpStep)).append(", ");
		// The social access token is masked, while the social network type next to it prints its
		// value.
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
		// The parent class text comes last and still sits inside the braces. The closing "}" is
		// added only here, so any new entry must go before this line.
		buf.append(super.toString()).append("}");
		return buf.toString();
	}
}
