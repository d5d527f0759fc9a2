/*
 * Builds the full sign-up pager and creates one page holder for each screen entry in the full
 * sign-up data holder. The constructor gives the shared next-button handler this pager's event
 * performer, builds the pages, then positions the flow: step 0 starts from the first screen, and
 * any other step resumes at the current one. For each position, getCurrentHolder reads the screen
 * title id and picks a holder, mostly through the brand sign-up data provider. The same listener
 * and next-button object go to every page.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.SignUpRiskWarningResources;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPageViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewPagerHolder;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class FullSignUpViewPagerHolder extends SignUpViewPagerHolder {
	
	/**
	 * One next-button handler, passed to every page holder built in getCurrentHolder.
	 */
	protected final FullSignUpNextBtn nextBtnListener;

	public FullSignUpViewPagerHolder(Context context, View container, UIEventListener listener, FullSignUpNextBtn nextBtnListener) {
		super(context, container, listener);
		// The handler receives this pager's performer before initPages runs and before the step is
		// positioned.
		nextBtnListener.setUIEventPerformer(getPerformer());
		this.nextBtnListener = nextBtnListener;
		initPages();
		if (getDataHolder().getSignUpStep() == 0)
			getDataHolder().goToFirstSignUpStep();
		else
			getDataHolder().goToCurrentSignUpStep();
	} 
	
	@Override
	public GenericViewHolder getCurrentHolder(List<View> views, int position) {
		SignUpPageViewHolder holder = null;
		// The page type follows the title id stored for this position, so page order is the data
		// holder's screen order. The additional-info title gets the same tax-info holder as the
		// tax-information title.
		int screenTitleId = getDataHolder().getScreenItem(position).getScreenTitleId();
		
		if (screenTitleId == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpPersonalInfoViewHolder(getContext(), views.get(position),
					listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpTaxInfoViewHolder(getContext(), views.get(position),
					listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_ADDITIONAL_INFO_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpTaxInfoViewHolder(getContext(), views.get(position),
					listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE) {
			holder = new FullSignUpInvestorInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_PROFESSIONAL_INFORMATION_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpProfessionalInfoViewHolder(getContext(), views.get(position),
					listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpFinancialInfoViewHolder(getContext(), views.get(position),
					listener, nextBtnListener);
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE) {
			holder = getApp().getBrandSignUpDataProvider().getFullSignUpTradingExperienceViewHolder(getContext(), views.get(position),
					listener, nextBtnListener, getDataHolder().getRegistrationModel());
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_QUIZ_TITLE || screenTitleId == SignUpDataHolder.SIGN_UP_FINANCIAL_KNOWLEDGE_TITLE){
			// Quiz and financial-knowledge titles share one branch: a company flagged STAGlobal or
			// PreliumLtd gets the financial-knowledge holder, and any other company gets the
			// brand's quiz holder.
			if (getDataHolder().isSTAGlobalCompany() || getDataHolder().isPreliumLtdCompany()){
				holder = new FullSignUpFinancialKnowledgeViewHolder(getContext(), views.get(position),
						listener, nextBtnListener);
			} else {
				holder = getApp().getBrandSignUpDataProvider().getFullSignUpQuizViewHolder(getContext(), views.get(position),
						listener, nextBtnListener);			
			}
		} else if (screenTitleId == SignUpDataHolder.SIGN_UP_FINAL_CONFIRMATION_TITLE) {
			holder = new FullSignUpFinalConfirmationViewHolder(getContext(), views.get(position), listener, nextBtnListener, 
					new SignUpRiskWarningResources(getApp()));
		}
		
		
		// Each holder carries the title id of the screen entry it was built for.
		holder.setScreenTitleId(screenTitleId);
		return holder;
	}

	@Override
	protected FullSignUpDataHolder getDataHolder() {
		// The data holder is fetched from the factory on every call rather than kept in a field.
		return DataHolderProvider.factory.getFullSignUpDataHolder2(getApp());
	}
}
