/*
 * An atomic UI action that cancels one order. constructLiveObject gets an OrderIssueLO for the
 * query. constructActionRequest fills a CANCEL request with the account and order id.
 * confirmAction shows a cancel confirmation dialog through the fullscreen chart data holder.
 * Confirming fires an OrderEditorFinishEvent with the CANCEL_ORDER close type.
 */
package com.fenvetro.dxmobile.cosmos.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO;
import com.fenvetro.dxmarket.client.ui.generic.action.AtomicUIAction;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.order.OrderCancelConfirmationDialog;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class CancelOrderAction extends AtomicUIAction {

	private final AccountTO account;
	private final OrderTO order;
	private final UIEventPerformer performer;
	private final Context context;
	/**
	 * Null until confirmAction runs; each confirmAction call replaces it with a new dialog.
	 */
	private OrderCancelConfirmationDialog confirmationDialog;
	private final FullscreenChartDataHolder dataHolder;


	public CancelOrderAction(Context context, UIEventPerformer performer,
			LiveObjectListener listener, AccountTO account, OrderTO order) {
		super(context, performer, listener);
		this.account = account;
		this.order = order;
		this.performer = performer;
		this.context = context;

		// The holder is read right after fireEvent returns, so it is set only if a handler filled
		// the request during that call.
		DataHolderRequest dhr = new DataHolderRequest(this, FullscreenChartDataHolder.class);
		performer.fireEvent(dhr);
		dataHolder = (FullscreenChartDataHolder)dhr.getHolder();
	}

	@Override
	protected void confirmAction(ChangeRequest changeRequest, RequestConfirmation object) {
		confirmationDialog = new OrderCancelConfirmationDialog(context, object, order) {

			@Override
			protected void onConfirmResult() {
				CancelOrderAction.this.performer.fireEvent(new OrderEditorFinishEvent(
					CancelOrderAction.this, CancelOrderAction.this.order.getOrderId(), OrderEditorFinishEvent.OrderEditorCloseActionType.CANCEL_ORDER));
			}
		};
		// The dialog is shown through the data holder and registered there as a blocker, with null
		// as the second argument.
		dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
	}

	public void dismissConfirmationDialog() {
		// Does nothing if confirmAction never ran or the dialog is already closed.
		if (confirmationDialog != null && confirmationDialog.isShowing()) {
			confirmationDialog.dismiss();
		}
	}

	public OrderCancelConfirmationDialog getConfirmationDialog() {
		return confirmationDialog;
	}

	@Override
	protected OrderIssueRequestTO constructActionRequest(LiveObject liveObject) {
		// The cast relies on the live object being the OrderIssueLO that constructLiveObject
		// returns.
		OrderIssueRequestTO orderIssueRequestTO = ((OrderIssueLO)liveObject).newOrderIssueRequest();
		orderIssueRequestTO.setAccount(account);
		orderIssueRequestTO.setOrderId(order.getOrderId());
		orderIssueRequestTO.setAction(OrderEditorAction.CANCEL);
		return orderIssueRequestTO;
	}

	@Override
	protected OrderIssueLO constructLiveObject(String query, LiveObjectRegistry loRegistry) {
		return OrderIssueLO.getInstance(loRegistry, query);
	}
}
