/*
 * Turns every value update into a purchased-securities-changed notice for its price order, without
 * using the value itself; error and warning updates are ignored.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

public class PurchasedSecuritiesValueListener implements OrderEntryValueListener{

	private PriceOrder priceOrder;

	public PurchasedSecuritiesValueListener(PriceOrder priceOrder) {
		this.priceOrder = priceOrder;
	}

	@Override
	public void valueUpdated(long value) {
		priceOrder.getModel().getOrderEditorListener().purchasedSecuritiesChanged(priceOrder);
	}

	@Override
	public void errorUpdated(String error) {
	}

	@Override
	public void warningUpdated(String warning) {
	}
}
