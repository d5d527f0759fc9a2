/*
 * Fills the full sign-up tax information page from the shared registration model. The constructor
 * inflates the tax-country, TIN, US-taxable and disclaimer items first, because setDataFromTO
 * writes into the views those steps create. After the stored answers are copied in, an
 * Italian-resident rule may override the TIN answer, the disclaimer text is refreshed, and the
 * model is synced last.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpTaxInfoViewHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class FullSignUpTaxInfoViewHolder extends SignUpTaxInfoViewHolder {
	
	public FullSignUpTaxInfoViewHolder(Context context, View container, UIEventListener listener, SignUpNextBtnInterface sunbi) {
		super(context, container, listener, sunbi);
		initSignUpStepItems();
		setDataFromTO();
	}

	@Override
	protected void initSignUpStepItems() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initCountryOfTaxItem(inflater);
		initMaintainTinItem(inflater);
		initTaxableInUSItem(inflater);
		initTaxInformationDisclaimerItem(inflater);
	}

	@Override
	protected void setDataFromTO() {
		RegistrationModel model = getDataHolder().getRegistrationModel();
		onHaveTinChanged(true);
		onHaveMoreThanOneTINChanged(true);
		// The country title is looked up in Countries.COUNTRIES by residence country; with no
		// entry the text is left unchanged.
		if (countryOfTaxCountry != null && Countries.COUNTRIES.get(model.getCountry()) != null)
			countryOfTaxCountry.setText(Countries.COUNTRIES.get(model.getCountry()).getTitleId());
		if (countryOfTaxSpinner != null)
			selectSpinnerItem(countryOfTaxSpinner, model.getCountry());
		if (provideTinDetailsView != null)
			provideTinDetailsView.setText(model.getHomeTinNumber());
		if (haveMoreThanOneTINCheckBox != null)
			haveMoreThanOneTINCheckBox.setChecked(model.isProvideSecondaryTinVisible());
		if (secondaryTinCountrySpinner != null) {
			selectSpinnerItem(secondaryTinCountrySpinner, model.getSecondaryTinCountry());
		}
		if (provideSecondaryTinView != null)
			provideSecondaryTinView.setText(model.getSecondaryTinNumber());
		// EMPTY means no answer yet, so neither radio button is checked; otherwise getValue picks
		// Yes or No.
		if (maintainTinRadioGroup != null && model.getHaveTin() != BooleanTO.EMPTY) {
			if (model.getHaveTin().getValue()) {
				maintainTinYes.setChecked(true);
			} else {
				maintainTinNo.setChecked(true);
			}
		}
		if (tinAbsenceSpinner != null)
			selectSpinnerItem(tinAbsenceSpinner, model.getHomeTinAbsenceReason());

		// The flag is kept as a string. Empty text or the literal "null" leaves both buttons
		// untouched, and anything else goes through Boolean.parseBoolean, so "true" in any case
		// checks Yes and every other value checks No.
		if (!TextUtils.isEmpty(model.isTaxableInUSA()) && !"null".equals(model.isTaxableInUSA())) {
			boolean taxableInUSA = Boolean.parseBoolean(model.isTaxableInUSA());
			taxableInUsYes.setChecked(taxableInUSA);
			taxableInUsNo.setChecked(!taxableInUSA);
		}
		
		// Runs after the copy above so it can override the stored TIN answer; sync comes only
		// after every view holds its final value.
		doCountrySpecificValdation();
		updateTaxInformationDisclaimerText();
		
		model.sync();
	}

	private void doCountrySpecificValdation() {
		RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
		MarketsCountryEnum country = registrationModel.getCountry();
		MarketsCountryEnum citizenship = registrationModel.getCitizenship();
		// Example: country ITALY, citizenship ITALY and a non-empty national identifier force Yes,
		// put that identifier in the TIN field and lock all three controls; any other combination
		// unlocks them again.
		if (country == MarketsCountryEnum.ITALY && citizenship == MarketsCountryEnum.ITALY && !TextUtils.isEmpty(registrationModel.getNationalCountryIdentifier())) {
			maintainTinYes.setChecked(true);
			provideTinDetailsView.setText(registrationModel.getNationalCountryIdentifier());
			maintainTinYes.setEnabled(false);
			maintainTinNo.setEnabled(false);
			provideTinDetailsView.setEnabled(false);
		} else {
			maintainTinYes.setEnabled(true);
			maintainTinNo.setEnabled(true);
			if (provideTinDetailsView != null) 
				provideTinDetailsView.setEnabled(true);
		}
	}
	
	@Override
	protected int getSignUpStepNumber() {
		// This is the page's position in the data holder's screen list, not a fixed index.
		return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_TAX_INFORMATION_TITLE);
	}
}
