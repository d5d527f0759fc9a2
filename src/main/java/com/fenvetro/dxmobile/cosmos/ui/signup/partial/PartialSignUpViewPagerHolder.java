/*
 * Drives the paged partial sign-up flow, where the type of view holder built for each page depends
 * on the title id of that page's screen item. The constructor hands the event performer to the
 * next-button listener, stores it, builds the pages and then moves the data holder to its first
 * sign-up step. The data holder is not kept in a field: it is fetched through DataHolderProvider
 * for the current application on every call.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewPagerHolder;

import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpViewPagerHolder extends SignUpViewPagerHolder {

    private final PartialSignUpNextBtn nextBtnListener;

    public PartialSignUpViewPagerHolder(Context context, View rootView, UIEventListener listener,
                                        PartialSignUpNextBtn nextBtnListener) {
        super(context, rootView, listener);
        nextBtnListener.setUIEventPerformer(getPerformer());
        // The field is assigned before initPages() because getCurrentHolder passes nextBtnListener
        // into every page holder it creates.
        this.nextBtnListener = nextBtnListener;
        initPages();
        getDataHolder().goToFirstSignUpStep();
    }

    @Override
    public GenericViewHolder getCurrentHolder(List<View> views, int position) {
        // The screen item at the given position decides which page holder is built.
        int titleId = getDataHolder().getScreenItem(position).getScreenTitleId();
        // The title id is checked against the personal, investor and financial titles in that
        // order. Any other id, including one added later, falls through to
        // PartialSignUpTradingExperienceViewHolder. Each branch uses the view at the same
        // position.
        return (titleId == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE)
                ? new PartialSignUpPersonalInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener) :
                (titleId == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE)
                        ? new PartialSignUpInvestorInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener) :
                        (titleId == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE)
                                ? new PartialSignUpFinancialInfoViewHolder(getContext(), views.get(position), listener, nextBtnListener) :
                                new PartialSignUpTradingExperienceViewHolder(getContext(), views.get(position), listener, nextBtnListener);
    }

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp());
    }
}
