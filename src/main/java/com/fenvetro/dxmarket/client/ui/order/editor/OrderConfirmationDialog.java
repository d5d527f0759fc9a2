/*
 * Shows the confirmation dialog for an order editor request and decides what the confirm button
 * does. The confirmation text is built from the request by a
 * DefaultConfirmationIssueOrderStringBuilder that wraps the editor model. On confirm, the model is
 * checked first: valid data goes through the normal confirm path, while invalid data rejects the
 * dialog and reports the same confirmation text to the listener as a validation failure.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.confirmation.DefaultConfirmationIssueOrderStringBuilder;
import com.fenvetro.dxmarket.client.ui.generic.ConfirmationDialog;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class OrderConfirmationDialog
		extends ConfirmationDialog
{
	private final OrderEditorRequest request;
	private final OrderEditorModel model;

	public OrderConfirmationDialog(Context context,
								   RequestConfirmation requestConfirmation,
								   OrderEditorModel m,
								   OrderEditorRequest r)
	{
		// The order string helper passed to the base dialog comes from the application's vendor
		// factory, so its formatting can vary by vendor.
		super(context,
			  requestConfirmation,
			  getApp(context).getVendorFactory().newOrderStringHelper(context));
		request = r;
		model = m;
	}

	private static DXMarketApplication getApp(Context ctx)
	{
		// The application context must be a DXMarketApplication, or this cast throws
		// ClassCastException.
		return (DXMarketApplication) ctx.getApplicationContext();
	}

	@Override
	protected void confirmButtonClick(RequestConfirmation rc)
	{
		// Validity is checked when the button is clicked, not when the dialog was opened.
		if (model.isOrderDataValid()) {
			super.confirmButtonClick(rc);
		} else {
			// An invalid order is rejected rather than confirmed, and the listener then receives a
			// newly built confirmation string for the failed request.
			super.rejectButtonClick(rc);
			listener.onOrderValidationFailed(getConfirmationString(newConfirmationBuilder(builderHelper)));
		}
	}

	@Override
	protected CharSequence getConfirmationString(ConfirmationStringBuilder confirmationStringBuilder)
	{
		// The text is built from the request held by this dialog, not from the model's current
		// state.
		return confirmationStringBuilder.getConfirmationString(request, new DefaultCharSequenceBuilder());
	}

	@Override
	protected String getTitle()
	{
		return getContext().getResources().getString(R.string.send_order_confirmation_text);
	}

	@Override
	protected ConfirmationStringBuilder newConfirmationBuilder(Object builderHelper)
	{
		return new DefaultConfirmationIssueOrderStringBuilder(builderHelper, model);
	}
}
