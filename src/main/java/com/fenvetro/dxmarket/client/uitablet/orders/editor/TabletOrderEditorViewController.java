/*
 * Tablet order editor controller that keeps a mini chart on the symbol of the order being edited.
 * onStart runs the base start, then adds a listener to the order editor model's live object. It
 * sets the model's current symbol on the mini chart live object, subscribes this controller to it,
 * and calls dataChanged by hand when that object is already up to date. Whenever the editor live
 * object becomes not up to date, the listener reads the symbol from its last request and repoints
 * the mini chart. onStop removes both listeners before the base stop.
 */
package com.fenvetro.dxmarket.client.uitablet.orders.editor;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorViewController;
import com.fenvetro.dxmarket.client.uitablet.quotes.TabletSymbolDetailsViewHolder;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class TabletOrderEditorViewController extends OrderEditorViewController {

    /**
     * Registry key used by getMiniChartLO, so onStart and onStop both fetch the mini chart live
     * object under the same name.
     */
    private static final String ORDER_EDITOR_MINI_CHART = "OrderEditorMiniChart";

    public TabletOrderEditorViewController(Context context) {
        super(context);
    }

    /**
     * Puts view handlers for popup content of the dialog.
     */
    @Override
    protected GenericViewHolder[] newViewHolders(View popupContent) {
        // Two holders share the popup content: the vendor's order preferences holder first, then
        // the tablet symbol details holder.
        return new GenericViewHolder[] {
                getApp().getVendorFactory().newOrderPreferencesViewHolder(getContext(), popupContent, this),
                new TabletSymbolDetailsViewHolder(getContext(), popupContent, this)
        };
    }

    private MiniChartLO getMiniChartLO() {
        return MiniChartLO.getInstance(getApp().getRegistry(), ORDER_EDITOR_MINI_CHART);
    }

    private void updateMiniChartLO(MiniChartLO miniChartLO, String symbol) {
        // setInstruments takes a list, so the single symbol is wrapped in a new one-element ListTO
        // on every call.
        ListTO to = new ListTO(1);
        InstrumentTO instrumentTO = new InstrumentTO();
        instrumentTO.setSymbol(symbol);
        to.add(instrumentTO);
        miniChartLO.setInstruments(to);
    }


    /**
     * Listens to changes of order editor parameters.
     */
    private final LiveObjectListener mMiniChartUpdater = new SimpleLiveObjectListener() {

        @Override
        public void becomeNotUpToDate(LiveObject liveObject) {
            // Casts the last request to OrderEditorRequest and takes the symbol from its
            // parameters. The chart follows the newly requested symbol as soon as the editor goes
            // stale, before its new data arrives.
            OrderEditorRequest request = (OrderEditorRequest)liveObject.getLastRequest();
            final String symbol = request.getParameters().getSymbol();
            TabletOrderEditorViewController.this.updateMiniChartLO(getMiniChartLO(), symbol);
        }

        // Left empty: only the not-up-to-date transition moves the chart.
        @Override
        public void dataChanged(LiveObject liveObject) {
        }

    };

    @Override
    public void onStart() {
        super.onStart();
        final OrderEditorModel dataModel = BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel();
        dataModel.getLiveObject().addLiveObjectListener(mMiniChartUpdater);
        MiniChartLO miniChartLO = this.getMiniChartLO();

        // Set the current symbol on the mini chart LO before starting to listen to it.
        updateMiniChartLO(miniChartLO, dataModel.getParameters().getSymbol());

        // Start mini chart LO to update mini chart accordingly.
        miniChartLO.addLiveObjectListener(this);

        // When mini chart LO is already up to date, update the mini chart explicitly.
        if (miniChartLO.isUpToDate()) {
            // Calls this controller's own dataChanged, the same method the mini chart live object
            // invokes on it as a listener.
            this.dataChanged(miniChartLO);
        }

    }

    @Override
    public void onStop() {
        OrderEditorModel orderEditorModel = BaseDataHolderHelper.getOrderEditorDataHolder(getApp()).getModel();
        orderEditorModel.getLiveObject().removeLiveObjectListener(mMiniChartUpdater);
        // Teardown mirrors onStart in reverse: both listeners are removed first, then the base
        // stop runs last.
        getMiniChartLO().removeLiveObjectListener(this);
        super.onStop();
    }
}
