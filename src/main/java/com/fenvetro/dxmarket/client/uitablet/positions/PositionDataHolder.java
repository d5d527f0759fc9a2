/*
 * Defines the tablet positions table: twelve column types, five columns visible at first, and rows
 * grouped into per-account sections. Each column is an inner class that binds a column id
 * constant, a title string and an integer to a PositionTO renderer. Some columns return text from
 * extractText. Others style or fill the view in updateViewState, using the shared price helper,
 * the quotes cache or the account live object. A section's title is its account code, and two
 * sections match when their account codes are equal.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.TextDataColumn;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.library.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Positions table column definition.
 */
public class PositionDataHolder extends SectionedListDataHolder<AccountTO> {

    // ===================== constants =====================

    public static final String COLUMN_SIDE = "side";

    /**
     * Column ids used by the column classes below and by getInitialColumnsIdList; COLUMN_VOLUME is
     * the id of QtyDataColumn.
     */
    public static final String COLUMN_VOLUME = "volume";
    public static final String COLUMN_FPL = "fpl";
    public static final String COLUMN_MARGIN = "margin";
    public static final String COLUMN_ACCOUNT = "account";

    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_BID = "bid";
    public static final String COLUMN_ASK = "ask";
    public static final String COLUMN_TRADE_PRICE = "trade_price";

    public static final String COLUMN_CODE = "code";

    public static final String COLUMN_STOP_LOSS = "stop_loss";
    public static final String COLUMN_TAKE_PROFIT = "take_profit";

    // ===================== instance fields =====================

    private PriceTextHelper helper;

    // ===================== constructor =====================

    public PositionDataHolder(DXMarketApplication app) {
        super(app);
        // Created once per holder and shared by the bid, ask, trade price, stop loss and take
        // profit columns.
        helper = app.getVendorFactory().newPriceTextHelper(app);
    }

    // ===================== data base implementations =====================

    @Override
    protected Collection<DataColumn> getAllColumns() {
        // A HashSet carries no insertion order, so the sequence returned here sets no column
        // order; the initial order comes from getInitialColumnsIdList.
        Set<DataColumn> columns = new HashSet<DataColumn>();
        columns.add(new TradePriceDataColumn());
        columns.add(new FplDataColumn());
        columns.add(new MarginDataColumn());
        columns.add(new AccountDataColumn());
        columns.add(new PositionCodeDataColumn());
        columns.add(new ChangeTimeDataColumn());
        columns.add(new SideDataColumn());
        columns.add(new QtyDataColumn());
        columns.add(new BidDataColumn());
        columns.add(new AskDataColumn());
        columns.add(new StopLossDataColumn());
        columns.add(new TakeProfitDataColumn());
        return columns;
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        // Five of the twelve columns are shown at first, in the order side, volume, fpl, margin,
        // trade price. Arrays.asList returns a fixed-size list.
        return Arrays.asList(
                COLUMN_SIDE,
                COLUMN_VOLUME,
                COLUMN_FPL,
                COLUMN_MARGIN,
                COLUMN_TRADE_PRICE
        );
    }

    @Override
    public String getSectionTitle(int pos) {
        // pos indexes getSectionList directly, and an out-of-range value throws from List.get.
        return getSectionList().get(pos).getAccountCode();
    }

    @Override
    public int getTitleColumnStringId() {
        return R.string.column_title_symbol;
    }

    @Override
    protected AccountTO getEmptySection() {
        return AccountTO.EMPTY;
    }

    @Override
    protected boolean isEquals(AccountTO lhs, AccountTO rhs) {
        // Only the account code is compared; other AccountTO fields do not affect section
        // identity.
        return lhs.getAccountCode().equals(rhs.getAccountCode());
    }

    // ===================== data columns =====================

    protected class SideDataColumn extends TextDataColumn<PositionTO> {

