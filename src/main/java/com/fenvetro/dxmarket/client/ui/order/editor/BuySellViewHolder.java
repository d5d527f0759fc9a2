/*
 * Base holder for the buy/sell selection view. Subclasses report a side change through toggled,
 * which passes it straight to the callback given at construction.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public abstract class BuySellViewHolder extends GenericViewHolder<PriceOrder> {

    public BuySellViewHolder(Context context, View root, UIEventListener eventListener, BuySellSelectionCallback callback) {
        super(context, root, eventListener);
        this.callback = callback;
    }

    private final BuySellSelectionCallback callback;

    protected void toggled(boolean isBuy) {
        callback.toggled(isBuy);
    }

    /**
     * Receives true for buy and false for sell, as the isBuy flag is passed through unchanged.
     */
    public interface BuySellSelectionCallback {
        void toggled(boolean isBuy);
    }

}
