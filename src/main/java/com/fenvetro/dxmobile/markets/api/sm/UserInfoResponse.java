/*
 * Holds a user-info response for the mobile markets API. It carries dozens of flags, numbers,
 * strings and nested transfer objects about the client's bonuses, compliance, registration,
 * deposits and quiz progress, plus the UserInfoRequest it answers. Every setter calls
 * checkReadOnly before it assigns. For a reference field, each setter either swaps null for an
 * EMPTY, UNDEFINED or empty-string default, or first hands the argument to checkIfNull. Through
 * the DiffableObject hooks an instance can be cloned, compared, diffed against or patched from
 * another UserInfoResponse, and setReadOnly freezes it together with its nested objects. readSelf
 * and writeSelf move the superclass data first, then every field in one fixed alphabetical order,
 * each gated by the protocol version that added it.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelStateTO;
import com.fenvetro.dxmobile.markets.api.compliance.ComplianceSuspendedGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.PendingComplianceGroundEnum;
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyChangeTO;
import com.fenvetro.dxmobile.markets.api.quiz.QuizStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Ties a response to its request: the request field is what getChangeRequest exposes and what
 * changeRequest swaps. Every field is declared with a non-null default, most of them shared EMPTY
 * or UNDEFINED instances, so a freshly constructed response is fully populated before any setter
 * runs.
 */
public class UserInfoResponse extends UpdateResponse implements CustomSerializable {
	// Empty:
	public static final UserInfoResponse EMPTY = new UserInfoResponse();
	static {
		// EMPTY is frozen once, when the class loads. Because setReadOnly also calls setReadOnly
		// on every nested non-String reference, this also freezes the shared nested defaults EMPTY
		// holds, such as AccountLevelStateTO.EMPTY and UserInfoRequest.EMPTY. Those are the same
		// objects that new instances start out pointing at.
		EMPTY.setReadOnly();
	}

	// // Fields // //
	
	/**
	 * Is account level state.
	 */
	private AccountLevelStateTO accountLevelState = AccountLevelStateTO.EMPTY;
	
	/**
	 * ID of the associated bonus for approval.
	 */
	private long approvalBonusId = 0l;

	/**
	 * Bonus configuration.
	 */
	private MapTO bonusConfiguration = MapTO.EMPTY;

	/**
	 * User bonuses.
	 */
	private BonusMapTO bonusMap = BonusMapTO.EMPTY;

	/**
	 * Type of the bonus request.
	 */
	private BonusRequestTypeEnum bonusRequestTypeEnum = BonusRequestTypeEnum.UNDEFINED;

	/**
	 * The Bonus Value.
	 */
	private String bonusValue = "";

	/**
	 * Is company change TO.
	 */
	private CompanyChangeTO companyChangeTO = CompanyChangeTO.EMPTY;

	/**
	 * Reflects client's current Compliance stage.
	 */
	private int complianceStage = 0;

	/**
	 * The suspended ground enum
	 */
	private ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum = ComplianceSuspendedGroundEnum.UNDEFINED;

	/**
	 * Indicates that client's credit card is verified.
	 */
	private boolean creditCardVerified = false;

	/**
	 * Customer id.
	 */
	private String customerId = "";

	/**
	 * Whether deposit is enabled.
	 */
	private boolean depositEnabled = false;

	/**
	 * URL of redirection to deposit page.
	 */
	private String depositUrl = "";

	/**
	 * Specifies that account is opened for client from EEA country
	 */
	private boolean eeaRegistrationCountry = false;

	/**
	 * Specifies that elective professional is enabled
	 */
	private boolean electiveProfessionalEnabled = false;

	/**
	 * Specifies whether the user is eligible for a bonus
	 */
	private boolean eligibleForBonus = false;

	/**
	 * true means this is clients's first deposit
	 */
	private boolean firstDeposit = false;

	/**
	 * Indicates whether client should change password
	 */
	private boolean forcePasswordChange = false;

	/**
	 * Indicates is client has completed full registration
	 */
	private boolean fullRegistrationCompleted = false;

	/**
	 * iOS bonus configuration.
	 */
	private MapTO iosBonusConfiguration = MapTO.EMPTY;

	/**
	 * iOS currency configuration.
	 */
	private MapTO iosCurrencyConfiguration = MapTO.EMPTY;

	/**
	 * Is In Bonus Restricted Countries flag
	 */
	private boolean isInBonusRestrictedCountries = false;

	/**
	 * Client personal data
	 */
	private MarketsSignUpTO marketsSignUpTO = MarketsSignUpTO.EMPTY;

	/**
	 * Whether the medium score caution was accepted
	 */
	private boolean mediumScoreCautionAccepted;

	/**
	 * Minimum deposit value.
	 */
	private long minDepositValue = 0l;

	/**
	 * Whether partial registration is required.
	 */
	private boolean partialRegistrationRequired = false;

	/**
	 * Is partner company id.
	 */
	private long partnerCompanyId = -1;

	/**
	 * Partner Company name.
	 */
	private String partnerCompanyName = "";

	/**
	 * It's a flag showing whether a bonus request is pending approval
	 */
	private boolean pendingApprovalEnabled = false;

	/**
	 * Pending bonus.
	 */
	private PendingBonusTO pendingBonusTO = PendingBonusTO.EMPTY;

	/**
	 * Defaults to UNDEFINED, and the setter maps a null argument back to UNDEFINED. A stream older
	 * than protocol version 130 never carries this field, so it keeps that default after readSelf.
	 */
	private PendingComplianceGroundEnum pendingComplianceGroundEnum = PendingComplianceGroundEnum.UNDEFINED;

	/**
	 * Pending deposits.
	 */
	private long pendingDeposits;

	/**
	 * Is premium support phone number.
	 */
	private String premiumSupportPhoneNumber = "";

	/**
	 * Flag that reflects that Proof of Id has been verified
	 */
	private boolean proofOfIdVerified = false;

	/**
	 * Flag that reflects that Proof of Residence is verified
	 */
	private boolean proofOfResidenceVerified = false;
	/**
	 * The default is UNKNOWN rather than UNDEFINED as on the other enums. The setter passes null
	 * to checkIfNull instead of substituting, so UNKNOWN only appears as the initial value or when
	 * set explicitly. Streams below version 95 leave it untouched.
	 */
	private QuizStatusEnum quizStatus = QuizStatusEnum.UNKNOWN;

	/**
	 * A plain int, sent with writeCompactInt from protocol version 95 on. No setter or reader
	 * range-checks it, and it stays 0 when read from an older stream.
	 */
	private int quizStage = 0;

	/**
	 * Request object
	 */
	private UserInfoRequest request = UserInfoRequest.EMPTY;

	/**
	 * Are registration bonus terms conditions agreed.
	 */
	private boolean registrationBonusTermsConditionsAgreed = false;

	/**
	 * Client's Score level
	 */
	private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;

	/**
	 * Specifies that client should be prompted signature
	 */
	private boolean signatureRequired = false;

	/**
	 * Indicates that client has verified sms code
	 */
	private boolean smsVerificationCompleted = false;

	/**
	 * State machine of the user.
	 */
	private StateMachineTO stateMachine = StateMachineTO.EMPTY;

	/**
	 * Is upload documents required.
	 */
	private boolean uploadDocumentsRequired = false;

	/**
	 * Client data
	 */
	private UserDataTO userData = UserDataTO.EMPTY;

	/**
	 * User time zone.
	 */
	private TimeZoneTO userTimeZone = TimeZoneTO.EMPTY;

	/**
	 * Determines whether demo popup shall be shown
	 */
	private boolean showDemoPopup = false;
	/**
	 * Determines whether MT4 popup shall be shown
	 */
	private boolean showMT4Popup = false;

	/**
	 * Whether the pending bonus indicator shall be shown
	 */
	private boolean showPendingBonusIndicator = false;

	/**
	 * The getter for showPendingBonusIndicator has no "is" or "get" prefix, so property-style
	 * lookups by name will not find it under the usual pattern.
	 */
	public boolean showPendingBonusIndicator() {
	    return showPendingBonusIndicator;
	}

	 /**
	  * Constructs empty UserInfoResponse instance.
	  */
	public UserInfoResponse() {};

	// // Custom // //

	@Override
	public ChangeRequest changeRequest() {
		// The stored request is replaced with whatever request.change() returns, and that same
		// object is returned. The response and its caller therefore hold one shared request
		// afterwards. The cast requires change() to yield a UserInfoRequest, or a
		// ClassCastException is thrown here.
		request = (UserInfoRequest)request.change();
		return request;
	};

	// // Property Getters // //

	/**
	 * Gets account level state.
	 * @return accountLevelState 
	 */
	public AccountLevelStateTO getAccountLevelState() {
		return accountLevelState;
	}

	/**
	 * Gets ID of the associated bonus for approval.
	 * @return approvalBonusId 
	 */
	public long getApprovalBonusId() {
		return approvalBonusId;
	}