        public SideDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_SIDE, R.string.column_position_side, 1);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            // The side and quantity columns take their color from the same getSideColor call, so
            // both cells of a row share one color.
            view.setTextColor(PositionUtils.getSideColor(getApp(), position));
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            return PositionUtils.getSideString(getApp(), position);
        }
    }

    protected class QtyDataColumn extends TextDataColumn<PositionTO> {

        public QtyDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_VOLUME, R.string.column_position_quantity, 2);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            view.setTextColor(PositionUtils.getSideColor(getApp(), position));
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            // The position formats its own quantity.
            return position.formatQuantity(position.getQuantity());
        }
    }

    protected class AskDataColumn extends TextDataColumn<PositionTO> {

        public AskDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_ASK, R.string.column_position_ask, 2);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            // The quote is looked up in the quotes cache by instrument symbol on every view
            // update, rather than taken from the position. The helper writes its ask value into
            // the view.
            QuoteTO quoteTO = QuotesCacheLO.getInstance(getApp().getRegistry()).getQuoteTO(position.getInstrument().getSymbol());
            helper.updateQuote(view, PriceTextHelper.QuoteValue.ASK, quoteTO);
        }
    }

    protected class BidDataColumn extends TextDataColumn<PositionTO> {

        public BidDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_BID, R.string.column_position_bid, 2);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            QuoteTO quoteTO = QuotesCacheLO.getInstance(getApp().getRegistry()).getQuoteTO(position.getInstrument().getSymbol());
            // Same lookup as the ask column; here the helper writes the bid value.
            helper.updateQuote(view, PriceTextHelper.QuoteValue.BID, quoteTO);
        }
    }

    protected class AccountDataColumn extends TextDataColumn<PositionTO> {

        public AccountDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_ACCOUNT, R.string.column_position_account, 2);
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            // The position carries only an account id, so the account is resolved through
            // AccountLO to show its code.
            AccountTO accountTO = AccountLO.getInstance(getApp().getRegistry()).getAccountTO(position.getAccountId());
            return accountTO.getAccountCode();
        }
    }

    protected class MarginDataColumn extends TextDataColumn<PositionTO> {

        public MarginDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_MARGIN, R.string.column_position_margin, 2);
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            AccountTO accountTO = AccountLO.getInstance(getApp().getRegistry()).getAccountTO(position.getAccountId());
            // Margin is formatted in the currency of the position's account, resolved by account
            // id.
            return accountTO.formatCurrency(position.getMargin());
        }
    }

    protected class FplDataColumn extends TextDataColumn<PositionTO> {

        public FplDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_FPL, R.string.column_position_fpl, 2);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            // Color depends only on the fpl value; the text is formatted in the account's
            // currency.
            view.setTextColor(PositionUtils.getFplColor(getApp(), position.getFpl()));
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            AccountTO accountTO = AccountLO.getInstance(getApp().getRegistry()).getAccountTO(position.getAccountId());
            return accountTO.formatCurrency(position.getFpl());
        }
    }

    protected class TradePriceDataColumn extends TextDataColumn<PositionTO> {

        public TradePriceDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_TRADE_PRICE, R.string.column_position_trade_price, 2);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            // Only the instrument and the position price are passed; the other two arguments are
            // null.
            helper.updatePrice(view, position.getInstrument(), null, position.getPrice(), null);
        }
    }

    protected class PositionCodeDataColumn extends TextDataColumn<PositionTO> {

        public PositionCodeDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_CODE, R.string.column_position_code, 2);
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            return position.getCode();
        }
    }

    protected class ChangeTimeDataColumn extends TextDataColumn<PositionTO> {

        public ChangeTimeDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_TIME, R.string.column_position_time, 2);
        }

        @Override
        public CharSequence extractText(PositionTO position) {
            // The position's change time is formatted through OrderUtils with the app.
            return OrderUtils.formatTime(getApp(), position.getChangeTime());
        }
    }

    protected class StopLossDataColumn extends TextDataColumn<PositionTO> {

        public StopLossDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_STOP_LOSS, R.string.column_position_stop_loss, 3);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            // The stop loss and take profit columns both render the position's attached order
            // through PositionUtils.formatOrder with the shared helper.
            PositionUtils.formatOrder(position.getStopLoss(), helper, view);
        }
    }

    protected class TakeProfitDataColumn extends TextDataColumn<PositionTO> {

        public TakeProfitDataColumn() {
            super(PositionDataHolder.this.getApp(), COLUMN_TAKE_PROFIT, R.string.column_position_take_profit, 3);
        }

        @Override
        protected void updateViewState(PositionTO position, TextView view) {
            PositionUtils.formatOrder(position.getTakeProfit(), helper, view);
        }
    }

}
