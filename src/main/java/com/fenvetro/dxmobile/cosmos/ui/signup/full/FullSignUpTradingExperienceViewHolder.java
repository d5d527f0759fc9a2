/*
 * Builds the trading experience step of the full sign-up and fills it from the shared registration
 * model. The constructor adds the fixed rows, runs the inherited registration-mode setup, then
 * restores the answers. The trading frequency and volume spinners are restored only when they
 * exist. Both yes/no pairs are set only when their answer is known.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpTradingExperienceViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

/**
 * Trading experience step of the full sign up: every question is asked. Trading frequency and
 * volume rows come and go with the registration model.
 */
public class FullSignUpTradingExperienceViewHolder extends SignUpTradingExperienceViewHolder {

    public FullSignUpTradingExperienceViewHolder(Context context, View mainView, UIEventListener listener,
                                                 SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, mainView, listener, signUpNextBtnInterface);
        initSignUpStepItems();
        initRegistrationMode();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initTradingExperienceItem(inflater);
        initHasExperienceItem(inflater);
        initFamiliarServiceTypesItem(inflater);
        initPoliticallyExposedPersonItem(inflater);
        initPolicyItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        // The mode is written to the shared sign-up transfer object each time this page is filled.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.FULL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        selectSpinnerItem(tradingExperienceSpinner, registrationModel.getCfdTradingExperience());
        // Frequency and volume rows may be absent, so each one is restored only when its spinner
        // has been created.
        if (tradingFrequencySpinner != null) {
            selectSpinnerItem(tradingFrequencySpinner, registrationModel.getCfdTradingFrequency());
        }
        if (tradingVolumeSpinner != null) {
            selectSpinnerItem(tradingVolumeSpinner, registrationModel.getCfdTradingVolume());
        }
        // The yes/no choice is restored only once trading experience is answered.
        if (!MarketsTradingExperienceEnum.UNKNOWN.equals(registrationModel.getCfdTradingExperience())) {
            // parseBoolean gives false for null or for anything other than "true", so once
            // experience is answered a missing yes/no value checks No.
            boolean result = Boolean.parseBoolean(registrationModel.haveFinancialExperience());
            hasExperienceYes.setChecked(result);
            hasExperienceNo.setChecked(!result);
        }
        // An empty title leaves the familiar service types field as it is.
        if (!TextUtils.isEmpty(getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()))) {
            setTextInputLayoutValue(familiarServiceTypesTiL, getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()));
        }
        // This reads the same data holder flag as the quiz step's policy checkbox.
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
        // An empty string means unanswered, and both radio buttons keep their state.
        if (!registrationModel.isPoliticallyExposedPerson().equals("")) {
            // The check above calls equals on the returned string, so this path expects a non-null
            // value, and any text other than "true" checks No.
            boolean result = Boolean.parseBoolean(registrationModel.isPoliticallyExposedPerson());
            politicallyExposedPersonYes.setChecked(result);
            politicallyExposedPersonNo.setChecked(!result);
        }
    }
}
