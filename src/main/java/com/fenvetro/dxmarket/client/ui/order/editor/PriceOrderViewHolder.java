/*
 * Binds a single PriceOrder to a price field, a vendor-supplied buy/sell selector and an optional
 * margin label. Model change callbacks update widgets only when the reported order is the current
 * one, and firstUpdate runs all three refreshes once. Price edits flow through a
 * PriceOrderValueWatcher, and the buy/sell callback writes the direction before redrawing the
 * selector.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class PriceOrderViewHolder<OT extends PriceOrder> extends GenericOrderViewHolder<OT> {

    private final EditText priceEdit;
    private final TextView marginValue;
    private final BuySellViewHolder buySellViewHolder;
    private final TextWatcher priceEditWatcher;

    public PriceOrderViewHolder(Context ctx, View view, UIEventListener eventListener) {
        super(ctx, view, eventListener);
        // The callback writes only when the direction actually differs, then calls
        // directionChanged so the selector reflects the stored value.
        buySellViewHolder = getApp().getVendorFactory().newBuySellViewHolder(
            ctx, view, eventListener, new BuySellViewHolder.BuySellSelectionCallback() {
                @Override
                public void toggled(boolean isBuy) {
                    PriceOrder order = getCurrentOrder();
                    if (order.isBuy() != isBuy) {
                        order.setBuy(isBuy);
                        directionChanged(order);
                    }
                }
            });
        priceEdit = getOrderPriceView(view);
        priceEdit.setText(" ");
        priceEditWatcher = new PriceOrderValueWatcher<OT>(priceEdit, getErrorHandler()) {
            @Override
            protected OT order() {
                return getCurrentOrder();
            }
        };
        marginValue = view.findViewById(R.id.margin_value);
        // notify order that user has modified price
        priceEdit.setOnFocusChangeListener(
                (v, hasFocus) -> getCurrentOrder().priceModified(true));
    }

    /**
     * Tries orderPrice first and falls back to orderPrice1, so layouts that use either ID are
     * supported; if neither exists the result is null.
     */
    private EditText getOrderPriceView(View v) {
        EditText result = resolvePriceParentView(v).findViewById(R.id.orderPrice);
        if (result == null) {
            result = resolvePriceParentView(v).findViewById(R.id.orderPrice1);
        }
        return result;
    }

    /**
     * Subclasses can override this to narrow the search to a child container.
     */
    protected View resolvePriceParentView(View v) {
        return v;
    }

    @Override
    public void cleanUp() {
        super.cleanUp();
        // Detaches both listeners so the field stops writing into any order after cleanup.
        priceEdit.removeTextChangedListener(priceEditWatcher);
        priceEdit.setOnFocusChangeListener(null);
    }

    @Override
    public void directionChanged(PriceOrder object) {
        if (object == getCurrentOrder())
            buySellViewHolder.setDataFromObject(object);
    }

    @Override
    public void firstUpdate(OrderEditorModel params) {
        super.firstUpdate(params);

        PriceOrder order = getCurrentOrder();
        directionChanged(order);
        priceChanged(order);
        marginChanged(order);
    }

    protected EditText getPriceEdit() {
        return priceEdit;
    }

    /**
     * Example: required margin 150, free margin 100 and a demo account gives true; the same
     * margins on a live account give false.
     */
    public boolean isDemoAccountAndReqMarginLessFreeMargin(double freeMargin, boolean isDemoAccount) {
        return getParamHolder().getModel().getRequiredMargin() > freeMargin && isDemoAccount;
    }

    @Override
    public void marginChanged(PriceOrder order) {
        // marginValue is null when the layout has no margin_value view, and then margin updates
        // are skipped.
        if (order == getCurrentOrder() && marginValue != null)
            marginValue.setText(order.getMarginAccCcyString());
    }

    @Override
    public void priceChanged(PriceOrder order) {
        if (order == getCurrentOrder()) {
            updateValue(priceEdit, order.getPriceString(), order.isPriceChangeable(), priceEditWatcher);
        }
    }

    @Override
    public void priceErrorChanged(PriceOrder order) {
        if (order == getCurrentOrder())
            setError(priceEdit, order.getPriceError());
    }

    /**
     * Price warnings are not displayed here.
     */
    @Override
    public void priceWarningChanged(PriceOrder o) {
    }
}
