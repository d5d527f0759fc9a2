/*
 * Runs the tablet order details screen, with OrdersLO as its live object and two view holders: the
 * order fields and the bid/ask prices. While started it also listens to the quotes cache and to
 * the details data holder, so that a change of selected order replays both live objects. A cancel
 * event creates a CancelOrderAction tied to atomicRequestListener. issueListener then drives a
 * modal progress indication and the waiting flag, and on the response it closes any confirmation
 * dialog and reports errors. atomicRequestListener is built in onStart and detached in onStop, so
 * cancels are expected only between the two.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.AtomicRequestListener;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class OrderDetailsViewController extends DetailsViewController {

    private CancelOrderAction cancelOrderAction;
    private IndicationModel dialogHolder;
    private AtomicRequestListener atomicRequestListener;
    /**
     * Reacts to the order issue request: not up to date shows progress and marks waiting, while up
     * to date or inactive hides it and clears waiting.
     */
    private LiveObjectListener issueListener = new LiveObjectListener() {

        @Override
        public void becomeInactive(LiveObject lo) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            OrderDetailsViewController.this.getDataHolder(OrderDetailsDataHolder.class)
                .setWaiting(Boolean.FALSE);
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            OrderDetailsViewController.this.dialogHolder
                .show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            OrderDetailsViewController.this.getDataHolder(OrderDetailsDataHolder.class)
                .setWaiting(Boolean.TRUE);
        }

        @Override
        public void becomeUpToDate(LiveObject lo) {
            OrderDetailsViewController.this.dialogHolder
                .hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            OrderDetailsViewController.this.getDataHolder(OrderDetailsDataHolder.class)
                .setWaiting(Boolean.FALSE);
        }

        @Override
        public void dataChanged(LiveObject lo) {
            // Any response ends the pending action, so a confirmation dialog still open is
            // dismissed before the result is checked.
            stopAction();
            OrderIssueResponseTO orderIssueResponseTO = (OrderIssueResponseTO) lo.getCurrent();
            // Only a non-empty error text produces a message, titled with the order_cancel_error
            // string.
            if (!orderIssueResponseTO.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(
                        getContext().getString(R.string.order_cancel_error),
                        orderIssueResponseTO.getError());
            }
        }
    };

    private UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(CancelOrderEvent event) {
            // Kept in a field so that stopAction can dismiss its confirmation dialog later. It
            // relies on atomicRequestListener having been set in onStart.
            cancelOrderAction = new CancelOrderAction(getContext(), getPerformer(),
                atomicRequestListener, event.getAccount(), event.getOrder());
            return cancelOrderAction.execute();
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // Re-sends the close request with this controller as its source, keeping the
            // strict-source flag, and clears any waiting state left by a cancel.
            getPerformer().forwardEvent(OrderDetailsViewController.this,
                new CloseFragmentEvent(OrderDetailsViewController.this, false, event.isStrictSource()));
            getDataHolder(OrderDetailsDataHolder.class).setWaiting(Boolean.FALSE);
            return true;
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // When the selected order id changes, both live objects are replayed so the two view
            // holders rebuild for the new order. Returning false lets super.onEvent handle the
            // event as well.
            if ("selected_order_id_property".equals(event.getDataName())) {
                dataChanged(getLiveObject());
                dataChanged(QuotesCacheLO.getInstance(getApp().getRegistry()));
            }
            return false;
        }

    };

    public OrderDetailsViewController(Context context) {
        super(context);
        getPerformer().addListener(this);
        // Canceling the modal progress abandons the request and fires a strict close of the
        // screen.
        dialogHolder = new IndicationModel(getApp(),
            getApp().getVendorFactory().newModalProgressViewHolder(context,
                new ModalProgressViewHolder.OnModalProgressCanceledListener() {
                    @Override
                    public void onModalProgressCanceled() {
                        atomicRequestListener.dismiss();
                        getPerformer().fireEvent(
                            new CloseFragmentEvent(OrderDetailsViewController.this, false, true));
                    }
                }));
    }

    /**
     * Safe to call repeatedly: after the first call the action field is null and nothing more
     * happens.
     */
    private void stopAction() {
        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
        super.becomeUpToDate(lo);
        // The widget action bar is invalidated only after the base class has handled the new data.
        getPerformer().fireEvent(new InvalidateWidgetActionBar(this, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_details;
    }

    @Override
    protected LiveObject getLiveObject() {
        return OrdersLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        return new GenericViewHolder[] {new OrderDetailsTabletViewHolder(getApp(), root, this),
                new OrderBidAskViewHolder(getApp(), root, this)};
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Events the processor does not handle, because it returned false, fall through to the
        // base controller.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDataHolder(OrderDetailsDataHolder.class).addListener(this);
        QuotesCacheLO quotesLO = QuotesCacheLO.getInstance(getApp().getRegistry());
        quotesLO.addLiveObjectListener(this);
        // Current quotes are pushed at once when already up to date, so the bid/ask row fills
        // without waiting for the next quote change.
        if (quotesLO.isUpToDate()) {
            dataChanged(quotesLO);
        }
        // issueListener becomes a delegate of this listener, and onStop removes it again.
        atomicRequestListener = UIUtils.checkAtomicListener(getApp(),
            getDataHolder(OrderDetailsDataHolder.class), dialogHolder,
            DefaultIndicationTypes.ORDER_CANCEL_LOADING, issueListener);
    }

    @Override
    public void onStop() {
        // Listeners are removed and the pending action is dismissed before super.onStop. The
        // delegate is detached and the progress is hidden afterwards.
        getDataHolder(OrderDetailsDataHolder.class).removeListener(this);
        QuotesCacheLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
        stopAction();
        super.onStop();
        atomicRequestListener.removeDelegate(issueListener);
        dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
    }

}
