/*
 * Shows a list of orders grouped into account sections, optionally narrowed to one status filter,
 * and turns user gestures into UI events. Taps become OrderListClickedEvent objects that pick
 * their handler through the processor, and long presses on editable orders open a menu with edit
 * and cancel items. When an item is chosen, the order is looked up again by id in the adapter's
 * current data, and its account section is read from there. The chosen order and its account are
 * then fired as an EditOrderEvent or CancelOrderEvent through the performer.
 */
package com.fenvetro.dxmarket.client.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Order list page
 */
public class OrdersPage extends GenericListView<OrderTO> implements FilterHolder {

    /**
     * Status tabs for the order list, each holding the string resource for its tab title; ALL
     * carries 0 instead of a resource id.
     */
    public enum OrderFilterEnum {

        ALL(0),
        CANCELLED(R.string.order_tab_cancelled),
        WORKING(R.string.order_tab_working),
        FILLED(R.string.order_tab_filled);

        OrderFilterEnum(int textId) {
            this.textId = textId;
        }

        /**
         * Maps the page index that the vendor's order view helper gives for the order's status
         * onto a tab: 2 gives FILLED, 1 WORKING, 0 CANCELLED, and any other value such as 3 or -1
         * falls back to ALL.
         */
        public static OrderFilterEnum fromOrder(DXMarketApplication app, OrderTO order) {
            switch (app.getVendorFactory().getOrderViewHelper().getPageForOrderStatus(order.getStatus())) {
                case 2:
                    return FILLED;
                case 1:
                    return WORKING;
                case 0:
                    return CANCELLED;
                default:
                    return ALL;
            }
        }

        public int getTextId() {
            return textId;
        }

        private int textId;
    }

    private final OrderFilterEnum filter;

    public OrdersPage(Context context, AttributeSet attrs) {
        this(context, attrs, OrderFilterEnum.ALL);
    }

    public OrdersPage(Context context, AttributeSet attrs, OrderFilterEnum filter) {
        super(context, attrs);
        this.filter = filter;
        // Only the ALL and WORKING pages register for a context menu, so long presses on cancelled
        // or filled pages open nothing.
        if (filter == OrderFilterEnum.ALL || filter == OrderFilterEnum.WORKING) {
            requestContextMenuRegistration();
        }
    }


    public OrderFilterEnum getFilter() {
        return filter;
    }

    @Override
    public GenericListAdapter<OrderTO> newAdapter(int viewType) {
        return new OrderListAdapter(getContext(), viewType, this, this);
    }

    @Override
    protected UIListClickedEvent<OrderTO> newUIListClickedEvent(OrderTO order, int position) {
        return new OrderListClickedEvent(this, order);
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "account_header";
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "orders_list_item";
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) getContextMenuInfo();
        // The order is taken by the pressed position when the menu opens and is captured by both
        // click listeners below.
        final OrderTO order = ((OrderListAdapter) getAdapter()).getItem(adapterInfo.position);
        // Non-editable orders return before anything is added, leaving the menu empty with no
        // header.
        if (!order.isEditable()) {
            return;
        }

        // A positive size means buy, and zero or negative means sell; for size -5 the header shows
        // the sell label followed by the formatted absolute size 5.
        int direction = order.getSize() > 0 ? R.string.buy_capital : R.string.sell_capital;
        menu.setHeaderTitle(order.getInstrument().getSymbol() + " "
                + OrderUtils.getNameForType(getContext(), order) + " "
                + getResources().getString(direction) + " "
                + order.formatSize(LongDecimal.abs(order.getSize())));

        // 274: edit order menu item id
        MenuItem item = menu.add(0, 274, 0, R.string.edit_order);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The adapter is read again at click time, and the order is found by id rather
                // than by the captured position. If the list was refreshed or reordered while the
                // menu was open, the edit still targets the same order and sends the copy now in
                // the data set.
                GenericListAdapter<OrderTO> adapter = (OrderListAdapter) getAdapter();
                int orderIndex = findOrderIndexByPosition(adapter, order);
                if (orderIndex >= 0) {
                    int section = adapter.getSectionForPosition(orderIndex);
                    // The section object for the row is cast to AccountTO, so this page's sections
                    // must be accounts.
                    AccountTO accountTO = (AccountTO) adapter.getSections()[section];
                    OrderTO orderInDataSet = adapter.getItem(orderIndex);
                    getPerformer().fireEvent(new EditOrderEvent(item, accountTO, orderInDataSet));
                } else {
                    // The order id is no longer in the list, so the user gets a message instead of
                    // an edit event.
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                            .showMessage(R.string.cant_edit_order_menu);
                }
                return true;
            }
        });

        // 272: cancel order menu item id
        item = menu.add(0, 272, 0, R.string.cancel_order);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                GenericListAdapter<OrderTO> adapter = (OrderListAdapter) getAdapter();
                int orderIndex = findOrderIndexByPosition(adapter, order);
                // The same lookup as for edit: position to section to account, with the data set's
                // copy of the order sent in the cancel event.
                if (orderIndex >= 0) {
                    int section = adapter.getSectionForPosition(orderIndex);
                    AccountTO accountTO = (AccountTO) adapter.getSections()[section];
                    OrderTO orderInDataSet = adapter.getItem(orderIndex);
                    getPerformer().fireEvent(new CancelOrderEvent(item, accountTO, orderInDataSet));
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                            .showMessage(R.string.cant_cancel_order_menu);
                }
                return true;
            }
        });
    }

    /**
     * Despite its name, this does a linear scan that matches on order id, returning the first
     * index whose id equals the given one, or -1 if none does. The id of each list item is the
     * receiver of equals, so list items must have non-null ids.
     */
    private int findOrderIndexByPosition(GenericListAdapter<OrderTO> adapter, OrderTO orderTO) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getOrderId().equals(orderTO.getOrderId())) {
                return i;
            }
        }
        return -1;
    }

    public static class OrderListClickedEvent extends UIListClickedEvent<OrderTO> {

        public OrderListClickedEvent(Object source, OrderTO item) {
            super(source, item);
        }

        /**
         * Double dispatch, so the processor's overload for this event type is the one that runs.
         */
        @Override
        public boolean processBy(UIEventProcessor processor) {
            return processor.process(this);
        }
    }
}
