/*
 * Stand-in for the trading server: the market desk. Instrument categories and tree, search,
 * favourites, the trading lists (popular, category, favourites), quotes, quote details and mini
 * charts, all from the market's moving prices and its history.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTreeNodeTO;
import com.fenvetro.dxmarket.api.InstrumentTreeRequestTO;
import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentsRequestTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.dxmarket.api.QuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.QuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.QuotesRequestTO;
import com.fenvetro.dxmarket.api.QuotesResponseTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO;
import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO;
import com.fenvetro.dxmarket.api.position.InstrumentsSearchTypeEnum;
import com.fenvetro.dxmarket.api.quote.MiniChartRequestTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsRequestTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheRequestTO;
import com.fenvetro.dxmarket.api.quote.QuotesCacheResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmobile.cosmos.api.CategoryTO;
import com.fenvetro.dxmobile.cosmos.api.CategoryTreeItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesRequest;
import com.fenvetro.dxmobile.cosmos.api.request.CategoriesTreeRequest;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesResponse;
import com.fenvetro.dxmobile.cosmos.api.response.CategoriesTreeResponse;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

final class MarketDesk {
    private MarketDesk() {
    }

    static void register() {
        Desks.on(InstrumentTreeRequestTO.class, MarketDesk::tree);
        Desks.on(InstrumentsRequestTO.class, MarketDesk::search);
        Desks.on(CategoriesRequest.class, MarketDesk::categories);
        Desks.on(CategoriesTreeRequest.class, MarketDesk::categoriesTree);
        Desks.on(TradingInstrumentsRequest.class, MarketDesk::trading);
        Desks.on(FavoriteInstrumentsRequestTO.class, MarketDesk::favourites);
        Desks.on(QuotesRequestTO.class, MarketDesk::quotes);
        Desks.on(QuotesCacheRequestTO.class, MarketDesk::quotesCache);
        Desks.on(MultiQuoteDetailsRequestTO.class, MarketDesk::details);
        Desks.on(QuoteDetailsRequestTO.class, MarketDesk::detail);
        Desks.on(MiniChartRequestTO.class, MarketDesk::miniCharts);
    }

    private static Market market(Connection connection) {
        return connection.server().market();
    }

    /** The instruments a list of InstrumentTOs names (those the market knows), in its order. */
    private static List<Market.Instrument> named(Market market, ListTO list) {
        List<Market.Instrument> result = new ArrayList<>();
        for (int i = 0; list != null && i < list.size(); i++) {
            Object element = list.get(i);
            String symbol = element instanceof InstrumentTO ? ((InstrumentTO) element).getSymbol()
                    : element instanceof StringTO ? ((StringTO) element).getValue() : null;
            Market.Instrument instrument = symbol == null ? null : market.get(symbol);
            if (instrument != null && !result.contains(instrument))
                result.add(instrument);
        }
        return result;
    }

    private static ListTO instruments(List<Market.Instrument> instruments) {
        ListTO list = new ListTO();
        for (Market.Instrument instrument : instruments)
            list.add(Desks.instrument(instrument));
        return list;
    }

    // ---- categories and search ----

    /** Path "" is the root, whose sub-nodes are the categories; a category's path gives its instruments. */
    private static InstrumentTreeResponseTO tree(Connection connection, InstrumentTreeRequestTO request, boolean fresh) {
        Market market = market(connection);
        String path = request.getPath() == null ? "" : request.getPath().replaceAll("^/+|/+$", "");
        InstrumentTreeResponseTO response = new InstrumentTreeResponseTO();
        ListTO subNodes = new ListTO();
        if (path.isEmpty()) {
            response.setNode(node("", "", false, new ArrayList<>()));
            for (String category : market.categories())
                subNodes.add(node(category, category, true, market.inCategory(category)));
        } else {
            List<Market.Instrument> instruments = market.inCategory(path);
            response.setNode(node(path, path, true, instruments));
        }
        response.setSubNodes(subNodes);
        return response;
    }

    private static InstrumentTreeNodeTO node(String path, String name, boolean leaf, List<Market.Instrument> instruments) {
        InstrumentTreeNodeTO node = new InstrumentTreeNodeTO();
        node.setPath(path);
        node.setName(name);
        node.setId(path);
        node.setLeaf(leaf);
        node.setInstruments(instruments(instruments));
        return node;
    }

    private static InstrumentsResponseTO search(Connection connection, InstrumentsRequestTO request, boolean fresh) {
        Market market = market(connection);
        String text = request.getSubstring() == null ? "" : request.getSubstring();
        List<Market.Instrument> found = new ArrayList<>();
        for (Market.Instrument instrument : market.search(text)) {
            boolean bySymbol = instrument.symbol.toLowerCase().contains(text.trim().toLowerCase());
            if (!InstrumentsSearchTypeEnum.SYMBOL.equals(request.getSearchType()) || bySymbol)
                found.add(instrument);
        }
        InstrumentsResponseTO response = new InstrumentsResponseTO();
        response.setInstruments(instruments(found));
        return response;
    }

    private static CategoriesResponse categories(Connection connection, CategoriesRequest request, boolean fresh) {
        CategoryTO root = new CategoryTO();
        root.setPath("");
        root.setCategoryId("");
        root.setCategoryName("");
        ListTO subCategories = new ListTO();
        for (String category : market(connection).categories()) {
            CategoryTO to = new CategoryTO();
            to.setPath(category);
            to.setCategoryId(category);
            to.setCategoryName(category);
            subCategories.add(to);
        }
        root.setSubCategories(subCategories);
        CategoriesResponse response = new CategoriesResponse();
        response.setTree(root);
        return response;
    }

    private static CategoriesTreeResponse categoriesTree(Connection connection, CategoriesTreeRequest request, boolean fresh) {
        Market market = market(connection);
        ListTO items = new ListTO();
        for (String category : market.categories()) {
            CategoryTreeItemTO item = new CategoryTreeItemTO();
            item.setCategory(category);
            item.setPath(category);
            item.setLocalizedNameKey("category_" + category.toLowerCase());
            item.setInstruments(instruments(market.inCategory(category)));
            item.setTreeNodeList(new ListTO());
            items.add(item);
        }
        CategoriesTreeResponse response = new CategoriesTreeResponse();
        response.setTreePathList(items);
        return response;
    }

    // ---- lists ----

    /** The instruments of a trading list, each with its quote and the account's orders and positions in it. */
    private static TradingInstrumentsResponse trading(Connection connection, TradingInstrumentsRequest request, boolean fresh) {
        Market market = market(connection);
        TradingInstrumentsTypeEnum type = request.getRequestType();
        List<Market.Instrument> instruments;
        if (TradingInstrumentsTypeEnum.POPULAR.equals(type))
            instruments = market.popular();
        else if (TradingInstrumentsTypeEnum.CATEGORY.equals(type))
            instruments = market.inCategory(request.getCategory() == null ? "" : request.getCategory());
        else
            instruments = named(market, request.getSubscription());
        Account account = account(connection);
        // A favourites list that names no instrument (the app sends a lone empty one) is the
        // account's own favourites, as the favourites desk keeps them.
        if (TradingInstrumentsTypeEnum.FAVORITES.equals(type) && instruments.isEmpty() && account != null)
            for (String symbol : account.favourites)
                if (market.get(symbol) != null)
                    instruments.add(market.get(symbol));
        // The favourites' list holds the instruments the account trades as well: the positions
        // and orders tabs show them from it.
        if (TradingInstrumentsTypeEnum.FAVORITES.equals(type) && account != null) {
            for (Account.Position position : account.positions)
                if (!instruments.contains(position.instrument))
                    instruments.add(position.instrument);
            for (Account.Order order : account.orders)
                if (!instruments.contains(order.instrument))
                    instruments.add(order.instrument);
        }
        ListTO items = new ListTO();
        for (Market.Instrument instrument : instruments) {
            TradingInstrumentItemTO item = new TradingInstrumentItemTO();
            item.setQuote(Desks.quote(instrument));
            // the instrument's alert indicator shows whether the account has alerts on it
            item.getQuote().getInstrument().setAlertsConfigured(account != null && account.alerts.containsKey(instrument.symbol));
            ListTO orders = new ListTO();
            ListTO positions = new ListTO();
            if (account != null) {
                for (Account.Order order : account.orders)
                    if (order.instrument == instrument)
                        orders.add(TradeDesk.order(account, order));
                for (Account.Position position : account.positions)
                    if (position.instrument == instrument)
                        positions.add(TradeDesk.position(account, position));
            }
            item.setOrders(orders);
            item.setPositions(positions);
            items.add(item);
        }
        TradingInstrumentsResponse response = new TradingInstrumentsResponse();
        response.setInstruments(items);
        return response;
    }

    private static Account account(Connection connection) {
        return connection.session != null ? connection.session.account : null;
    }

    /**
     * The account's favourites: a full list replaces them, shouldClearAll empties them, and the
     * older add and remove lists change them; the answer is the list that results.
     */
    private static FavoriteInstrumentsResponseTO favourites(Connection connection, FavoriteInstrumentsRequestTO request, boolean fresh) {
        Account account = account(connection);
        Market market = market(connection);
        List<String> favourites = account != null ? account.favourites : new ArrayList<>();
        if (fresh && account != null) {
            List<Market.Instrument> updated = named(market, request.getUpdatedInstrumentsList());
            if (request.shouldClearAll())
                favourites.clear();
            if (!updated.isEmpty()) {
                favourites.clear();
                for (Market.Instrument instrument : updated)
                    favourites.add(instrument.symbol);
            }
            for (Market.Instrument instrument : named(market, request.getToAdd()))
                if (!favourites.contains(instrument.symbol))
                    favourites.add(instrument.symbol);
            for (Market.Instrument instrument : named(market, request.getToRemove()))
                favourites.remove(instrument.symbol);
        }
        ListTO symbols = new ListTO();
        for (String symbol : favourites)
            symbols.add(new StringTO(symbol));
        FavoriteInstrumentsResponseTO response = new FavoriteInstrumentsResponseTO();
        response.setSymbols(symbols);
        return response;
    }

    private static QuotesResponseTO quotes(Connection connection, QuotesRequestTO request, boolean fresh) {
        ListTO quotes = new ListTO();
        for (Market.Instrument instrument : named(market(connection), request.getInstruments()))
            quotes.add(Desks.quote(instrument));
        QuotesResponseTO response = new QuotesResponseTO();
        response.setQuotes(quotes);
        return response;
    }

    /** Quotes of every instrument (the orders and positions screens price from them). */
    private static QuotesCacheResponseTO quotesCache(Connection connection, QuotesCacheRequestTO request, boolean fresh) {
        ListTO quotes = new ListTO();
        for (Market.Instrument instrument : market(connection).all())
            quotes.add(Desks.quote(instrument));
        QuotesCacheResponseTO response = new QuotesCacheResponseTO();
        response.setQuotesList(quotes);
        return response;
    }

    // ---- details and charts ----

    private static MultiQuoteDetailsResponseTO details(Connection connection, MultiQuoteDetailsRequestTO request, boolean fresh) {
        Market market = market(connection);
        ListTO results = new ListTO();
        ListTO params = request.getDetailsRequest();
        for (int i = 0; params != null && i < params.size(); i++) {
            SymbolDetailsParamsTO param = (SymbolDetailsParamsTO) params.get(i);
            Market.Instrument instrument = market.get(param.getInstrument().getSymbol());
            if (instrument == null)
                continue;
            ChartAggregationPeriodEnum period = aggregation(param.getRange(), param.getPeriod());
            SymbolDetailsResultTO result = new SymbolDetailsResultTO();
            result.setId(param.getId());
            result.setQuote(Desks.quote(instrument));
            result.setAggregation(period);
            result.setChart(chart(instrument, param.getRange(), period));
            result.setTradingAccountsAmount(holders(connection, instrument));
            results.add(result);
        }
        MultiQuoteDetailsResponseTO response = new MultiQuoteDetailsResponseTO();
        response.setQuoteDetails(results);
        return response;
    }

    private static QuoteDetailsResponseTO detail(Connection connection, QuoteDetailsRequestTO request, boolean fresh) {
        QuoteDetailsResponseTO response = new QuoteDetailsResponseTO();
        Market.Instrument instrument = market(connection).get(request.getInstrument().getSymbol());
        if (instrument == null)
            return response;
        ChartAggregationPeriodEnum period = aggregation(request.getRange(), null);
        response.setQuote(Desks.quote(instrument));
        response.setAggregation(period);
        response.setChart(chart(instrument, request.getRange(), period));
        response.setTradingAccountsAmount(holders(connection, instrument));
        return response;
    }

    /** How many accounts hold a position in the instrument. */
    private static int holders(Connection connection, Market.Instrument instrument) {
        int count = 0;
        for (Account account : connection.server().accounts().all())
            for (Account.Position position : account.positions)
                if (position.instrument == instrument) {
                    count++;
                    break;
                }
        return count;
    }

    private static MiniChartResponseTO miniCharts(Connection connection, MiniChartRequestTO request, boolean fresh) {
        ChartAggregationPeriodEnum period = request.getAggregation() != null ? request.getAggregation()
                : ChartAggregationPeriodEnum.MIN30;
        int candles = request.getExpectedCandles() > 0 ? request.getExpectedCandles() : 48;
        long length = length(period);
        long now = System.currentTimeMillis();
        ListTO charts = new ListTO();
        for (Market.Instrument instrument : named(market(connection), request.getSubscription())) {
            MiniChartTO mini = new MiniChartTO();
            mini.setQuote(Desks.quote(instrument));
            mini.setChart(chart(instrument, now - candles * length, now, length));
            charts.add(mini);
        }
        MiniChartResponseTO response = new MiniChartResponseTO();
        response.setMiniCharts(charts);
        return response;
    }

    /** The candle length a range is drawn with, unless one is asked for. */
    private static ChartAggregationPeriodEnum aggregation(ChartRangeEnum range, ChartAggregationPeriodEnum asked) {
        if (asked != null && length(asked) > 0)
            return asked;
        String name = range == null ? "DAY1" : range.name();
        switch (name) {
            case "MIN5": case "MIN30": case "MIN60":
                return ChartAggregationPeriodEnum.MIN1;
            case "TODAY": case "DAY1":
                return ChartAggregationPeriodEnum.MIN5;
            case "DAY5": case "WEEK1":
                return ChartAggregationPeriodEnum.MIN30;
            case "DAY15":
                return ChartAggregationPeriodEnum.HOUR2;
            case "MONTH1":
                return ChartAggregationPeriodEnum.HOUR4;
            case "YEAR5":
                return ChartAggregationPeriodEnum.WEEK;
            default:
                return ChartAggregationPeriodEnum.DAY;
        }
    }

    /** The length of a candle in ms (0 for no known period). */
    private static long length(ChartAggregationPeriodEnum period) {
        long minute = Market.STEP;
        switch (period.name()) {
            case "MIN1": return minute;
            case "MIN5": return 5 * minute;
            case "MIN10": return 10 * minute;
            case "MIN15": return 15 * minute;
            case "MIN30": return 30 * minute;
            case "HOUR1": return Market.HOUR;
            case "HOUR2": return 2 * Market.HOUR;
            case "HOUR4": return 4 * Market.HOUR;
            case "HOUR6": return 6 * Market.HOUR;
            case "HOUR8": return 8 * Market.HOUR;
            case "DAY": return Market.DAY;
            case "WEEK": return 7 * Market.DAY;
            case "MONTH": return 30 * Market.DAY;
            default: return 0;
        }
    }

    /** When a range starts, counted back from now. */
    private static long start(ChartRangeEnum range, long now) {
        String name = range == null ? "DAY1" : range.name();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(now);
        switch (name) {
            case "MIN5": return now - 5 * Market.STEP;
            case "MIN30": return now - 30 * Market.STEP;
            case "MIN60": return now - Market.HOUR;
            case "TODAY": return now / Market.DAY * Market.DAY;
            case "DAY5": return now - 5 * Market.DAY;
            case "DAY15": return now - 15 * Market.DAY;
            case "WEEK1": return now - 7 * Market.DAY;
            case "MONTH1": return now - 30 * Market.DAY;
            case "MONTH3": return now - 91 * Market.DAY;
            case "MONTH6": return now - 182 * Market.DAY;
            case "YTD":
                calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
                return calendar.getTimeInMillis();
            case "YEAR1": return now - 365 * Market.DAY;
            case "YEAR5": return now - 5 * 365 * Market.DAY;
            default: return now - Market.DAY;
        }
    }

    private static ChartTO chart(Market.Instrument instrument, ChartRangeEnum range, ChartAggregationPeriodEnum period) {
        long now = System.currentTimeMillis();
        return chart(instrument, start(range, now), now, length(period));
    }

    /** Bid candles of `length` ms from `from` (aligned down) up to `to`, from the price history. */
    static ChartTO chart(Market.Instrument instrument, long from, long to, long length) {
        IntListTO times = new IntListTO(), opens = new IntListTO(), highs = new IntListTO(), lows = new IntListTO(),
                closes = new IntListTO(), volumes = new IntListTO();
        long sample = Math.max(Market.STEP, length / 240);
        double half = instrument.spread / 2;
        for (long start = from / length * length; start < to; start += length) {
            long end = Math.min(start + length, to);
            double open = instrument.priceAt(start), high = open, low = open;
            for (long t = start + sample; t < end; t += sample) {
                double price = instrument.priceAt(t);
                high = Math.max(high, price);
                low = Math.min(low, price);
            }
            double close = end >= to ? instrument.price : instrument.priceAt(end - 1);
            high = Math.max(high, close);
            low = Math.min(low, close);
            times.addInt((int) (start / 1000));
            opens.addInt(Desks.price(instrument, instrument.round(open - half)));
            highs.addInt(Desks.price(instrument, instrument.round(high - half)));
            lows.addInt(Desks.price(instrument, instrument.round(low - half)));
            closes.addInt(Desks.price(instrument, instrument.round(close - half)));
            volumes.addInt(0);
        }
        ChartTO chart = new ChartTO();
        chart.setInstrument(Desks.instrument(instrument));
        chart.setTimestamps(times);
        chart.setOpenPrices(opens);
        chart.setHighPrices(highs);
        chart.setLowPrices(lows);
        chart.setClosePrices(closes);
        chart.setVolumes(volumes);
        return chart;
    }
}
