/*
 * Fills the wire-transfer deposit screen, with all the work done in the constructor. It finds its
 * views, writes the user's payment reference and the account currency into formatted strings, and
 * binds the account spinner to the string array chosen by WireTransferDataHolder. Selecting a
 * spinner item asks the data holder for that account's details, shows them and makes the terms
 * text visible.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.wiretransfer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class WireTransferViewHolder extends SimpleViewHolder {

    private final TextView paymentReference;
    private final TextView currency;
    private final TextView selectAccountTitle;
    private final Spinner spinner;
    private final TextView accountData;
    private final TextView terms;

    public WireTransferViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);

        paymentReference = (TextView) view.findViewById(ViewIds.wire_transfer_payment_reference);
        currency = (TextView) view.findViewById(ViewIds.wire_transfer_currency);
        selectAccountTitle = (TextView) view.findViewById(ViewIds.wire_transfer_select_account_title);
        spinner = (Spinner) view.findViewById(ViewIds.wire_transfer_account_spinner);
        accountData = (TextView) view.findViewById(ViewIds.wire_transfer_account_data);
        terms = (TextView) view.findViewById(ViewIds.wire_transfer_terms);

        // The payment reference is read once here, so later changes to the user info are not
        // reflected in the text.
        UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

        paymentReference.setText(context.getString(StringResourceIds.wire_transfer_payment_reference, userInfoResponse.getUserData().getPaymentRef()));
        currency.setText(context.getString(StringResourceIds.wire_transfer_currency, getApp().getAccount().getCurrencyCode()));

        // The array id comes from the currency code, so the spinner lists exactly the accounts
        // defined in resources for that currency.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(context, getDataHolder().getAccountsId(),
                LayoutIds.spinner_item_without_margin);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // Spinner selection callbacks are delivered when it lays out, so the listener attached
        // below still receives this first item and fills the account details without user action.
        spinner.setSelection(0);
        // With a single account there is nothing to choose: the title is removed, the spinner is
        // disabled, and its drop-down background is replaced with plain white.
        if (spinnerAdapter.getCount() == 1) {
            selectAccountTitle.setVisibility(View.GONE);
            spinner.setEnabled(false);
            spinner.setBackgroundColor(Color.WHITE);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos maps to a display name through the currency's array. getAccountData maps
                // that name back through the data holder's map to build the details resource name.
                accountData.setText(getDataHolder().getAccountData(getDataHolder().getAccount(pos)));
                accountData.setVisibility(View.VISIBLE);
                terms.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fetches the shared WireTransferDataHolder by its class from the base holder.
     */
    public WireTransferDataHolder getDataHolder() {
        return getDataHolder(WireTransferDataHolder.class);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