	/**
	 * Gets bonus configuration.
	 * @return bonusConfiguration 
	 */
	public MapTO getBonusConfiguration() {
		return bonusConfiguration;
	}

	/**
	 * Gets user bonuses.
	 * @return bonusMap 
	 */
	public BonusMapTO getBonusMap() {
		return bonusMap;
	}

	/**
	 * Gets type of the bonus request.
	 * @return bonusRequestTypeEnum 
	 */
	public BonusRequestTypeEnum getBonusRequestTypeEnum() {
		return bonusRequestTypeEnum;
	}

	/**
	 * Gets the Bonus Value.
	 * @return bonusValue 
	 */
	public String getBonusValue() {
		return bonusValue;
	}

	/**
	 * Gets company change TO.
	 * @return companyChangeTO 
	 */
	public CompanyChangeTO getCompanyChangeTO() {
		return companyChangeTO;
	}

	/**
	 * Gets client's current Compliance stage.
	 * @return complianceStage 
	 */
	public int getComplianceStage() {
		return complianceStage;
	}

	/**
	 * Gets the suspended ground enum
	 * @return complianceSuspendedGroundEnum 
	 */
	public ComplianceSuspendedGroundEnum getComplianceSuspendedGroundEnum() {
		return complianceSuspendedGroundEnum;
	}

	/**
	 * Gets customer id.
	 * @return customerId 
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Gets URL of redirection to deposit page.
	 * @return depositUrl 
	 */
	public String getDepositUrl() {
		return depositUrl;
	}

	/** Returns empty instance of this class. */
	@Override
	public DiffableObject getEmptyInstance() {
		// Returns the shared, frozen EMPTY rather than a new object, so callers must treat the
		// result as read-only.
		return EMPTY;
	};

	/**
	 * Gets iOS bonus configuration.
	 * @return iosBonusConfiguration 
	 */
	public MapTO getIosBonusConfiguration() {
		return iosBonusConfiguration;
	}

	/**
	 * Gets iOS currency configuration.
	 * @return iosCurrencyConfiguration 
	 */
	public MapTO getIosCurrencyConfiguration() {
		return iosCurrencyConfiguration;
	}

	/**
	 * Gets client personal data
	 * @return marketsSignUpTO 
	 */
	public MarketsSignUpTO getMarketsSignUpTO() {
		return marketsSignUpTO;
	}

	/**
	 * Gets minimum deposit value.
	 * @return minDepositValue 
	 */
	public long getMinDepositValue() {
		return minDepositValue;
	}

	/**
	 * Gets partner Company name.
	 * @return partnerCompanyName 
	 */
	public String getPartnerCompanyName() {
		return partnerCompanyName;
	}

	/**
	 * Gets id for partner company.
	 * @return partnerCompanyId 
	 */
	public long getPartnerCompanyId() {
		return partnerCompanyId;
	}

	/**
	 * Gets pending bonus.
	 * @return pendingBonus 
	 */
	public PendingBonusTO getPendingBonus() {
		// Reads the field pendingBonusTO. The getter name drops the TO suffix, and setPendingBonus
		// follows the same pattern.
		return pendingBonusTO;
	}

	public PendingComplianceGroundEnum getPendingComplianceGroundEnum() {
		return pendingComplianceGroundEnum;
	}

	/**
	 * Gets pending deposits.
	 * @return pendingDeposits 
	 */
	public long getPendingDeposits() {
		return pendingDeposits;
	}

	/**
	 * Gets premium support phone number.
	 * @return premiumSupportPhoneNumber 
	 */
	public String getPremiumSupportPhoneNumber() {
		return premiumSupportPhoneNumber;
	}

	/**
	 * Gets whether Proof of Id has been verified
	 * @return proofOfIdVerified 
	 */
	public boolean isProofOfIdVerified() {
		return proofOfIdVerified;
	}

	/**
	 * Gets whether Proof of Residence is verified
	 * @return proofOfResidenceVerified 
	 */
	public boolean isProofOfResidenceVerified() {
		return proofOfResidenceVerified;
	}

	public int getQuizStage() {
		return quizStage;
	}

	public QuizStatusEnum getQuizStatus() {
		return quizStatus;
	}

	/**
	 * Gets request object
	 */
	@Override
	public ChangeRequest getChangeRequest() {
		// Returns the object changeRequest stored most recently, or the initial
		// UserInfoRequest.EMPTY if neither changeRequest nor setRequest has run. The cast only
		// widens the type.
		return (ChangeRequest)request;
	}

	/**
	 * Gets client's score level
	 * @return scoreLevel 
	 */
	public MarketsScoreLevelEnum getScoreLevel() {
		return scoreLevel;
	}

	/**
	 * Gets state machine of the user.
	 * @return stateMachine 
	 */
	public StateMachineTO getStateMachine() {
		return stateMachine;
	}

	/**
	 * Gets client data
	 * @return userData 
	 */
	public UserDataTO getUserData() {
		return userData;
	}

	/**
	 * Gets user time zone.
	 * @return userTimeZone 
	 */
	public TimeZoneTO getUserTimeZone() {
		return userTimeZone;
	}
	
	/**
	 * Is elective professional enabled boolean.
	 * @return  electiveProfessionalEnabled
	 */
	public boolean isElectiveProfessionalEnabled() {
		return electiveProfessionalEnabled;
	}

	public boolean isInBonusRestrictedCountries() {
		return isInBonusRestrictedCountries;
	}

	public boolean isPendingApprovalEnabled() {
		return pendingApprovalEnabled;
	}

	/**
	 * Whether deposit is enabled
	 * @return depositEnabled 
	 */
	public boolean isDepositEnabled() {
		return depositEnabled;
	}

	/**
	 * Specifies that account is opened for client from EEA country
	 * @return eeaRegistrationCountry
	 */
	public boolean isEeaRegistrationCountry() {
		return eeaRegistrationCountry;
	}

	/**
	 * true means this is clients's first deposit
	 * @return firstDeposit 
	 */
	public boolean isFirstDeposit() {
		return firstDeposit;
	}

	/**
	 * Indicates whether client should change password
	 * @return forcePasswordChange 
	 */
	public boolean isForcePasswordChange() {
		return forcePasswordChange;
	}

	/**
	 * Gets whether the user is eligible for a bonus
	 * @return eligibleForBonus 
	 */
	public boolean isEligableForBonus() {
		// The misspelled getter returns the correctly spelled field eligibleForBonus, and
		// setEligableForBonus writes it, so the pair must be renamed together.
		return eligibleForBonus;
	}

	public boolean isFullRegistrationCompleted() {
		return fullRegistrationCompleted;
	}

	/**
	 * Is credit card verified.
	 * @return creditCardVerified
	 */
	public boolean isCreditCardVerified() {
		return creditCardVerified;
	}

	public boolean isMediumScoreCautionAccepted() {
		return mediumScoreCautionAccepted;
	}

	/**
	 * Whether partial registration is required
	 * @return partialRegistrationRequired 
	 */
	public boolean isPartialRegistrationRequired() {
		return partialRegistrationRequired;
	}

	/**
	 * Is registration bonus terms conditions agreed boolean.
	 *
	 * @return registrationBonusTermsConditionsAgreed 
	 */
	public boolean isRegistrationBonusTermsConditionsAgreed() {
		return registrationBonusTermsConditionsAgreed;
	}

	/**
	 * Determines whether demo popup shall be shown
	 * @return showDemoPopup 
	 */
	public boolean isShowDemoPopup() {
		return showDemoPopup;
	}

	/**
	 * Determines whether MT4 popup shall be shown
	 * @return showMT4Popup 
	 */
	public boolean isShowMT4Popup() {
		return showMT4Popup;
	}
	
	/**
	 * Specifies that client should be prompted signature
	 * @return signatureRequired
	 */
	public boolean isSignatureRequired() {
		return signatureRequired;
	}

	/**
	 * Indicates that client has verified sms code
	 * @return smsVerificationCompleted
	 */

	public boolean isSmsVerificationCompleted() {
		return smsVerificationCompleted;
	}

	public boolean isUploadDocumentsRequired() {
		return uploadDocumentsRequired;
	}

	// // Property Setters/Changers // //

	public void setAccountLevelState(AccountLevelStateTO accountLevelState) {
		checkReadOnly();

		// A null argument becomes AccountLevelStateTO.EMPTY. The field therefore stays
		// dereferenceable for setReadOnly, which calls accountLevelState.setReadOnly() directly.
		this.accountLevelState = accountLevelState == null ? AccountLevelStateTO.EMPTY : accountLevelState;
	}

	/**
	 * Sets ID of the associated bonus for approval.
	 * @param approvalBonusId
	 */
	public void setApprovalBonusId(long approvalBonusId) {
		checkReadOnly();

		this.approvalBonusId = approvalBonusId;
	}

