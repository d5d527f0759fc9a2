/*
 * Keeps the screen list for the partial sign-up flow, where only pages that still have missing
 * answers are shown. setSignUpTO stores the incoming TO, builds a separate RegistrationModel from
 * its clone and rebuilds the screen list from that model, but only while the flow is not marked
 * started. Each of four checks adds its screen when any field it covers is UNKNOWN or empty.
 * Optional detail fields count only when their visibility flag is set. The TO's mode is set to
 * PARTIAL on every call.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpScreenItem;
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import app.resources.StringResourceIds;

public class PartialSignUpDataHolder extends SignUpDataHolder {
	/**
	 * GA_SCREEN values are string resource ids, passed as the first argument of each
	 * SignUpScreenItem beside its title.
	 */
	private static final int GA_SCREEN_SIGN_UP_PERSONAL_INFO = StringResourceIds.event_screen_personal_info;

	private static final int GA_SCREEN_SIGN_UP_INVESTOR_INFO = StringResourceIds.event_screen_investor_info;

	private static final int GA_SCREEN_SIGN_UP_FINANCIAL_INFO = StringResourceIds.event_screen_financial_info;

	private static final int GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE = StringResourceIds.event_screen_trading_experience;
	
	/**
	 * The screen checks read this model, not the one returned by getRegistrationModel.
	 */
	private RegistrationModel partialRegistrationModel;
	/**
	 * Changed only through setStarted; once true, setSignUpTO keeps the current TO and screen
	 * list.
	 */
	private boolean started = false;
	
	public PartialSignUpDataHolder(DXMarketApplication application) {
		super(application);
	}

	@Override
	public void initScreenItems() {
		// Without a model no screen is added, because every check below reads it.
		if (partialRegistrationModel == null)
			return;
		// Screens are appended in a fixed order: personal, investor, financial, then trading
		// experience. A screen whose answers are all present is left out entirely.
		if (isPersonalInfoScreenRequired()) {
			signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_PERSONAL_INFO, SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE));
		}
		if (isInvestorInfoScreenRequired()) {
			signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_INVESTOR_INFO, SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE));
		}
		if (isFinancialInfoScreenRequired()) {
			signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_FINANCIAL_INFO, SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE));
		}
		if (isTradingExperienceScreenRequired()) {
			signUpScreenItems.add(new SignUpScreenItem(GA_SCREEN_SIGN_UP_TRADING_EXPERIENCE, SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE));
		}
	}
	
	private boolean isPersonalInfoScreenRequired() {
		// Only citizenship decides this screen: UNKNOWN adds it, and any known value skips it.
		if (partialRegistrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
			return true;
		}
		return false;
	}
	
	private boolean isInvestorInfoScreenRequired() {
		// Returns true at the first missing answer. Example: with employment status known and
		// industry visible but UNKNOWN, it returns true without reading later fields. A hidden
		// industry is ignored even when UNKNOWN, and a detail string counts as missing when empty.
		if (partialRegistrationModel.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isIndustryVisible() && partialRegistrationModel.getIndustry().equals(MarketsIndustryEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isIndustryDetailsVisible() && partialRegistrationModel.getIndustryDetails().isEmpty()) {
			return true;
		}
		if (partialRegistrationModel.isIncomeSourceVisible() && partialRegistrationModel.getIncomeSource().equals(MarketsIncomeSourceEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isIncomeSourceDetailsVisible() && partialRegistrationModel.getIncomeSourceDetails().isEmpty()) {
			return true;
		}
		if (partialRegistrationModel.getGrossIncome().equals(MarketsGrossIncomeEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.getNetWorth().equals(MarketsNetWorthEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.getLevelOfEducation().equals(MarketsLevelOfEducationEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isFieldOfEducationVisible() && partialRegistrationModel.getFieldOfEducation().equals(MarketsEducationFieldEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isFieldOfEducationDetailsVisible() && partialRegistrationModel.getFieldOfEducationDetails().isEmpty()) {
			return true;
		}
		return false;
	}
	
	private boolean isFinancialInfoScreenRequired() {
		if (partialRegistrationModel.getTradingTurnover().equals(MarketsTradingTurnoverEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.getPurposeAndReasonOfRegistration().equals(MarketsReasonForRegistrationEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isReasonForRegistrationDetailsVisible() &&  partialRegistrationModel.getReasonOfRegistrationDetails().isEmpty()) {
			return true;
		}
		if (partialRegistrationModel.getNatureOfTransactions().equals(MarketsNatureOfTransactionsEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isNatureOfTransactionsDetailsVisible() && partialRegistrationModel.getNatureOfTransactionsDetails().isEmpty()) {
			return true;
		}
		// Origin of funds is a list, and a list with no entries counts as unanswered.
		if (partialRegistrationModel.getOriginOfFundsList().isEmpty()) {
			return true;
		}
		return false;
	}
	
	private boolean isTradingExperienceScreenRequired() {
		if (partialRegistrationModel.getCfdTradingExperience().equals(MarketsTradingExperienceEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isCfdTradingFrequencyVisible() && partialRegistrationModel.getCfdTradingFrequency().equals(MarketsTradingFrequencyEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.isCfdTradingVolumeVisible() && partialRegistrationModel.getCfdTradingVolume().equals(MarketsTradingVolumeEnum.UNKNOWN)) {
			return true;
		}
		if (partialRegistrationModel.getFamiliarServicesList().isEmpty()) {
			return true;
		}
		return false;
	}
	
	@Override
	public int getViewsCount() {
		// The page count equals the number of screens built, so fewer missing answers mean fewer
		// pages.
		return signUpScreenItems.size();
	}

	@Override
	public boolean goToPreviousSignUpStep() {
		// At step 0 this returns true without calling the superclass, so the step index is left
		// unchanged.
		if (signUpStep == 0) {
			return true;
		}
		return super.goToPreviousSignUpStep();
	}

	public boolean isStarted() {
		return started;
	}
	
	public void setStarted(boolean started) {
		this.started = started;
	}
	
	@Override
	public void setSignUpTO(MarketsSignUpTO signUpTO) {
		// the screen list is rebuilt only while the flow has not started
		if (!isStarted() && signUpScreenItems != null) {
			super.setSignUpTO(signUpTO);
			// The model is built from clone() of the TO the superclass just stored. Clearing first
			// keeps entries built from an earlier TO out of the new list.
			partialRegistrationModel = new RegistrationModel((MarketsSignUpTO) getSignUpTO().clone());
			clearScreenItems();
			initScreenItems();
		}
		// This runs even when the rebuild above is skipped, so in a started flow each incoming TO
		// is still marked PARTIAL.
		signUpTO.setMode(MarketsSignUpModeEnum.PARTIAL);
	}

	public RegistrationModel getPartialRegistrationModel() {
		return partialRegistrationModel;
	}
	
}
