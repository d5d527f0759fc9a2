/*
 * Shows the signed-in customer's account and personal details as read-only text, filled in once
 * from the constructor. updateValues reads the user data from the UserInfoLO in the app registry
 * and the account from the app. It uses an empty string, or "-" for the last name, where a value
 * is missing, and turns country codes into localized names. The two tax sections are shown or
 * hidden depending on which tax numbers and absence reasons are present.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.CountryRecord;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTinAbsenceReasons;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.ViewIds;
import app.resources.StringResourceIds;

public class CustomerInformationViewHolder extends SimpleViewHolder {

    /**
     * Text shown for missing values. Only the last name uses "-" instead.
     */
    private static final String NO_DATA = "";
    private final TextView txtDescriptionScreen;
        private final TextView txtAccountCode;
        private final TextView txtEmail;
        private final TextView txtFirstName;
        private final TextView txtLastName;
        private final TextView txtPhone;
        private final TextView txtCountry;
        private final TextView txtCitizenship;

    private View taxInformationContainer;
    private View otherTaxResidencyContainer;
    private final TextView txtTaxInformation;
    private final TextView txtOtherTaxResidency;

    CustomerInformationViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        txtDescriptionScreen = (TextView) view.findViewById(ViewIds.customer_info_description);
        txtAccountCode = (TextView) view.findViewById(ViewIds.c_info_account_code);
        txtEmail = (TextView) view.findViewById(ViewIds.c_info_email);
        txtFirstName = (TextView) view.findViewById(ViewIds.c_info_first_name);
        txtLastName = (TextView) view.findViewById(ViewIds.c_info_last_name);
        txtPhone = (TextView) view.findViewById(ViewIds.c_info_phone);
        txtCountry = (TextView) view.findViewById(ViewIds.c_info_country);
        txtCitizenship = (TextView) view.findViewById(ViewIds.c_info_citizenship);

        taxInformationContainer = view.findViewById(ViewIds.c_info_tax_information_container);
        otherTaxResidencyContainer = view.findViewById(ViewIds.c_info_other_tax_residency_container);
        txtTaxInformation = (TextView) view.findViewById(ViewIds.c_info_tax_information);
        txtOtherTaxResidency = (TextView) view.findViewById(ViewIds.c_info_other_tax_residency);
        // This is the only call to updateValues, so later changes to the user data do not reach
        // this view.
        updateValues();
    }

    private String getCountry(UserDataTO userData) {
        if (TextUtils.isEmpty(userData.getCountry())) {
            return NO_DATA;
        }
        // A code with no country record falls back to the raw code, while a known code shows its
        // localized title. An empty code gives NO_DATA.
        return Countries.getCountryRecord(userData.getCountry()) == null
                ? userData.getCountry()
                : getContext().getString(Countries.getCountryRecord(userData.getCountry()).getTitleId());
    }

    private String getOtherTaxResidency(UserDataTO userData) {
        // Formats the text as "country, number", with the country name taken from
        // Countries.getCountry.
        return Countries.getCountry(getContext(), userData.getSecondaryTinCountry()) + ", " + userData.getSecondaryTinNumber();
    }

    private String getTinAbsenceReason(UserDataTO userData) {
        // An absence reason with no entry in the map shows NO_DATA; a mapped reason shows its
        // localized string.
        return MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS.get(userData.getHomeTinAbsenceReason()) == null ? NO_DATA :
                getContext().getString(MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS.get(userData.getHomeTinAbsenceReason()));
    }

    private void updateValues() {
        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        UserDataTO u =  userInfoLO.getUserInfo().getUserData();

        AccountTO a = getApp().getAccount();

        // The brand name is inserted into the description's string resource.
        txtDescriptionScreen.setText(getContext().getString(StringResourceIds.my_acc_customer_i_description, getApp().getLinksProvider().getBrandName()));
        txtAccountCode.setText(TextUtils.isEmpty(a.getAccountCode()) ? NO_DATA : a.getAccountCode());
        txtEmail.setText(TextUtils.isEmpty(u.getEmail()) ? NO_DATA : u.getEmail());
        txtFirstName.setText(TextUtils.isEmpty(u.getFirstName()) ? NO_DATA : u.getFirstName());
        // The last name shows "-" when empty, unlike the other fields, which show NO_DATA.
        txtLastName.setText(TextUtils.isEmpty(u.getLastName()) ? "-" : u.getLastName());
        txtPhone.setText(TextUtils.isEmpty(u.getPhone()) ? NO_DATA : u.getPhone());
        // if there is no country full name then it is empty string or iso code hence we can use it
        txtCountry.setText(getCountry(u));
        txtCitizenship.setText(Countries.getCountry(getContext(), u.getCitizenship()));
        // Always true; the branches pass !showTaxNumber to hide a section and showTaxNumber to
        // show it.
        boolean showTaxNumber = true;

        // The home tax section is hidden only when there is no home TIN and the absence reason is
        // UNKNOWN. Otherwise it shows the TIN or, if the TIN is empty, the localized absence
        // reason.
        if (TextUtils.isEmpty(u.getHomeTinNumber()) && u.getHomeTinAbsenceReason() == TradeTinAbsenceReasonEnum.UNKNOWN) {
            UIUtils.setVisible(taxInformationContainer, !showTaxNumber);
        } else {
            UIUtils.setVisible(taxInformationContainer, showTaxNumber);
            txtTaxInformation.setText(TextUtils.isEmpty(u.getHomeTinNumber()) ? getTinAbsenceReason(u) : u.getHomeTinNumber());
        }

        // The other tax residency section is shown only when a secondary TIN is present.
        if (TextUtils.isEmpty(u.getSecondaryTinNumber())) {
            UIUtils.setVisible(otherTaxResidencyContainer, !showTaxNumber);
        } else {
            UIUtils.setVisible(otherTaxResidencyContainer, showTaxNumber);
            txtOtherTaxResidency.setText(getOtherTaxResidency(u));
        }
    }

    @Override
    protected CosmosApplication getApp() {
        // Throws ClassCastException if the application is not a CosmosApplication.
        return (CosmosApplication) super.getApp();
    }
}
