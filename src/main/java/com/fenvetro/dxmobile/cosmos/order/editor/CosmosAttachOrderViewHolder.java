/*
 * Edits an attached order without a quantity, using the orderOffset field as a P/L value. Typed
 * text goes through plWatcher into setPl on the current order. Changes from the model come back
 * through plChanged, which writes the order's P/L string into the field through updateValue,
 * passing the watcher along.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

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

public class CosmosAttachOrderViewHolder<OT extends AttachedOrder> extends PriceOrderViewHolder<OT> {

    private final EditText plValue;
    private final TextWatcher plWatcher;

    public CosmosAttachOrderViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        // Attached orders take no quantity input, so the panel is hidden rather than bound.
        view.findViewById(ViewIds.order_entry_quantity_panel).setVisibility(View.GONE);
        plValue = (EditText)view.findViewById(ViewIds.orderOffset);
        // Reads and writes the P/L on whatever order is current when the text changes, not on an
        // order captured here.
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
                // Always empty, so this watcher supplies no P/L-specific error message.
                return "";
            }
        };
        plValue.addTextChangedListener(plWatcher);
    }

    @Override
    public void firstUpdate(OrderEditorModel orderEditorModel) {
        super.firstUpdate(orderEditorModel);
        // Fills the P/L field from the current order once the base holder has been bound.
        plChanged(getCurrentOrder());
    }

    @Override
	public void plChanged(AttachedOrder order) {
		super.plChanged(order);
		// plChanged can arrive for an order other than the one shown; only the current order's
		// value is written to the field.
		if (order == getCurrentOrder()) {
			updateValue(plValue, order.getPlString(), true, plWatcher);
		}
	}
}
