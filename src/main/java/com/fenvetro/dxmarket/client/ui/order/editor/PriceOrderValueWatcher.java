/*
 * Ties the generic order value watcher to an order's price: it reads the price string and price
 * error, and writes edits through setPrice, whose boolean result goes back to the base class.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.widget.EditText;

import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;

public abstract class PriceOrderValueWatcher<OT extends PriceOrder> extends AbstractOrderValueWatcher<OT> {

	public PriceOrderValueWatcher(EditText editText, ErrorHandler errorHandler) {
		super(editText, errorHandler);
	}

	@Override
	protected String getError(OT order) {
		return order.getPriceError();
	}

	@Override
	protected String getValueString(OT order) {
		return order.getPriceString();
	}

	@Override
	protected boolean setValue(OT order, String value) {
		return order.setPrice(value);
	}
}
