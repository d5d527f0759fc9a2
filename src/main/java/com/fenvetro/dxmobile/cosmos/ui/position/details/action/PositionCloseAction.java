/*
 * Closes a trading position through a confirmation dialog. The inherited close flow calls
 * confirmAction with the pending change request, and confirmAction builds a dialog that is shown
 * through the chart data holder. The user's choice is passed on three ways: to an optional
 * callback, into the request as a signed close quantity, and as confirm or cancel events sent
 * through EventsHubHelper. The dialog is kept in a field so dismissConfirmationDialog can close it
 * later, and the dialog formats amounts with the currency formatter built at construction.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.details.action;

import android.app.Dialog;
import android.content.Context;

import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.ui.order.editor.event.OrderEditorFinishEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.EventsHubHelper;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.position.PositionCloseConfirmationDialog;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;

/**
 * Cosmos-specific position close action.
 */
public class PositionCloseAction extends com.fenvetro.dxmarket.client.model.position.PositionCloseAction {
    /**
     * Optional; every use is null-checked, so leaving it unset only skips these notifications.
     */
    private OnPositionCloseCallback positionCloseCallback;
    private final Context context;
    private final UIEventPerformer performer;
    private final FullscreenChartDataHolder dataHolder;
    private CurrencyFormatter currencyFormatter;
    private PositionCloseConfirmationDialog confirmationDialog;
    /**
     * onClose receives the confirmed quantity, or 0 when the dialog confirms without one.
     */
    public interface OnPositionCloseCallback {
        void onClose(double quantity);
        void onRejected();
    }

    public PositionCloseAction(final Context context, final UIEventPerformer performer,
        final LiveObjectListener positionClosedListener, final PositionTO positionTO,
        final DXMarketApplication app) {
        super(new AndroidActionData(context, performer), positionClosedListener, positionTO);

        this.context = context;
        this.performer = performer;
        // The holder is obtained by firing a request event and reading it back right after
        // fireEvent returns, so the request must be answered during that call.
        DataHolderRequest request = new DataHolderRequest(this, FullscreenChartDataHolder.class);
        performer.fireEvent(request);
        this.dataHolder = (FullscreenChartDataHolder)request.getHolder();

        this.currencyFormatter = Utils.newCurrencyFormatter(app);
    }

    private long getCloseQuantity(final double quantity) {
        // Closing needs the opposite sign of the position: a sell position (negative quantity)
        // gives a positive value and a buy gives a negative one, e.g. closing 2 of a +5 position
        // composes -2.
        final double valueToCompose = isSellPosition() ? quantity : -quantity;
        // The position's quantity precision is passed as both precision arguments.
        return LongDecimal.compose(
            valueToCompose, getPosition().getQuantityPrecision(), getPosition().getQuantityPrecision()
        );
    }

    private boolean isSellPosition() {
        return getPosition().getQuantity()<0;
    }

    @Override
    protected void confirmAction(final ChangeRequest request, RequestConfirmation confirmation) {
        PositionTO position = getPosition();
        confirmationDialog = new PositionCloseConfirmationDialog(context, confirmation, position,
            (CosmosApplication) context.getApplicationContext()) {
            @Override
            public CurrencyFormatter getCurrencyFormatter() {
                return currencyFormatter;
            }
        };
        confirmationDialog.setOrderConfirmationListener(new OrderConfirmationDialogListener() {
            @Override
            public void onOrderConfirmed() {
                 // The no-argument confirmation reports quantity 0 and, unlike the quantity
                 // variant, neither sets a quantity on the request nor fires the finish event.
                 if(positionCloseCallback != null) {
                     positionCloseCallback.onClose(0);
                 }
                EventsHubHelper.sendConfirmClosePositionEvent((DXMarketApplication)context.getApplicationContext(), position);
            }

            @Override
            public void onOrderDismissed() {
                if(positionCloseCallback != null) {
                    positionCloseCallback.onRejected();
                }
                EventsHubHelper.sendCancelClosePositionEvent((DXMarketApplication)context.getApplicationContext(), position);
            }

            @Override
            public void onOrderConfirmed(final double quantity) {
                if(positionCloseCallback != null) {
                    positionCloseCallback.onClose(quantity);
                }
                ((PositionActionRequestTO)request).setQuantity(getCloseQuantity(quantity));

                // Tells the order editor to finish with the CLOSE_POSITION action for this
                // position's code.
                performer.fireEvent(
                        new OrderEditorFinishEvent(
                                PositionCloseAction.this, position.getCode(),
                                OrderEditorFinishEvent.OrderEditorCloseActionType.CLOSE_POSITION));
                EventsHubHelper.sendConfirmClosePositionEvent((DXMarketApplication)context.getApplicationContext(), position);
            }

            @Override
            public void onOrderValidationFailed(CharSequence validationMessage) {
            }
        });
        // Shown through the chart data holder as a blocker rather than by calling show on the
        // dialog directly.
        dataHolder.showAndRegisterAsBlocker(confirmationDialog, null);
    }

    public void dismissConfirmationDialog(){
        // Does nothing if confirmAction has not yet created a dialog or the dialog is already
        // hidden.
        if (confirmationDialog != null && confirmationDialog.isShowing()){
            confirmationDialog.dismiss();
        }
    }

    public OnPositionCloseCallback getPositionCloseCallback() {
        return positionCloseCallback;
    }

    public void setPositionCloseCallback(OnPositionCloseCallback positionCloseCallback) {
        this.positionCloseCallback = positionCloseCallback;
    }
}
