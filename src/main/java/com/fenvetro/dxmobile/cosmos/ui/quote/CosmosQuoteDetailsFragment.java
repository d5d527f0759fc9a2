/*
 * Shows quote details for the instrument held by the shared chart data holder and adds favourites
 * trading data, order cancelling and position closing to the generic quote details screen. The
 * fragment registers itself on the favourites trading live object in onResume and removes itself
 * in onPause. Its dataChangedImpl feeds the parent the quote details for this chart's id, then the
 * favourites item that matches the chart symbol. Close and cancel events go through the processor,
 * which builds an action whose listener drives the loading indication in dialogHolder and reports
 * errors. Before the full screen chart starts, the chart and my-trading holders are shared, and a
 * trading result from it starts a trade.
 */
package com.fenvetro.dxmobile.cosmos.ui.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.QuoteDetailsFragment;
import com.fenvetro.dxmobile.cosmos.CosmosFullScreenChartActivity;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.cosmos.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmobile.cosmos.ui.position.details.action.PositionCloseAction;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosQuoteDetailsFragment extends QuoteDetailsFragment {
    /**
     * Holds the cancel action that is in progress so stopActions can dismiss its confirmation
     * dialog; it is null when no cancel is pending, and positionCloseAction follows the same rule.
     */
    private CancelOrderAction cancelOrderAction;
    private PositionCloseAction positionCloseAction;
    /**
     * Created in onCreate; both listeners dereference it, so their callbacks depend on onCreate
     * having run.
     */
    private IndicationModel dialogHolder;

    /*              Cancel order & position               */
    private LiveObjectListener cancelListener = new LiveObjectListener() {
        // The cancel-loading indication is shown while the cancel request is not up to date and
        // hidden once it becomes up to date or inactive.
        @Override
        public void becomeInactive(LiveObject lo) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            dialogHolder.show(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject lo) {
            dialogHolder.hide(DefaultIndicationTypes.ORDER_CANCEL_LOADING);
        }

        @Override
        public void dataChanged(LiveObject lo) {
            // Pending confirmation dialogs of both actions are dismissed and the references
            // cleared before the result is inspected, so the next event builds a fresh action.
            stopActions();

            // An empty error string shows nothing; any other text is shown under the order cancel
            // error title.
            AbstractOrderEditorResponseTO response = (OrderIssueResponseTO) lo.getCurrent();
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity()).showMessage(
                        getString(StringResourceIds.order_cancel_error), response.getError());
            }
        }
    };
    /**
     * Mirrors cancelListener, but with the position-close loading indication and the position
     * close error title.
     */
    private LiveObjectListener closeListener = new LiveObjectListener() {

        @Override
        public void becomeInactive(LiveObject lo) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            dialogHolder.show(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void becomeUpToDate(LiveObject lo) {
            dialogHolder.hide(DefaultIndicationTypes.POSITION_CLOSE_LOADING);
        }

        @Override
        public void dataChanged(LiveObject lo) {
            stopActions();
            PositionActionResponseTO response = (PositionActionResponseTO) lo.getCurrent();
            if (!response.getError().isEmpty()) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getActivity()).showMessage(
                        getString(StringResourceIds.position_close_error), response.getError());
            }
        }
    };

    /**
     * Only these two events are handled here; each call replaces the stored action and returns the
     * result of execute, which onEvent uses to decide whether the parent still gets the event.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(PositionCloseRequestedEvent event) {
            positionCloseAction = new PositionCloseAction(getActivity(), getPerformer(), closeListener, event
                    .getPosition(), getApp());
            return positionCloseAction.execute();
        }

        @Override
        public boolean process(CancelOrderEvent event) {
            cancelOrderAction = new CancelOrderAction(getActivity(), getPerformer(), cancelListener,
                    event.getAccount(), event.getOrder());
            return cancelOrderAction.execute();
        }
    };

    /**
     * Resolved from the shared provider on every call rather than cached in a field.
     */
    private ChartDataHolder getChartData() {
        return DataHolderProvider.factory.getChartDataHolder((MarketsApplication) getApp());
    }

    /**
     * When the new design flag is on, a change is requested on the favourites live object first.
     * The item for the chart symbol is handed straight to the parent only when it is not EMPTY, so
     * an instrument absent from favourites leaves the parent unchanged. super is called because
     * this class's override would drop an item that is neither of its two handled types.
     */
    private void invokeDataChangedIfRequired() {
        TradingLO tradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES);
        MarketsApplication app = (MarketsApplication) getApp();
        if (DataHolderProvider.factory.getPropertiesDataHolder(app).isNewDesignEnabled()) {
            tradingLO.requestChange(tradingLO.newChangeRequest(), true);
        }
        TradingInstrumentItemTO tradingItem =
                CosmosUtils.resolveMyTradingItem(tradingLO, getChartData().getParams().getInstrument().getSymbol());
        if (!TradingInstrumentItemTO.EMPTY.equals(tradingItem)) {
            super.dataChangedImpl(tradingItem);
        }
    }

    // ==============================================================================================================
    // ==================================================  LifeCycle  ===============================================
    @Override
    public String getTitle() {
        ChartDataHolder chartData = getChartData();
        // Gives an empty title when no chart data holder is available; otherwise the title is the
        // instrument symbol.
        return chartData == null ? "" : chartData.getParams().getInstrument().getSymbol();
    }

    @Override
    protected boolean checkShowTips() {
        return false;
    }

    @Override
    protected int getActionBarTitleId() {
        // Zero is returned as the title id; onResume sets the activity title from getTitle
        // instead.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The fullscreen chart returns 102 or 103 when the user asks to trade from it
        if (resultCode == 102 || resultCode == 103) {
            // For example, 102 passes true as the last argument and 103 passes false; any other
            // result code fires no event.
            getPerformer().fireEvent(new StartTradeEvent(this, getChartData().getParams().getInstrument(),
                    resultCode == 102));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The modal progress view reports back through a listener bound to this fragment's
        // performer.
        dialogHolder = new IndicationModel(getApp(), getApp().getVendorFactory().newModalProgressViewHolder(
                getActivity(), new ModalProgressViewHolder.DefaultPerformerListener(getPerformer())));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the first chance; the parent sees the event only when the
        // processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a paused fragment stops receiving favourites
        // updates.
        MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES)
                .removeLiveObjectListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TradingLO tradingLO = MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.FAVORITES);
        tradingLO.addLiveObjectListener(this);
        // Data that is already up to date is shown at once; otherwise the screen waits for the
        // listener callback.
        if (tradingLO.isUpToDate()) {
            dataChangedImpl(tradingLO.getCurrent());
        }
        // The activity is null while the fragment is detached, so the title is only set when it
        // exists.
        if (getActivity() != null) {
            getActivity().setTitle(getTitle());
        }
    }

    @Override
    protected void startFullscreenChartActivity(Context context) {
        // Both holders are shared before the launch so the full screen activity can pick them up;
        // its result comes back through onActivityResult.
        getApp().addSharedHolder(DataHolderProvider.factory.getChartDataHolder((MarketsApplication) getApp()));
        getApp().addSharedHolder(DataHolderProvider.factory.getMyTradingDataHolder(getApp()));
        startActivityForResult(new Intent(context, CosmosFullScreenChartActivity.class), 0);
    }

    /**
     * Dismisses the confirmation dialog of each pending action and clears it; it does nothing when
     * neither action exists.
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
    protected void dataChangedImpl(Object data) {
        // A quote details response gives the parent the details for this chart's data id from the
        // live object rather than the raw response. A trading instruments response only
        // re-resolves the favourites item, and any other type is ignored.
        if (data instanceof MultiQuoteDetailsResponseTO) {
            super.dataChangedImpl(getLiveObject().getQuoteDetails(getChartData().getChartDataId()));
            invokeDataChangedIfRequired();
        } else if (data instanceof TradingInstrumentsResponse) {
            invokeDataChangedIfRequired();
        }
    }
}
