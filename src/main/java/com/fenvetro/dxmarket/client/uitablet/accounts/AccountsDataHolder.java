/*
 * Defines the columns of the tablet account table and which ones show at first. getAllColumns
 * builds five text columns, each turning an AccountTO field into text: cash, equity, margin and
 * fpl are formatted in the account's own currency, plus the raw currency code.
 * getInitialColumnsIdList picks four of them by id. The fpl column also colours its text by sign.
 */
package com.fenvetro.dxmarket.client.uitablet.accounts;

import android.graphics.Color;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.TextDataColumn;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccountsDataHolder extends GenericListDataHolder {
    /**
     * Column ids. The same strings tie each DataColumn in getAllColumns to the ids in
     * getInitialColumnsIdList, so renaming one means keeping both in step.
     */
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_CASH = "cash";
    public static final String COLUMN_EQUITY = "equity";
    public static final String COLUMN_MARGIN = "margin";
    public static final String COLUMN_FPL = "fpl";

    /**
     * These are static and overwritten from the app's colour resources by every constructor call.
     * The literals apply only before the first instance is built, and all instances share the last
     * loaded values.
     */
    private static int HL_COLOR_RED = 0xFFCC3300;
    private static int HL_COLOR_GREEN = 0xFFC262FE;

    public AccountsDataHolder(DXMarketApplication application) {
        super(application);
        HL_COLOR_RED = application.getResources().getColor(R.color.quote_item_view_holder_red);
        HL_COLOR_GREEN = application.getResources().getColor(R.color.quote_item_view_holder_green);
    }

    @Override
    protected Collection<DataColumn> getAllColumns() {
        // A HashSet keeps no insertion order, so nothing may depend on the order in which columns
        // are added here.
        Set<DataColumn> allColumns = new HashSet<DataColumn>();
        allColumns.add(new TextDataColumn<AccountTO>(getApp(), COLUMN_CASH, R.string.column_cash,
                2) {
            @Override
            public CharSequence extractText(AccountTO item) {
                return item.formatCurrency(item.getCash());
            }
        });
        allColumns.add(new TextDataColumn<AccountTO>(getApp(), COLUMN_EQUITY, R.string.column_equity,
                2) {
            @Override
            public CharSequence extractText(AccountTO item) {
                return item.formatCurrency(item.getEquity());
            }
        });
        allColumns.add(new TextDataColumn<AccountTO>(getApp(), COLUMN_MARGIN, R.string.column_margin,
                1) {
            @Override
            public CharSequence extractText(AccountTO item) {
                return item.formatCurrency(item.getMargin());
            }
        });
        allColumns.add(new TextDataColumn<AccountTO>(getApp(), COLUMN_FPL, R.string.column_fpl,
                1) {
            @Override
            public CharSequence extractText(AccountTO item) {
                return item.formatCurrency(item.getFpl());
            }

            @Override
            protected void updateViewState(AccountTO item, TextView view) {
                // Negative fpl paints red, positive paints green and exactly zero paints white.
                // For example, a loss gives a sign of -1, which selects HL_COLOR_RED.
                int sign = LongDecimal.sign(item.getFpl());
                if (sign < 0) {
                    view.setTextColor(HL_COLOR_RED);
                } else if (sign > 0) {
                    view.setTextColor(HL_COLOR_GREEN);
                } else {
                    view.setTextColor(Color.WHITE);
                }
            }
        });
        allColumns.add(new TextDataColumn<AccountTO>(getApp(), COLUMN_CURRENCY, R.string.column_currency_code,
                1) {
            @Override
            public CharSequence extractText(AccountTO item) {
                return item.getCurrencyCode();
            }
        });
        return allColumns;
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        // Four of the five ids. Currency is defined above but left out of this starting list.
        return Arrays.asList(COLUMN_CASH, COLUMN_EQUITY, COLUMN_MARGIN, COLUMN_FPL);
    }

    @Override
    public int getTitleColumnStringId() {
        return R.string.account_id_header_text;
    }
}