	/**
	 * Sets bonus configuration.
	 * @param bonusConfiguration
	 */
	public void setBonusConfiguration(MapTO bonusConfiguration) {
		checkReadOnly();

		this.bonusConfiguration = bonusConfiguration == null ? MapTO.EMPTY : bonusConfiguration;
	}

	/**
	 * Sets user bonuses.
	 * @param bonusMap
	 */
	public void setBonusMap(BonusMapTO bonusMap) {
		checkReadOnly();
		// Unlike setAccountLevelState, there is no EMPTY fallback here: null goes to checkIfNull,
		// and the field is only assigned once that call returns.
		checkIfNull(bonusMap);

		this.bonusMap = bonusMap;
	}

	/**
	 * Sets type of the bonus request.
	 * @param bonusRequestTypeEnum
	 */
	public void setBonusRequestTypeEnum(BonusRequestTypeEnum bonusRequestTypeEnum) {
		checkReadOnly();
		checkIfNull(bonusRequestTypeEnum);

		this.bonusRequestTypeEnum = bonusRequestTypeEnum;
	}

	/**
	 * Sets the Bonus Value.
	 * @param bonusValue
	 */
	public void setBonusValue(String bonusValue) {
		checkReadOnly();
		checkIfNull(bonusValue);

		this.bonusValue = bonusValue;
	}

	public void setCompanyChangeTO(CompanyChangeTO companyChangeTO) {
		checkReadOnly();

		// A null argument becomes CompanyChangeTO.EMPTY, which is also the field's initial value.
		// Clearing the field and never setting it therefore produce equal responses.
		this.companyChangeTO = companyChangeTO == null ? CompanyChangeTO.EMPTY : companyChangeTO;
	}
	
	/**
	 * Sets client's current Compliance stage.
	 * @param complianceStage
	 */
	public void setComplianceStage(int complianceStage) {
		checkReadOnly();

		this.complianceStage = complianceStage;
	}

	/**
	 * Sets the suspended ground enum
	 * @param complianceSuspendedGroundEnum
	 */
	public void setComplianceSuspendedGroundEnum(ComplianceSuspendedGroundEnum complianceSuspendedGroundEnum) {
		checkReadOnly();

		// Null maps to UNDEFINED, which is the field's starting value. This keeps setReadOnly's
		// call on the enum from dereferencing null.
		this.complianceSuspendedGroundEnum = complianceSuspendedGroundEnum == null ? ComplianceSuspendedGroundEnum.UNDEFINED : complianceSuspendedGroundEnum;
	}

	/**
	 * Sets customer id.
	 * @param customerId
	 */
	public void setCustomerId(String customerId) {
		checkReadOnly();
		checkIfNull(customerId);

		this.customerId = customerId;
	}

	/**
	 * Sets whether deposit is enabled
	 * @param payRequired
	 */
	public void setDepositEnabled(boolean payRequired) {
		checkReadOnly();

		// The parameter payRequired is stored as-is into depositEnabled, and the getter is
		// isDepositEnabled.
		this.depositEnabled = payRequired;
	}

	/**
	 * Sets URL of redirection to deposit page.
	 * @param depositUrl
	 */
	public void setDepositUrl(String depositUrl) {
		checkReadOnly();
		checkIfNull(depositUrl);

		this.depositUrl = depositUrl;
	}

	/**
	 * Specifies that account is opened for client from EEA country
	 * @param eeaRegistrationCountry
	 */
	public void setEeaRegistrationCountry(boolean eeaRegistrationCountry) {
		checkReadOnly();

		this.eeaRegistrationCountry = eeaRegistrationCountry;
	}
	
	/**
	 * Specifies that elective professional is enabled or not.
	 *
	 * @param electiveProfessionalEnabled electiveProfessionalEnabled
	 */
	public void setElectiveProfessionalEnabled(boolean electiveProfessionalEnabled) {
		checkReadOnly();
		
		this.electiveProfessionalEnabled = electiveProfessionalEnabled;
	}
	
	/**
	 * Sets whether the user is eligible for a bonus
	 * @param eligableForBonus
	 */
	public void setEligableForBonus(boolean eligableForBonus) {
		checkReadOnly();

		// The misspelled parameter and method name feed the field eligibleForBonus, the same field
		// isEligableForBonus returns.
		this.eligibleForBonus = eligableForBonus;
	}

	/**
	 * Sets true means this is clients's first deposit
	 * @param firstDeposit
	 */
	public void setFirstDeposit(boolean firstDeposit) {
		checkReadOnly();

		this.firstDeposit = firstDeposit;
	}

	/**
	 * Sets indicates whether client should change password
	 * @param forcePasswordChange
	 */
	public void setForcePasswordChange(boolean forcePasswordChange) {
		checkReadOnly();

		this.forcePasswordChange = forcePasswordChange;
	}

	/**
	 * Sets indicates is client has completed full registration
	 * @param fullRegistrationCompleted
	 */
	public void setFullRegistrationCompleted(boolean fullRegistrationCompleted) {
		checkReadOnly();

		this.fullRegistrationCompleted = fullRegistrationCompleted;
	}

	/**
	 * Sets iOS bonus configuration.
	 * @param iosBonusConfiguration
	 */
	public void setIosBonusConfiguration(MapTO iosBonusConfiguration) {
		checkReadOnly();

		this.iosBonusConfiguration = iosBonusConfiguration == null ? MapTO.EMPTY : iosBonusConfiguration;
	}

	/**
	 * Sets iOS currency configuration.
	 * @param iosCurrencyConfiguration
	 */
	public void setIosCurrencyConfiguration(MapTO iosCurrencyConfiguration) {
		checkReadOnly();

		this.iosCurrencyConfiguration = iosCurrencyConfiguration == null ? MapTO.EMPTY : iosCurrencyConfiguration;
	}

	public void setIsCreditCardVerified(boolean isCreditCardVerified) {
		checkReadOnly();

		// The setter is named with an "Is" prefix, but it writes creditCardVerified, the field
		// that isCreditCardVerified reads.
		this.creditCardVerified = isCreditCardVerified;
	}

	public void setIsInBonusRestrictedCountries(boolean isInBonusRestrictedCountries) {
		checkReadOnly();

		// Here the field keeps the "is" prefix, so the setter reads
		// setIsInBonusRestrictedCountries and the getter isInBonusRestrictedCountries.
		this.isInBonusRestrictedCountries = isInBonusRestrictedCountries;
	}

	/**
	 * Sets client personal data
	 * @param marketsSignUpTO
	 */
	public void setMarketsSignUpTO(MarketsSignUpTO marketsSignUpTO) {
		checkReadOnly();
		checkIfNull(marketsSignUpTO);

		// Personal sign-up data has no EMPTY fallback in its setter: null is passed to checkIfNull
		// before the assignment.
		this.marketsSignUpTO = marketsSignUpTO;
	}

	public void setMediumScoreCautionAccepted(boolean mediumScoreCautionAccepted) {
		checkReadOnly();

		this.mediumScoreCautionAccepted = mediumScoreCautionAccepted;
	}

	/**
	 * Sets minimum deposit value.
	 * @param minDepositValue
	 */
	public void setMinDepositValue(long minDepositValue) {
		checkReadOnly();

		this.minDepositValue = minDepositValue;
	}

	/**
	 * Sets whether partial registration is required
	 * @param partialRegistrationRequired
	 */
	public void setPartialRegistrationRequired(boolean partialRegistrationRequired) {
		checkReadOnly();

		this.partialRegistrationRequired = partialRegistrationRequired;
	}

	/**
	 * Sets id for partner company.
	 *
	 * @param  l partnerCompanyId
	 */
	public void setPartnerCompanyId(long l) {
		checkReadOnly();

		// Any long is accepted, with no range check. The field's initial value of -1 is also what
		// the Long overload below stores for null.
		partnerCompanyId = l;
	}

	/**
	 * Sets partner Company name.
	 *
	 * @param s partnerCompanyName
	 */
	public void setPartnerCompanyName(String s) {
		checkReadOnly();

		// Null is stored as the empty string, so equals, hashCode and writeString always see a
		// String here rather than null.
		partnerCompanyName = s == null ? "" : s;
	}

	/**
	 * Sets whether a bonus request is pending approval
	 * @param pendingApprovalEnabled
	 */
	public void setPendingApprovalEnabled(boolean pendingApprovalEnabled) {
		checkReadOnly();

		this.pendingApprovalEnabled = pendingApprovalEnabled;
	}

	/**
	 * Sets pending bonus.
	 * @param pendingBonus
	 */
	public void setPendingBonus(PendingBonusTO pendingBonus) {
		checkReadOnly();
		checkIfNull(pendingBonus);

		this.pendingBonusTO = pendingBonus;
	}

