/*
 * Shows the order or position that the order entry screen was opened from. getObjectFromUpdate
 * narrows each incoming update: an orders response becomes the context account paired with the
 * context order, and a positions response becomes the account paired with the context position.
 * Both are picked out using the editor model kept in OrderEditorDataHolder. setDataFromObject then
 * fills one shared set of labels either way, changing the label texts, the colours, and which of
 * the title row or additional-info row is visible.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.OrderEntryQuoteViewHolder.OrderEntryStyleProvider;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper.SectionedItem;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.DiffableObject;

import static com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper.getContextAccount;
import static com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper.getContextOrder;
import static com.fenvetro.dxmarket.client.model.order.OrderEditorModelHelper.getContextPosition;
import static com.fenvetro.dxmarket.client.util.OrderUtils.getOrderSideColor;
import static com.fenvetro.dxmarket.client.util.OrderUtils.getOrderSideString;
import static com.fenvetro.dxmarket.client.util.PositionUtils.getFplColor;
import static com.fenvetro.dxmarket.client.util.PositionUtils.getSideColor;
import static com.fenvetro.dxmarket.client.util.PositionUtils.getSideString;

/**
 * The section of the bound item is the account, and the item is an OrderTO or a PositionTO; the
 * item's runtime type decides which rendering branch runs.
 */
public class OrderEntryContextViewHolder extends GenericViewHolder<SectionedItem<AccountTO, DiffableObject>> {

    private final TextView contextInfoLabel;
    private final TextView contextPriceLabel;
    private final View additionalInfoLayout;
    private final View contextTitleLayout;
    private final TextView contextTitle;
    private final TextView contextDirection;
    private final TextView contextQuantity;
    private final TextView contextPrice;
    private final TextView contextAdditionalData;
    /**
     * Writes formatted prices into contextPrice using the three order-entry styles passed at
     * construction.
     */
    private final PriceTextHelper helper;
    private final TextView contextTitleLabel;
    private final View contextView;

    /**
     * Looks up every view once here, so each update only sets text, colour and visibility.
     */
    public OrderEntryContextViewHolder(Context context, View root, UIEventListener listener) {
        super(context, root, listener);

        contextView = root.findViewById(R.id.order_entry_context_container);
        contextTitleLabel = (TextView) root.findViewById(R.id.context_title_label);
        contextInfoLabel = (TextView) root.findViewById(R.id.additional_context_title_label);
        contextPriceLabel = (TextView) root.findViewById(R.id.context_price_label);

        additionalInfoLayout = root.findViewById(R.id.context_additional_info_layout);
        contextTitleLayout = root.findViewById(R.id.context_title_layout);
        contextTitle = (TextView) root.findViewById(R.id.context_title);
        contextDirection = (TextView) root.findViewById(R.id.context_direction);
        contextQuantity = (TextView) root.findViewById(R.id.context_quantity);
        contextPrice = (TextView) root.findViewById(R.id.context_price);
        contextAdditionalData = (TextView) root.findViewById(R.id.context_additional_info);
        helper = new PriceTextHelper(context, OrderEntryStyleProvider.PRE, OrderEntryStyleProvider.PIPS, OrderEntryStyleProvider.FRAC);
    }

    /**
     * Pairs the context account with the context order, both resolved by the helper from this
     * update and the current editor model; subclasses may override the lookup.
     */
    protected SectionedItem<AccountTO, ? extends DiffableObject> resolveOrder(OrdersResponseTO update) {
        OrderEditorModel model = getDataHolder(OrderEditorDataHolder.class).getModel();
        return new SectionedItem<AccountTO, OrderTO>(getContextAccount(update, model), getContextOrder(update, model));
    }

    protected SectionedItem<AccountTO, ? extends DiffableObject> resolvePosition(PositionsResponseTO update) {
        OrderEditorModel model = getDataHolder(OrderEditorDataHolder.class).getModel();
        return new SectionedItem<AccountTO, PositionTO>(getContextAccount(update, model), getContextPosition(update, model));
    }

    /**
     * Any update that is neither an orders nor a positions response yields null. The casts only
     * change the generic item type, which is erased at runtime, so they cannot throw.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected SectionedItem<AccountTO, DiffableObject> getObjectFromUpdate(Object update) {
        if (update instanceof OrdersResponseTO) {
            return (SectionedItem<AccountTO, DiffableObject>) resolveOrder((OrdersResponseTO) update);
        } else if (update instanceof PositionsResponseTO){
            return (SectionedItem<AccountTO, DiffableObject>) resolvePosition((PositionsResponseTO) update);
        } else {
            return null;
        }
    }

    @Override
    public void setDataFromObject(SectionedItem<AccountTO, DiffableObject> item) {
        AccountTO account = item.getSection();

        // Position branch: when the position equals PositionTO.EMPTY nothing is touched, so the
        // views keep what they showed before.
        if (item.getItem() instanceof PositionTO) {
            PositionTO position = (PositionTO) item.getItem();
            if (!position.equals(PositionTO.EMPTY)) {
                contextView.setVisibility(View.VISIBLE);
                long quantity = position.getQuantity();

                contextDirection.setText(getSideString(getContext(), position));
                contextQuantity.setText(position.formatQuantity(quantity));
                int sideColor = getSideColor(getContext(), position);
                contextDirection.setTextColor(sideColor);
                contextQuantity.setTextColor(sideColor);
                // Positions pass empty prefix and suffix strings to the price formatter; orders
                // supply a suffix instead.
                helper.updatePrice(contextPrice, position.getInstrument(), "", position.getPrice(), "");
                // The additional-info row shows position.getFpl() formatted in the account's
                // currency, coloured by getFplColor from the same value.
                contextAdditionalData.setText(account.formatCurrency(position.getFpl()));
                contextAdditionalData.setTextColor(getFplColor(getContext(), position.getFpl()));

                contextTitleLabel.setText(R.string.order_entry_context_position);
                contextPriceLabel.setText(R.string.position_price);
                contextInfoLabel.setText(R.string.position_fpl);

                // Positions hide the title row and show the additional row, and the order branch
                // does the reverse, so either branch leaves both rows in a defined state.
                contextTitleLayout.setVisibility(View.GONE);
                additionalInfoLayout.setVisibility(View.VISIBLE);
            }
        } else if (item.getItem() instanceof OrderTO) {
            OrderTO order = (OrderTO) item.getItem();
            if (!order.equals(OrderTO.EMPTY)) {
                contextView.setVisibility(View.VISIBLE);
                int size = order.getSize();
                contextDirection.setText(getOrderSideString(getContext(), order));
                contextQuantity.setText(order.formatSize(size));
                int sideColor = getOrderSideColor(getContext(), order);
                contextDirection.setTextColor(sideColor);
                contextQuantity.setTextColor(sideColor);
                helper.updatePrice(contextPrice, order.getInstrument(), "", order.getPrice(), OrderUtils.getOrderPriceSuffix(order));
                contextTitle.setText(getApp().getVendorFactory().getOrderTypeNameProvider().getName(getContext(), order));

                contextTitleLabel.setText(R.string.order_entry_context_order);
                contextPriceLabel.setText(R.string.order_price);
                contextInfoLabel.setText(R.string.order_type);

                additionalInfoLayout.setVisibility(View.GONE);
                contextTitleLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
