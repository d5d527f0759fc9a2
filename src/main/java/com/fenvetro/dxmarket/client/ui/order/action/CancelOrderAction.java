/*
 * Cancels one order as an atomic UI action. At construction it fetches the fullscreen chart data
 * holder by firing a DataHolderRequest, and the request is read back once fireEvent returns. When
 * confirmation is needed, a cancel dialog is shown and registered as a blocker through that
 * holder. Its confirm result fires an OrderEditorFinishEvent of type CANCEL_ORDER. The request
 * itself is an OrderIssueRequestTO with the CANCEL action, built from the order-issue live object
 * for the connection.
 */
package com.fenvetro.dxmarket.client.ui.order.action;

import android.content.Context;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO;
import com.fenvetro.dxmarket.client.ui.generic.action.AtomicUIAction;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.OrderCancelConfirmationDialog;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;

public class CancelOrderAction extends AtomicUIAction {

    private final UIEventPerformer performer;
    private final AccountTO account;
    private final OrderTO order;
    private final Context context;
    private final FullscreenChartDataHolder dataHolder;

    /**
     * Stays null until confirmAction runs, which is why dismissConfirmationDialog checks for null.
     */
    private OrderCancelConfirmationDialog confirmationDialog;

    public CancelOrderAction(Context context, UIEventPerformer performer, LiveObjectListener liveObjectListener,
                             AccountTO account, OrderTO order) {
        super(context, performer, liveObjectListener);
        this.account = account;
        this.order = order;
        this.performer = performer;
        this.context = context;
        // The holder is filled in by whichever handler processes the request during fireEvent, so
        // it must be available before this constructor returns; confirmAction uses it without a
        // null check.
        DataHolderRequest dataHolderRequest = new DataHolderRequest(this, FullscreenChartDataHolder.class);
        performer.fireEvent(dataHolderRequest);
        dataHolder = (FullscreenChartDataHolder) dataHolderRequest.getHolder();
    }

    @Override
    protected void confirmAction(ChangeRequest r, RequestConfirmation c) {
        confirmationDialog = new OrderCancelConfirmationDialog(context, c, order) {
            @Override
            protected void onConfirmResult() {
                // Inside the anonymous dialog, the outer action is named explicitly so the event's
                // source is the action and not the dialog.
                performer.fireEvent(new OrderEditorFinishEvent(CancelOrderAction.this,
                        order.getOrderId(), OrderEditorFinishEvent.OrderEditorCloseActionType.CANCEL_ORDER));
            }
        };
        dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
    }

    public void dismissConfirmationDialog() {
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }
    }

    @Override
    protected OrderIssueRequestTO constructActionRequest(LiveObject liveObject) {
        // The cast holds because constructLiveObject below returns an OrderIssueLO.
        OrderIssueLO ol = (OrderIssueLO) liveObject;
        OrderIssueRequestTO orderIssueRequestTO = ol.newOrderIssueRequest();
        orderIssueRequestTO.setAccount(account);
        // Only the account and order id identify the target; with the CANCEL action, no other
        // order fields are set on the request.
        orderIssueRequestTO.setOrderId(order.getOrderId());
        orderIssueRequestTO.setAction(OrderEditorAction.CANCEL);
        return orderIssueRequestTO;
    }

    @Override
    protected OrderIssueLO constructLiveObject(String connectionId, LiveObjectRegistry registry) {
        return OrderIssueLO.getInstance(registry, connectionId);
    }
}
