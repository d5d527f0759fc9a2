/*
 * Order details screen built on the orders live object. It creates three view holders that all
 * share the same root view: the vendor's details view, the mini chart and the context view.
 * Between onStart and onStop it subscribes to a mini chart live object, pointed at the selected
 * order's instrument. Editable orders get an edit menu item that fires EditOrderEvent. A
 * CancelOrderEvent starts a CancelOrderAction, whose live object listener drives a modal progress
 * indication and reports errors.
 */
package com.fenvetro.dxmarket.client.ui.order.details;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.GenericDetailsFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.order.action.CancelOrderAction;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class OrderDetailsFragment extends GenericDetailsFragment {

    /**
     * Registry key that gives this screen its own mini chart live object instance.
     */
    private static final String DETAILS_MINICHART = "details_minichart";

    /**
     * Set while a cancel is pending. stopAction dismisses its confirmation dialog and sets it back
     * to null.
     */
    private CancelOrderAction cancelOrderAction;
    private IndicationModel dialogHolder;

    /**
     * Passed to CancelOrderAction. Its lifecycle callbacks show or hide the cancel progress
     * indication held by dialogHolder.
     */
    private LiveObjectListener cancelListener = new LiveObjectListener() {

        @Override
        public void dataChanged(LiveObject liveObject) {
            // Ends the action first, then shows the error text only when the response carries a
            // non-empty error.
            stopAction();
            OrderIssueResponseTO orderResponse = (OrderIssueResponseTO) liveObject.getCurrent();
            if (!orderResponse.getError().isEmpty()) {
                getApp().getVendorFactory()
                        .newDefaultMessageDisplayer(getActivity())
                        .showMessage(getString(R.string.order_cancel_error), orderResponse.getError());
            }
        }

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
    };

    /**
     * Handles only CancelOrderEvent. Any other event returns false here and falls through to the
     * superclass in onEvent.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(CancelOrderEvent event) {
            cancelOrderAction = new CancelOrderAction(getActivity(),
                    getPerformer(),
                    cancelListener,
                    event.getAccount(),
                    event.getOrder());
            // Returning the action's result tells onEvent whether the event was consumed.
            return cancelOrderAction.execute();
        }

    };

    private MiniChartLO getMiniChartLO() {
        return MiniChartLO.getInstance(getApp().getRegistry(), DETAILS_MINICHART);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_details_fragment;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        return new GenericViewHolder[]{
            getApp().getVendorFactory().newOrderDetailsViewHolder(getActivity(), root, this),
            new DetailsChartViewHolder(getActivity(), root, this),
            new DetailsContextViewHolder(getActivity(), root, this),
        };
    }

    @Override
    protected OrdersLO getLiveObject() {
        return OrdersLO.getInstance(getApp().getRegistry());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.ab_order_details_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cancel listener uses dialogHolder, so cancel callbacks depend on onCreate having run
        // first.
        dialogHolder = new IndicationModel(getApp(), getApp().getVendorFactory().newModalProgressViewHolder(getActivity(), new ModalProgressViewHolder.DefaultPerformerListener(getPerformer())));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets first chance, and the superclass sees the event only when it is
        // not consumed here.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class);
        // Resolves the order before checking the item id, using the orders live object's current
        // value.
        SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> order = dataHolder.getFromResponse((OrdersResponseTO) getLiveObject().getCurrent());
        // id of the "edit order" menu item
        if (item.getItemId() == 274) {
            // Sends the account section and the order found in the response to the edit flow.
            getPerformer().fireEvent(new EditOrderEvent(this, order.getSection(), order.getItem()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen dismisses any pending cancel confirmation and drops the action.
        stopAction();
    }

    private void stopAction() {
        if (cancelOrderAction != null) {
            cancelOrderAction.dismissConfirmationDialog();
            cancelOrderAction = null;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        OrderDetailsDataHolder holder = getDataHolder(OrderDetailsDataHolder.class);
        // The item is null when the selected id is not in the current orders response, and then no
        // edit entry is added.
        SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> item = holder.getFromResponse((OrdersResponseTO) getLiveObject().getCurrent());
        if (item.getItem() != null && item.getItem().isEditable()) {
            // This id must match the one checked in onOptionsItemSelected.
            MenuItem menuItem = menu.add(Menu.NONE, 274, Menu.NONE, R.string.edit_order)
                    .setIcon(R.drawable.ic_menu_order_edit);

            // Pinning the item to the action bar is done only when the host activity is an
            // ActionBarActivity.
            if (getActivity() instanceof ActionBarActivity) {
                ((ActionBarActivity) getActivity()).getActionBarHelper().setShowAsAction(menuItem,
                        ActionBarHelper.ShowAsAction.ALWAYS);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onStart() {
        super.onStart();
        OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class);
        SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> orderResponse = dataHolder.getFromResponse(getLiveObject().getOrders());
        OrderTO order = orderResponse.getItem();

        MiniChartLO miniChartLO = getMiniChartLO();
        // When the order cannot be found, the mini chart live object keeps whatever instruments it
        // last had.
        if (order != null) {
            updateMiniChartLO(miniChartLO, order.getInstrument().getSymbol());
        }
        // Registers this fragment, then pushes the current data right away if it is already up to
        // date, so the holders fill without waiting for the next change.
        miniChartLO.addLiveObjectListener(this);
        if (miniChartLO.isUpToDate()) {
            dataChanged(miniChartLO);
        }

    }

    @Override
    public void onStop() {
        MiniChartLO miniChartLO = getMiniChartLO();
        // Unregisters the listener added in onStart, so no updates reach this fragment while it is
        // stopped.
        miniChartLO.removeLiveObjectListener(this);
        super.onStop();
    }

    private void updateMiniChartLO(MiniChartLO miniChartLO, String symbol) {
        // Builds a one-element list holding an instrument with only its symbol set; for example,
        // symbol "ABC" yields a single InstrumentTO with symbol "ABC".
        ListTO instruments = new ListTO(1);
        InstrumentTO instrument = new InstrumentTO();
        instrument.setSymbol(symbol);
        instruments.add(instrument);
        miniChartLO.setInstruments(instruments);
    }
}
