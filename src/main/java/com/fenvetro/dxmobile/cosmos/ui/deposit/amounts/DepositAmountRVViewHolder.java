/*
 * Shows one deposit amount as a grid cell. The option's amount becomes both the click tag, which
 * the shared listener reads, and the label, which is prefixed with the currency symbol of the
 * selected trading account. A non-positive amount gives an empty tag, and the label then shows the
 * other_header string instead of a number.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositAmountRVViewHolder extends RecyclerView.ViewHolder {

    private final TextView amountValueView;
    private final View amountLayout;

    private final CosmosApplication app;

    public DepositAmountRVViewHolder(CosmosApplication app, View itemView, View.OnClickListener listener) {
        super(itemView);
        this.app = app;
        amountLayout = itemView.findViewById(ViewIds.deposit_amount_layout);
        amountValueView = (TextView) itemView.findViewById(ViewIds.deposit_amount_item_text);
        amountLayout.setOnClickListener(listener);
    }

    public void setAtmOption(AtmOptionTO atmOptionTO) {
        // An amount of zero or less becomes an empty string, and the tag and label below both
        // depend on it: 100 gives the tag "100", while 0 gives the tag "".
        final String amount = (atmOptionTO.getAmount() > 0) ? String.valueOf(atmOptionTO.getAmount()) : "";
        // The tag keeps the raw, unformatted amount, which the listener passed to the constructor
        // reads back with getTag().
        amountLayout.setTag(amount);
        amountValueView.setText(formatAmount(amount));
    }

    private String formatAmount(String amount) {
        // The symbol is looked up for the account id held in the shared deposit-amounts data
        // holder, so each bind follows whichever account is selected there at that moment.
        final DepositAmountsDataHolder depositAmountsDataHolder = DataHolderProvider.factory.getDepositAmountsDataHolder(app);
        final String code = ManageAccountUtils.getAccountCurrencySymbol(app, depositAmountsDataHolder.getTradingAccountId());
        return TextUtils.isEmpty(amount) ? app.getApplicationContext().getString(StringResourceIds.other_header) : (code + QuantityFormatter.formatQuantity(amount));
    }
}
