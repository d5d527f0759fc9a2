/*
 * Shows orders on a tablet as a list grouped into one section per account, and builds a long-press
 * menu for each row with edit and cancel entries. Both entries look up the row's account section
 * and fire an EditOrderEvent or CancelOrderEvent through the performer. A row click becomes an
 * OrdersPage.OrderListClickedEvent that carries only the order. The inner adapter gets its rows
 * from OrdersLO through a sectioned helper. It rebuilds them when the order-details or orders data
 * holders report a change to a property it watches.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.data.EmptyListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.order.FilterHolder;
import com.fenvetro.dxmarket.client.ui.order.OrderListAdapter;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.uitablet.data.orders.OrdersDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListView;
import com.fenvetro.dxmarket.client.uitablet.generic.table.SectionedListAdapterHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.ArrayList;
import java.util.List;

/**
 * View for OrdersListController
 */

public class OrderTabletListView extends GenericTabletListView<OrderTO> implements FilterHolder {

    public OrderTabletListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Asks the base view to register for context menus, which is what lets the long-press menu
        // below be built.
        requestContextMenuRegistration();
    }

    @Override
    public OrdersPage.OrderFilterEnum getFilter() {
        // The tablet list is never narrowed by a filter: every order in the live object is shown,
        // and grouping comes only from the account sections.
        return OrdersPage.OrderFilterEnum.ALL;
    }

    @Override
    public GenericListAdapter<OrderTO> newAdapter(int hideFlag) {
        // The view passes itself twice, as the performer that receives the adapter's events and as
        // the filter holder, so the adapter always sees the ALL filter.
        return new AdapterImpl(getContext(), hideFlag, this, this);
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) getContextMenuInfo();
        // info.position is the adapter position of the long-pressed row; sectioned positions are
        // mapped back to an account further down.
        OrderTO order = ((OrderListAdapter) getAdapter()).getItem(info.position);

        // The sign of the size picks the side: a positive size gives the buy title, and zero or a
        // negative size gives the sell title. For example, a size of -5 yields the sell title
        // followed by 5, because the amount is printed through LongDecimal.abs.
        int title = order.getSize() > 0 ? R.string.buy_capital : R.string.sell_capital;
        menu.setHeaderTitle(order.getInstrument().getSymbol()
                + " "
                + OrderUtils.getNameForType(getContext(), order)
                + " "
                + getResources().getString(title)
                + " "
                + LongDecimal.toString(LongDecimal.abs(order.getSize())));

        menu.add(Menu.NONE, 274, Menu.NONE, R.string.edit_order)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        GenericListAdapter<OrderTO> adapter =
                                (OrderListAdapter) getAdapter();
                        AdapterView.AdapterContextMenuInfo info =
                                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                        // The position is read from the clicked item's own menu info when the
                        // click happens, and is turned into a section index into getSections().
                        // The cast to AccountTO holds because the helper builds sections from the
                        // orders' account list.
                        int section = adapter.getSectionForPosition(info.position);
                        AccountTO account = (AccountTO) adapter.getSections()[section];
                        getPerformer().fireEvent(new EditOrderEvent(item, account, adapter.getItem(info.position)));
                        return true;
                    }
                });

        menu.add(Menu.NONE, 272, Menu.NONE, R.string.cancel_order)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        GenericListAdapter<OrderTO> adapter =
                                (OrderListAdapter) getAdapter();
                        AdapterView.AdapterContextMenuInfo info =
                                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                        // Same section lookup as in the edit entry, so the cancel event also
                        // carries the account together with the order.
                        int section = adapter.getSectionForPosition(info.position);
                        AccountTO account = (AccountTO) adapter.getSections()[section];
                        getPerformer().fireEvent(new CancelOrderEvent(item, account, adapter.getItem(info.position)));
                        return true;
                    }
                });
    }

    @Override
    protected GenericListView.UIListClickedEvent<OrderTO> newUIListClickedEvent(OrderTO item, int position) {
        // The event holds just the clicked order; the widget's processor reads its order id to
        // pick the order shown in details.
        return new OrdersPage.OrderListClickedEvent(this, item);
    }

    private class AdapterImpl extends OrderListAdapter implements UIEventListener {

        /**
         * Stays null until OrderDetailsDataHolder can be found. Once it is set, it also marks that
         * the listeners have already been added, so they are added only once.
         */
        private OrderDetailsDataHolder holder;

        /**
         * Adapts OrdersLO to the generic sectioned list: the sections are a copy of the orders'
         * account list, the rows come from the orders ListTO, and both data holders are fetched
         * through this adapter.
         */
        private SectionedListAdapterHelper<AccountTO, OrderTO, OrdersLO> helper =
                new SectionedListAdapterHelper<AccountTO, OrderTO, OrdersLO>() {
                    @Override
                    protected DataHolder getDetailsDataHolder() {
                        return AdapterImpl.this.getDataHolder(OrderDetailsDataHolder.class);
                    }

                    @Override
                    protected SectionedListDataHolder<AccountTO> getListDataHolder() {
                        return (SectionedListDataHolder<AccountTO>) AdapterImpl.this.getDataHolder(OrdersDataHolder.class);
                    }

                    @Override
                    protected List<AccountTO> getSections(OrdersLO liveObject) {
                        return new ArrayList<AccountTO>(liveObject.getOrders().getAccounts());
                    }

                    @Override
                    protected ListTO getListOfObjectList(OrdersLO liveObject) {
                        return liveObject.getOrders().getOrders();
                    }

                    @Override
                    protected void dataChanged() {
                        AdapterImpl.this.notifyDataSetChangedInternal(AdapterImpl.this.getLiveObject());
                    }

                    @Override
                    public boolean onEvent(UIEvent event) {
                        // The helper's base handling runs first. A rebuild then follows only for
                        // section selection, selected order id or waiting changes, and in every
                        // case the method returns false.
                        super.onEvent(event);

                        if (event instanceof DataHolderChangedEvent) {
                            String dataName = ((DataHolderChangedEvent) event).getDataName();
                            if (dataName.equals("selected_section")
                                    || "selected_order_id_property".equals(dataName)
                                    || "waiting".equals(dataName)) {
                                AdapterImpl.this.notifyDataSetChangedInternal(AdapterImpl.this.getLiveObject());
                            }
                        }
                        return false;
                    }
                };

        public AdapterImpl(Context context, int hideFlag, UIEventListener performer, FilterHolder filterHolder) {
            super(context, hideFlag, performer, filterHolder);
        }

        @Override
        protected ListDataContainer<OrderTO> getNewData(LiveObject object) {
            // While the details holder is missing, each call returns an empty container and tries
            // again next time. The first call that finds it adds this adapter as a listener on
            // both the details holder and the orders holder.
            if (holder == null) {
                holder = getDataHolder(OrderDetailsDataHolder.class);
                if (holder == null)
                    return new EmptyListDataContainer<OrderTO>();

                holder.addListener(this);
                getDataHolder(OrdersDataHolder.class).addListener(this);
            }

            // The live object is cast to OrdersLO, so this adapter only works with that live
            // object type.
            return helper.getNewData((OrdersLO) object);
        }

        @Override
        protected GenericViewHolder<? extends OrderTO> newViewHolder(Context context, View view, UIEventListener performer) {
            return new OrderTabletListItemViewHolder(context, view, performer);
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // These three property names trigger a full rebuild from the current live object; any
            // other event is ignored here.
            if (event instanceof DataHolderChangedEvent) {
                String dataName = ((DataHolderChangedEvent) event).getDataName();
                if (dataName.equals("selected_order_id_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (dataName.equals("list_detials_screen_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (dataName.equals("columns_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                }
            }
            return false;
        }
    }
}
