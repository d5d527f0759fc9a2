/*
 * A confirmation dialog for cancelling one order. The base dialog gets the vendor's order string
 * helper, and this subclass supplies the title, a cancel-specific confirmation builder, and the
 * order it describes.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.confirmation.DefaultConfirmationCancelOrderStringBuilder;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class OrderCancelConfirmationDialog extends ConfirmationDialog {

	private OrderTO order;

	public OrderCancelConfirmationDialog(Context context, RequestConfirmation requestConfirmation, OrderTO order) {
		// The helper has to exist before super runs, so it comes from a static lookup. The order
		// field is set only after the superclass constructor returns.
		super(context, requestConfirmation, getApp(context).getVendorFactory().newOrderStringHelper(context));
		this.order = order;
	}

	private static DXMarketApplication getApp(Context context) {
		// Throws ClassCastException if the application object is not a DXMarketApplication.
		DXMarketApplication app = (DXMarketApplication) context.getApplicationContext();
		return app;
	}

	@Override
	protected CharSequence getConfirmationString(ConfirmationStringBuilder builder) {
		return builder.getConfirmationString(order, new DefaultCharSequenceBuilder());
	}

	@Override
	protected String getTitle() {
		return getContext().getResources().getString(R.string.cancel_order_confirmation_text);
	}

	@Override
	protected ConfirmationStringBuilder newConfirmationBuilder(Object result) {
		return new DefaultConfirmationCancelOrderStringBuilder(result);
	}

}