	public void setPendingComplianceGroundEnum(PendingComplianceGroundEnum pendingComplianceGroundEnum) {
		checkReadOnly();

		this.pendingComplianceGroundEnum = pendingComplianceGroundEnum == null ? PendingComplianceGroundEnum.UNDEFINED : pendingComplianceGroundEnum;
	}

	/**
	 * Sets pending deposits.
	 * @param pendingDeposits
	 */
	public void setPendingDeposits(long pendingDeposits) {
		checkReadOnly();

		this.pendingDeposits = pendingDeposits;
	}

	/**
	 * Sets premium support phone number.
	 *
	 * @param s premiumSupportPhoneNumber
	 */
	public void setPremiumSupportPhoneNumber(String s) {
		checkReadOnly();

		// Null becomes the empty string, the same default the field is declared with.
		premiumSupportPhoneNumber = s == null ? "" : s;
	}

	/**
	 * Sets whether Proof of Id has been verified
	 * @param proofOfIdVerified
	 */
	public void setProofOfIdVerified(boolean proofOfIdVerified) {
		checkReadOnly();

		this.proofOfIdVerified = proofOfIdVerified;
	}

	/**
	 * Sets whether Proof of Residence is verified
	 * @param proofOfResidenceVerified
	 */
	public void setProofOfResidenceVerified(boolean proofOfResidenceVerified) {
		checkReadOnly();

		this.proofOfResidenceVerified = proofOfResidenceVerified;
	}

	public void setQuizStage(int quizStage) {
		checkReadOnly();

		this.quizStage = quizStage;
	}

	public void setQuizStatus(QuizStatusEnum quizStatus) {
		checkReadOnly();
		checkIfNull(quizStatus);

		this.quizStatus = quizStatus;
	}

	/**
	 * Sets are registration bonus terms conditions agreed.
	 *
	 * @param b registrationBonusTermsConditionsAgreed
	 */
	public void setRegistrationBonusTermsConditionsAgreed(boolean b) {
		checkReadOnly();

		registrationBonusTermsConditionsAgreed = b;
	}

	/**
	 * Sets request object
	 */
	public void setRequest(UserInfoRequest request) {
		checkReadOnly();
		// The request is the object getChangeRequest and changeRequest work on. Null is handed to
		// checkIfNull here, unlike the EMPTY substitution used for some other references.
		checkIfNull(request);

		this.request = request;
	}

