/*
 * Buy/sell view holder that passes its arguments straight to the base holder and changes only how
 * order data is applied.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.BuySellViewHolder;

public class CosmosBuySellViewHolder extends BuySellViewHolder {

    public CosmosBuySellViewHolder(Context context, View view, UIEventListener uiEventListener,
            BuySellSelectionCallback mBuySellCalback) {
        super(context, view, uiEventListener, mBuySellCalback);
    }
    
    /**
     * Empty override: nothing from the given price order is applied to this holder, and the base
     * version is not called.
     */
    @Override
    public void setDataFromObject(PriceOrder modifyOrder) {
    }
}
