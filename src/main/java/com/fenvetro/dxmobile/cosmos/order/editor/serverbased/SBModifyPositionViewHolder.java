/*
 * A protected-order editor used for modifying a position. It hides the price panel and supplies
 * its own used-margin label ids to the parent holder.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class SBModifyPositionViewHolder<OT extends ProtectedOrder> extends SBCosmosProtectedOrderViewHolder<OT> {

    public SBModifyPositionViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);

        // Runs after the parent constructor has set up the layout, so the price panel stays hidden
        // whatever the parent did with it.
        root.findViewById(ViewIds.order_price_panel).setVisibility(View.GONE);
    }

    /**
     * The OneCcy case gets the short used-margin label and the TwoCcy case gets the full one.
     */
    @Override
    protected int getOneCcyMarginTextId() {
        return StringResourceIds.oe_used_margin_short;
    }

    @Override
    protected int getTwoCcyMarginTextId() {
        return StringResourceIds.oe_used_margin;
    }
}