	/**
	 * Sets client's score level
	 * @param scoreLevel
	 */
	public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) {
		checkReadOnly();
		checkIfNull(scoreLevel);

		this.scoreLevel = scoreLevel;
	}

	/**
	 * Sets whether demo popup shall be shown
	 * @param showDemoPopup
	 */
	public void setShowDemoPopup(boolean showDemoPopup) {
		checkReadOnly();

		this.showDemoPopup = showDemoPopup;
	}

	/**
	 * Sets whether MT4 popup shall be shown
	 * @param showMT4Popup
	 */
	public void setShowMT4Popup(boolean showMT4Popup) {
		checkReadOnly();

		this.showMT4Popup = showMT4Popup;
	}

	/**
	 * Sets whether the pending bonus indicator shall be shown
	 * @param showPendingBonusIndicator
	 */
	public void setShowPendingBonusIndicator(boolean showPendingBonusIndicator) {
		checkReadOnly();

		this.showPendingBonusIndicator = showPendingBonusIndicator;
	}

	/**
	 * Sets specifies that client should be prompted signature
	 * @param signatureRequired
	 */
	public void setSignatureRequired(boolean signatureRequired) {
		checkReadOnly();

		this.signatureRequired = signatureRequired;
	}

	/**
	 * Sets indicates that client has verified sms code
	 * @param smsVerificationCompleted
	 */
	public void setSmsVerificationCompleted(boolean smsVerificationCompleted) {
		checkReadOnly();

		this.smsVerificationCompleted = smsVerificationCompleted;
	}

	/**
	 * Sets state machine of the user.
	 * @param stateMachine
	 */
	public void setStateMachine(StateMachineTO stateMachine) {
		checkReadOnly();
		checkIfNull(stateMachine);

		this.stateMachine = stateMachine;
	}

	/**
	 * Sets is upload documents required.
	 *
	 * @param uploadDocumentsRequired uploadDocumentsRequired
	 */
	public void setUploadDocumentsRequired(boolean uploadDocumentsRequired) {
		checkReadOnly();
		
		this.uploadDocumentsRequired = uploadDocumentsRequired;
	}

	/**
	 * Sets client data
	 * @param userData
	 */
	public void setUserData(UserDataTO userData) {
		checkReadOnly();
		checkIfNull(userData);

		this.userData = userData;
	}

	/**
	 * Sets user time zone.
	 *
	 * @param userTimeZone userTimeZone
	 */
	public void setUserTimeZone(TimeZoneTO userTimeZone) {
		checkReadOnly();

		// Null maps to TimeZoneTO.EMPTY, so setReadOnly can call userTimeZone.setReadOnly()
		// without a null check.
		this.userTimeZone = userTimeZone == null ? TimeZoneTO.EMPTY : userTimeZone;
	}

	// // Unbound code // //

	/**
	 * Sets the partner company id.
	 *
	 * @param partnerCompanyId partner company id
	 */
	public void setPartnerCompanyId(Long partnerCompanyId) {
		checkReadOnly();
		// The conditional mixes int -1 with a Long, so the Long is unboxed and widened to long.
		// For example, null gives -1 and Long 42 gives 42L, and the result goes to the long
		// overload. checkReadOnly therefore runs twice per call: once here and once inside that
		// overload.
		setPartnerCompanyId(partnerCompanyId == null ? -1 : partnerCompanyId);
	}
	
	@Override
	protected Object cloneInternal() {
	    // A fresh, unfrozen instance is created and then filled by copySelf, which copies the
	    // superclass state and then each field of this class.
	    UserInfoResponse result = new UserInfoResponse();
	    copySelf(result);
	    return result;
	}
	
	protected void copySelf(UserInfoResponse _this) {
	    // The superclass state is copied first, then each of the 49 fields declared here is
	    // assigned by reference. Nested objects such as stateMachine or userData are therefore
	    // shared between the clone and the original, not duplicated. Any new field must be added
	    // here, as well as to equals, hashCode, toString, readSelf and writeSelf.
	    super.copySelf(_this);
	    _this.customerId = customerId;
	    _this.stateMachine = stateMachine;
	    _this.bonusMap = bonusMap;
	    _this.pendingBonusTO = pendingBonusTO;
	    _this.request = request;
	    _this.forcePasswordChange = forcePasswordChange;
	    _this.firstDeposit = firstDeposit;
	    _this.showDemoPopup = showDemoPopup;
	    _this.showMT4Popup = showMT4Popup;
	    _this.depositEnabled = depositEnabled;
	    _this.eligibleForBonus = eligibleForBonus;
	    _this.showPendingBonusIndicator = showPendingBonusIndicator;
	    _this.uploadDocumentsRequired = uploadDocumentsRequired;
	    _this.partialRegistrationRequired = partialRegistrationRequired;
	    _this.depositUrl = depositUrl;
	    _this.userData = userData;
	    _this.pendingDeposits = pendingDeposits;
	    _this.pendingApprovalEnabled = pendingApprovalEnabled;
	    _this.complianceStage = complianceStage;
	    _this.marketsSignUpTO = marketsSignUpTO;
	    _this.approvalBonusId = approvalBonusId;
	    _this.bonusValue = bonusValue;
	    _this.bonusRequestTypeEnum = bonusRequestTypeEnum;
	    _this.isInBonusRestrictedCountries = isInBonusRestrictedCountries;
	    _this.scoreLevel = scoreLevel;
		_this.fullRegistrationCompleted = fullRegistrationCompleted;
		_this.proofOfIdVerified = proofOfIdVerified;
		_this.proofOfResidenceVerified = proofOfResidenceVerified;
		_this.creditCardVerified = creditCardVerified;
		_this.smsVerificationCompleted = smsVerificationCompleted;
		_this.registrationBonusTermsConditionsAgreed = registrationBonusTermsConditionsAgreed;
		_this.quizStatus = quizStatus;
		_this.quizStage = quizStage;
		_this.minDepositValue = minDepositValue;
		_this.partnerCompanyId = partnerCompanyId;
		_this.signatureRequired = signatureRequired;
		_this.pendingComplianceGroundEnum = pendingComplianceGroundEnum;
		_this.complianceSuspendedGroundEnum = complianceSuspendedGroundEnum;
		_this.eeaRegistrationCountry = eeaRegistrationCountry;
		_this.electiveProfessionalEnabled = electiveProfessionalEnabled;
		_this.partnerCompanyName = partnerCompanyName;
		_this.userTimeZone = userTimeZone;
		_this.accountLevelState = accountLevelState;
		_this.premiumSupportPhoneNumber = premiumSupportPhoneNumber;
		_this.companyChangeTO = companyChangeTO;
		_this.bonusConfiguration = bonusConfiguration;
		_this.iosBonusConfiguration = iosBonusConfiguration;
		_this.iosCurrencyConfiguration = iosCurrencyConfiguration;
		_this.mediumScoreCautionAccepted = mediumScoreCautionAccepted;
	}


	@Override
	protected void diffImpl(DiffableObject b) {
		// The superclass part is diffed first. The cast then requires b to be a UserInfoResponse,
		// or a ClassCastException is thrown.
		super.diffImpl(b);
		UserInfoResponse _super = (UserInfoResponse)b;
		// Each non-boolean field is replaced by Util.diff of its current value and the same field
		// of b, using the overload for its type: objects for references, long for the long ids and
		// amounts, int for the stages. The boolean fields do not appear in this list, so they keep
		// their current values.
		accountLevelState = (AccountLevelStateTO)Util.diff(accountLevelState, _super.accountLevelState);
		approvalBonusId = Util.diff(approvalBonusId, _super.approvalBonusId);
		bonusConfiguration = (MapTO)Util.diff(bonusConfiguration, _super.bonusConfiguration);
		bonusMap = (BonusMapTO)Util.diff(bonusMap, _super.bonusMap);
		bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.diff(bonusRequestTypeEnum, _super.bonusRequestTypeEnum);
		bonusValue = (String)Util.diff(bonusValue, _super.bonusValue);
		companyChangeTO = (CompanyChangeTO)Util.diff(companyChangeTO, _super.companyChangeTO);
		complianceStage = Util.diff(complianceStage, _super.complianceStage);
		complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum)Util.diff(complianceSuspendedGroundEnum, _super.complianceSuspendedGroundEnum);
		customerId = (String)Util.diff(customerId, _super.customerId);
		depositUrl = (String)Util.diff(depositUrl, _super.depositUrl);
		iosBonusConfiguration = (MapTO)Util.diff(iosBonusConfiguration, _super.iosBonusConfiguration);
		iosCurrencyConfiguration = (MapTO)Util.diff(iosCurrencyConfiguration, _super.iosCurrencyConfiguration);
		marketsSignUpTO = (MarketsSignUpTO)Util.diff(marketsSignUpTO, _super.marketsSignUpTO);
		minDepositValue = Util.diff(minDepositValue, _super.minDepositValue);
		partnerCompanyId = Util.diff(partnerCompanyId, _super.partnerCompanyId);
		partnerCompanyName = (String)Util.diff(partnerCompanyName, _super.partnerCompanyName);
		pendingBonusTO = (PendingBonusTO)Util.diff(pendingBonusTO, _super.pendingBonusTO);
		pendingComplianceGroundEnum = (PendingComplianceGroundEnum)Util.diff(pendingComplianceGroundEnum, _super.pendingComplianceGroundEnum);
		pendingDeposits = Util.diff(pendingDeposits, _super.pendingDeposits);
		premiumSupportPhoneNumber = (String)Util.diff(premiumSupportPhoneNumber, _super.premiumSupportPhoneNumber);
		quizStage = Util.diff(quizStage, _super.quizStage);
		quizStatus = (QuizStatusEnum)Util.diff(quizStatus, _super.quizStatus);
		request = (UserInfoRequest)Util.diff(request, _super.request);
		scoreLevel = (MarketsScoreLevelEnum)Util.diff(scoreLevel, _super.scoreLevel);
		stateMachine = (StateMachineTO)Util.diff(stateMachine, _super.stateMachine);
		userData = (UserDataTO)Util.diff(userData, _super.userData);
		userTimeZone = (TimeZoneTO)Util.diff(userTimeZone, _super.userTimeZone);
	}
	
	public boolean equals(Object b) {
	    // The superclass comparison gates everything below. The cast further down relies on
	    // super.equals having returned true for b.
	    if (!super.equals(b)) {
	        return false;
	    }
	    
		UserInfoResponse _super = (UserInfoResponse)b;
		// Fields are compared in alphabetical order, with null-tolerant equals for references and
		// == for primitives. The first mismatch returns false, so the result is true only if all
		// 49 fields match.
		if (accountLevelState != null ? !accountLevelState.equals(_super.accountLevelState) : _super.accountLevelState != null) {
			return false;
		}
		if (approvalBonusId != _super.approvalBonusId) {
			return false;
		}
		if (bonusConfiguration != null ? !bonusConfiguration.equals(_super.bonusConfiguration) : _super.bonusConfiguration != null) {
			return false;
		}
		if (bonusMap != null ? !bonusMap.equals(_super.bonusMap) : _super.bonusMap != null) {
			return false;
		}
		if (bonusRequestTypeEnum != null ? !bonusRequestTypeEnum.equals(_super.bonusRequestTypeEnum) : _super.bonusRequestTypeEnum != null) {
			return false;
		}
		if (bonusValue != null ? !bonusValue.equals(_super.bonusValue) : _super.bonusValue != null) {
			return false;
		}
		if (companyChangeTO != null ? !companyChangeTO.equals(_super.companyChangeTO) : _super.companyChangeTO != null) {
			return false;
		}
		if (complianceStage != _super.complianceStage) {
			return false;
		}
		if (complianceSuspendedGroundEnum != null ? !complianceSuspendedGroundEnum.equals(_super.complianceSuspendedGroundEnum) : _super.complianceSuspendedGroundEnum != null) {
			return false;
		}
		if (creditCardVerified != _super.creditCardVerified) {
			return false;
		}
		if (customerId != null ? !customerId.equals(_super.customerId) : _super.customerId != null) {
			return false;
		}
		if (depositEnabled != _super.depositEnabled) {
			return false;
		}
		if (depositUrl != null ? !depositUrl.equals(_super.depositUrl) : _super.depositUrl != null) {
			return false;
		}
		if (eeaRegistrationCountry != _super.eeaRegistrationCountry) {
			return false;
		}
		if (electiveProfessionalEnabled != _super.electiveProfessionalEnabled) {
			return false;
		}
		if (eligibleForBonus != _super.eligibleForBonus) {
			return false;
		}
		if (firstDeposit != _super.firstDeposit) {
			return false;
		}
		if (forcePasswordChange != _super.forcePasswordChange) {
			return false;
		}
		if (fullRegistrationCompleted != _super.fullRegistrationCompleted) {
			return false;
		}
		if (iosBonusConfiguration != null ? !iosBonusConfiguration.equals(_super.iosBonusConfiguration) : _super.iosBonusConfiguration != null) {
			return false;
		}
		if (iosCurrencyConfiguration != null ? !iosCurrencyConfiguration.equals(_super.iosCurrencyConfiguration) : _super.iosCurrencyConfiguration != null) {
			return false;
		}
		if (isInBonusRestrictedCountries != _super.isInBonusRestrictedCountries) {
			return false;
		}
		if (marketsSignUpTO != null ? !marketsSignUpTO.equals(_super.marketsSignUpTO) : _super.marketsSignUpTO != null) {
			return false;
		}
		if (mediumScoreCautionAccepted != _super.mediumScoreCautionAccepted) {
			return false;
		}
		if (minDepositValue != _super.minDepositValue) {
			return false;
		}
		if (partialRegistrationRequired != _super.partialRegistrationRequired) {
			return false;
		}
		if (partnerCompanyId != _super.partnerCompanyId) {
			return false;
		}
		if (partnerCompanyName != null ? !partnerCompanyName.equals(_super.partnerCompanyName) : _super.partnerCompanyName != null) {
			return false;
		}
		if (pendingApprovalEnabled != _super.pendingApprovalEnabled) {
			return false;
		}
		if (pendingBonusTO != null ? !pendingBonusTO.equals(_super.pendingBonusTO) : _super.pendingBonusTO != null) {
			return false;
		}
		if (pendingComplianceGroundEnum != null ? !pendingComplianceGroundEnum.equals(_super.pendingComplianceGroundEnum) : _super.pendingComplianceGroundEnum != null) {
			return false;
		}
		if (pendingDeposits != _super.pendingDeposits) {
			return false;
		}
		if (premiumSupportPhoneNumber != null ? !premiumSupportPhoneNumber.equals(_super.premiumSupportPhoneNumber) : _super.premiumSupportPhoneNumber != null) {
			return false;
		}
		if (proofOfIdVerified != _super.proofOfIdVerified) {
			return false;
		}
		if (proofOfResidenceVerified != _super.proofOfResidenceVerified) {
			return false;
		}
		if (quizStage != _super.quizStage) {
			return false;
		}
		if (quizStatus != null ? !quizStatus.equals(_super.quizStatus) : _super.quizStatus != null) {
			return false;
		}
		if (registrationBonusTermsConditionsAgreed != _super.registrationBonusTermsConditionsAgreed) {
			return false;
		}
		if (request != null ? !request.equals(_super.request) : _super.request != null) {
			return false;
		}
		if (scoreLevel != null ? !scoreLevel.equals(_super.scoreLevel) : _super.scoreLevel != null) {
			return false;
		}
		if (showDemoPopup != _super.showDemoPopup) {
			return false;
		}
		if (showMT4Popup != _super.showMT4Popup) {
			return false;
		}
		if (showPendingBonusIndicator != _super.showPendingBonusIndicator) {
			return false;
		}
		if (signatureRequired != _super.signatureRequired) {
			return false;
		}
		if (smsVerificationCompleted != _super.smsVerificationCompleted) {
			return false;
		}
		if (stateMachine != null ? !stateMachine.equals(_super.stateMachine) : _super.stateMachine != null) {
			return false;
		}
		if (uploadDocumentsRequired != _super.uploadDocumentsRequired) {
			return false;
		}
		if (userData != null ? !userData.equals(_super.userData) : _super.userData != null) {
			return false;
		}
		if (userTimeZone != null ? !userTimeZone.equals(_super.userTimeZone) : _super.userTimeZone != null) {
			return false;
		}
		return true;
		
	}
	
	public int hashCode() {
	    // Starts from the superclass hash and folds in the same 49 fields, in the same order as
	    // equals, each step multiplying by 31. Objects that are equal here therefore get equal
	    // hashes.
	    int result = super.hashCode();
	    result = 31*result + (accountLevelState != null ? accountLevelState.hashCode() : 0);
	    // The (int) cast keeps only the low 32 bits of the long. For example, 4294967297L
	    // contributes 1, the same as 1L, so such ids collide. minDepositValue, partnerCompanyId
	    // and pendingDeposits are folded in the same way.
	    result = 31*result + (int)approvalBonusId;
	    result = 31*result + (bonusConfiguration != null ? bonusConfiguration.hashCode() : 0);
	    result = 31*result + (bonusMap != null ? bonusMap.hashCode() : 0);
	    result = 31*result + (bonusRequestTypeEnum != null ? bonusRequestTypeEnum.hashCode() : 0);
	    result = 31*result + (bonusValue != null ? bonusValue.hashCode() : 0);
	    result = 31*result + (companyChangeTO != null ? companyChangeTO.hashCode() : 0);
	    result = 31*result + complianceStage;
	    result = 31*result + (complianceSuspendedGroundEnum != null ? complianceSuspendedGroundEnum.hashCode() : 0);
	    // Booleans contribute 1 for true and 0 for false. For example, a default instance adds 0
	    // for creditCardVerified before the next multiply by 31.
	    result = 31*result + (creditCardVerified ? 1 : 0);
	    result = 31*result + (customerId != null ? customerId.hashCode() : 0);
	    result = 31*result + (depositEnabled ? 1 : 0);
	    result = 31*result + (depositUrl != null ? depositUrl.hashCode() : 0);
	    result = 31*result + (eeaRegistrationCountry ? 1 : 0);
	    result = 31*result + (electiveProfessionalEnabled ? 1 : 0);
	    result = 31*result + (eligibleForBonus ? 1 : 0);
	    result = 31*result + (firstDeposit ? 1 : 0);
	    result = 31*result + (forcePasswordChange ? 1 : 0);
	    result = 31*result + (fullRegistrationCompleted ? 1 : 0);
	    result = 31*result + (iosBonusConfiguration != null ? iosBonusConfiguration.hashCode() : 0);
	    result = 31*result + (iosCurrencyConfiguration != null ? iosCurrencyConfiguration.hashCode() : 0);
	    result = 31*result + (isInBonusRestrictedCountries ? 1 : 0);
	    result = 31*result + (marketsSignUpTO != null ? marketsSignUpTO.hashCode() : 0);
	    result = 31*result + (mediumScoreCautionAccepted ? 1 : 0);
	    result = 31*result + (int)minDepositValue;
	    result = 31*result + (partialRegistrationRequired ? 1 : 0);
	    result = 31*result + (int)partnerCompanyId;
	    result = 31*result + (partnerCompanyName != null ? partnerCompanyName.hashCode() : 0);
	    result = 31*result + (pendingApprovalEnabled ? 1 : 0);
	    result = 31*result + (pendingBonusTO != null ? pendingBonusTO.hashCode() : 0);
	    result = 31*result + (pendingComplianceGroundEnum != null ? pendingComplianceGroundEnum.hashCode() : 0);
	    result = 31*result + (int)pendingDeposits;
	    result = 31*result + (premiumSupportPhoneNumber != null ? premiumSupportPhoneNumber.hashCode() : 0);
	    result = 31*result + (proofOfIdVerified ? 1 : 0);
	    result = 31*result + (proofOfResidenceVerified ? 1 : 0);
	    result = 31*result + quizStage;
	    result = 31*result + (quizStatus != null ? quizStatus.hashCode() : 0);
	    result = 31*result + (registrationBonusTermsConditionsAgreed ? 1 : 0);
	    result = 31*result + (request != null ? request.hashCode() : 0);
	    result = 31*result + (scoreLevel != null ? scoreLevel.hashCode() : 0);
	    result = 31*result + (showDemoPopup ? 1 : 0);
	    result = 31*result + (showMT4Popup ? 1 : 0);
	    result = 31*result + (showPendingBonusIndicator ? 1 : 0);
	    result = 31*result + (signatureRequired ? 1 : 0);
	    result = 31*result + (smsVerificationCompleted ? 1 : 0);
	    result = 31*result + (stateMachine != null ? stateMachine.hashCode() : 0);
	    result = 31*result + (uploadDocumentsRequired ? 1 : 0);
	    result = 31*result + (userData != null ? userData.hashCode() : 0);
	    result = 31*result + (userTimeZone != null ? userTimeZone.hashCode() : 0);
	    return result;
	}
	

	@Override
	protected void patchImpl(DiffableObject b) {
		// Mirrors diffImpl: the superclass is patched first, then the same non-boolean fields go
		// through Util.patch against b, in the same order. Boolean fields are left as they are.
		super.patchImpl(b);
		UserInfoResponse _super = (UserInfoResponse)b;
		accountLevelState = (AccountLevelStateTO)Util.patch(accountLevelState, _super.accountLevelState);
		approvalBonusId = Util.patch(approvalBonusId, _super.approvalBonusId);
		bonusConfiguration = (MapTO)Util.patch(bonusConfiguration, _super.bonusConfiguration);
		bonusMap = (BonusMapTO)Util.patch(bonusMap, _super.bonusMap);
		bonusRequestTypeEnum = (BonusRequestTypeEnum)Util.patch(bonusRequestTypeEnum, _super.bonusRequestTypeEnum);
		bonusValue = (String)Util.patch(bonusValue, _super.bonusValue);
		companyChangeTO = (CompanyChangeTO)Util.patch(companyChangeTO, _super.companyChangeTO);
		complianceStage = Util.patch(complianceStage, _super.complianceStage);
		complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum)Util.patch(complianceSuspendedGroundEnum, _super.complianceSuspendedGroundEnum);
		customerId = (String)Util.patch(customerId, _super.customerId);
		depositUrl = (String)Util.patch(depositUrl, _super.depositUrl);
		iosBonusConfiguration = (MapTO)Util.patch(iosBonusConfiguration, _super.iosBonusConfiguration);
		iosCurrencyConfiguration = (MapTO)Util.patch(iosCurrencyConfiguration, _super.iosCurrencyConfiguration);
		marketsSignUpTO = (MarketsSignUpTO)Util.patch(marketsSignUpTO, _super.marketsSignUpTO);
		minDepositValue = Util.patch(minDepositValue, _super.minDepositValue);
		partnerCompanyId = Util.patch(partnerCompanyId, _super.partnerCompanyId);
		partnerCompanyName = (String)Util.patch(partnerCompanyName, _super.partnerCompanyName);
		pendingBonusTO = (PendingBonusTO)Util.patch(pendingBonusTO, _super.pendingBonusTO);
		pendingComplianceGroundEnum = (PendingComplianceGroundEnum)Util.patch(pendingComplianceGroundEnum, _super.pendingComplianceGroundEnum);
		pendingDeposits = Util.patch(pendingDeposits, _super.pendingDeposits);
		premiumSupportPhoneNumber = (String)Util.patch(premiumSupportPhoneNumber, _super.premiumSupportPhoneNumber);
		quizStage = Util.patch(quizStage, _super.quizStage);
		quizStatus = (QuizStatusEnum)Util.patch(quizStatus, _super.quizStatus);
		request = (UserInfoRequest)Util.patch(request, _super.request);
		scoreLevel = (MarketsScoreLevelEnum)Util.patch(scoreLevel, _super.scoreLevel);
		stateMachine = (StateMachineTO)Util.patch(stateMachine, _super.stateMachine);
		userData = (UserDataTO)Util.patch(userData, _super.userData);
		userTimeZone = (TimeZoneTO)Util.patch(userTimeZone, _super.userTimeZone);
	}
	

	public void readSelf(CustomInputStream in) throws IOException {
		// The protocol version is read once and drives every gate below. For example, at version
		// 100 minDepositValue (added at 101) is not read and stays 0, and partnerCompanyId (added
		// at 109) stays -1.
		int version = in.getProtocolVersion();
		// Streams below version 59 are refused with InvalidObjectException before super.readSelf
		// runs, so nothing is consumed from the stream.
		if (version < 59) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Superclass data comes first, matching writeSelf. Every read below must keep the same
		// order and the same version gate as its write, or each later value is taken from the
		// wrong bytes.
		super.readSelf(in);
		if (version >= 138) {
			accountLevelState = (AccountLevelStateTO)in.readCustomSerializable();
		}
		if (version >= 82) {
			approvalBonusId = in.readCompactLong();
		}
		if (version >= 152) {
			bonusConfiguration = (MapTO)in.readCustomSerializable();
		}
		// bonusMap has no version gate and is read at every accepted version from 59 up. The same
		// holds for request and stateMachine further down.
		bonusMap = (BonusMapTO)in.readCustomSerializable();
		if (version >= 89) {
			bonusRequestTypeEnum = (BonusRequestTypeEnum)in.readCustomSerializable();
		}
		if (version >= 82) {
			bonusValue = in.readString();
		}
		if (version >= 147) {
			companyChangeTO = (CompanyChangeTO)in.readCustomSerializable();
		}
		if (version >= 81) {
			complianceStage = in.readCompactInt();
		}
		if (version >= 130) {
			complianceSuspendedGroundEnum = (ComplianceSuspendedGroundEnum)in.readCustomSerializable();
		}
		if (version >= 94) {
			creditCardVerified = in.readBoolean();
		}
		if (version >= 61) {
			customerId = in.readString();
		}
		if (version >= 70) {
			depositEnabled = in.readBoolean();
		}
		if (version >= 62) {
			depositUrl = in.readString();
		}
		if (version >= 130) {
			// A stream at exactly version 130 reads eeaRegistrationCountry, but not
			// electiveProfessionalEnabled, which needs 131. That flag then keeps its default of
			// false.
			eeaRegistrationCountry = in.readBoolean();
		}
		if (version >= 131) {
			electiveProfessionalEnabled = in.readBoolean();
		}
		if (version >= 81) {
			eligibleForBonus = in.readBoolean();
		}
		if (version >= 61) {
			firstDeposit = in.readBoolean();
		}
		if (version >= 135) {
			forcePasswordChange = in.readBoolean();
		}
		if (version >= 91) {
			fullRegistrationCompleted = in.readBoolean();
		}
		// The two iOS maps share version 153 but are checked and read separately, bonus
		// configuration first and currency configuration second, exactly as writeSelf emits them.
		if (version >= 153) {
			iosBonusConfiguration = (MapTO)in.readCustomSerializable();
		}
		if (version >= 153) {
			iosCurrencyConfiguration = (MapTO)in.readCustomSerializable();
		}
		if (version >= 87) {
			isInBonusRestrictedCountries = in.readBoolean();
		}
		if (version >= 80) {
			marketsSignUpTO = (MarketsSignUpTO)in.readCustomSerializable();
		}
		// 157 is the highest gate in this method, so mediumScoreCautionAccepted stays false for
		// any stream older than that.
		if (version >= 157) {
			mediumScoreCautionAccepted = in.readBoolean();
		}
		if (version >= 101) {
			minDepositValue = in.readCompactLong();
		}
		if (version >= 74) {
			partialRegistrationRequired = in.readBoolean();
		}
		if (version >= 109) {
			// partnerCompanyId uses the compact long encoding from version 109 on. Older streams
			// leave it at -1.
			partnerCompanyId = in.readCompactLong();
		}
		if (version >= 138) {
			partnerCompanyName = in.readString();
		}
		if (version >= 78) {
			pendingApprovalEnabled = in.readBoolean();
		}
		if (version >= 71) {
			pendingBonusTO = (PendingBonusTO)in.readCustomSerializable();
		}
		if (version >= 130) {
			pendingComplianceGroundEnum = (PendingComplianceGroundEnum)in.readCustomSerializable();
		}
		if (version >= 77) {
			pendingDeposits = in.readCompactLong();
		}
		if (version >= 143) {
			premiumSupportPhoneNumber = in.readString();
		}
		if (version >= 94) {
			proofOfIdVerified = in.readBoolean();
		}
		if (version >= 94) {
			proofOfResidenceVerified = in.readBoolean();
		}
		if (version >= 95) {
			quizStage = in.readCompactInt();
		}
		if (version >= 95) {
			quizStatus = (QuizStatusEnum)in.readCustomSerializable();
		}
		if (version >= 94) {
			registrationBonusTermsConditionsAgreed = in.readBoolean();
		}
		// The request is read unconditionally and in alphabetical position, between
		// registrationBonusTermsConditionsAgreed and scoreLevel, not first.
		request = (UserInfoRequest)in.readCustomSerializable();
		if (version >= 91) {
			scoreLevel = (MarketsScoreLevelEnum)in.readCustomSerializable();
		}
		if (version >= 69) {
			showDemoPopup = in.readBoolean();
		}
		if (version >= 71) {
			showMT4Popup = in.readBoolean();
		}
		if (version >= 72) {
			showPendingBonusIndicator = in.readBoolean();
		}
		if (version >= 116) {
			signatureRequired = in.readBoolean();
		}
		if (version >= 94) {
			smsVerificationCompleted = in.readBoolean();
		}
		// stateMachine has no gate, like bonusMap and request, so every accepted version carries
		// it.
		stateMachine = (StateMachineTO)in.readCustomSerializable();
		if (version >= 74) {
			uploadDocumentsRequired = in.readBoolean();
		}
		if (version >= 64) {
			userData = (UserDataTO)in.readCustomSerializable();
		}
		if (version >= 142) {
			userTimeZone = (TimeZoneTO)in.readCustomSerializable();
		}
	}

	public boolean setReadOnly() {
		// The nested objects are frozen only when super.setReadOnly() reports true. Otherwise the
		// method skips them and returns false.
		if (super.setReadOnly()) {
			// Every non-String reference field is frozen here, 17 in all, including the enums.
			// Each call dereferences its field, which depends on the setters never storing null.
			accountLevelState.setReadOnly();
			bonusConfiguration.setReadOnly();
			bonusMap.setReadOnly();
			bonusRequestTypeEnum.setReadOnly();
			companyChangeTO.setReadOnly();
			complianceSuspendedGroundEnum.setReadOnly();
			iosBonusConfiguration.setReadOnly();
			iosCurrencyConfiguration.setReadOnly();
			marketsSignUpTO.setReadOnly();
			pendingBonusTO.setReadOnly();
			pendingComplianceGroundEnum.setReadOnly();
			quizStatus.setReadOnly();
			request.setReadOnly();
			scoreLevel.setReadOnly();
			stateMachine.setReadOnly();
			userData.setReadOnly();
			userTimeZone.setReadOnly();
			return true;
		}
		return false;
	}
	

	public String toString() {
		// Builds a single-line dump in the form "UserInfoResponse{accountLevelState=...,
		// approvalBonusId=0, ...}" with the fields in alphabetical order. The superclass's
		// toString is appended last, inside the braces.
		final StringBuffer result = new StringBuffer();
		result.append("UserInfoResponse{");
		result.append("accountLevelState=");
		result.append(accountLevelState);
		result.append(", ");
		result.append("approvalBonusId=");
		result.append(approvalBonusId);
		result.append(", ");
		result.append("bonusConfiguration=");
		result.append(bonusConfiguration);
		result.append(", ");
		result.append("bonusMap=");
		result.append(bonusMap);
		result.append(", ");
		result.append("bonusRequestTypeEnum=");
		result.append(bonusRequestTypeEnum);
		result.append(", ");
		result.append("bonusValue=");
		result.append(bonusValue);
		result.append(", ");
		result.append("companyChangeTO=");
		result.append(companyChangeTO);
		result.append(", ");
		result.append("complianceStage=");
		result.append(complianceStage);
		result.append(", ");
		result.append("complianceSuspendedGroundEnum=");
		result.append(complianceSuspendedGroundEnum);
		result.append(", ");
		result.append("creditCardVerified=");
		result.append(creditCardVerified);
		result.append(", ");
		result.append("customerId=");
		result.append(customerId);
		result.append(", ");
		result.append("depositEnabled=");
		result.append(depositEnabled);
		result.append(", ");
		result.append("depositUrl=");
		result.append(depositUrl);
		result.append(", ");
		result.append("eeaRegistrationCountry=");
		result.append(eeaRegistrationCountry);
		result.append(", ");
		result.append("electiveProfessionalEnabled=");
		result.append(electiveProfessionalEnabled);
		result.append(", ");
		result.append("eligibleForBonus=");
		result.append(eligibleForBonus);
		result.append(", ");
		result.append("firstDeposit=");
		result.append(firstDeposit);
		result.append(", ");
		result.append("forcePasswordChange=");
		result.append(forcePasswordChange);
		result.append(", ");
		result.append("fullRegistrationCompleted=");
		result.append(fullRegistrationCompleted);
		result.append(", ");
		result.append("iosBonusConfiguration=");
		result.append(iosBonusConfiguration);
		result.append(", ");
		result.append("iosCurrencyConfiguration=");
		result.append(iosCurrencyConfiguration);
		result.append(", ");
		result.append("isInBonusRestrictedCountries=");
		result.append(isInBonusRestrictedCountries);
		result.append(", ");
		result.append("marketsSignUpTO=");
		result.append(marketsSignUpTO);
		result.append(", ");
		result.append("mediumScoreCautionAccepted=");
		result.append(mediumScoreCautionAccepted);
		result.append(", ");
		result.append("minDepositValue=");
		result.append(minDepositValue);
		result.append(", ");
		result.append("partialRegistrationRequired=");
		result.append(partialRegistrationRequired);
		result.append(", ");
		result.append("partnerCompanyId=");
		// A default instance prints "partnerCompanyId=-1", because -1 is the field's initial value
		// and the null mapping of the Long setter.
		result.append(partnerCompanyId);
		result.append(", ");
		result.append("partnerCompanyName=");
		result.append(partnerCompanyName);
		result.append(", ");
		result.append("pendingApprovalEnabled=");
		result.append(pendingApprovalEnabled);
		result.append(", ");
		result.append("pendingBonusTO=");
		result.append(pendingBonusTO);
		result.append(", ");
		result.append("pendingComplianceGroundEnum=");
		result.append(pendingComplianceGroundEnum);
		result.append(", ");
		result.append("pendingDeposits=");
		result.append(pendingDeposits);
		result.append(", ");
		result.append("premiumSupportPhoneNumber=");
		result.append(premiumSupportPhoneNumber);
		result.append(", ");
		result.append("proofOfIdVerified=");
		result.append(proofOfIdVerified);
		result.append(", ");
		result.append("proofOfResidenceVerified=");
		result.append(proofOfResidenceVerified);
		result.append(", ");
		result.append("quizStage=");
		result.append(quizStage);
		result.append(", ");
		result.append("quizStatus=");
		result.append(quizStatus);
		result.append(", ");
		result.append("registrationBonusTermsConditionsAgreed=");
		result.append(registrationBonusTermsConditionsAgreed);
		result.append(", ");
		result.append("request=");
		result.append(request);
		result.append(", ");
		result.append("scoreLevel=");
		result.append(scoreLevel);
		result.append(", ");
		result.append("showDemoPopup=");
		result.append(showDemoPopup);
		result.append(", ");
		result.append("showMT4Popup=");
		result.append(showMT4Popup);
		result.append(", ");
		result.append("showPendingBonusIndicator=");
		result.append(showPendingBonusIndicator);
		result.append(", ");
		result.append("signatureRequired=");
		result.append(signatureRequired);
		result.append(", ");
		result.append("smsVerificationCompleted=");
		result.append(smsVerificationCompleted);
		result.append(", ");
		result.append("stateMachine=");
		result.append(stateMachine);
		result.append(", ");
		result.append("uploadDocumentsRequired=");
		result.append(uploadDocumentsRequired);
		result.append(", ");
		result.append("userData=");
		result.append(userData);
		result.append(", ");
		result.append("userTimeZone=");
		result.append(userTimeZone);
		result.append(", ");
		// The superclass text follows a separator, so the output ends like "userTimeZone=...,
		// <super text>}".
		result.append(super.toString());
		result.append("}");
		return result.toString();
	}
	

	public void writeSelf(CustomOutputStream out) throws IOException {
		// The version gates below must match readSelf one for one. For example, at version 94 the
		// flags creditCardVerified, proofOfIdVerified, proofOfResidenceVerified,
		// registrationBonusTermsConditionsAgreed and smsVerificationCompleted are written, but
		// quizStage and quizStatus (95) are not.
		int version = out.getProtocolVersion();
		// The refusal comes before super.writeSelf, so an unsupported version writes nothing at
		// all.
		if (version < 59) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		if (version >= 138) {
			out.writeCustomSerializable(accountLevelState);
		}
		if (version >= 82) {
			out.writeCompactLong(approvalBonusId);
		}
		if (version >= 152) {
			out.writeCustomSerializable(bonusConfiguration);
		}
		// Written with no version gate, as are request and stateMachine, because readSelf reads
		// all three unconditionally.
		out.writeCustomSerializable(bonusMap);
		if (version >= 89) {
			out.writeCustomSerializable(bonusRequestTypeEnum);
		}
		if (version >= 82) {
			out.writeString(bonusValue);
		}
		if (version >= 147) {
			out.writeCustomSerializable(companyChangeTO);
		}
		if (version >= 81) {
			out.writeCompactInt(complianceStage);
		}
		if (version >= 130) {
			out.writeCustomSerializable(complianceSuspendedGroundEnum);
		}
		if (version >= 94) {
			out.writeBoolean(creditCardVerified);
		}
		if (version >= 61) {
			out.writeString(customerId);
		}
		if (version >= 70) {
			out.writeBoolean(depositEnabled);
		}
		if (version >= 62) {
			out.writeString(depositUrl);
		}
		if (version >= 130) {
			out.writeBoolean(eeaRegistrationCountry);
		}
		if (version >= 131) {
			out.writeBoolean(electiveProfessionalEnabled);
		}
		if (version >= 81) {
			out.writeBoolean(eligibleForBonus);
		}
		if (version >= 61) {
			out.writeBoolean(firstDeposit);
		}
		if (version >= 135) {
			out.writeBoolean(forcePasswordChange);
		}
		if (version >= 91) {
			out.writeBoolean(fullRegistrationCompleted);
		}
		if (version >= 153) {
			out.writeCustomSerializable(iosBonusConfiguration);
		}
		if (version >= 153) {
			out.writeCustomSerializable(iosCurrencyConfiguration);
		}
		if (version >= 87) {
			out.writeBoolean(isInBonusRestrictedCountries);
		}
		if (version >= 80) {
			out.writeCustomSerializable(marketsSignUpTO);
		}
		if (version >= 157) {
			out.writeBoolean(mediumScoreCautionAccepted);
		}
		if (version >= 101) {
			out.writeCompactLong(minDepositValue);
		}
		if (version >= 74) {
			out.writeBoolean(partialRegistrationRequired);
		}
		if (version >= 109) {
			// Compact long encoding, paired with readCompactLong in readSelf. The default -1 is
			// written like any other value.
			out.writeCompactLong(partnerCompanyId);
		}
		if (version >= 138) {
			out.writeString(partnerCompanyName);
		}
		if (version >= 78) {
			out.writeBoolean(pendingApprovalEnabled);
		}
		if (version >= 71) {
			out.writeCustomSerializable(pendingBonusTO);
		}
		if (version >= 130) {
			out.writeCustomSerializable(pendingComplianceGroundEnum);
		}
		if (version >= 77) {
			out.writeCompactLong(pendingDeposits);
		}
		if (version >= 143) {
			out.writeString(premiumSupportPhoneNumber);
		}
		if (version >= 94) {
			out.writeBoolean(proofOfIdVerified);
		}
		if (version >= 94) {
			out.writeBoolean(proofOfResidenceVerified);
		}
		if (version >= 95) {
			out.writeCompactInt(quizStage);
		}
		if (version >= 95) {
			out.writeCustomSerializable(quizStatus);
		}
		if (version >= 94) {
			out.writeBoolean(registrationBonusTermsConditionsAgreed);
		}
		// The request is written in its alphabetical slot, after
		// registrationBonusTermsConditionsAgreed, to match the read order.
		out.writeCustomSerializable(request);
		if (version >= 91) {
			out.writeCustomSerializable(scoreLevel);
		}
		if (version >= 69) {
			out.writeBoolean(showDemoPopup);
		}
		if (version >= 71) {
			out.writeBoolean(showMT4Popup);
		}
		if (version >= 72) {
			out.writeBoolean(showPendingBonusIndicator);
		}
		if (version >= 116) {
			out.writeBoolean(signatureRequired);
		}
		if (version >= 94) {
			out.writeBoolean(smsVerificationCompleted);
		}
		// Written unconditionally, matching the ungated read of stateMachine.
		out.writeCustomSerializable(stateMachine);
		if (version >= 74) {
			out.writeBoolean(uploadDocumentsRequired);
		}
		if (version >= 64) {
			out.writeCustomSerializable(userData);
		}
		// Version 142 is the last gate in the stream. readSelf reads userTimeZone last under the
		// same check, so the stream ends at the same point on both sides.
		if (version >= 142) {
			out.writeCustomSerializable(userTimeZone);
		}
	}

}
