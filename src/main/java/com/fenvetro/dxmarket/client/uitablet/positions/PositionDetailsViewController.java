/*
 * Controls the tablet position details screen. It inflates the position_details layout, binds it
 * to the positions live object, and handles the requests its view holder raises to close a
 * position or cancel an attached order. Events go first through processor and reach the base
 * controller only when processor returns false. onStart wires one atomic request listener for each
 * request kind to its data holder and to the shared progress indicator. The LiveObjectListeners
 * behind them show or hide the indicator, set the holders' waiting flag and show any server error.
 * onStop undoes this wiring.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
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
import com.fenvetro.dxmarket.client.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class PositionDetailsViewController extends DetailsViewController {

    /**
     * A single modal progress indicator serves both request kinds, keyed by POSITION_CLOSE_LOADING
     * and ORDER_CANCEL_LOADING.
     */
    private IndicationModel dialogHolder;
    private AtomicRequestListener orderAtomicRequestListener;
    private AtomicRequestListener positionAtomicRequestListener;
    /**
     * Actions in progress, kept so their confirmation dialogs can be dismissed when a response
     * arrives or the controller stops; null when there is none.
     */
    private CancelOrderAction cancelOrderAction;
    private PositionCloseAction positionCloseAction;

    public PositionDetailsViewController(Context context) {
        super(context);
        // Registers this controller on its own performer, so that events fired there are delivered
        // to onEvent.
        getPerformer().addListener(this);
        this.dialogHolder = new IndicationModel(getApp(),
            getApp().getVendorFactory().newModalProgressViewHolder(
                context,
                new ModalProgressViewHolder.OnModalProgressCanceledListener() {
                    @Override
                    public void onModalProgressCanceled() {
                        // Cancelling the progress dialog dismisses both pending requests and then
                        // closes the fragment.
                        positionAtomicRequestListener.dismiss();
                        orderAtomicRequestListener.dismiss();
                        getPerformer().fireEvent(
                            new CloseFragmentEvent(PositionDetailsViewController.this, false, false));
                    }
                })
        );
    }

    @Override protected int getLayoutId() {
        return R.layout.position_details;
    }

    @Override protected LiveObject getLiveObject() {
        return PositionsLO.getInstance(getApp().getRegistry());
    }

    @Override protected GenericViewHolder[] newViewHolders(View view) {
        // One holder, made by the vendor factory with this controller as its event listener. This
        // is the path by which the close and cancel events raised in the holder reach processor.
        return new GenericViewHolder[] {
            getApp().getVendorFactory().newPositionDetailsTabletViewHolder(getContext(), view, this),
        };
    }

    @Override public boolean onEvent(UIEvent event) {
        // processor runs first, and super.onEvent sees only the events it did not consume.
        // DataHolderChangedEvent is one of them, since its handler always returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override public void onStart() {
        super.onStart();
        // Listening to the details holder lets a change of selection arrive as a
        // DataHolderChangedEvent, which processor handles.
        getDataHolder(PositionDetailsDataHolder.class).addListener(this);
        // Built with positionCloseListener as delegate and with the POSITION_CLOSE_LOADING
        // indication. The result is passed to each PositionCloseAction, and the delegate is
        // removed in onStop.
        this.positionAtomicRequestListener = UIUtils.checkAtomicListener(getApp(),
            getDataHolder(PositionDetailsDataHolder.class),
            dialogHolder, DefaultIndicationTypes.POSITION_CLOSE_LOADING, positionCloseListener);
        this.orderAtomicRequestListener = UIUtils.checkAtomicListener(getApp(),
            getDataHolder(OrderDetailsDataHolder.class),
            dialogHolder, DefaultIndicationTypes.ORDER_CANCEL_LOADING, cancelOrderListener);
    }

    @Override public void onStop() {
        getDataHolder(PositionDetailsDataHolder.class).removeListener(this);
        // Any open confirmation dialogs are dismissed before the base stop runs.
        stopPositionAction();
        stopOrderAction();
        super.onStop();
        // Removing the delegates and hiding both indications means the listeners here no longer
        // react to requests that finish later.
        this.positionAtomicRequestListener.removeDelegate(positionCloseListener);
        this.orderAtomicRequestListener.removeDelegate(cancelOrderListener);
        dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
    }

    private void stopOrderAction() {
        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    private void stopPositionAction() {
        if (positionCloseAction != null) {
            positionCloseAction.dismissConfirmationDialog();
            positionCloseAction = null;
        }
    }

    /**
     * Tracks the state of a close-position request. When it is not up to date, a request is in
     * flight, so the indicator shows and the holder waits. When it becomes inactive or up to date,
     * both are cleared.
     */
    private LiveObjectListener positionCloseListener = new LiveObjectListener() {
        @Override public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
            getDataHolder(PositionDetailsDataHolder.class).setWaiting(false);
        }

        @Override public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
            getDataHolder(PositionDetailsDataHolder.class).setWaiting(true);
        }

        @Override public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
            getDataHolder(PositionDetailsDataHolder.class).setWaiting(false);
        }

        // A response ends the action, so its confirmation dialog is dropped. An empty error string
        // means success and shows no message.
        @Override public void dataChanged(LiveObject liveObject) {
            stopPositionAction();
            PositionActionResponseTO positionCancelTO = (PositionActionResponseTO) liveObject.getCurrent();
            if (!positionCancelTO.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .showMessage(getContext().getString(R.string.position_close_error), positionCancelTO.getError());
            }
        }
    };

    /**
     * Same pattern as positionCloseListener, but for cancelling an attached order, and it uses the
     * waiting flag of OrderDetailsDataHolder.
     */
    private LiveObjectListener cancelOrderListener = new LiveObjectListener() {
        @Override public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            getDataHolder(OrderDetailsDataHolder.class).setWaiting(false);
        }

        @Override public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            getDataHolder(OrderDetailsDataHolder.class).setWaiting(true);
        }

        @Override public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
            getDataHolder(OrderDetailsDataHolder.class).setWaiting(false);
        }

        @Override public void dataChanged(LiveObject liveObject) {
            stopOrderAction();
            // The current value is cast to OrderIssueResponseTO and read as an
            // AbstractOrderEditorResponseTO to get its error text.
            AbstractOrderEditorResponseTO orderCancelTO = (OrderIssueResponseTO) liveObject.getCurrent();
            if (!orderCancelTO.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                    .showMessage(getContext().getString(R.string.order_cancel_error), orderCancelTO.getError());
            }
        }
    };

    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override public boolean process(DataHolderChangedEvent event) {
            // Only a change named position_details reloads from the positions live object.
            // Returning false lets the base controller handle the event as well.
            if ("position_details".equals(event.getDataName()))
                PositionDetailsViewController.this.dataChanged(getLiveObject());

            return false;
        }

        @Override public boolean process(CloseFragmentEvent event) {
            // Sends the close request on with this controller as source and keeps the original's
            // strict-source flag. The waiting flag is cleared because the screen is closing.
            getPerformer().forwardEvent(PositionDetailsViewController.this,
                new CloseFragmentEvent(PositionDetailsViewController.this, false, event.isStrictSource()));
            getDataHolder(PositionDetailsDataHolder.class).setWaiting(false);
            return true;
        }
        @Override public boolean process(CancelOrderEvent event) {
            // Each request replaces the stored action, so only the latest one has its dialog
            // dismissed later. The result of execute decides whether the event counts as consumed.
            cancelOrderAction = new CancelOrderAction(getContext(),
                    getPerformer(),
                    orderAtomicRequestListener,
                    event.getAccount(),
                    event.getOrder());
            return cancelOrderAction.execute();
        }

        @Override public boolean process(PositionCloseRequestedEvent event) {
            // Same as the cancel case: the new close action replaces the stored one, and execute
            // decides whether the event is consumed.
            positionCloseAction = new PositionCloseAction(getContext(),
                    getPerformer(),
                    positionAtomicRequestListener,
                    event.getPosition(),
                    getApp());
            return positionCloseAction.execute();
        }
    };
}
