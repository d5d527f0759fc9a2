/*
 * A confirmation dialog for cancelling one order. It takes its string helper from the
 * application's vendor factory. It supplies DefaultConfirmationCancelOrderStringBuilder, which
 * formats the stored order when the dialog asks for its text.
 */
package com.fenvetro.dxmobile.cosmos.ui.order;

import android.content.Context;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class OrderCancelConfirmationDialog extends ConfirmationDialog {

	private OrderTO order;

	public OrderCancelConfirmationDialog(Context context, RequestConfirmation confirmationObject, OrderTO order) {
    // getApp is static so it can run inside the super call. The application context must be a
    // DXMarketApplication, or the cast fails.
    super(context, confirmationObject, getApp(context).getVendorFactory().newOrderStringHelper(context));
    this.order = order;		
	}
	
	private static DXMarketApplication getApp(Context context) {
		return (DXMarketApplication) context.getApplicationContext();
	}		

	@Override
	protected CharSequence getConfirmationString(ConfirmationStringBuilder csb) {
		return csb.getConfirmationString(order, new DefaultCharSequenceBuilder());
	}

	@Override
	protected String getTitle() {
		return getContext().getResources().getString(R.string.cancel_order_confirmation_text);
	}

	@Override
	protected ConfirmationStringBuilder newConfirmationBuilder(Object parent) {
		// The builder casts the application to CosmosApplication, so this dialog works only under
		// that application type.
		return new DefaultConfirmationCancelOrderStringBuilder(parent, getApp(getContext()));
	}
}
