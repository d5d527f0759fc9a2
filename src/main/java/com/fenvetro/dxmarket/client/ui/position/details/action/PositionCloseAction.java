/*
 * Android version of the position close action: it shows a confirmation dialog for closing a
 * position. The constructor gets a FullscreenChartDataHolder by firing a DataHolderRequest and
 * reading the holder back. It also builds a currency formatter for the app. confirmAction creates
 * the dialog, wires its confirm and dismiss callbacks to EventsHubHelper, and shows it through
 * that holder. dismissConfirmationDialog later closes the dialog stored in the field.
 */
package com.fenvetro.dxmarket.client.ui.position.details.action;

import android.app.Dialog;
import android.content.Context;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.position.PositionCloseConfirmationDialog;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.EventsHubHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;

public class PositionCloseAction extends com.fenvetro.dxmarket.client.model.position.PositionCloseAction {
	private final FullscreenChartDataHolder dataHolder;
	private final Context context;
	private final UIEventPerformer performer;
	private CurrencyFormatter currencyFormatter;
	private PositionCloseConfirmationDialog confirmationDialog;

	public PositionCloseAction(Context context, UIEventPerformer performer, LiveObjectListener commandValidationError, PositionTO position, DXMarketApplication app) {
		super(new AndroidActionData(context, performer), commandValidationError, position);
		this.context = context;
		this.performer = performer;

		// The holder is read back right after fireEvent, so this relies on the performer filling
		// the request during that call.
		DataHolderRequest dataHolderRequest = new DataHolderRequest(this,
				FullscreenChartDataHolder.class);
		performer.fireEvent(dataHolderRequest);
		this.dataHolder = (FullscreenChartDataHolder) dataHolderRequest.getHolder();
		currencyFormatter = Utils.newCurrencyFormatter(app);
	}

	@Override
	protected void confirmAction(ChangeRequest request, RequestConfirmation confirmation) {
		final PositionTO position = getPosition();
		// Each confirmation replaces the stored dialog, so dismissConfirmationDialog only reaches
		// the one created last.
		confirmationDialog = new PositionCloseConfirmationDialog(context, confirmation, position) {
			@Override
			public CurrencyFormatter getCurrencyFormatter() {
				return currencyFormatter;
			}

			@Override
			protected void onConfirmResult() {
				// The finish event, tagged CLOSE_POSITION with the position code, is fired before
				// the base dialog handles the confirmation.
				performer.fireEvent(new OrderEditorFinishEvent(PositionCloseAction.this, position.getCode(), 
						OrderEditorFinishEvent.OrderEditorCloseActionType.CLOSE_POSITION));
				super.onConfirmResult();
			}
		};
		// Both onOrderConfirmed overloads send the same confirm event, and the lots value is
		// ignored. A failed validation sends nothing.
		confirmationDialog.setOrderConfirmationListener(new OrderConfirmationDialogListener() {
			@Override
			public void onOrderConfirmed() {
				EventsHubHelper.sendConfirmClosePositionEvent(
						((DXMarketApplication)context.getApplicationContext()), position);
			}

			@Override
			public void onOrderValidationFailed(CharSequence message) {}

			@Override
			public void onOrderDismissed() {
				EventsHubHelper.sendCancelClosePositionEvent(
						((DXMarketApplication)context.getApplicationContext()), position);
			}

			@Override
			public void onOrderConfirmed(double lots) {
				EventsHubHelper.sendConfirmClosePositionEvent(
						((DXMarketApplication)context.getApplicationContext()), position);
			}
		});
		// The dialog is shown through the data holder as a blocker, with null as the second
		// argument.
		dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
	}

	public void dismissConfirmationDialog() {
		// The field is copied to a local so the null check, isShowing and dismiss all act on the
		// same dialog.
		Dialog confirmationDialog = this.confirmationDialog;
		if (confirmationDialog != null && confirmationDialog.isShowing()) {
			confirmationDialog.dismiss();
		}
	}
}
