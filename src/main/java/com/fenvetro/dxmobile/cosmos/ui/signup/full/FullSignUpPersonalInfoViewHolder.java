/*
 * Builds the personal info step of the full sign up. The constructor first inflates the rows, then
 * setDefaultValues fills gaps in the RegistrationModel from the logged-in user's data. Those gaps
 * are the country code, language, country and citizenship. setDataFromTO then copies the model
 * into the fields. Because the defaults are written to the model first, a user with no saved
 * values sees them. setDataFromTO also puts the sign-up TO into FULL mode. It ends by enabling or
 * disabling the personal fields according to the deposit sign-up data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.CountryRecord;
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

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Contains the UI logic of the personal info step of the full sign up.
 */
public class FullSignUpPersonalInfoViewHolder extends SignUpPersonalInfoViewHolder {

    public FullSignUpPersonalInfoViewHolder(Context context, View fragmentView, UIEventListener modelListener,
            SignUpNextBtnInterface signUpUIUpdater) {
        super(context, fragmentView, modelListener, signUpUIUpdater);

        initSignUpStepItems();

        setDefaultValues();
        setDataFromTO();
    }

    private void updateStateDepositRequiredFields(){
        // The deposit data holder decides whether name, birth date, address, city and country can
        // be edited; phone, zip code and citizenship are not touched here.
        final boolean isPersonalDataEditable =
                DataHolderProvider.factory.getDepositSignUpDataHolder(getApp()).isPersonalDataEditEnabled();
        firstNameView.setEnabled(isPersonalDataEditable);
        lastNameView.setEnabled(isPersonalDataEditable);
        dateOfBirth.setEnabled(isPersonalDataEditable);
        address.setEnabled(isPersonalDataEditable);
        city.setEnabled(isPersonalDataEditable);
        countrySpinner.setEnabled(isPersonalDataEditable);
    }



    @Override
    protected int getSignUpStepNumber() {
        // The step number is the position of the personal info title in the data holder's screen
        // list.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE);
    }

    @Override
    protected void initSignUpStepItems() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initFirstNameItem(inflater);
        initLastNameItem(inflater);
        initPhoneItem(inflater);
        initDateOfBirthItem(inflater);
        initAddressItem(inflater);
        initZipCodeItem(inflater);
        initCityItem(inflater);
        initCountryItem(inflater);
        initCitizenshipItem(inflater);
    }

    @Override
    protected void setDataFromTO() {
        // The mode is set each time data is loaded into the fields.
        getDataHolder().getSignUpTO().setMode(MarketsSignUpModeEnum.FULL);
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();


        setEditTextFieldValue(firstNameView, regModel.getFirstName());
        setEditTextFieldValue(lastNameView, regModel.getLastName());
        // update country code
        if (regModel.getCountryCode() != 0 && countryCodeView != null) {
            setEditTextFieldValue(countryCodeView, String.valueOf(regModel.getCountryCode()));
        }
        // update phone
        if (phoneView != null) {
            setEditTextFieldValue(phoneView, regModel.getPhone());
        }
        // update date of birth
        if (regModel.getYearOfBirth() != 0) {
            // A birth year of 0 counts as no date. The model's month is passed minus one because
            // GregorianCalendar months start at 0, so a stored month 3 becomes calendar month 2.
            final GregorianCalendar cal =
                    new GregorianCalendar(regModel.getYearOfBirth(), regModel.getMonthOfBirth() - 1, regModel.getDayOfBirth());
            setEditTextFieldValue(dateOfBirth, dateFormat.format(cal.getTime()));
        }
        // update address, zip, city
        setEditTextFieldValue(address, regModel.getAddress());
        setEditTextFieldValue(zipCode, regModel.getZipCode());
        setEditTextFieldValue(city, regModel.getCity());
        // set country and citizenship spinners
        if (countrySpinner.getCount() == 0 && Countries.ALLOWED_COUNTRIES.size() > 0) {
            List<MarketsCountryEnum> enums = new ArrayList<MarketsCountryEnum>(Countries.ALLOWED_COUNTRIES);
            enums.add(null);
            PopupListAdapter<MarketsCountryEnum> adapter = (PopupListAdapter<MarketsCountryEnum>) countrySpinner.getAdapter();
            adapter.updateData(enums);
            countrySpinner.setSelection(0);
        }
        // UNKNOWN means no stored choice, and the spinner is then left as it is.
        if (!regModel.getCountry().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(countrySpinner, regModel.getCountry());
        }
        if (!regModel.getCitizenship().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(citizenshipSpinner, regModel.getCitizenship());
        }
        // Place of birth and nationality spinners may be absent, so they are null-checked first.
        if (placeOfBirthSpinner != null && !regModel.getPlaceOfBirth().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(placeOfBirthSpinner, regModel.getPlaceOfBirth());
        }
        if (nationalitySpinner != null && !regModel.getNationality().equals(MarketsCountryEnum.UNKNOWN)) {
            selectSpinnerItem(nationalitySpinner, regModel.getNationality());
        }
        // The answer is stored as text. Empty text or the literal "null" leaves the radio buttons
        // alone. Otherwise parseBoolean turns "true" (any case) into Yes and any other text into
        // No, and the two buttons are always set opposite.
        if(politicallyExposedYes != null && !TextUtils.isEmpty(regModel.isPoliticallyExposedPerson()) && !"null".equals(regModel.isPoliticallyExposedPerson())){
            boolean bool = Boolean.parseBoolean(regModel.isPoliticallyExposedPerson());
            politicallyExposedYes.setChecked(bool);
            politicallyExposedNo.setChecked(!bool);
        }
        // Runs last so the enabled state applies to fields that already hold their values.
        updateStateDepositRequiredFields();
    }

    protected void setDefaultValues() {
        final RegistrationModel regModel = getDataHolder().getRegistrationModel();
        final UserDataTO userData = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserData();
        // When no code is stored, the view shows the call prefix of the user's country record, or
        // empty text if there is no record; the model is not changed.
        if (regModel.getCountryCode() == 0 && countryCodeView != null) {
            final CountryRecord countryRecord = Countries.getCountryRecord(userData.getCountry());
            countryCodeView.setText(countryRecord != null ? String.valueOf(countryRecord.getCallPrefix()) : "");
        }
        // The language is overwritten on every call with the list entry at the device locale's
        // position.
        regModel.setLanguage(Languages.LANGUAGES_LIST.get(Languages.getPosition(Locale.getDefault())));

        // The default country must come from the allowed list, while citizenship may be any
        // country.
        MarketsCountryEnum defaultCountry = Countries.getAllowedCountry(userData.getCountry());
        MarketsCountryEnum defaultCitizenship = Countries.getCountry(userData.getCountry());
        // Only when the model has no country and an allowed default exists are both spinners and
        // both model fields set.
        if (regModel.getCountry().equals(MarketsCountryEnum.UNKNOWN) && defaultCountry != null) {
            MarketsTextFieldUtils.selectSpinnerItem(countrySpinner, defaultCountry);
            MarketsTextFieldUtils.selectSpinnerItem(citizenshipSpinner, defaultCitizenship);
            regModel.setCountry(defaultCountry);
            regModel.setCitizenship(defaultCitizenship);
        }
    }

}
