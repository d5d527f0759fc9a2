/*
 * Builds OrderEditorModel instances for new orders, for edits of existing orders, and for orders
 * of type 5 or 6 attached to an order or a position. It also finds the account, order and position
 * a model refers to inside server list responses. Each builder creates a context of the matching
 * kind and fills factory-made parameters with symbol and account. It then creates the model
 * through newModelWithData and calls changeOrderType, so the model has OrderData. When the order
 * or position already holds a take-profit (type 5) or stop-loss (type 6), the builders delegate to
 * newModelForOrderEdit instead.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;

public class OrderEditorModelHelper {

    private final OrderDataFactory factory;

    private final OrderErrorStringProvider provider;

    public OrderEditorModelHelper(OrderDataFactory dataFactory,
            OrderErrorStringProvider stringProvider) {
        factory = dataFactory;
        provider = stringProvider;
    }

    /**
     * Only type ids 5 and 6 pass; any other id throws.
     */
    private void checkAttach(int type) {
        switch (type) {
            case 6:
                // fall through
            case 5:
                break;
            default:
                throw new IllegalStateException("Can't protect with " + type + " order type id");
        }
    }

    /**
     * Linear scan by id; returns EMPTY when nothing matches, including for an empty list.
     */
    private static AccountTO getAccountImpl(ListTO list, int id) {
        for (int i = 0; i < list.size(); i++) {
            AccountTO account = (AccountTO) list.get(i);
            if (account.getId() == id) {
                return account;
            }
        }
        return AccountTO.EMPTY;
    }

    /**
     * Only positions and orders responses carry accounts; any other response type yields EMPTY.
     * The account id comes from the model's parameters.
     */
    public static AccountTO getContextAccount(UpdateResponse response, OrderEditorModel model) {
        if (response instanceof PositionsResponseTO) {
            return getAccountImpl(((PositionsResponseTO) response).getAccounts(), model.getParameters().getAccountId());
        }
        if (response instanceof OrdersResponseTO) {
            return getAccountImpl(((OrdersResponseTO) response).getAccounts(), model.getParameters().getAccountId());
        }
        return AccountTO.EMPTY;
    }

    /**
     * For attach, returns the order whose id equals the trigger order id. For replace, a second
     * lookup returns the parent of the referenced order. Any other context yields EMPTY.
     */
    public static OrderTO getContextOrder(OrdersResponseTO positionsResponse, OrderEditorModel model) {
        if (model.getContext().isAttach()) {
            return getOrder(positionsResponse, model.getContext().getTriggerOrderId());
        }
        if (model.getContext().isReplace()) {
            OrderTO order = getOrder(positionsResponse, model.getContext().getRefOrderId());
            return getOrder(positionsResponse, order.getParentOrderId());
        }
        return OrderTO.EMPTY;
    }

    /**
     * The positions list runs parallel to the accounts list: entry i holds the positions of
     * account i. Only the first account with a matching id is searched, because of the break. A
     * position matches when its instrument symbol equals the parameter symbol ignoring case, and
     * its code either equals that symbol ignoring case or exactly equals the context's protect
     * position id.
     */
    public static PositionTO getContextPosition(PositionsResponseTO positionsResponse, OrderEditorModel model) {
        int accountId = model.getParameters().getAccountId();
        ListTO accounts = positionsResponse.getAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            AccountTO account = (AccountTO) accounts.get(i);
            if (account.getId() != accountId) {
                continue;
            }
            ListTO accPositions = (ListTO) positionsResponse.getPositions().get(i);
            String symbol = model.getParameters().getSymbol();
            for (int j = 0; j < accPositions.size(); j++) {
                PositionTO position = (PositionTO) accPositions.get(j);
                InstrumentTO instrument = position.getInstrument();
                if (!instrument.getSymbol().equalsIgnoreCase(symbol)) {
                    continue;
                }
                if (position.getCode().equalsIgnoreCase(symbol) ||
                        position.getCode().equals(model.getContext().getProtectPositionId())) {
                    return position;
                }
            }
            break;
        }
        return PositionTO.EMPTY;
    }

    /**
     * Orders are grouped as a list of lists. The first exact, case-sensitive id match across the
     * groups is returned, or EMPTY if there is none.
     */
    private static OrderTO getOrder(OrdersResponseTO response, String id) {
        ListTO all = response.getOrders();
        for (int i = 0; i < all.size(); i++) {
            ListTO group = (ListTO) all.get(i);
            for (int j = 0; j < group.size(); j++) {
                OrderTO order = (OrderTO) group.get(j);
                if (order.getOrderId().equals(id)) {
                    return order;
                }
            }
        }
        return OrderTO.EMPTY;
    }

    /**
     * Parameters are set while the new model still awaits defaults and has no live object, so no
     * request is sent here.
     */
    private OrderEditorModel newModelWithData(OrderEditorParametersTO parameters, OrderEditorContextTO context) {
        OrderEditorModel editorModel = new OrderEditorModel(factory, context, provider);
        editorModel.setParameters(parameters);
        return editorModel;
    }

    public OrderEditorModel newModelForAttachOrder(OrderTO order, int type) {
        // check edge cases
        checkAttach(type);
        // An existing take-profit (type 5) or stop-loss (type 6) on the order is edited through a
        // replace, rather than attaching a second one.
        if (type == 5 && !OrderTO.EMPTY.equals(order.getTakeProfit())) {
            return newModelForOrderEdit(order.getTakeProfit());
        } else if (type == 6 && !OrderTO.EMPTY.equals(order.getStopLoss())) {
            return newModelForOrderEdit(order.getStopLoss());
        } else {
            // general request to attach new SL(TP) for order
            OrderEditorContextTO context = new OrderEditorContextTO();
            context.makeAttachRequest(order.getOrderId());
            OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
            parameters.setSymbol(order.getInstrument().getSymbol());
            parameters.setAccountId(order.getAccountId());
            OrderEditorModel model = newModelWithData(parameters, context);
            // changeOrderType creates the OrderData; setOrder then makes isOrderModify true, so
            // the model is not treated as new.
            model.changeOrderType(type);
            model.setOrder(order);
            return model;
        }
    }

    public OrderEditorModel newModelForOrderEdit(OrderTO order) {
        OrderEditorContextTO context = new OrderEditorContextTO();
        context.makeReplaceRequest(order.getOrderId());
        OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
        parameters.setSymbol(order.getInstrument().getSymbol());
        parameters.setAccountId(order.getAccountId());
        OrderEditorModel model = newModelWithData(parameters, context);
        // The factory derives the order type from the existing order before the order is stored on
        // the model.
        model.changeOrderType(model.getOrderFactory().getOrderTypeFromTO(model, order));
        model.setOrder(order);
        return model;
    }

    public OrderEditorModel newModelForOrderIssue(String symbol, boolean isBuy) {
            // Defaults to order type id 0.
            return newModelForOrderIssue(symbol, isBuy, 0);
    }

    public OrderEditorModel newModelForProtection(PositionTO position, int type) {
        // Id 7 is also accepted here. It never matches the reuse branches, so it always produces a
        // new protect request.
        if (type != 7) {
            checkAttach(type);
        }
        if (type == 5 && !OrderTO.EMPTY.equals(position.getTakeProfit())) {
            return newModelForOrderEdit(position.getTakeProfit());
        } else if (type == 6 && !OrderTO.EMPTY.equals(position.getStopLoss())) {
            return newModelForOrderEdit(position.getStopLoss());
        } else {
            // general request to add new SL(TP) for position
            OrderEditorContextTO context = new OrderEditorContextTO();
            context.makeProtectRequest(position.getCode());
            OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
            parameters.setSymbol(position.getInstrument().getSymbol());
            parameters.setAccountId(position.getAccountId());
            OrderEditorModel model = newModelWithData(parameters, context);
            model.changeOrderType(type);
            // Storing the position makes isPositionModify true, so isNew reports false.
            model.setPosition(position);
            return model;
        }
    }

    public OrderEditorModel newModelForOrderIssue(String symbol, boolean isBuy, int orderType) {
        OrderEditorContextTO context = new OrderEditorContextTO();
        context.makeNewOrderRequest();
        OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
        parameters.setSymbol(symbol);
        OrderEditorModel model = newModelWithData(parameters, context);
        model.changeOrderType(orderType);
        // The cast requires the factory to produce a PriceOrder for the given type; the side can
        // only be set once that data exists.
        PriceOrder priceOrder = ((PriceOrder) model.getOrderData());
        priceOrder.setBuy(isBuy);
        return model;
    }
}
