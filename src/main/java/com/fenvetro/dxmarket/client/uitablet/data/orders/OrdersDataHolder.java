/*
 * Supplies the tablet orders table, where rows are orders grouped into sections, one per account,
 * and each section is titled with its account code. getAllColumns builds every available column,
 * and getInitialColumnsIdList names the five initial columns by id. Each column is an inner class
 * that reads one OrderTO and either returns text from extractText or fills the TextView itself in
 * updateViewState. The price, ask, bid, stop loss and take profit columns share the one
 * PriceTextHelper made in the constructor. The ask and bid cells read the cached quote for the
 * order's symbol, not a value stored on the order.
 */
package com.fenvetro.dxmarket.client.uitablet.data.orders;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.ImageDataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.TextDataColumn;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.library.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sections are AccountTO values, and the hooks below tell the base class how to title them,
 * compare them and represent an empty one.
 */
public class OrdersDataHolder extends SectionedListDataHolder<AccountTO> {
    /**
     * Column ids: each column passes its id to the base constructor, and getInitialColumnsIdList
     * refers to columns by these same strings, so a rename must keep both in step.
     */
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PARENT_ID = "parent_id";
    public static final String COLUMN_POSITION_ID = "position_id";
    public static final String COLUMN_EXPIRATION = "expiration";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_CLOSE_TIME = "close_time";
    public static final String COLUMN_ACCOUNT = "account";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_SIDE = "side";
    public static final String COLUMN_BID = "bid";
    public static final String COLUMN_ASK = "ask";
    public static final String COLUMN_STOP_LOSS = "stop_loss";
    public static final String COLUMN_TAKE_PROFIT = "take_profit";
    /**
     * Built once in the constructor by the vendor factory and shared by the price, ask, bid, stop
     * loss and take profit columns.
     */
    private PriceTextHelper helper;

    public OrdersDataHolder(DXMarketApplication app) {
        super(app);
        helper = getApp().getVendorFactory().newPriceTextHelper(app);
    }

    @Override
    protected Collection<DataColumn> getAllColumns() {
        // A HashSet keeps no insertion order, so the order of the adds below carries no meaning.
        Set<DataColumn> columns = new HashSet<DataColumn>();
        columns.add(new OrderIdDataColumn());
        columns.add(new OrderSizeDataColumn());
        columns.add(new PriceDataColumn());
        columns.add(new AccountDataColumn());
        columns.add(new ParentIdDataColumn());
        columns.add(new PositionIdDataColumn());
        columns.add(new ExpirationDataColumn());
        columns.add(new StatusDataColumn());
        columns.add(new TypeDataColumn());
        columns.add(new SideDataColumn());
        columns.add(new CreateTimeDataColumn());
        columns.add(new CloseTimeDataColumn());
        columns.add(new AskDataColumn());
        columns.add(new BidDataColumn());
        columns.add(new StopLossDataColumn());
        columns.add(new TakeProfitDataColumn());

        return columns;
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        // Every id here must match a column built in getAllColumns, and Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove ids in it.
        return Arrays.asList(
                COLUMN_STATUS,
                COLUMN_TYPE,
                COLUMN_SIZE,
                COLUMN_SIDE,
                COLUMN_PRICE
        );
    }

    @Override
    public String getSectionTitle(int sectionIndex) {
        return getSectionList().get(sectionIndex).getAccountCode();
    }

    @Override
    public int getTitleColumnStringId() {
        return R.string.column_title_symbol;
    }

    @Override
    protected AccountTO getEmptySection() {
        // Returns the shared AccountTO.EMPTY constant rather than a new object, so every call
        // yields the same instance.
        return AccountTO.EMPTY;
    }

    @Override
    protected boolean isEquals(AccountTO item1, AccountTO item2) {
        // Two accounts count as the same section when their codes match, even if their other
        // fields differ. For example, two AccountTO objects that both have code X are equal here.
        // item1 must have a non-null code, or the equals call throws.
        return item1.getAccountCode().equals(item2.getAccountCode());
    }

    /**
     * Each column is a non-static inner class, so it can reach this holder's getApp() and helper.
     * Its constructor hands the base class the app, a column id, a title string resource and an
     * integer.
     */
    protected class OrderIdDataColumn extends TextDataColumn <OrderTO> {
        public OrderIdDataColumn() {
            super(getApp(), COLUMN_ID, R.string.column_order_id, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return order.getOrderId();
        }
    }

    protected class PriceDataColumn extends TextDataColumn <OrderTO> {
        public PriceDataColumn() {
            super(getApp(), COLUMN_PRICE, R.string.column_order_price, 2);
        }

        /**
         * There is no extractText here, so helper.updatePrice draws the whole cell from the
         * order's instrument, a null second value, the order price and the suffix from
         * OrderUtils.getOrderPriceSuffix.
         */
        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            helper.updatePrice(view, data.getInstrument(), null, data.getPrice(),
                    OrderUtils.getOrderPriceSuffix(data));
        }
    }

    protected class OrderSizeDataColumn extends TextDataColumn <OrderTO> {
        public OrderSizeDataColumn() {
            super(getApp(), COLUMN_SIZE, R.string.column_order_quantity, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            // formatSize is given the order's own size, so the order decides how its quantity is
            // written.
            return order.formatSize(order.getSize());
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // Colors the size by order side, using the same color as the side column.
            view.setTextColor(OrderUtils.getOrderSideColor(getApp(), data));
        }
    }

