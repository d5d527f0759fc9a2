/*
 * Stand-in for the trading server: a trading account of settings.properties and its book. Market
 * orders open positions at once; pending (limit and stop) orders wait until the price reaches
 * them or they are cancelled; stop losses and take profits close positions when hit; closing a
 * position moves its profit into the balance; a position opened with the trade guard pays the
 * offer's fee from the balance and keeps the guard for the offer's hours.
 */
package stubs.trading;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class Account {
    /** Quantities go in steps of a hundredth of a lot. */
    static final double LOT_STEP = 0.01;

    static final class Position {
        final String code;
        final Market.Instrument instrument;
        /** Signed: positive is long, negative short. */
        double lots;
        final double price;
        final long time;
        long changed;
        /** 0 when not set. */
        double stopLoss, takeProfit;
        final String stopLossId, takeProfitId;
        /** When the trade guard bought with the position ends (epoch ms); 0 when it has none. */
        long insuranceExpires;

        Position(String code, Market.Instrument instrument, double lots, double price, long time) {
            this.code = code;
            this.instrument = instrument;
            this.lots = lots;
            this.price = price;
            this.time = time;
            this.changed = time;
            this.stopLossId = code + "-SL";
            this.takeProfitId = code + "-TP";
        }
    }

    static final class Order {
        final String id;
        final Market.Instrument instrument;
        /** "LIMIT" or "STOP". */
        final String type;
        double lots, price, stopLoss, takeProfit;
        final long time;
        final String expiration;
        /** Whether the position it opens buys the instrument's trade guard. */
        boolean insured;

        Order(String id, Market.Instrument instrument, String type, double lots, double price, long time, String expiration) {
            this.id = id;
            this.instrument = instrument;
            this.type = type;
            this.lots = lots;
            this.price = price;
            this.time = time;
            this.expiration = expiration;
        }
    }

    /** A position closed in full or in part. */
    static final class Closed {
        final Position position;
        final double lots, closePrice, profit;
        final long time;

        Closed(Position position, double lots, double closePrice, double profit, long time) {
            this.position = position;
            this.lots = lots;
            this.closePrice = closePrice;
            this.profit = profit;
            this.time = time;
        }
    }

    final int id;
    final String name, login, currency, firstName, lastName, email, phone, country;
    /** Changed by the account screens' password change. */
    String password;
    final boolean demo, documentsVerified;
    /** The sign-up steps (SignUpDesk) change these. */
    boolean registered, smsVerified;
    final double initialBalance;
    double balance;
    final List<String> favourites = new ArrayList<>();
    final List<Position> positions = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Closed> history = new ArrayList<>();
    private final Market market;
    private int next = 1;

    Account(String name, Properties settings, Market market) {
        this.name = name;
        this.market = market;
        String p = "account." + name + ".";
        id = Integer.parseInt(settings.getProperty(p + "id"));
        login = settings.getProperty(p + "login");
        password = settings.getProperty(p + "password");
        demo = !"REAL".equalsIgnoreCase(settings.getProperty(p + "type", "DEMO"));
        currency = settings.getProperty(p + "currency", "USD");
        initialBalance = Double.parseDouble(settings.getProperty(p + "balance", "0"));
        balance = initialBalance;
        firstName = settings.getProperty(p + "firstName", "");
        lastName = settings.getProperty(p + "lastName", "");
        email = settings.getProperty(p + "email", login);
        phone = settings.getProperty(p + "phone", "");
        country = settings.getProperty(p + "country", "");
        registered = Boolean.parseBoolean(settings.getProperty(p + "registered", "true"));
        smsVerified = Boolean.parseBoolean(settings.getProperty(p + "smsVerified", "true"));
        documentsVerified = Boolean.parseBoolean(settings.getProperty(p + "documentsVerified", "true"));
        for (Market.Instrument instrument : market.popular())
            favourites.add(instrument.symbol);
        readSettings(settings, p);
    }

    /** The account's code as the platform shows it, e.g. D7001 or R7002. */
    String code() {
        return (demo ? "D" : "R") + id;
    }

    private String nextId(String prefix) {
        return prefix + id + "-" + next++;
    }

    // ---- figures ----

    double units(Market.Instrument instrument, double lots) {
        return lots * instrument.lotSize;
    }

    /** Account-currency value of one unit of the instrument's quote currency. */
    double rate(Market.Instrument instrument) {
        return market.rate(instrument.currency, currency);
    }

    /** The price a position closes at: the bid for a long one, the ask for a short one. */
    static double closePrice(Market.Instrument instrument, double lots) {
        return lots > 0 ? instrument.bid() : instrument.ask();
    }

    /** The price an order of this side opens at: the ask to buy, the bid to sell. */
    static double openPrice(Market.Instrument instrument, double lots) {
        return lots > 0 ? instrument.ask() : instrument.bid();
    }

    double profit(Position position) {
        return profit(position, position.lots, closePrice(position.instrument, position.lots));
    }

    double profit(Position position, double lots, double closePrice) {
        return (closePrice - position.price) * units(position.instrument, lots) * rate(position.instrument);
    }

    /** Margin in the instrument's currency for this many lots at this price. */
    double marginInInstrumentCurrency(Market.Instrument instrument, double lots, double price) {
        return Math.abs(units(instrument, lots)) * price * instrument.marginRate;
    }

    double margin(Market.Instrument instrument, double lots, double price) {
        return marginInInstrumentCurrency(instrument, lots, price) * rate(instrument);
    }

    double margin(Position position) {
        return margin(position.instrument, position.lots, position.instrument.price);
    }

    double fpl() {
        double sum = 0;
        for (Position position : positions)
            sum += profit(position);
        return sum;
    }

    double usedMargin() {
        double sum = 0;
        for (Position position : positions)
            sum += margin(position);
        return sum;
    }

    double equity() {
        return balance + fpl();
    }

    double freeMargin() {
        return equity() - usedMargin();
    }

    /** The default quantity of an order: the largest of 1, 0.1 and 0.01 lots (not below the least) using at most a tenth of the free margin. */
    double defaultLots(Market.Instrument instrument) {
        double free = Math.max(freeMargin(), 0);
        for (double lots = 1; lots >= minLots(instrument) - 1e-9; lots /= 10) {
            if (margin(instrument, lots, instrument.price) <= free / 10)
                return round(lots);
        }
        return minLots(instrument);
    }

    /** The least order of the instrument: LOT_STEP, and one unit at least (the app tells the least amount in whole units). */
    static double minLots(Market.Instrument instrument) {
        return Math.max(LOT_STEP, 1 / instrument.lotSize);
    }

    static double round(double lots) {
        return Math.round(lots / LOT_STEP) * LOT_STEP;
    }

    // ---- checks ----

    /** Why a new position of this many lots can't open now, or null. */
    String checkOpen(Market.Instrument instrument, double lots) {
        if (Math.abs(lots) < minLots(instrument) - 1e-9)
            return "error_order_quantity_too_small";
        if (margin(instrument, lots, instrument.price) > freeMargin())
            return "error_insufficient_funds";
        return null;
    }

    /** Why these stop-loss / take-profit prices don't suit a position of this side from this price, or null. */
    static String checkProtection(double lots, double reference, double stopLoss, double takeProfit) {
        boolean buy = lots > 0;
        if (stopLoss > 0 && (buy ? stopLoss >= reference : stopLoss <= reference))
            return "error_stop_loss_price";
        if (takeProfit > 0 && (buy ? takeProfit <= reference : takeProfit >= reference))
            return "error_take_profit_price";
        return null;
    }

    /** Why a pending order can't wait at this price, or null: a limit lies on the better side, a stop on the worse. */
    static String checkEntry(Market.Instrument instrument, String type, double lots, double price) {
        if (price <= 0)
            return "error_order_price";
        double market = openPrice(instrument, lots);
        boolean below = price < market;
        boolean buy = lots > 0;
        if ("LIMIT".equals(type) ? buy != below : buy == below)
            return "error_order_price";
        return null;
    }

    // ---- actions ----

    Position open(Market.Instrument instrument, double lots, double stopLoss, double takeProfit) {
        long now = System.currentTimeMillis();
        Position position = new Position(nextId("P"), instrument, round(lots), openPrice(instrument, lots), now);
        position.stopLoss = stopLoss;
        position.takeProfit = takeProfit;
        positions.add(position);
        return position;
    }

    /** Buys the trade guard the instrument offers for the position: the fee (cost per unit) leaves the balance, and it lasts the offer's hours from the opening. */
    void insure(Position position) {
        Market.Instrument instrument = position.instrument;
        if (instrument.insuranceHours <= 0)
            return;
        balance -= instrument.insuranceCost * Math.abs(units(instrument, position.lots));
        position.insuranceExpires = position.time + instrument.insuranceHours * Market.HOUR;
    }

    Order place(Market.Instrument instrument, String type, double lots, double price, double stopLoss,
                double takeProfit, String expiration) {
        Order order = new Order(nextId("O"), instrument, type, round(lots), price, System.currentTimeMillis(), expiration);
        order.stopLoss = stopLoss;
        order.takeProfit = takeProfit;
        orders.add(order);
        return order;
    }

    Position position(String code) {
        for (Position position : positions)
            if (position.code.equals(code))
                return position;
        return null;
    }

    Order order(String id) {
        for (Order order : orders)
            if (order.id.equals(id))
                return order;
        return null;
    }

    boolean cancel(String id) {
        return orders.remove(order(id));
    }

    /** Closes this many lots of the position (all when lots covers it) at the market. */
    Closed close(Position position, double lots) {
        double size = Math.abs(lots) >= Math.abs(position.lots) - 1e-9 ? position.lots : Math.copySign(Math.abs(lots), position.lots);
        return close(position, size, closePrice(position.instrument, position.lots));
    }

    private Closed close(Position position, double lots, double price) {
        long now = System.currentTimeMillis();
        double profit = profit(position, lots, price);
        balance += profit;
        position.lots = round(position.lots - lots);
        position.changed = now;
        if (Math.abs(position.lots) < LOT_STEP / 2)
            positions.remove(position);
        Closed closed = new Closed(position, lots, price, profit, now);
        history.add(closed);
        return closed;
    }

    /** Fills the pending orders the prices reached and closes the positions whose stop loss or take profit they hit. */
    void process() {
        for (Order order : new ArrayList<>(orders)) {
            double market = openPrice(order.instrument, order.lots);
            boolean buy = order.lots > 0;
            boolean reached = "LIMIT".equals(order.type) ? (buy ? market <= order.price : market >= order.price)
                    : (buy ? market >= order.price : market <= order.price);
            if (reached && margin(order.instrument, order.lots, order.instrument.price) <= freeMargin()) {
                orders.remove(order);
                Position position = open(order.instrument, order.lots, order.stopLoss, order.takeProfit);
                if (order.insured)
                    insure(position);
            }
        }
        for (Position position : new ArrayList<>(positions)) {
            double price = closePrice(position.instrument, position.lots);
            boolean buy = position.lots > 0;
            boolean stopped = position.stopLoss > 0 && (buy ? price <= position.stopLoss : price >= position.stopLoss);
            boolean taken = position.takeProfit > 0 && (buy ? price >= position.takeProfit : price <= position.takeProfit);
            if (stopped || taken)
                close(position, position.lots, price);
        }
    }

    // ---- content and system ----

    /** The push registration the app last sent for this account: device id and Firebase token. */
    String pushDeviceId = "", pushAppId = "";

    // ---- the account screens' settings (AccountDesk) ----

    /** The server asks for a new password after login until one is set. */
    boolean forcePasswordChange;
    /** The notification subscriptions (e.g. Notifications-MarginCall-Email). */
    final java.util.Set<String> subscriptions = new java.util.LinkedHashSet<>();
    /** The platform setting userTimezone: a zone id, or "local" for the device's zone. */
    String timeZone;
    /** When the account joined the spread rebate program and when it ends; 0 when not in it (or left). */
    long rebateJoined, rebateExpires;
    /** The share of the spread paid that the program gives back. */
    double rebateShare;
    /** Whether the trader may ask to be classified as an elective professional, and the classification. */
    boolean electiveProfessional;
    String classification;
    /** The status of the elective professional request: NOT_STARTED, IN_PROGRESS, IN_REVIEW, APPROVED or REJECTED. */
    String classificationStatus;
    /** The account's leverage, e.g. 30 for 1:30. */
    long leverage;

    private void readSettings(Properties settings, String p) {
        forcePasswordChange = Boolean.parseBoolean(settings.getProperty(p + "forcePasswordChange", "false"));
        for (String tag : settings.getProperty(p + "subscriptions", "").split(","))
            if (!tag.trim().isEmpty())
                subscriptions.add(tag.trim());
        timeZone = settings.getProperty(p + "timeZone", "local");
        int days = Integer.parseInt(settings.getProperty(p + "spreadRebateDays", "-1"));
        if (days >= 0) {
            rebateJoined = System.currentTimeMillis() - days * Market.DAY;
            rebateExpires = rebateJoined + 365 * Market.DAY;
        }
        rebateShare = Double.parseDouble(settings.getProperty("spreadRebate.share", "0"));
        electiveProfessional = Boolean.parseBoolean(settings.getProperty(p + "electiveProfessional", "false"));
        classification = settings.getProperty(p + "classification", "RETAIL");
        classificationStatus = "NOT_STARTED";
        leverage = Long.parseLong(settings.getProperty(p + "leverage", settings.getProperty("leverage.default", "30")).trim());
    }

    // ---- price alerts (ScreensDesk) ----

    /** The account's price alerts by instrument symbol, in the order they were set. */
    final Map<String, List<com.fenvetro.dxmarket.api.pricealerts.AlertTO>> alerts = new LinkedHashMap<>();
    long lastAlertId;
}
