/*
 * Starts a new order for an instrument. It fills an OrderEditorDataHolder with a fresh order
 * model, the side, the quantity, the stop-loss and take-profit flags, the CREATE action and a
 * title, then runs the UI callback. The shorter constructors chain to the full one with defaults:
 * buy side, type 0, no quantity and both protective flags off.
 */
package com.fenvetro.dxmarket.client.ui.action;

import android.content.Context;
import android.text.TextUtils;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.library.R;

public class StartTradeAction implements UIAction {
    private final Context context;
    private final InstrumentTO instrument;
    private final OrderEditorDataHolder holder;
    private final boolean isBuy;
    private final int type;
    private final String quantity;
    private final boolean isStopLossEnabled;
    private final boolean isTakeProfitEnabled;

    public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument) {
        this(context, holder, instrument, true);
    }

    public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, boolean isBuy) {
        this(context, holder, instrument, 0, null, isBuy);
    }

    public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, int type, String quantity, boolean isBuy) {
        this(context, holder, instrument, type, quantity, isBuy, false, false);
    }

    public StartTradeAction(Context context, OrderEditorDataHolder holder, InstrumentTO instrument, int type, String quantity, boolean isBuy, boolean isStopLossEnabled, boolean isTakeProfitEnabled) {
        this.context = context;
        this.instrument = instrument;
        this.holder = holder;
        this.type = type;
        this.quantity = quantity;
        this.isBuy = isBuy;
        this.isStopLossEnabled = isStopLossEnabled;
        this.isTakeProfitEnabled = isTakeProfitEnabled;
    }

    @Override
    public boolean execute(Runnable uiCallback) {
        // The model is built from the holder's order factory and a vendor-provided error string
        // provider, for this symbol, side and type.
        OrderEditorModel orderEditorModel = new OrderEditorModelHelper(holder.getOrderFactory(), getApp().getVendorFactory().newOrderErrorStringProvider(context)).
                newModelForOrderIssue(instrument.getSymbol(), isBuy, type);
        // A null or empty quantity leaves whatever quantity the holder already has.
        if (!TextUtils.isEmpty(quantity)) {
            holder.setQuantity(quantity);
        }
        holder.setTakeProfitEnabled(isTakeProfitEnabled);
        holder.setStopLossEnabled(isStopLossEnabled);
        holder.setModel(orderEditorModel);
        holder.setIsBuy(isBuy);
        holder.setAction(OrderEditorDataHolder.OrderEditorAction.CREATE);
        holder.setTitle(createTitle());
        // Unlike OpenQuoteDetails, this action runs the callback without a null check, so callers
        // must pass one.
        uiCallback.run();
        return true;
    }

    /**
     * For example, a sell of an instrument with an empty display name gives the sell_capital
     * string, a space, then the symbol.
     */
    private String createTitle() {
        int titleResId = isBuy ? R.string.buy_capital : R.string.sell_capital;
        return context.getString(titleResId) + " " + (!TextUtils.isEmpty(instrument.getDisplayName()) ?
                instrument.getDisplayName() :
                instrument.getSymbol());
    }

    /**
     * The application context must be a DXMarketApplication, or the cast throws
     * ClassCastException.
     */
    private DXMarketApplication getApp() {
        return (DXMarketApplication)context.getApplicationContext();
    }
}