    protected class AccountDataColumn extends TextDataColumn <OrderTO> {

        public AccountDataColumn() {
            super(getApp(), COLUMN_ACCOUNT, R.string.column_order_account, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            // Looks up the account in AccountLO by the order's account id on every call, then
            // shows its code.
            return AccountLO.getInstance(getApp().getRegistry()).getAccountTO(order.getAccountId()).getAccountCode();
        }
    }

    protected class ParentIdDataColumn extends TextDataColumn <OrderTO> {

        public ParentIdDataColumn() {
            super(getApp(), COLUMN_PARENT_ID, R.string.column_order_parent_id, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return order.getParentOrderId();
        }
    }

    protected class PositionIdDataColumn extends TextDataColumn <OrderTO> {

        public PositionIdDataColumn() {
            super(getApp(), COLUMN_POSITION_ID, R.string.column_order_position_id, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return order.getPositionCode();
        }
    }

    protected class ExpirationDataColumn extends TextDataColumn <OrderTO> {

        public ExpirationDataColumn() {
            super(getApp(), COLUMN_EXPIRATION, R.string.column_order_expir, 1);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            // Shows the raw enum constant name, with no localization.
            return order.getExpirationEnum().name();
        }
    }

    protected class StatusDataColumn extends ImageDataColumn <OrderTO> {

        public StatusDataColumn() {
            super(getApp(), COLUMN_STATUS, R.string.column_order_status, 1);
        }

        @Override
        public Drawable extractDrawable(OrderTO order) {
            // The icon comes from the vendor's order view helper and is chosen by order status.
            return getApp().getVendorFactory().getOrderViewHelper().getDrawableForStatus(getApp(), order.getStatus());
        }
    }

    protected class TypeDataColumn extends TextDataColumn <OrderTO> {

        public TypeDataColumn() {
            // The five-argument constructor centers the cell; columns that use the four-argument
            // form keep the base class alignment.
            super(getApp(), COLUMN_TYPE, R.string.column_order_type, 1, DataColumn.Alignment.CENTER);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return OrderUtils.getShortNameForType(getApp(), order);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            view.setTextAppearance(getApp(), R.style.TableBodyText_Small);
        }
    }

    protected class SideDataColumn extends TextDataColumn <OrderTO> {

        public SideDataColumn() {
            super(getApp(), COLUMN_SIDE, R.string.order_side, 1, DataColumn.Alignment.CENTER);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return OrderUtils.getOrderSideString(getApp(), order);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // The style is set first and the color second because setTextAppearance can apply a
            // text color from the style, so swapping these lines would let the style override the
            // side color.
            view.setTextAppearance(getApp(), R.style.TableBodyText_Small);
            view.setTextColor(OrderUtils.getOrderSideColor(getApp(), data));
        }
    }

    protected class CreateTimeDataColumn extends TextDataColumn <OrderTO> {

        public CreateTimeDataColumn() {
            super(getApp(), COLUMN_CREATE_TIME, R.string.column_order_create_time, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            // Both time columns go through OrderUtils.formatTime, so created and closed times
            // share one format.
            return OrderUtils.formatTime(getApp(), order.getCreatedTime());
        }
    }

    protected class CloseTimeDataColumn extends TextDataColumn <OrderTO> {

        public CloseTimeDataColumn() {
            super(getApp(), COLUMN_CLOSE_TIME, R.string.column_order_close_time, 2);
        }

        @Override
        public CharSequence extractText(OrderTO order) {
            return OrderUtils.formatTime(getApp(), order.getClosedTime());
        }
    }

    protected class AskDataColumn extends TextDataColumn <OrderTO> {

        public AskDataColumn() {
            super(getApp(), COLUMN_ASK, R.string.column_order_ask, 2);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // The quote is looked up by instrument symbol in QuotesCacheLO on each update, so the
            // cell shows the current cached ask.
            QuoteTO quote = QuotesCacheLO.getInstance(getApp().getRegistry()).getQuoteTO(data.getInstrument().getSymbol());
            helper.updateQuote(view, PriceTextHelper.QuoteValue.ASK, quote);
        }
    }

    protected class BidDataColumn extends TextDataColumn <OrderTO> {

        public BidDataColumn() {
            super(getApp(), COLUMN_BID, R.string.column_order_bid, 2);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // This is the same lookup as the ask column; only the QuoteValue differs.
            QuoteTO quote = QuotesCacheLO.getInstance(getApp().getRegistry()).getQuoteTO(data.getInstrument().getSymbol());
            helper.updateQuote(view, PriceTextHelper.QuoteValue.BID, quote);
        }
    }

    protected class StopLossDataColumn extends TextDataColumn <OrderTO> {

        public StopLossDataColumn() {
            super(getApp(), COLUMN_STOP_LOSS, R.string.column_order_stop_loss, 2);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // The attached stop loss order is formatted against the parent order's instrument
            // through the shared helper.
            OrderUtils.formatAttachedOrder(data.getStopLoss(), helper, view, data.getInstrument());
        }
    }

    protected class TakeProfitDataColumn extends TextDataColumn <OrderTO> {

        public TakeProfitDataColumn() {
            super(getApp(), COLUMN_TAKE_PROFIT, R.string.column_order_take_profit, 2);
        }

        @Override
        protected void updateViewState(OrderTO data, TextView view) {
            // Mirrors the stop loss column but uses the take profit order instead.
            OrderUtils.formatAttachedOrder(data.getTakeProfit(), helper, view, data.getInstrument());
        }
    }
}
