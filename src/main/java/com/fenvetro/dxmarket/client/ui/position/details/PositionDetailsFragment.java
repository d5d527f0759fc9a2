/*
 * Screen for one position, built on GenericDetailsFragment with a context header, a chart and a
 * vendor-supplied details view holder. onStart resolves the selected position from the PositionsLO
 * response through PositionDetailsDataHolder and points the shared mini chart at its symbol. The
 * fragment listens to the chart until onStop. UI events pass through a local processor first:
 * close and cancel requests start actions whose live-object listeners show a modal progress
 * indicator and report server errors. stopActions dismisses those actions' confirmation dialogs
 * once a response arrives or the fragment pauses.
 */
package com.fenvetro.dxmarket.client.ui.position.details;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmarket.client.ui.order.details.DetailsChartViewHolder;
import com.fenvetro.dxmarket.client.ui.order.details.DetailsContextViewHolder;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class PositionDetailsFragment extends GenericDetailsFragment {

    /**
     * @return mini chart live object
     */
    private MiniChartLO getMiniChartLO() {
        // The chart is looked up in the registry by the DETAILS_MINICHART key on every call.
        // onStart and onStop both go through this method to add and remove the same listener.
        return MiniChartLO.getInstance(getApp().getRegistry(), DETAILS_MINICHART);
    }

    /**
     * Created in onCreate and used by both listeners, so it must exist before any action is
     * executed.
     */
    private IndicationModel dialogHolder;
    /**
     * Holds the action in progress so stopActions can dismiss its confirmation dialog; it is null
     * when no close is in progress.
     */
    private PositionCloseAction positionCloseAction;
    private CancelOrderAction cancelOrderAction;
    /**
     * Shows the ORDER_CANCEL_LOADING indication while the cancel request is not up to date, and
     * hides it when the request becomes up to date or inactive.
     */
    private final LiveObjectListener cancelListener = new LiveObjectListener() {
        @Override
        public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void dataChanged(LiveObject liveObject) {
            // A response ends the action, so any open confirmation dialogs are dismissed before
            // the result is inspected.
            stopActions();
            OrderIssueResponseTO response = (OrderIssueResponseTO) liveObject.getCurrent();
            // Only a non-empty error string produces a message, shown under the order_cancel_error
            // title.
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                    .showMessage(getString(R.string.order_cancel_error), response.getError());
            }
        }
    };

    /**
     * Same pattern as cancelListener, but for closing a position: it uses POSITION_CLOSE_LOADING
     * and the position_close_error title.
     */
    private final LiveObjectListener closeListener = new LiveObjectListener() {
        @Override
        public void becomeInactive(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject liveObject) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void dataChanged(LiveObject liveObject) {
            stopActions();
            PositionActionResponseTO response = (PositionActionResponseTO) liveObject.getCurrent();
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity())
                    .showMessage(getString(R.string.position_close_error), response.getError());
            }
        }
    };

    /**
     * Dismisses and drops both pending actions. Because the fields are nulled, a second call does
     * nothing.
     */
    private void stopActions() {
        if (positionCloseAction != null) {
            positionCloseAction.dismissConfirmationDialog();
            positionCloseAction = null;
        }
        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The modal progress view can be cancelled by the user. Cancelling fires a
        // CloseFragmentEvent with flags false and true, which the processor below turns into a
        // forwarded close of this fragment.
        dialogHolder = new IndicationModel(getApp(),
            getApp().getVendorFactory().newModalProgressViewHolder(getActivity(),
                    new ModalProgressViewHolder.OnModalProgressCanceledListener() {
                @Override
                public void onModalProgressCanceled() {
                    getPerformer().fireEvent(new CloseFragmentEvent(this, false, true));
                }
            })
        );
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the first chance at an event; only events it does not handle
        // reach the base class.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing removes any confirmation dialogs and the references to both actions.
        stopActions();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The data holder identifies which position to show. getFromResponse picks it out of the
        // current positions response, and the item may come back null.
        PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class);
        SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> sectionedItem =
                dataHolder.getFromResponse(getLiveObject().getPositions());

        PositionTO position = sectionedItem.getItem();
        MiniChartLO miniChartLO = getMiniChartLO();
        // With no matching position, the chart keeps whatever instruments it already had.
        if (position != null ) {
            updateMiniChartLO(miniChartLO, position.getInstrument().getSymbol());
        }
        // Registering does not deliver data that is already present, so an up-to-date chart is
        // pushed through dataChanged at once.
        miniChartLO.addLiveObjectListener(this);
        if (miniChartLO.isUpToDate()) {
            dataChanged(miniChartLO);
        }
    }

    private final UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(PositionCloseRequestedEvent event) {
            // Each close request replaces any earlier action reference. The value returned by
            // execute becomes the handled flag for the event.
            positionCloseAction = new PositionCloseAction(getActivity(), getPerformer(), closeListener,
                event.getPosition(), getApp());
            return positionCloseAction.execute();
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            // The close is re-issued with this fragment's class as the source and a third flag of
            // true, keeping the incoming isClearStack value.
            getPerformer().forwardEvent(PositionDetailsFragment.this,
                    new CloseFragmentEvent(PositionDetailsFragment.class, event.isClearStack(), true));
            return true;
        }

        @Override
        public boolean process(CancelOrderEvent event) {
            cancelOrderAction = new CancelOrderAction(getActivity(), getPerformer(), cancelListener,
                    event.getAccount(), event.getOrder());
            return cancelOrderAction.execute();
        }
    };

    private void updateMiniChartLO(MiniChartLO miniChartLO, String symbol) {
        // Builds a list of one InstrumentTO that carries only the symbol, and sets it as the
        // chart's instrument list.
        ListTO instruments = new ListTO(1);
        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol(symbol);
        instruments.add(instrument);
        miniChartLO.setInstruments(instruments);
    }

    @Override
    public void onStop() {
        // The listener is removed before the base onStop runs, which mirrors onStart, where it is
        // added after super.onStart.
        getMiniChartLO().removeLiveObjectListener(this);
        super.onStop();
    }

    @Override
    protected PositionsLO getLiveObject() {
        return PositionsLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.position_details_fragment;
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_position_details_title;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        // The holders are created in this order for the root view; the last one comes from the
        // vendor factory.
        return new GenericViewHolder[] {
                new DetailsContextViewHolder(getActivity(), root, this),
                new DetailsChartViewHolder(getActivity(), root, this),
                getApp().getVendorFactory().newPositionDetailsViewHolder(getActivity(), root, this)
        };
    }

    /**
     * Registry key shared by every lookup of the details mini chart.
     */
    private static final String DETAILS_MINICHART = "details_minichart";
}
