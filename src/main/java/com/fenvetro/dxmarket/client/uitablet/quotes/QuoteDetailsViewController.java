/*
 * Controller for the tablet quote details screen, showing symbol details and order and position
 * counters for the current instrument. onStart attaches a chart requester to the chart holder; the
 * requester writes request parameters and asks MultiQuoteDetailsLO for an update. onStart also
 * subscribes to the holder and the orders and positions live objects, and pushes the current
 * portfolio when both are up to date. onStop detaches the requester, schedules the parameters for
 * removal, unsubscribes and dismisses pending order dialogs. Events go first to a processor for
 * chart order edits and chart profile changes, then to the base class.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartRequester;
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.util.OrderModifierHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ConfirmChartOrderEditEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class QuoteDetailsViewController extends DetailsViewController {
    private final IndicationManager indicationManager;
    private OrderModifierHelper orderModifierHelper;

    /**
     * Handles a chart order edit and a chart profile change; a false result lets the base class
     * process the event too.
     */
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(ConfirmChartOrderEditEvent confirmChartOrderEditEvent) {
            OrderTO order = confirmChartOrderEditEvent.getOrder();
            long newPrice = confirmChartOrderEditEvent.getPrice();
            // The edit goes through the helper with the app's order editor holder and the new
            // price; the helper's result becomes the handled flag.
            return orderModifierHelper.requestEditOrder(BaseDataHolderHelper.getOrderEditorDataHolder(getApp()), order, newPrice);
        }

        @Override
        public boolean process(DataHolderChangedEvent dataHolderChangedEvent) {
            if (dataHolderChangedEvent.getDataName().equals("chart_profile")) {
                // A profile change pushes orders and positions again, so the counters are
                // recomputed.
                triggerPortfolioUpdate();
            }
            return false;
        }
    };

    public QuoteDetailsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
        orderModifierHelper = new OrderModifierHelper(getContext(), getPerformer());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        // The base class inflates the layout; the cast relies on the root being a ViewGroup.
        ViewGroup layoutRoot = (ViewGroup) super.createViewImpl(inflater);
        LayoutTransition transition = layoutRoot.getLayoutTransition();
        // The transition is present only if the layout animates its changes; appear and disappear
        // then take 150 ms with no start delay.
        if (transition != null) {
            transition.setDuration(LayoutTransition.DISAPPEARING, 150);
            transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
            transition.setDuration(LayoutTransition.APPEARING, 150);
            transition.setStartDelay(LayoutTransition.APPEARING, 0);
        }
        return layoutRoot;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quote_details;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootContainer) {
        return new GenericViewHolder[]{
                new TabletSymbolDetailsViewHolder(getContext(), rootContainer, this),
                new OrdersAndPositionsCounterViewHolder(getContext(), rootContainer, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor runs first, and the base class runs only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onStart() {
        MultiQuoteDetailsLO chartLO = getLiveObject();
        ChartDataHolder holder = (ChartDataHolder) getApp().getSavedDataHolders().get(ChartDataHolder.class);
        // The parameters found by the holder's chart data id are shared with the requester, which
        // changes them on each request.
        SymbolDetailsParamsTO params = getApp().getQuoteDetailsParamsHelper().obtainParamsWithId(holder.getChartDataId());
        holder.getParams().setChartRequester(new SymbolDetailsChartRequester(chartLO, params, indicationManager));
        holder.addListener(this);
        LiveObjectRegistry registry = getApp().getRegistry();
        OrdersLO orders = OrdersLO.getInstance(registry);
        orders.addLiveObjectListener(this);
        PositionsLO positions = PositionsLO.getInstance(registry);
        positions.addLiveObjectListener(this);
        super.onStart();
        // Portfolio data is pushed at once only when both live objects are current; otherwise the
        // counters wait for the live object listeners registered above.
        if (orders.isUpToDate() && positions.isUpToDate()) {
            triggerPortfolioUpdate();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ChartDataHolder holder = (ChartDataHolder) getApp().getSavedDataHolders().get(ChartDataHolder.class);
        // Uses the same chart data id as onStart; the parameters are removed with a delay rather
        // than at once.
        getApp().getQuoteDetailsParamsHelper().removeParamsDelayed(holder.getChartDataId());
        // Clearing the requester stops chart requests from reaching this controller's live object
        // after it stops.
        holder.getParams().setChartRequester(null);
        holder.removeListener(this);
        LiveObjectRegistry registry = getApp().getRegistry();
        OrdersLO orders = OrdersLO.getInstance(registry);
        orders.removeLiveObjectListener(this);
        PositionsLO positions = PositionsLO.getInstance(registry);
        positions.removeLiveObjectListener(this);
        orderModifierHelper.dismissAll();
    }

    @Override
    protected MultiQuoteDetailsLO getLiveObject() {
        return MultiQuoteDetailsLO.getInstance(getApp().getRegistry());
    }

    protected void triggerPortfolioUpdate() {
        // Orders and positions are passed separately, matching the two response types the counter
        // view holder recognizes.
        dataChangedImpl(OrdersLO.getInstance(getApp().getRegistry()).getOrders());
        dataChangedImpl(PositionsLO.getInstance(getApp().getRegistry()).getPositions());
    }

    /**
     * Turns a chart request into a parameter update and a change request on the quote details live
     * object, with on-screen indications.
     */
    private static final class SymbolDetailsChartRequester implements ChartRequester {
        private final MultiQuoteDetailsLO liveObject;
        private final SymbolDetailsParamsTO params;
        private final IndicationManager indicationManager;

        @Override
        public void request(InstrumentTO symbol, ChartRangeEnum range, ChartAggregationPeriodEnum period, ListTO studies) {
            // The empty instrument shows a select-symbol prompt and sends no request.
            if (symbol.equals(InstrumentTO.EMPTY)) {
                indicationManager.showIndication(DefaultIndicationTypes.SELECT_SYMBOL);
            } else {
                indicationManager.hideIndication(DefaultIndicationTypes.SELECT_SYMBOL);
                // the loading indication is shown only when the symbol changes
                boolean requestLoadLabel = !params.getInstrument().getSymbol().equalsIgnoreCase(symbol.getSymbol());
                // requestLoadLabel is computed before the instrument is replaced; afterwards the
                // comparison would always find the same symbol.
                params.setInstrument(symbol);
                params.setRange(range);
                params.setPeriod(period);
                params.setStudies(studies);
                liveObject.requestChange(liveObject.newChangeRequest());
                // For example, switching from one symbol to another while the live object is not
                // yet up to date shows the loading indication. Changing only the range on the same
                // symbol shows none.
                if (!liveObject.isUpToDate() && requestLoadLabel) {
                    indicationManager.showDefaultIndication();
                }
            }
        }

        private SymbolDetailsChartRequester(MultiQuoteDetailsLO liveObject, SymbolDetailsParamsTO params, IndicationManager indicationManager) {
            this.liveObject = liveObject;
            this.params = params;
            this.indicationManager = indicationManager;
        }
    }
}
