/*
 * Stand-in for the trading server: the trading desk. The account, its positions and orders, the
 * order editor (validation with margins, prices and limits; issue of market, limit and stop
 * orders, replacing orders and protecting positions), order cancelling and position closing.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsRequestTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorActionEnum;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.LimitAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.LimitOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.MarketOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PositionOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.api.order.OrdersRequestTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.order.PositionEffectEnum;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleBuilder;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleBoundTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleExpressionTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionActionResponseTO;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsRequestTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

final class TradeDesk {
    /** How far from the market a new stop loss, take profit or pending order starts, as a share of the price. */
    private static final double DISTANCE = 0.01;
    /** The most lots one order may have. */
    private static final double MAX_LOTS = 1000;

    private TradeDesk() {
    }

    static void register() {
        Desks.on(AccountsRequestTO.class, TradeDesk::accounts);
        Desks.on(PositionsRequestTO.class, TradeDesk::positions);
        Desks.on(OrdersRequestTO.class, TradeDesk::orders);
        Desks.on(OrderEditorRequest.class, TradeDesk::editor);
        Desks.on(OrderIssueRequestTO.class, TradeDesk::issue);
        Desks.on(PositionActionRequestTO.class, TradeDesk::close);
    }

    private static Account account(Connection connection) {
        return connection.session != null ? connection.session.account : null;
    }

    private static ErrorTO notLoggedIn() {
        return Desks.error("error_not_authenticated", "Not logged in");
    }

    // ---- transfer objects of the book ----

    static AccountTO account(Account account) {
        double equity = account.equity(), margin = account.usedMargin(), free = equity - margin;
        AccountTO to = new AccountTO();
        to.setId(account.id);
        to.setAccountCode(account.code());
        to.setClearingCode(account.demo ? "DEMO" : "REAL");
        to.setCurrencyCode(account.currency);
        to.setCurrencyDescription(account.currency);
        to.setCurrencyFormatPattern(Desks.currencyPattern(account.currency));
        to.setCash(Desks.money(account.balance));
        to.setFpl(Desks.money(account.fpl()));
        to.setEquity(Desks.money(equity));
        to.setMargin(Desks.money(margin));
        to.setMaintenanceMargin(Desks.money(margin / 2));
        to.setLiquidationLevelValue(Desks.money(margin / 2));
        to.setMarginAlertLevel2Value(Desks.money(margin * 0.8));
        to.setFreeMargin(Desks.money(free));
        to.setMarginLevel(LongDecimal.compose(margin > 0 ? equity / margin * 100 : 0, 2, 2));
        to.setAvailableForWithdrawal(Desks.money(Math.max(0, Math.min(account.balance, free))));
        AccountDesk.fillAccount(account, to);
        return to;
    }

    private static ListTO accountList(Account account) {
        ListTO list = new ListTO();
        if (account != null)
            list.add(account(account));
        return list;
    }

    static PositionTO position(Account account, Account.Position position) {
        Market.Instrument instrument = position.instrument;
        PositionTO to = new PositionTO();
        to.setAccountId(account.id);
        to.setCode(position.code);
        to.setInstrument(Desks.instrument(instrument));
        to.setQuantity(Desks.lots(position.lots));
        to.setQuantityPrecision(2);
        to.setPrice(Desks.longPrice(instrument, position.price));
        to.setCurrentPrice(Desks.longPrice(instrument, Account.closePrice(instrument, position.lots)));
        double profit = account.profit(position);
        to.setFpl(Desks.money(profit));
        to.setGrossPL(Desks.money(profit));
        to.setMargin(Desks.money(account.margin(position)));
        to.setChangeTime(position.changed);
        to.setMinOrderSize(Desks.lots(Account.minLots(instrument)));
        to.setMinCoreIncrement(Desks.lots(Account.LOT_STEP));
        OrderTO stopLoss = position.stopLoss > 0
                ? attached(account, position, position.stopLossId, OrderTypeEnum.STOP, position.stopLoss) : OrderTO.EMPTY;
        OrderTO takeProfit = position.takeProfit > 0
                ? attached(account, position, position.takeProfitId, OrderTypeEnum.LIMIT, position.takeProfit) : OrderTO.EMPTY;
        to.setStopLoss(stopLoss);
        to.setTakeProfit(takeProfit);
        ListTO attached = new ListTO();
        if (position.stopLoss > 0)
            attached.add(stopLoss);
        if (position.takeProfit > 0)
            attached.add(takeProfit);
        to.setAttachedOrders(attached);
        if (position.insuranceExpires > 0) {
            PositionInsuranceTO insurance = new PositionInsuranceTO();
            insurance.setExpiredDateTime(position.insuranceExpires);
            insurance.setTimeToExpiration(position.insuranceExpires - System.currentTimeMillis());
            to.setInsurance(insurance);
        }
        return to;
    }

    /** A stop loss or take profit of a position: an order closing it at that price. */
    private static OrderTO attached(Account account, Account.Position position, String id, OrderTypeEnum type, double price) {
        Market.Instrument instrument = position.instrument;
        OrderTO to = new OrderTO();
        to.setOrderId(id);
        to.setStatus(OrderStatusEnum.WORKING);
        to.setType(type);
        to.setPositionEffect(PositionEffectEnum.CLOSING);
        to.setInstrument(Desks.instrument(instrument));
        to.setSize(Decimal.compose(-position.lots, 2, 2));
        to.setSizePrecision(2);
        to.setPrice(Desks.longPrice(instrument, price));
        to.setAccountId(account.id);
        to.setPositionCode(position.code);
        to.setPositionId(position.code);
        to.setFloatingProfitLoss(Desks.money(account.profit(position, position.lots, price)));
        to.setCreatedTime(position.changed);
        to.setExpirationEnum(OrderExpirationEnum.GTC);
        to.setEditable(true);
        return to;
    }

    static OrderTO order(Account account, Account.Order order) {
        Market.Instrument instrument = order.instrument;
        OrderTO to = new OrderTO();
        to.setOrderId(order.id);
        to.setStatus(OrderStatusEnum.WORKING);
        to.setType("LIMIT".equals(order.type) ? OrderTypeEnum.LIMIT : OrderTypeEnum.STOP);
        to.setPositionEffect(PositionEffectEnum.OPENING);
        to.setInstrument(Desks.instrument(instrument));
        to.setSize(Decimal.compose(order.lots, 2, 2));
        to.setSizePrecision(2);
        to.setPrice(Desks.longPrice(instrument, order.price));
        to.setAccountId(account.id);
        to.setExpirationEnum(Desks.constant(OrderExpirationEnum.class, order.expiration));
        to.setCreatedTime(order.time);
        to.setEditable(true);
        to.setCanHaveAttachedOrders(true);
        double rate = account.rate(instrument);
        double margin = account.marginInInstrumentCurrency(instrument, order.lots, order.price);
        to.setRequiredMargin(Desks.money(margin));
        to.setRequiredMarginInAccQty(Desks.money(margin * rate));
        to.setConvertRate(LongDecimal.compose(rate, 2, 6));
        to.setStopLoss(order.stopLoss > 0 ? pendingAttached(account, order, "-SL", OrderTypeEnum.STOP, order.stopLoss) : OrderTO.EMPTY);
        to.setTakeProfit(order.takeProfit > 0 ? pendingAttached(account, order, "-TP", OrderTypeEnum.LIMIT, order.takeProfit) : OrderTO.EMPTY);
        return to;
    }

    private static OrderTO pendingAttached(Account account, Account.Order order, String suffix, OrderTypeEnum type, double price) {
        OrderTO to = new OrderTO();
        to.setOrderId(order.id + suffix);
        to.setParentOrderId(order.id);
        to.setStatus(OrderStatusEnum.WAITING_TRIGGER);
        to.setType(type);
        to.setPositionEffect(PositionEffectEnum.CLOSING);
        to.setInstrument(Desks.instrument(order.instrument));
        to.setSize(Decimal.compose(-order.lots, 2, 2));
        to.setSizePrecision(2);
        to.setPrice(Desks.longPrice(order.instrument, price));
        to.setAccountId(account.id);
        to.setCreatedTime(order.time);
        to.setExpirationEnum(OrderExpirationEnum.GTC);
        to.setEditable(true);
        return to;
    }

    // ---- lists ----

    private static AccountsResponseTO accounts(Connection connection, AccountsRequestTO request, boolean fresh) {
        Account account = account(connection);
        AccountsResponseTO response = new AccountsResponseTO();
        response.setAccounts(accountList(account));
        if (account != null) {
            for (Account other : connection.server().accounts().all()) {
                if (!other.login.equalsIgnoreCase(account.login) && other != account)
                    continue;
                if (other.demo)
                    response.setDemoTradingPlatformAccountId(other.code());
                else
                    response.setRealTradingPlatformAccountId(other.code());
            }
        }
        return response;
    }

    private static PositionsResponseTO positions(Connection connection, PositionsRequestTO request, boolean fresh) {
        Account account = account(connection);
        // one list of positions for each account, in the accounts' order
        ListTO positions = new ListTO();
        if (account != null) {
            ListTO own = new ListTO();
            for (Account.Position position : account.positions)
                own.add(position(account, position));
            positions.add(own);
        }
        PositionsResponseTO response = new PositionsResponseTO();
        response.setAccounts(accountList(account));
        response.setPositions(positions);
        response.setError(account == null ? notLoggedIn() : ErrorTO.EMPTY);
        return response;
    }

    private static OrdersResponseTO orders(Connection connection, OrdersRequestTO request, boolean fresh) {
        Account account = account(connection);
        // one list of orders for each account, in the accounts' order
        ListTO orders = new ListTO();
        if (account != null) {
            ListTO own = new ListTO();
            for (Account.Order order : account.orders)
                own.add(order(account, order));
            orders.add(own);
        }
        OrdersResponseTO response = new OrdersResponseTO();
        response.setAccounts(accountList(account));
        response.setOrders(orders);
        response.setError(account == null ? notLoggedIn() : ErrorTO.EMPTY);
        response.setSubmissionCode("");
        return response;
    }

    // ---- the order editor ----

    /** What an editor request is about, read from its template, context and validation data. */
    private static final class Ticket {
        Market.Instrument instrument;
        /** "MARKET", "LIMIT", "STOP" or "POSITION" (protecting a position). */
        String type = "MARKET";
        boolean buy = true;
        double lots;
        boolean lotsGiven;
        double price;
        boolean priceGiven;
        boolean stopLossOn, takeProfitOn;
        double stopLoss, takeProfit;
        boolean stopLossGiven, takeProfitGiven;
        /** The trade guard switched on. */
        boolean insured;
        Account.Position position;
        Account.Order order;
        String expiration = "GTC";

        double market() {
            return buy ? instrument.ask() : instrument.bid();
        }

        /** Where the order would open: the market, or its limit or stop price. */
        double entry() {
            if ("POSITION".equals(type))
                return position.price;
            return "MARKET".equals(type) ? market() : price;
        }

        double defaultPrice() {
            boolean below = "LIMIT".equals(type) == buy;
            return instrument.round(market() * (below ? 1 - DISTANCE : 1 + DISTANCE));
        }

        double defaultStopLoss() {
            return instrument.round(entry() * (buy ? 1 - DISTANCE : 1 + DISTANCE));
        }

        double defaultTakeProfit() {
            return instrument.round(entry() * (buy ? 1 + DISTANCE : 1 - DISTANCE));
        }
    }

    private static Ticket ticket(Account account, Market market, OrderEditorRequest request) {
        Ticket ticket = new Ticket();
        ticket.instrument = market.get(request.getParameters().getSymbol());
        OrderEditorContextTO context = request.getContext();
        if (context.isProtection()) {
            ticket.position = account.position(context.getProtectPositionId());
            if (ticket.position != null) {
                ticket.type = "POSITION";
                ticket.instrument = ticket.position.instrument;
                ticket.buy = ticket.position.lots > 0;
                ticket.lots = Math.abs(ticket.position.lots);
                ticket.lotsGiven = true;
            }
        } else if (context.isReplace()) {
            ticket.order = account.order(context.getRefOrderId());
            if (ticket.order != null)
                ticket.instrument = ticket.order.instrument;
        }
        if (ticket.instrument == null)
            return ticket;
        OrderExpirationEnum expiration = request.getParameters().getExpiration();
        if (expiration != null && !OrderExpirationEnum.UNDEFINED.equals(expiration))
            ticket.expiration = expiration.name();

        OrderTemplateTO template = request.getOrderTemplate();
        if (template instanceof ProtectedOrderTemplateTO) {
            ProtectedOrderTemplateTO protectedTemplate = (ProtectedOrderTemplateTO) template;
            PricedOrderTemplateTO main = protectedTemplate.getOrderTemplate();
            if (!"POSITION".equals(ticket.type))
                ticket.type = main instanceof LimitOrderTemplateTO ? "LIMIT" : main instanceof StopOrderTemplateTO ? "STOP" : "MARKET";
            if (main.getOperation() != null && !"POSITION".equals(ticket.type))
                ticket.buy = !OrderOperationEnum.SELL.equals(main.getOperation());
            if (main.getQuantity() != 0 && !"POSITION".equals(ticket.type)) {
                ticket.lots = Math.abs(LongDecimal.toDouble(main.getQuantity()));
                ticket.lotsGiven = true;
            }
            if (main.getPrice() != 0) {
                ticket.price = LongDecimal.toDouble(main.getPrice());
                ticket.priceGiven = ticket.price > 0;
            }
            ticket.insured = protectedTemplate.isInsuranceEnabled();
            ticket.stopLossOn = protectedTemplate.isStopLossEnabled();
            ticket.takeProfitOn = protectedTemplate.isTakeProfitEnabled();
            if (ticket.stopLossOn)
                ticket.stopLoss = attachedPrice(ticket, protectedTemplate.getStopLossTemplate(), false);
            if (ticket.takeProfitOn)
                ticket.takeProfit = attachedPrice(ticket, protectedTemplate.getTakeProfitTemplate(), true);
            ticket.stopLossGiven = ticket.stopLoss > 0;
            ticket.takeProfitGiven = ticket.takeProfit > 0;
        }
        // the server-based editor sends what the trader typed here
        OrderEditValidationTO data = request.getValidationData();
        if (data != null && !OrderEditValidationTO.EMPTY.equals(data)) {
            if (!"POSITION".equals(ticket.type)) {
                if (OrderTypeEnum.LIMIT.equals(data.getOrderType()))
                    ticket.type = "LIMIT";
                else if (OrderTypeEnum.STOP.equals(data.getOrderType()))
                    ticket.type = "STOP";
                else if (OrderTypeEnum.MARKET.equals(data.getOrderType()))
                    ticket.type = "MARKET";
                ticket.buy = !OrderOperationEnum.SELL.equals(data.getOperation());
                if (data.isUserSpecifiedAmount() && data.getAmount() != 0) {
                    ticket.lots = Math.abs(LongDecimal.toDouble(data.getAmount()));
                    ticket.lotsGiven = true;
                }
            }
            if (data.isUserSpecifiedEntryPrice() && data.getEntryUserSpecifiedPrice() != 0) {
                ticket.price = LongDecimal.toDouble(data.getEntryUserSpecifiedPrice());
                ticket.priceGiven = true;
            }
            ticket.stopLossOn = data.isStopLossOn();
            ticket.takeProfitOn = data.isTakeProfitOn();
            ticket.stopLossGiven = data.isUserSpecifiedStopLossPrice() && data.getStopLossUserSpecifiedPrice() != 0;
            ticket.takeProfitGiven = data.isUserSpecifiedTakeProfitPrice() && data.getTakeProfitUserSpecifiedPrice() != 0;
            ticket.stopLoss = ticket.stopLossGiven ? LongDecimal.toDouble(data.getStopLossUserSpecifiedPrice()) : 0;
            ticket.takeProfit = ticket.takeProfitGiven ? LongDecimal.toDouble(data.getTakeProfitUserSpecifiedPrice()) : 0;
        }
        // a kept order keeps its side, whatever side the editor's request names
        if (ticket.order != null)
            ticket.buy = ticket.order.lots > 0;
        if (!ticket.lotsGiven)
            ticket.lots = ticket.order != null ? Math.abs(ticket.order.lots) : account.defaultLots(ticket.instrument);
        if (!ticket.priceGiven) {
            ticket.price = ticket.order != null ? ticket.order.price
                    : "LIMIT".equals(ticket.type) || "STOP".equals(ticket.type) ? ticket.defaultPrice() : 0;
        }
        if (ticket.stopLossOn && !ticket.stopLossGiven)
            ticket.stopLoss = ticket.position != null && ticket.position.stopLoss > 0 ? ticket.position.stopLoss : ticket.defaultStopLoss();
        if (ticket.takeProfitOn && !ticket.takeProfitGiven)
            ticket.takeProfit = ticket.position != null && ticket.position.takeProfit > 0 ? ticket.position.takeProfit : ticket.defaultTakeProfit();
        if (!ticket.stopLossOn)
            ticket.stopLoss = 0;
        if (!ticket.takeProfitOn)
            ticket.takeProfit = 0;
        return ticket;
    }

    /** The price of an attached order: its own, or its offset from where the order opens. */
    private static double attachedPrice(Ticket ticket, AttachOrderTemplateTO template, boolean profit) {
        if (template.getPrice() != 0 && LongDecimal.toDouble(template.getPrice()) > 0)
            return LongDecimal.toDouble(template.getPrice());
        double offset = LongDecimal.toDouble(template.getPriceOffset());
        if (template.getPriceOffset() == 0 || offset == 0 || Double.isNaN(offset))
            return 0;
        boolean up = profit == ticket.buy;
        return ticket.instrument.round(ticket.entry() + (up ? Math.abs(offset) : -Math.abs(offset)));
    }

    /** The first thing wrong with the ticket, or null. */
    private static String problem(Account account, Ticket ticket) {
        if (ticket.instrument == null)
            return "error_unknown_instrument";
        if (ticket.lots > MAX_LOTS)
            return "error_order_quantity_too_big";
        String problem = null;
        if ("MARKET".equals(ticket.type))
            problem = account.checkOpen(ticket.instrument, ticket.buy ? ticket.lots : -ticket.lots);
        else if (!"POSITION".equals(ticket.type)) {
            problem = Account.checkEntry(ticket.instrument, ticket.type, ticket.buy ? 1 : -1, ticket.price);
            if (problem == null && Math.abs(ticket.lots) < Account.minLots(ticket.instrument) - 1e-9)
                problem = "error_order_quantity_too_small";
        }
        if (problem == null) {
            double reference = "POSITION".equals(ticket.type)
                    ? Account.closePrice(ticket.instrument, ticket.buy ? 1 : -1) : ticket.entry();
            problem = Account.checkProtection(ticket.buy ? 1 : -1, reference, ticket.stopLoss, ticket.takeProfit);
        }
        return problem;
    }

    private static String message(String problem) {
        switch (problem) {
            case "error_insufficient_funds": return "Not enough free margin for this order";
            case "error_order_quantity_too_small": return "The quantity is below the minimum";
            case "error_order_quantity_too_big": return "The quantity is above the maximum";
            case "error_order_price": return "The price is on the wrong side of the market";
            case "error_stop_loss_price": return "The stop loss is on the wrong side of the price";
            case "error_take_profit_price": return "The take profit is on the wrong side of the price";
            case "error_unknown_instrument": return "Unknown instrument";
            case "error_order_not_found": return "The order no longer exists";
            case "error_position_not_found": return "The position no longer exists";
            default: return problem;
        }
    }

    private static ErrorTO error(String problem) {
        return Desks.error(problem, message(problem));
    }

    /** VALIDATE answers on every frame (prices move); ISSUE acts once; OUT ends the editing. */
    private static OrderEditorResponse editor(Connection connection, OrderEditorRequest request, boolean fresh) {
        OrderEditorResponse response = new OrderEditorResponse();
        Account account = account(connection);
        OrderEditorActionEnum action = request.getAction();
        if (OrderEditorActionEnum.ISSUE.equals(action)) {
            if (!fresh)
                return null;
            if (account == null) {
                response.makeErrorResponse(notLoggedIn());
                return response;
            }
            Ticket ticket = ticket(account, connection.server().market(), request);
            String problem = problem(account, ticket);
            if (problem == null && request.getContext().isReplace() && ticket.order == null)
                problem = "error_order_not_found";
            if (problem == null && request.getContext().isProtection() && ticket.position == null)
                problem = "error_position_not_found";
            if (problem != null) {
                response.makeErrorResponse(error(problem));
                return response;
            }
            OrderIssueDetailsTO details = new OrderIssueDetailsTO();
            details.setIssuedOrderId(issue(account, ticket));
            response.makeIssueResponse(details);
            return response;
        }
        if (!OrderEditorActionEnum.VALIDATE.equals(action))
            return fresh ? response : null;
        if (account == null) {
            response.makeErrorResponse(notLoggedIn());
            return response;
        }
        Ticket ticket = ticket(account, connection.server().market(), request);
        if (ticket.instrument == null) {
            response.makeErrorResponse(error("error_unknown_instrument"));
            return response;
        }
        response.makeValidationResponse(validation(account, ticket, request.getContext()));
        return response;
    }

    /** Carries the ticket out; gives the id of the order or position it made or changed. */
    private static String issue(Account account, Ticket ticket) {
        double lots = ticket.buy ? ticket.lots : -ticket.lots;
        switch (ticket.type) {
            case "POSITION":
                ticket.position.stopLoss = ticket.stopLoss;
                ticket.position.takeProfit = ticket.takeProfit;
                ticket.position.changed = System.currentTimeMillis();
                return ticket.position.code;
            case "MARKET":
                Account.Position position = account.open(ticket.instrument, lots, ticket.stopLoss, ticket.takeProfit);
                if (ticket.insured)
                    account.insure(position);
                return position.code;
            default:
                if (ticket.order != null) {
                    ticket.order.lots = Account.round(lots);
                    ticket.order.price = ticket.price;
                    ticket.order.stopLoss = ticket.stopLoss;
                    ticket.order.takeProfit = ticket.takeProfit;
                    ticket.order.insured = ticket.insured;
                    return ticket.order.id;
                }
                Account.Order order = account.place(ticket.instrument, ticket.type, lots, ticket.price, ticket.stopLoss,
                        ticket.takeProfit, ticket.expiration);
                order.insured = ticket.insured;
                return order.id;
        }
    }

    private static OrderValidationDetailsTO validation(Account account, Ticket ticket, OrderEditorContextTO context) {
        Market.Instrument instrument = ticket.instrument;
        double rate = account.rate(instrument);
        OrderValidationDetailsTO details = new OrderValidationDetailsTO();
        details.setQuote(Desks.quote(instrument));
        details.setInsuranceOffer(Desks.insuranceOffer(instrument));
        details.setAvailableAccounts(accountList(account));
        ListTO expirations = new ListTO();
        expirations.add(OrderExpirationEnum.GTC);
        expirations.add(OrderExpirationEnum.DAY);
        details.setAvailableExpirations(expirations);
        details.setAmount(Desks.lots(ticket.lots));
        details.setAmountIncrement(Desks.lots(Account.LOT_STEP));
        details.setAmountPrecision(2);
        details.setMinIncrement(Decimal.compose(Account.LOT_STEP, 2, 2));
        details.setLotSize(LongDecimal.compose(instrument.lotSize, 0, 2));
        details.setConvertRate(LongDecimal.compose(rate, 2, 6));
        details.setOrderTypeEditable(!context.isProtection() && !context.isReplace());
        details.setOrderValidation(params(account, ticket));
        details.setPosition(ticket.position != null ? position(account, ticket.position) : PositionTO.EMPTY);
        details.setValidationResult(result(account, ticket, rate));
        return details;
    }

    /** The server-computed figures of the ticket, with what is wrong with it. */
    private static OrderEditValidationResultTO result(Account account, Ticket ticket, double rate) {
        Market.Instrument instrument = ticket.instrument;
        double units = Math.abs(account.units(instrument, ticket.lots));
        double entry = ticket.entry();
        double margin = account.marginInInstrumentCurrency(instrument, ticket.lots, entry);
        OrderEditValidationResultTO result = new OrderEditValidationResultTO();
        result.setQuantity(LongDecimal.compose(units, 0, 2));
        result.setMarketPrice(Desks.longPrice(instrument, ticket.market()));
        result.setEntryPrice(Desks.longPrice(instrument, ticket.price > 0 ? ticket.price : entry));
        result.setConvertRate(LongDecimal.compose(rate, 2, 6));
        result.setRequiredMargin(Desks.money(margin));
        result.setRequiredMarginInAccQty(Desks.money(margin * rate));
        result.setValueOfPurchasedSecurities(Desks.money(units * entry));
        result.setValueOfPurchasedSecuritiesInAccQty(Desks.money(units * entry * rate));
        result.setSpreadAndFee(Desks.money(units * instrument.spread * rate));
        double sign = ticket.buy ? 1 : -1;
        double stopLoss = ticket.stopLoss > 0 ? ticket.stopLoss : ticket.defaultStopLoss();
        double takeProfit = ticket.takeProfit > 0 ? ticket.takeProfit : ticket.defaultTakeProfit();
        result.setStopLossPrice(Desks.longPrice(instrument, stopLoss));
        result.setTakeProfitPrice(Desks.longPrice(instrument, takeProfit));
        result.setStopLossPL(Desks.money((stopLoss - entry) * units * sign * rate));
        result.setTakeProfitPL(Desks.money((takeProfit - entry) * units * sign * rate));
        result.setPl(Desks.money(ticket.position != null ? account.profit(ticket.position) : 0));
        result.setStopLossToggleEnabled(true);
        result.setTakeProfitToggleEnabled(true);
        ErrorTO entryError = ErrorTO.EMPTY, marketError = ErrorTO.EMPTY, stopLossError = ErrorTO.EMPTY,
                takeProfitError = ErrorTO.EMPTY;
        String problem = problem(account, ticket);
        if (problem != null) {
            if (problem.startsWith("error_stop_loss"))
                stopLossError = error(problem);
            else if (problem.startsWith("error_take_profit"))
                takeProfitError = error(problem);
            else if (problem.equals("error_order_price"))
                entryError = error(problem);
            else
                marketError = error(problem);
        }
        result.setEntryError(entryError);
        result.setMarketError(marketError);
        result.setStopLossError(stopLossError);
        result.setTakeProfitError(takeProfitError);
        result.setStopLossWarning(ErrorTO.EMPTY);
        result.setTakeProfitWarning(ErrorTO.EMPTY);
        result.setProposeNewDeposit("error_insufficient_funds".equals(problem) && !account.demo);
        return result;
    }

    // ---- rules for the editor that checks on the device ----

    /** Rules of the editor's values: quantity in lots, the prices of both sides, and the stop loss and take profit. */
    private static ProtectedOrderValidationParamsTO params(Account account, Ticket ticket) {
        Market.Instrument instrument = ticket.instrument;
        PricedOrderValidationParamsTO main;
        switch (ticket.type) {
            case "LIMIT": main = new LimitOrderValidationParamsTO(); break;
            case "STOP": main = new StopOrderValidationParamsTO(); break;
            case "POSITION": main = new PositionOrderValidationParamsTO(); break;
            default: main = new MarketOrderValidationParamsTO();
        }
        main.setQuantityRule(range(ticket.lots, Account.minLots(instrument), MAX_LOTS));
        main.setQuantityEditable(!"POSITION".equals(ticket.type));
        double ask = instrument.ask(), bid = instrument.bid();
        if ("LIMIT".equals(ticket.type)) {
            main.setBuyPriceRule(beside(start(ticket, true, instrument.round(ask * (1 - DISTANCE))), ParameterRuleBoundTO.SIGN_L, ask));
            main.setSellPriceRule(beside(start(ticket, false, instrument.round(bid * (1 + DISTANCE))), ParameterRuleBoundTO.SIGN_G, bid));
        } else if ("STOP".equals(ticket.type)) {
            main.setBuyPriceRule(beside(start(ticket, true, instrument.round(ask * (1 + DISTANCE))), ParameterRuleBoundTO.SIGN_G, ask));
            main.setSellPriceRule(beside(start(ticket, false, instrument.round(bid * (1 - DISTANCE))), ParameterRuleBoundTO.SIGN_L, bid));
        } else {
            main.setBuyPriceRule(fixed(ask));
            main.setSellPriceRule(fixed(bid));
        }
        main.setPriceEditable("LIMIT".equals(ticket.type) || "STOP".equals(ticket.type));
        main.setDefaultSide(ticket.buy ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
        main.setSideEditable(!"POSITION".equals(ticket.type));
        // the margin the order needs for its quantity (p5, in lots) at the price it opens at, in
        // the instrument's currency and in the account's
        double marginPerLot = account.marginInInstrumentCurrency(instrument, 1, ticket.entry());
        main.setRequiredMarginRuleOrderCcy(perLot(marginPerLot));
        main.setRequiredMarginRule(perLot(marginPerLot * account.rate(instrument)));

        // attached orders: a stop loss below the parent price for a buy (a sell order), above for a
        // sell, a position's own one where it has one; the amount at its price (in the account's
        // currency), the profit a take profit makes or the loss a stop loss stops
        double keptStopLoss = ticket.position != null ? ticket.position.stopLoss : 0;
        double keptTakeProfit = ticket.position != null ? ticket.position.takeProfit : 0;
        double rate = account.rate(instrument);
        double units = account.units(instrument, ticket.lots);
        StopAttachOrderValidationParamsTO stopLoss = new StopAttachOrderValidationParamsTO();
        stopLoss.setSellPriceRule(relative(1 - DISTANCE, ParameterRuleBoundTO.SIGN_L, keptStopLoss));
        stopLoss.setBuyPriceRule(relative(1 + DISTANCE, ParameterRuleBoundTO.SIGN_G, keptStopLoss));
        stopLoss.setSlaveSellPlRuleOfPrice(pl(ticket, units, -rate));
        stopLoss.setSlaveBuyPlRuleOfPrice(pl(ticket, units, rate));
        stopLoss.setQuantityRule(range(ticket.lots, Account.minLots(instrument), MAX_LOTS));
        stopLoss.setPriceEditable(true);
        LimitAttachOrderValidationParamsTO takeProfit = new LimitAttachOrderValidationParamsTO();
        takeProfit.setSellPriceRule(relative(1 + DISTANCE, ParameterRuleBoundTO.SIGN_G, keptTakeProfit));
        takeProfit.setBuyPriceRule(relative(1 - DISTANCE, ParameterRuleBoundTO.SIGN_L, keptTakeProfit));
        takeProfit.setSlaveSellPlRuleOfPrice(pl(ticket, units, rate));
        takeProfit.setSlaveBuyPlRuleOfPrice(pl(ticket, units, -rate));
        takeProfit.setQuantityRule(range(ticket.lots, Account.minLots(instrument), MAX_LOTS));
        takeProfit.setPriceEditable(true);

        ProtectedOrderValidationParamsTO params = new ProtectedOrderValidationParamsTO();
        params.setOrderParams(main);
        params.setStopLossParams(stopLoss);
        params.setTakeProfitParams(takeProfit);
        params.setStopLossToggleEnabled(true);
        params.setTakeProfitToggleEnabled(true);
        params.setDefaultStopLossEnabled(ticket.position != null && ticket.position.stopLoss > 0);
        params.setDefaultTakeProfitEnabled(ticket.position != null && ticket.position.takeProfit > 0);
        return params;
    }

    /** Where a pending order's price starts on one side: the replaced order's own price on its side, else `fresh`. */
    private static double start(Ticket ticket, boolean buySide, double fresh) {
        return ticket.order != null && ticket.order.lots > 0 == buySide ? ticket.order.price : fresh;
    }

    /** Default `value`, and min <= p0 <= max. */
    private static ParameterRuleTO range(double value, double min, double max) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        rule.value(value);
        rule.end();
        rule.begin(1);
        rule.var(0).sign(ParameterRuleBoundTO.SIGN_GoE).value(min);
        rule.end();
        rule.begin(2);
        rule.var(0).sign(ParameterRuleBoundTO.SIGN_LoE).value(max);
        rule.end();
        return rule.build();
    }

    /** Default `value`, and p0 (sign) `market`. */
    private static ParameterRuleTO beside(double value, int sign, double market) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        rule.value(value);
        rule.end();
        rule.begin(1);
        rule.var(0).sign(sign).value(market);
        rule.end();
        return rule.build();
    }

    private static ParameterRuleTO fixed(double value) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        rule.value(value);
        rule.end();
        return rule.build();
    }

    /** Default quantity (p5) times `factor`. */
    private static ParameterRuleTO perLot(double factor) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        rule.var(5).value(factor).doOp(ParameterRuleExpressionTO.OP_MUL);
        rule.end();
        return rule.build();
    }

    /** Default parent price (p1) times `factor` (or `kept` where it is set), and p0 (sign) p1. */
    private static ParameterRuleTO relative(double factor, int sign, double kept) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        if (kept > 0)
            rule.value(kept);
        else
            rule.var(1).value(factor).doOp(ParameterRuleExpressionTO.OP_MUL);
        rule.end();
        rule.begin(1);
        rule.var(0).sign(sign).var(1);
        rule.end();
        return rule.build();
    }

    /**
     * Default (p3 - p1) times its quantity times `perPoint`: an attached order's price (p3) less
     * its parent's (p1) or a position's open price; the quantity the app gives it (p5, the units
     * of the amount typed) or, while that is 0, the ticket's `units`.
     */
    private static ParameterRuleTO pl(Ticket ticket, double units, double perPoint) {
        BinaryParameterRuleBuilder rule = new BinaryParameterRuleBuilder();
        rule.begin(3);
        rule.var(3);
        if ("POSITION".equals(ticket.type))
            rule.value(ticket.position.price);
        else
            rule.var(1);
        rule.doOp(ParameterRuleExpressionTO.OP_MINUS);
        rule.var(5).value(0).doOp(ParameterRuleExpressionTO.OP_MORE).var(5).value(units).doOp(ParameterRuleExpressionTO.OP_IF);
        rule.doOp(ParameterRuleExpressionTO.OP_MUL).value(perPoint).doOp(ParameterRuleExpressionTO.OP_MUL);
        rule.end();
        return rule.build();
    }

    // ---- cancelling and closing ----

    /** The older order action: CANCEL takes the pending order away. */
    private static OrderIssueResponseTO issue(Connection connection, OrderIssueRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        Account account = account(connection);
        OrderIssueResponseTO response = new OrderIssueResponseTO();
        ErrorTO error = ErrorTO.EMPTY;
        if (account == null)
            error = notLoggedIn();
        else if (OrderEditorAction.CANCEL.equals(request.getAction()) && !account.cancel(request.getOrderId()))
            error = error("error_order_not_found");
        else if (!OrderEditorAction.CANCEL.equals(request.getAction()))
            error = Desks.error("error_unsupported_action", "Only cancelling is supported here");
        response.setError(error);
        Account.Order order = account == null ? null : account.order(request.getOrderId());
        if (order != null)
            response.setQuote(Desks.quote(order.instrument));
        return response;
    }

    /**
     * Closes the position by the request's quantity (the opposite of what is to close): the close
     * dialog's amount, in units of the instrument (lots times the lot size).
     */
    private static PositionActionResponseTO close(Connection connection, PositionActionRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        Account account = account(connection);
        PositionActionResponseTO response = new PositionActionResponseTO();
        Account.Position position = account == null ? null : account.position(request.getPositionCode());
        if (account == null)
            response.setError(notLoggedIn());
        else if (position == null)
            response.setError(error("error_position_not_found"));
        else {
            double lots = Math.abs(LongDecimal.toDouble(request.getQuantity())) / position.instrument.lotSize;
            account.close(position, lots == 0 || Double.isNaN(lots) ? Math.abs(position.lots) : lots);
            response.setError(ErrorTO.EMPTY);
        }
        return response;
    }
}
