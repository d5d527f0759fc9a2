/*
 * Stand-in for the trading server: content and system answers. The server events the app polls
 * for (EventsRequestTO), the push registration it sends (UpdatePushNotificationDataRequest), the
 * live chat group check (LiveChatRequest), and, over plain HTTP, the internal campaigns service
 * (campaign messages and the user's interactions with them, on campaigns.port) and the
 * maintenance page the maintenance status leads to. Its settings are under "Content and system"
 * in settings.properties.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.events.EventsRequestTO;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.dxmarket.api.livechat.LiveChatRequest;
import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataRequest;
import com.fenvetro.dxmarket.api.push.UpdatePushNotificationDataResponse;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelEnum;
import com.fenvetro.dxmobile.markets.api.accountlevel.AccountLevelStateTO;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

final class ContentDesk {
    private ContentDesk() {
    }

    static void register() {
        Desks.on(EventsRequestTO.class, ContentDesk::events);
        Desks.on(UpdatePushNotificationDataRequest.class, ContentDesk::push);
        Desks.on(LiveChatRequest.class, ContentDesk::liveChat);
    }

    /**
     * The trade and notification events since the request's time. The stand-in's book raises
     * none of its own, so the answer gives the server's time and no events after the asked one.
     */
    private static EventsResponseTO events(Connection connection, EventsRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        EventsResponseTO response = new EventsResponseTO();
        response.setCurrentServerTime(System.currentTimeMillis());
        response.setLastEventTime(request.getLastTimeStamp());
        return response;
    }

    /** Keeps the device's push registration with the logged-in account. */
    private static UpdatePushNotificationDataResponse push(Connection connection, UpdatePushNotificationDataRequest request,
                                                           boolean fresh) {
        if (!fresh)
            return null;
        UpdatePushNotificationDataResponse response = new UpdatePushNotificationDataResponse();
        response.setTimestamp(System.currentTimeMillis());
        Session session = connection.session;
        if (session == null || !session.isAuthenticated()) {
            response.setError(Desks.error("error_not_authenticated", "Log in first"));
        } else {
            session.account.pushDeviceId = request.getPushData().getDeviceId();
            session.account.pushAppId = request.getPushData().getPushAppId();
            response.setError(ErrorTO.EMPTY);
        }
        return response;
    }

    /** Whether the chat group has agents online, from the settings' livechat.groups.online. */
    private static LiveChatResponse liveChat(Connection connection, LiveChatRequest request, boolean fresh) {
        if (!fresh)
            return null;
        LiveChatResponse response = new LiveChatResponse();
        List<String> online = Arrays.asList(connection.server().getSettings().getProperty("livechat.groups.online", "").split(","));
        response.setActive(online.contains(String.valueOf(request.getGroupId())));
        response.setTimestamp(request.getTimestamp());
        return response;
    }

    /** The account level the user info gives (CLASSIC unless the settings' account.NAME.level says otherwise). */
    static AccountLevelStateTO accountLevel(Connection connection, Account account) {
        String level = connection.server().getSettings().getProperty("account." + account.name + ".level", "CLASSIC");
        AccountLevelStateTO state = new AccountLevelStateTO();
        state.setEnabled(true);
        state.setCurrent(Desks.constant(AccountLevelEnum.class, level));
        return state;
    }

    // ---- plain HTTP ----

    /**
     * The campaigns service: GET .../campaigns/_display/all?customer=ID gives the campaigns the
     * customer is still to see, GET .../campaigns/_display/interact?customer=ID&campaignId=C&
     * clientInteractionType=T records what the user did with one (each interaction uses up one of
     * its displays); GET /icampaigns/pages/C is the campaign's page.
     */
    static HttpServer campaigns(TradingServer server, InetAddress host, int port) throws IOException {
        Properties settings = server.getSettings();
        Map<String, Integer> shown = new HashMap<>();
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        String pages = "/icampaigns/pages/";
        http.createContext(settings.getProperty("campaigns.path", "/icampaigns/api/campaigns"), exchange -> {
            Map<String, String> query = query(exchange);
            String customer = query.getOrDefault("customer", "");
            String path = exchange.getRequestURI().getPath();
            synchronized (shown) {
                if (path.endsWith("/_display/interact")) {
                    shown.merge(customer + "/" + query.get("campaignId"), 1, Integer::sum);
                    reply(exchange, 200, "application/json", "{}");
                } else if (path.endsWith("/_display/all")) {
                    String base = "http://" + host.getHostAddress() + (port == 80 ? "" : ":" + port) + pages;
                    reply(exchange, 200, "application/json", new Gson().toJson(campaignsFor(server, customer, shown, base)));
                } else {
                    reply(exchange, 404, "text/plain", "No such call");
                }
            }
        });
        http.createContext(pages, exchange -> {
            String text = settings.getProperty("campaign." + exchange.getRequestURI().getPath().substring(pages.length()) + ".text");
            if (text == null)
                reply(exchange, 404, "text/plain", "No such campaign");
            else
                reply(exchange, 200, "text/html", "<html><body>" + text + "</body></html>");
        });
        http.start();
        return http;
    }

    /** The campaigns of settings' campaigns list that name the customer's account and have displays left. */
    private static List<Map<String, Object>> campaignsFor(TradingServer server, String customer, Map<String, Integer> shown,
                                                          String pages) {
        Properties settings = server.getSettings();
        List<Map<String, Object>> list = new ArrayList<>();
        Account account = null;
        for (Account a : server.accounts().all())
            if (String.valueOf(a.id).equals(customer))
                account = a;
        if (account == null)
            return list;
        for (String name : settings.getProperty("campaigns", "").split(",")) {
            String id = name.trim(), p = "campaign." + id + ".";
            if (id.isEmpty() || !Arrays.asList(settings.getProperty(p + "accounts", "").split(",")).contains(account.name))
                continue;
            int left = Integer.parseInt(settings.getProperty(p + "displayCount", "1")) - shown.getOrDefault(customer + "/" + id, 0);
            if (left <= 0)
                continue;
            Map<String, Object> campaign = new LinkedHashMap<>();
            campaign.put("id", id);
            campaign.put("campaignContentType", "HTML_PAGE");
            campaign.put("contentUrl", pages + id);
            campaign.put("action", settings.getProperty(p + "action", "EXTERNAL"));
            campaign.put("actionUrl", settings.getProperty(p + "actionUrl", pages + id));
            campaign.put("closeButton", true);
            campaign.put("priority", Integer.parseInt(settings.getProperty(p + "priority", "1")));
            campaign.put("displayCount", left);
            campaign.put("opacity", 60);
            list.add(campaign);
        }
        return list;
    }

    /**
     * The web pages beside the maintenance status: the maintenance page it leads to, and the
     * support and legal pages the dictionary's links name (/support/NAME).
     */
    static void pages(HttpServer status, Properties settings) {
        status.createContext(settings.getProperty("maintenance.page.path", "/maintenance"), exchange ->
                reply(exchange, 200, "text/html", "<html><body><h1>Scheduled maintenance</h1>"
                        + "<p>The platform is being updated. Please come back shortly.</p></body></html>"));
        status.createContext("/support/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/support/".length()).replace('_', ' ');
            reply(exchange, 200, "text/html", "<html><body><h1>" + name + "</h1></body></html>");
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                query.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
