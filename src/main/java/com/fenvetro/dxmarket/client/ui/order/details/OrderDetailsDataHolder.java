/*
 * Holds the order the user selected for the details screen, namely its id and title. It persists
 * both in a Bundle and announces changes under the property keys below. It also resolves the
 * selected order and its account from an orders response, using SectionedResponseHelper with a
 * condition that compares order ids. Setters report whether the value actually changed and notify
 * listeners only in that case.
 */
package com.fenvetro.dxmarket.client.ui.order.details;

import android.os.Bundle;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.client.util.ValueWrapper;

public class OrderDetailsDataHolder extends ActionDataHolder {

    /**
     * These keys serve both as Bundle keys in save and restore and as property names passed to
     * dataChanged.
     */
    public static final String SELECTED_ORDER_ID_PROPERTY = "selected_order_id_property";
    public static final String SELECTED_ORDER_TITLE_PROPERTY = "selected_order_title_property";

    /**
     * Both wrappers start holding an empty string, not null.
     */
    private ValueWrapper<String> orderIdWrapper = new ValueWrapper<>("");
    private ValueWrapper<String> orderTitleWrapper = new ValueWrapper<>("");

    public OrderDetailsDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        orderIdWrapper.setEmpty();
        orderTitleWrapper.setEmpty();
        // Only the id property is announced on clear, even though the title is emptied too.
        dataChanged(SELECTED_ORDER_ID_PROPERTY);
    }

    public SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> getFromResponse(OrdersResponseTO response) {
        return SectionedResponseHelper.getSectionedItem(response.getAccounts(), response.getOrders(), new SectionedResponseHelper.Condition<AccountTO, OrderTO>() {
            @Override
            public boolean satisfiedBy(AccountTO section, OrderTO item) {
                // The current selection is read on every check, so the lookup always uses the id
                // held at that moment.
                return item.getOrderId().equals(getOrderId());
            }
        });
    }

    public String getOrderId() {
        return orderIdWrapper.getValue();
    }

    public String getOrderTitle() {
        return orderTitleWrapper.getValue();
    }

    @Override
    public void restore(Bundle bundle) {
        super.restore(bundle);
        // Restoring sets the wrappers without calling dataChanged, unlike the setters.
        orderIdWrapper.updateValue(bundle.getString(SELECTED_ORDER_ID_PROPERTY));
        orderTitleWrapper.updateValue(bundle.getString(SELECTED_ORDER_TITLE_PROPERTY));
    }

    @Override
    public Bundle save() {
        Bundle bundle = super.save();
        bundle.putString(SELECTED_ORDER_ID_PROPERTY, orderIdWrapper.getValue());
        bundle.putString(SELECTED_ORDER_TITLE_PROPERTY, orderTitleWrapper.getValue());
        return bundle;
    }

    /**
     * Notifies listeners and returns true only when updateValue reports a change, so setting the
     * same id twice notifies only once.
     */
    public boolean setOrderId(String orderId) {
        if (orderIdWrapper.updateValue(orderId)) {
            dataChanged(SELECTED_ORDER_ID_PROPERTY);
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as setOrderId, but under the title property.
     */
    public boolean setOrderTitle(String orderTitle) {
        if (orderTitleWrapper.updateValue(orderTitle)) {
            dataChanged(SELECTED_ORDER_TITLE_PROPERTY);
            return true;
        }
        return false;
    }

}
