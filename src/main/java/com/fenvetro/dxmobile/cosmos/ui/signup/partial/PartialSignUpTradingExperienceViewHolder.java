/*
 * Builds the trading-experience step of the partial sign-up. CFD experience, volume, frequency and
 * familiar-service rows are added only when the partial model lacks them. The has-experience and
 * policy rows are always added. For each CFD row it adds, initSignUpStepItems also resets the
 * matching field in the working registration model to UNKNOWN. As a result, setDataFromTO restores
 * an empty choice into those spinners. setDataFromTO then copies the model's answers, the policy
 * flag and the politically-exposed-person answer into the views.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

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
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpTradingExperienceViewHolder extends SignUpTradingExperienceViewHolder {
    public PartialSignUpTradingExperienceViewHolder(Context context, View mainView, UIEventListener listener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, mainView, listener, signUpNextBtnInterface);
        initSignUpStepItems();
        setDataFromTO();
        initRegistrationMode();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = ( LayoutInflater ) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        RegistrationModel partialRegistrationModel = getDataHolder().getPartialRegistrationModel();
        if (partialRegistrationModel.getCfdTradingExperience().equals(MarketsTradingExperienceEnum.UNKNOWN)) {
            // Resetting the working model means the new spinner starts at UNKNOWN. Through the
            // UNKNOWN check in setDataFromTO, it also leaves the has-experience radios unset.
            getDataHolder().getRegistrationModel().setCfdTradingExperience(MarketsTradingExperienceEnum.UNKNOWN);
            initTradingExperienceItem(inflater);
        }
        if (partialRegistrationModel.isCfdTradingVolumeVisible() &&
                partialRegistrationModel.getCfdTradingVolume().equals(MarketsTradingVolumeEnum.UNKNOWN)) {
            getDataHolder().getRegistrationModel().setCfdTradingVolume(MarketsTradingVolumeEnum.UNKNOWN);
            // Volume and frequency rows both request the index just after the trading-experience
            // row.
            initTradingVolumeItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
        }
        if (partialRegistrationModel.isCfdTradingFrequencyVisible() &&
                partialRegistrationModel.getCfdTradingFrequency().equals(MarketsTradingFrequencyEnum.UNKNOWN)) {
            getDataHolder().getRegistrationModel().setCfdTradingFrequency(MarketsTradingFrequencyEnum.UNKNOWN);
            initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
        }
        // The has-experience and policy items are added unconditionally. setDataFromTO relies on
        // this and uses their views without null checks.
        initHasExperienceItem(inflater);
        // The familiar-services row is shown only when the partial model has no services selected
        // yet.
        if (partialRegistrationModel.getFamiliarServicesList().isEmpty()) {
            initFamiliarServiceTypesItem(inflater);
        }
        initPolicyItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (tradingExperienceSpinner != null) {
            selectSpinnerItem(tradingExperienceSpinner, registrationModel.getCfdTradingExperience());
        }
        if (tradingFrequencySpinner != null) {
            selectSpinnerItem(tradingFrequencySpinner, registrationModel.getCfdTradingFrequency());
        }
        if (tradingVolumeSpinner != null) {
            selectSpinnerItem(tradingVolumeSpinner, registrationModel.getCfdTradingVolume());
        }
        if (!MarketsTradingExperienceEnum.UNKNOWN.equals(registrationModel.getCfdTradingExperience())) {
            // The answer is stored as a string. Boolean.parseBoolean gives true only for "true" in
            // any letter case, so "TRUE" checks Yes and any other text checks No.
            boolean result =  Boolean.parseBoolean(registrationModel.haveFinancialExperience());
            hasExperienceYes.setChecked(result);
            hasExperienceNo.setChecked(!result);
        }
        // The title is built from the services list, and the field is filled only when the title
        // is non-empty, so an empty list leaves the input untouched.
        if (familiarServiceTypesTiL != null && !TextUtils.isEmpty(getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()))) {
            setTextInputLayoutValue(familiarServiceTypesTiL, getFamiliarServiceTypesTitle(registrationModel.getFamiliarServicesList()));
        }
        policyCheckBox.setChecked(getDataHolder().isPolicyAccepted());
        // An empty string means the question is still unanswered, so both radios keep their
        // current state.
        if (!registrationModel.isPoliticallyExposedPerson().equals("")) {
            boolean result =  Boolean.parseBoolean(registrationModel.isPoliticallyExposedPerson());
            politicallyExposedPersonYes.setChecked(result);
            politicallyExposedPersonNo.setChecked(!result);
        }
    }

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp());
    }
}
