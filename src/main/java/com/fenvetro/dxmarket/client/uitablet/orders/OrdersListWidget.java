/*
 * Pairs the tablet orders list with an order details panel and sets the widget's icon and title.
 * The sibling event processor turns row clicks into a selected order id in OrderDetailsDataHolder,
 * opens or closes details, and asks for the action bar to be redrawn. The title uses the order
 * that OrdersLO holds for the selected id, and each section is labelled with its account code.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.OrdersLO;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.SiblingUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.OrdersPage;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.uitablet.data.orders.OrdersDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.SectionedListWidget;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.event.InvalidateWidgetActionBar;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * ListWidget for OrdersListController
 * Consists of OrdersListController and OrderDetailsViewController
 */

public class OrdersListWidget extends SectionedListWidget<AccountTO, OrderTO> {

    /**
     * Handles events coming from the sibling list and details controllers; it is installed in the
     * constructor.
     */
    private SiblingUIEventProcessor mProcessor = new SiblingUIEventProcessor() {

        @Override
        public boolean process(OrdersPage.OrderListClickedEvent event) {
            boolean hasChanged = OrdersListWidget.this.getDataHolders().getHolder(OrderDetailsDataHolder.class).
                    setOrderId(event.getItemClicked().getOrderId());

            // Clicking the order already selected while details are open closes them. A different
            // order opens details and redraws the action bar. The same order with details closed
            // only reopens them.
            if (!hasChanged && OrdersListWidget.this.getListDataHolder().isDetailsOpened()) {
                OrdersListWidget.this.closeDetails();
            } else {
                OrdersListWidget.this.openDetails();
            }

            if (hasChanged) {
                OrdersListWidget.this.getPerformer().fireEvent(new InvalidateWidgetActionBar(OrdersListWidget.this, true));
            }
            return true;
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only changes to the selected order's title are handled; any other data change
            // returns false.
            if (!"selected_order_title_property".equals(event.getDataName()))
                return false;

            OrdersListWidget.this.getPerformer().fireEvent(new InvalidateWidgetActionBar(OrdersListWidget.this, true));

            return true;
        }
    };

    public OrdersListWidget(Context context, String name, int layout, int hideFlag) {
        super(context, name, layout, hideFlag);

        setHelperEventProcessor(mProcessor);
    }

    @Override
    public Drawable getIcon() {
        return getContext().getResources().getDrawable(R.drawable.ic_orders);
    }

    @Override
    protected String getName() {
        // The title is rebuilt on each call from the order currently selected in the details
        // holder.
        OrderTO order = OrdersLO.getInstance(getApp().getRegistry()).getOrderTO(getDetailsDataHolder().getOrderId());
        return OrderUtils.getWidgetTitle(getContext(), order);
    }

    @Override
    protected ViewController newDetailsController() {
        return new OrderDetailsViewController(getContext());
    }

    @Override
    protected GenericTabletListController<OrderTO> newListController() {
        return new OrdersListController(getContext());
    }

    @Override
    protected OrderDetailsDataHolder getDetailsDataHolder() {
        return getDataHolders().getHolder(OrderDetailsDataHolder.class);
    }

    @Override
    protected SectionedListDataHolder<AccountTO> getListDataHolder() {
        return getDataHolders().getHolder(OrdersDataHolder.class);
    }

    @Override
    protected String getSectionName(AccountTO section) {
        // Sections are labelled with the account code alone.
        return section.getAccountCode();
    }
}
