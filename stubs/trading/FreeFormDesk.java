/*
 * Stand-in for the trading server: the free-form ("REST") calls inside the session. The
 * localization dictionary (dictionary.properties beside it), and the news and commentary feeds,
 * written from the market's moves (today's for news, the last hour's for commentary).
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormRequest;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

final class FreeFormDesk {
    static final String DICTIONARY = "/dxmobile/dictionaryCall";
    /** The security service: the logged-in trader's contact details (the live chat's visitor). */
    static final String SECURITY = "/dxmobile/securityServiceCall";
    /** The dynamic registration's form and the answers sent to it (SignUpDesk). */
    static final String REGISTRATION_FORM = "/dxmobile/registrationQueryConfigurationWithCustomerAccountCall",
            REGISTRATION_ANSWERS = "/dxmobile/registrationUpdateCustomerAccountCall";
    static final String NEWS = "news", COMMENTARY = "forexlive";
    private static final int OK = 200, NO_CONTENT = 204, NOT_FOUND = 404;

    private FreeFormDesk() {
    }

    static void register() {
        Desks.on(FreeFormRequest.class, FreeFormDesk::call);
    }

    /** Each call is answered once, with a JSON body the app reads with Gson. */
    private static FreeFormResponse call(Connection connection, FreeFormRequest request, boolean fresh) {
        if (!fresh)
            return null;
        FreeFormResponse response = new FreeFormResponse();
        response.setErrorTO(ErrorTO.EMPTY);
        Market market = connection.server().market();
        String path = request.getRequestPath() == null ? "" : request.getRequestPath();
        String service = request.getServiceName() == null ? "" : request.getServiceName();
        Object body = null;
        if (DICTIONARY.equals(path)) {
            body = dictionary();
        } else if (SECURITY.equals(path)) {
            body = security(connection);
        } else if (REGISTRATION_FORM.equals(path)) {
            body = SignUpDesk.dynamicForm(connection);
        } else if (REGISTRATION_ANSWERS.equals(path)) {
            body = SignUpDesk.dynamicAnswers(connection, request.getBody(), response);
            if (body == null)
                return response;
        } else if (NEWS.equals(service) && path.isEmpty()) {
            body = news(market);
        } else if (COMMENTARY.equals(service) && path.isEmpty()) {
            body = commentary(market, System.currentTimeMillis());
        } else if (COMMENTARY.equals(service)) {
            // an item listed just before the hour turned is still found in the hour before
            long now = System.currentTimeMillis();
            for (long at : new long[]{now, now - Market.HOUR})
                for (Map<String, String> item : commentary(market, at))
                    if (body == null && item.get("_id").equals(path))
                        body = item;
            if (body == null) {
                response.setResponseCode(NO_CONTENT);
                return response;
            }
        }
        if (body == null) {
            response.setResponseCode(NOT_FOUND);
            response.setErrorTO(Desks.error("error_not_found", "No such call: " + service + path));
            return response;
        }
        response.setResponseCode(OK);
        response.setBody(new Gson().toJson(body));
        return response;
    }

    private static Map<String, String> dictionary() {
        Properties texts = new Properties();
        try (Reader in = Files.newBufferedReader(TradingServer.dir().resolve("dictionary.properties"), StandardCharsets.UTF_8)) {
            texts.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read dictionary.properties", e);
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : texts.stringPropertyNames())
            map.put(key, texts.getProperty(key));
        return map;
    }

    /** The logged-in trader's name and e-mail; nothing (a not-found answer) before login. */
    private static Map<String, String> security(Connection connection) {
        if (connection.session == null || !connection.session.isAuthenticated())
            return null;
        Account account = connection.session.account;
        Map<String, String> trader = new LinkedHashMap<>();
        trader.put("customerId", String.valueOf(account.id));
        trader.put("name", account.firstName + " " + account.lastName);
        trader.put("email", account.email);
        return trader;
    }

    private static String date(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    private static Map<String, String> item(String id, String title, String text, long time, String source) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("_id", id);
        item.put("title", title);
        item.put("publish_date", date(time));
        item.put("source", source);
        item.put("text", text);
        item.put("wire", source);
        return item;
    }

    private static String percent(double change) {
        return String.format(Locale.US, "%.2f%%", Math.abs(change) * 100);
    }

    private static String price(Market.Instrument instrument, double price) {
        return String.format(Locale.US, "%." + instrument.digits + "f", instrument.round(price));
    }

    /** One item an instrument: how it moved since the day opened, the biggest moves first. */
    private static List<Map<String, String>> news(Market market) {
        List<Market.Instrument> instruments = market.all();
        instruments.sort((a, b) -> Double.compare(Math.abs(b.price / b.dayOpen - 1), Math.abs(a.price / a.dayOpen - 1)));
        long day = System.currentTimeMillis() / Market.DAY * Market.DAY;
        List<Map<String, String>> items = new ArrayList<>();
        for (Market.Instrument instrument : instruments) {
            double change = instrument.price / instrument.dayOpen - 1;
            String title = instrument.name + (change >= 0 ? " up " : " down ") + percent(change) + " today at "
                    + price(instrument, instrument.price);
            String text = instrument.description + " opened the day at " + price(instrument, instrument.dayOpen)
                    + " and has traded between " + price(instrument, instrument.dayLow) + " and "
                    + price(instrument, instrument.dayHigh) + ". It now stands at " + price(instrument, instrument.price)
                    + ", " + (change >= 0 ? "a gain of " : "a loss of ") + percent(change) + ".";
            items.add(item("news-" + instrument.symbol + "-" + day / Market.DAY, title, text, day, "Markets desk"));
        }
        return items;
    }

    /** One item an instrument that moved over the hour up to now, newest hour first. */
    private static List<Map<String, String>> commentary(Market market, long now) {
        long hour = now / Market.HOUR * Market.HOUR;
        List<Map<String, String>> items = new ArrayList<>();
        for (Market.Instrument instrument : market.all()) {
            double before = instrument.priceAt(now - Market.HOUR);
            double change = instrument.price / before - 1;
            String move = change >= 0 ? "gains" : "slips";
            String title = instrument.name + " " + move + " " + percent(change) + " in the past hour";
            String text = instrument.name + " moved from " + price(instrument, before) + " to "
                    + price(instrument, instrument.price) + " over the last hour. "
                    + (change >= 0 ? "Buyers" : "Sellers") + " have the upper hand for now; the day's range is "
                    + price(instrument, instrument.dayLow) + " to " + price(instrument, instrument.dayHigh) + ".";
            items.add(item("c-" + instrument.symbol + "-" + hour / Market.HOUR, title, text, hour, "Commentary"));
        }
        return items;
    }
}
