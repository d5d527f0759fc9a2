/*
 * Stand-in for the trading server: the trading screens' desk. The account's closed positions
 * (history pages by side and time), its price alerts (the alert types the market offers; alerts
 * set, changed and removed, listed by instrument) and the basket instruments of the market
 * (settings basket.<symbol>: the components and their weights).
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.order.BasketInfoItemTO;
import com.fenvetro.dxmarket.api.order.BasketInfoTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.order.BasketInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionHistoryResponse;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesRequest;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsRequest;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertRequest;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmobile.markets.api.wrap.DateTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class ScreensDesk {
    /** The alert types the market watches: a price reached, and a daily change. */
    private static final AlertTypeEnum[] ALERT_TYPES = {AlertTypeEnum.PRICE_REACH, AlertTypeEnum.DAILY_CHANGE};

    private ScreensDesk() {
    }

    static void register() {
        Desks.on(PositionHistoryRequest.class, ScreensDesk::history);
        Desks.on(AlertTypesRequest.class, ScreensDesk::alertTypes);
        Desks.on(SetAlertRequest.class, ScreensDesk::setAlert);
        Desks.on(InstrumentAlertsRequest.class, ScreensDesk::alerts);
        Desks.on(BasketInstrumentsRequestTO.class, ScreensDesk::baskets);
    }

    private static Account account(Connection connection) {
        return connection.session != null ? connection.session.account : null;
    }

    private static ErrorTO notLoggedIn() {
        return Desks.error("error_not_authenticated", "Not logged in");
    }

    // ---- closed positions ----

    /** The closed positions of the side asked, closed within the times asked (0: no bound), newest first, one page. */
    private static PositionHistoryResponse history(Connection connection, PositionHistoryRequest request, boolean fresh) {
        PositionHistoryResponse response = new PositionHistoryResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        List<Account.Closed> matching = new ArrayList<>();
        for (Account.Closed closed : account.history) {
            boolean buy = closed.lots > 0;
            if (PositionSideEnum.BUY.equals(request.getSide()) && !buy || PositionSideEnum.SELL.equals(request.getSide()) && buy)
                continue;
            if (request.getTimeFrom() > 0 && closed.time < request.getTimeFrom() || request.getTimeTo() > 0 && closed.time > request.getTimeTo())
                continue;
            matching.add(0, closed);
        }
        ListTO page = new ListTO();
        double total = 0;
        for (int i = 0; i < matching.size(); i++) {
            Account.Closed closed = matching.get(i);
            total += closed.profit;
            if (i >= request.getStartIndex() && (request.getEndIndex() <= 0 || i < request.getEndIndex()))
                page.add(closed(account, closed));
        }
        response.setResult(page);
        response.setTotalSize(matching.size());
        response.setTotalProfitLoss(Desks.money(total));
        response.setError(ErrorTO.EMPTY);
        return response;
    }

    /** A closed (part of a) position: the lots closed, its open and close prices, its result and when it closed. */
    private static PositionTO closed(Account account, Account.Closed closed) {
        Market.Instrument instrument = closed.position.instrument;
        PositionTO to = new PositionTO();
        to.setAccountId(account.id);
        to.setCode(closed.position.code);
        to.setInstrument(Desks.instrument(instrument));
        to.setQuantity(Desks.lots(closed.lots));
        to.setQuantityPrecision(2);
        to.setPrice(Desks.longPrice(instrument, closed.position.price));
        to.setCurrentPrice(Desks.longPrice(instrument, closed.closePrice));
        to.setFpl(Desks.money(closed.profit));
        to.setGrossPL(Desks.money(closed.profit));
        to.setChangeTime(closed.time);
        return to;
    }

    // ---- price alerts ----

    private static AlertTypesResponse alertTypes(Connection connection, AlertTypesRequest request, boolean fresh) {
        ListTO types = new ListTO();
        for (AlertTypeEnum type : ALERT_TYPES)
            types.add(type);
        AlertTypesResponse response = new AlertTypesResponse();
        response.setAlertTypesList(types);
        response.setTimestamp(request.getTimestamp());
        response.setError(account(connection) == null ? notLoggedIn() : ErrorTO.EMPTY);
        return response;
    }

    /** CREATE adds the alert to the instrument's, UPDATE replaces the one of its id, DELETE takes it away. */
    private static SetAlertResponse setAlert(Connection connection, SetAlertRequest request, boolean fresh) {
        if (!fresh)
            return null;
        SetAlertResponse response = new SetAlertResponse();
        response.setTimestamp(System.currentTimeMillis());
        Account account = account(connection);
        String symbol = request.getInstrumentSymbol();
        AlertTO alert = request.getAlert();
        ErrorTO error = ErrorTO.EMPTY;
        if (account == null)
            error = notLoggedIn();
        else if (symbol == null || connection.server().market().get(symbol) == null)
            error = Desks.error("error_unknown_instrument", "Unknown instrument");
        else if (alert == null || !ActionTypeEnum.DELETE.equals(request.getAction()) && !offered(alert.getType()))
            error = Desks.error("error_alert_type", "This alert type is not offered");
        else if (!ActionTypeEnum.DELETE.equals(request.getAction()) && alert.getValue() == 0)
            error = Desks.error("error_alert_value", "The alert has no value");
        else {
            List<AlertTO> alerts = account.alerts.computeIfAbsent(symbol, s -> new ArrayList<>());
            int index = indexOf(alerts, alert.getUniqueId());
            if (ActionTypeEnum.CREATE.equals(request.getAction())) {
                AlertTO kept = (AlertTO) alert.clone();
                kept.setUniqueId(++account.lastAlertId);
                alerts.add(kept);
            } else if (index < 0)
                error = Desks.error("error_alert_not_found", "The alert no longer exists");
            else if (ActionTypeEnum.UPDATE.equals(request.getAction()))
                alerts.set(index, (AlertTO) alert.clone());
            else if (ActionTypeEnum.DELETE.equals(request.getAction()))
                alerts.remove(index);
            else
                error = Desks.error("error_unsupported_action", "Unknown alert action");
            if (alerts.isEmpty())
                account.alerts.remove(symbol);
        }
        response.setError(error);
        return response;
    }

    private static boolean offered(AlertTypeEnum type) {
        for (AlertTypeEnum offered : ALERT_TYPES)
            if (offered.equals(type))
                return true;
        return false;
    }

    private static int indexOf(List<AlertTO> alerts, long id) {
        for (int i = 0; i < alerts.size(); i++)
            if (alerts.get(i).getUniqueId() == id)
                return i;
        return -1;
    }

    /** The account's alerts, one entry for each instrument that has some. */
    private static InstrumentAlertsResponse alerts(Connection connection, InstrumentAlertsRequest request, boolean fresh) {
        InstrumentAlertsResponse response = new InstrumentAlertsResponse();
        Account account = account(connection);
        ListTO list = new ListTO();
        if (account != null)
            for (Map.Entry<String, List<AlertTO>> entry : account.alerts.entrySet()) {
                InstrumentAlertsTO instrument = new InstrumentAlertsTO();
                instrument.setInstrumentSymbol(entry.getKey());
                instrument.setAlertsList(new ListTO(new ArrayList<>(entry.getValue())));
                list.add(instrument);
            }
        response.setInstrumentAlertsList(list);
        response.setTimestamp(request.getTimestamp());
        response.setError(account == null ? notLoggedIn() : ErrorTO.EMPTY);
        return response;
    }

    // ---- basket instruments ----

    /**
     * Each basket of settings (basket.SYMBOL=COMPONENT:weight,...; basket.SYMBOL.since=days ago it
     * started) with its components, its start date and the price it started at.
     */
    private static BasketInstrumentsResponseTO baskets(Connection connection, BasketInstrumentsRequestTO request, boolean fresh) {
        Market market = connection.server().market();
        java.util.Properties settings = connection.server().getSettings();
        MapTO baskets = new MapTO();
        for (Market.Instrument instrument : market.all()) {
            String components = settings.getProperty("basket." + instrument.symbol);
            if (components == null)
                continue;
            ListTO items = new ListTO();
            for (String component : components.split(",")) {
                String[] parts = component.trim().split(":");
                Market.Instrument member = market.get(parts[0]);
                BasketInfoItemTO item = new BasketInfoItemTO();
                item.setSymbol(parts[0]);
                item.setDisplayName(member != null ? member.name : parts[0]);
                item.setWeight(LongDecimal.compose(Double.parseDouble(parts[1]), 2, 2));
                items.add(item);
            }
            long start = System.currentTimeMillis()
                    - Long.parseLong(settings.getProperty("basket." + instrument.symbol + ".since", "30")) * Market.DAY;
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            day.setTimeInMillis(start);
            DateTO date = new DateTO();
            date.setYear(day.get(Calendar.YEAR));
            date.setMonth(day.get(Calendar.MONTH));
            date.setDay(day.get(Calendar.DAY_OF_MONTH));
            BasketInfoTO basket = new BasketInfoTO();
            basket.setBasketInfoItemsList(items);
            basket.setStartDate(date);
            basket.setStartPrice(Desks.money(instrument.priceAt(start)));
            baskets.put(instrument.symbol, basket);
        }
        BasketInstrumentsResponseTO response = new BasketInstrumentsResponseTO();
        response.setBaskets(baskets);
        return response;
    }
}
