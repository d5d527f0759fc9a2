/*
 * Shows the partial sign-up financial page with only the items whose answers are missing.
 * initSignUpStepItems picks the items to inflate from the partial model kept by
 * PartialSignUpDataHolder. setDataFromTO then marks the TO as PARTIAL and fills whichever views
 * exist from the data holder's registration model. The constructor calls the two in that order,
 * before initRegistrationMode, because the fill step skips views that were never created.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFinancialInfoViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpFinancialInfoViewHolder extends SignUpFinancialInfoViewHolder {
	
	public PartialSignUpFinancialInfoViewHolder(Context context, View container, UIEventListener listener, SignUpNextBtnInterface sunbi) {
		super(context, container, listener, sunbi);
		initSignUpStepItems();
		setDataFromTO();
		initRegistrationMode();
	}

	@Override
	protected void initSignUpStepItems() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RegistrationModel partialModel = getDataHolder().getPartialRegistrationModel();
		
		// Each item mirrors a check in isFinancialInfoScreenRequired, but here TextUtils.isEmpty
		// also treats a null detail string as missing. Example: with turnover known and reason
		// UNKNOWN, the reason item is inflated and the turnover item is not.
		if (partialModel.getTradingTurnover().equals(MarketsTradingTurnoverEnum.UNKNOWN)) 
			initAccountTurnoverItem(inflater);
		if (partialModel.getPurposeAndReasonOfRegistration().equals(MarketsReasonForRegistrationEnum.UNKNOWN)
				|| (partialModel.isReasonForRegistrationDetailsVisible() && TextUtils.isEmpty(partialModel.getReasonOfRegistrationDetails()))) 
			initReasonForAccountItem(inflater);
		if (partialModel.getNatureOfTransactions().equals(MarketsNatureOfTransactionsEnum.UNKNOWN)
				|| (partialModel.isNatureOfTransactionsDetailsVisible() && TextUtils.isEmpty(partialModel.getNatureOfTransactionsDetails()))) 
			initNatureOfTransactionsItem(inflater);
		if (partialModel.getOriginOfFundsList().isEmpty()) 
			initOriginOfFundsItem(inflater);
		// The US-taxable item is inflated whatever the partial model holds.
		initTaxableInUSItem(inflater);
	}

	@Override
	protected void setDataFromTO() {
		getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
		RegistrationModel model = getDataHolder().getRegistrationModel();
		// Values come from getRegistrationModel, not the partial model. A null spinner means its
		// item was not inflated above, and it is skipped.
		if (accountTurnoverSpinner != null)
			selectSpinnerItem(accountTurnoverSpinner, model.getTradingTurnover()); 
		if (reasonForAccountSpinner != null) 
			selectSpinnerItem(reasonForAccountSpinner, model.getPurposeAndReasonOfRegistration());
		// When the chosen reason needs details, the details view is created here if absent, and
		// only then is its stored text written.
		if (reasonForAccountSpinner != null && model.isReasonForRegistrationDetailsVisible()) {
			if (reasonForAccountDetailsView == null)
				initReasonForAccountDetailsItem();
			setEditTextFieldValue(reasonForAccountDetailsView, model.getReasonOfRegistrationDetails());
		}
		if (natureOfTransactionsSpinner != null) 
			selectSpinnerItem(natureOfTransactionsSpinner, model.getNatureOfTransactions());
		if (natureOfTransactionsSpinner != null && model.isNatureOfTransactionsDetailsVisible()) {
			if (natureOfTransactionsDetailsView == null)
				initNatureOfTransactionsDetailsItem();
			setEditTextFieldValue(natureOfTransactionsDetailsView, model.getNatureOfTransactionsDetails());
		}
		// The field shows a title built from the origin-of-funds list; an empty title leaves it
		// unchanged.
		if (originOfFundsTiL != null && !TextUtils.isEmpty(getOriginOfFundsTitle(model.getOriginOfFundsList())))
			setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(model.getOriginOfFundsList()));
		
		// Empty text or the literal "null" leaves both buttons unchanged; otherwise parseBoolean
		// checks Yes only for "true", ignoring case.
		if (!TextUtils.isEmpty(model.isTaxableInUSA()) && !"null".equals(model.isTaxableInUSA())) {
			boolean taxableInUSA = Boolean.parseBoolean(model.isTaxableInUSA());
			taxableInUsYes.setChecked(taxableInUSA);
			taxableInUsNo.setChecked(!taxableInUSA);
		}
	}
	
	
	@Override
	protected PartialSignUpDataHolder getDataHolder() {
		return DataHolderProvider.factory.getPartialSignUpDataHolder(getApp());
	}

	@Override
	protected int getSignUpStepNumber() {
		// The step number is the financial screen's position in the partial screen list, so it
		// shifts when earlier screens are left out.
		return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
	}
}
