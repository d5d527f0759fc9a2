/*
 * Adapts the price order view holder to attached orders: it hides the quantity panel and ties the
 * offset field to the order's Pl string in both directions. Typing flows through the watcher into
 * setPl on the current order. Model changes come back through plChanged, which rewrites the field
 * only when the notified order is the one being edited.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.AbstractOrderValueWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.PriceOrderViewHolder;

import app.resources.ViewIds;

public class SBCosmosAttachOrderViewHolder<OT extends AttachedOrder> extends PriceOrderViewHolder<OT> {

    private final EditText plValue;
    private final TextWatcher plWatcher;

    public SBCosmosAttachOrderViewHolder(Context context, View root, UIEventListener eventListener) {
        super(context, root, eventListener);

        // Hiding the quantity panel means this holder never shows a quantity input.
        root.findViewById(ViewIds.order_entry_quantity_panel).setVisibility(View.GONE);

        plValue = (EditText) root.findViewById(ViewIds.orderOffset);

        // The watcher always reads and writes whatever getCurrentOrder returns when it fires, so
        // edits land on the order being edited at that moment.
        plWatcher = new AbstractOrderValueWatcher<OT>(plValue, getErrorHandler()) {

            @Override
            protected String getValueString(OT order) {
                return order.getPlString();
            }

            @Override
            protected OT order() {
                return getCurrentOrder();
            }

            @Override
            protected boolean setValue(OT order, String value) {
                return order.setPl(value);
            }

            @Override
            protected String getError(OT order) {
                return "";
            }
        };
        plValue.addTextChangedListener(plWatcher);
    }

    @Override
    public void firstUpdate(OrderEditorModel editor) {
        super.firstUpdate(editor);
        // Pushing the current Pl value once here fills the field before any change notification
        // arrives.
        plChanged((AttachedOrder) getCurrentOrder());

    }


    @Override
    public void plChanged(AttachedOrder orderTO) {
        super.plChanged(orderTO);
        // The identity check drops notifications for other orders, so their Pl values never
        // overwrite this field.
        if (orderTO == getCurrentOrder()) {
            updateValue(plValue, orderTO.getPlString(), true, plWatcher);
        }
    }

}
