/*
 * Builds the personal-info step of the partial sign-up, where the only question is citizenship,
 * added when the partial model lacks it. setDefaultValues writes the device-locale language into
 * the working registration model. It also pre-fills citizenship from the user's profile country.
 * setDataFromTO then selects the model's citizenship in the spinner.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.Languages;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpPersonalInfoViewHolder;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class PartialSignUpPersonalInfoViewHolder extends SignUpPersonalInfoViewHolder {
    public PartialSignUpPersonalInfoViewHolder(Context context, View mainView, UIEventListener listener, SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, mainView, listener, signUpNextBtnInterface);
        initSignUpStepItems();
        // setDefaultValues needs the citizenship spinner that initSignUpStepItems creates.
        // setDataFromTO runs after it so that a citizenship just taken from the profile is also
        // shown.
        setDefaultValues();
        setDataFromTO();
    }

    @Override
    protected int getSignUpStepNumber() {
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        // The spinner is inflated only when the partial model's citizenship is UNKNOWN. Otherwise
        // it stays null and both later methods skip it.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (getDataHolder().getPartialRegistrationModel().getCitizenship().equals(MarketsCountryEnum.UNKNOWN))
            initCitizenshipItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.PARTIAL);
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // An UNKNOWN citizenship leaves the spinner's current selection as it is.
        if (citizenshipSpinner != null && !registrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(citizenshipSpinner, registrationModel.getCitizenship());
        }
    }

    protected void setDefaultValues() {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        // The profile data comes from the user-info live object in the application registry, not
        // from the registration model.
        UserDataTO userData = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserData();
        // The language is overwritten with the entry for the device's default locale every time
        // this view holder is built.
        registrationModel.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(Locale.getDefault())));
        MarketsCountryEnum country = Countries.getCountry(userData.getCountry());
        // Countries.getCountry can return null. The profile country is written to the model only
        // when the citizenship spinner exists and the model has no citizenship yet, so a known
        // citizenship is never overwritten.
        if (country != null && citizenshipSpinner != null
                && registrationModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
            MarketsTextFieldUtils.selectSpinnerItem(citizenshipSpinner, country);
            registrationModel.setCitizenship(country);
        }
    }

    @Override
    protected PartialSignUpDataHolder getDataHolder() {
        return DataHolderProvider.INSTANCE.getPartialSignUpDataHolder(getApp());
    }
}
