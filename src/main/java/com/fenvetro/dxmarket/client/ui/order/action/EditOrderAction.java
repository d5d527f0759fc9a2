/*
 * Prepares the order editor for changing an existing order. It builds an edit model from the order
 * and sets it in the shared editor data holder along with the direction, the EDIT action and a
 * title. Only then does it run the continuation, so the editor it opens sees the new state. The
 * title is the localized buy or sell word, a space, and the instrument symbol.
 */
package com.fenvetro.dxmarket.client.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper;
import com.fenvetro.dxmarket.client.ui.generic.action.UIAction;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.library.R;

public class EditOrderAction implements UIAction {

    private final OrderEditorDataHolder holder;
    private final OrderTO order;
    private final Context context;

    public EditOrderAction(Context context,
                           OrderEditorDataHolder holder,
                           OrderTO order) {
        this.context = context;
        this.order = order;
        this.holder = holder;
    }

    private String createTitle() {
        // A size of zero or less counts as sell; only a positive size picks the buy label.
        int direction = order.getSize() > 0 ? R.string.buy_capital : R.string.sell_capital;
        return context.getString(direction) +
                " " + order.getInstrument().getSymbol();
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Always returns true, and all holder fields are set before secondPart.run.
     */
    public boolean execute(Runnable secondPart) {
        OrderEditorModelHelper modelHelper = new OrderEditorModelHelper(
                holder.getOrderFactory(), getApp().getVendorFactory().newOrderErrorStringProvider(context));
        final OrderEditorModel model = modelHelper.newModelForOrderEdit(order);
        holder.setModel(model);
        // Uses the same sign rule as createTitle, so the title and the buy flag always agree.
        holder.setIsBuy(order.getSize() > 0);
        holder.setAction(OrderEditorDataHolder.OrderEditorAction.EDIT);
        holder.setTitle(createTitle());
        secondPart.run();
        return true;
    }
}
