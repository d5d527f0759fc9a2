/*
 * Stand-in for the trading server: the money desk. Deposits (the amounts offered, the first-deposit
 * bonuses, the cashier's address for an account and amount, and the cashier page itself on its own
 * loopback HTTP port: a payment service that takes no payment and reports every deposit declined),
 * withdrawals (each account's methods and available amount, requests, their history and cancelling,
 * payment methods added and revoked), documents (chunked uploads, their review status, the call
 * schedule), the accounts' credit cards and their verification, and bonuses (awaiting approval,
 * approved, their progress). What each account holds comes from settings.properties
 * (account.NAME.cards, .withdrawalMethods, .documents, .bonuses, ...); what the app sends changes it.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoRequest;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryItemTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardImageStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardStatusEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsRequestTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.dxmobile.markets.api.deposit.AtmOptionTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsRequest;
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusApprovalTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleRequest;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleResponse;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.DailyScheduleTO;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * Answers the app's money requests from per-account state. register binds each request class to a
 * handler through Desks.on. Each handler finds the caller's Wallet through the connection's
 * authenticated session, and before login it answers with an empty response or an error. Wallets
 * are kept per Account in a WeakHashMap and built on first access, under that map's lock, from the
 * account.NAME.* settings. The handlers that change a wallet or open a cashier page return null
 * unless the fresh flag is set, while the read-only ones answer whatever the flag. Handlers share
 * state through the wallet: a withdrawal takes its amount off the account balance and a cancel
 * puts it back, adding or revoking a payment method must name a document id returned by a finished
 * upload, and userInfo reads the cards, approvals and first-deposit offers that the other handlers
 * change.
 */
final class MoneyDesk {
    private static final Map<Account, Wallet> WALLETS = new WeakHashMap<>();

    private MoneyDesk() {
    }

    static void register() {
        Desks.on(DepositAmountsRequest.class, MoneyDesk::depositAmounts);
        Desks.on(DepositUrlRequestTO.class, MoneyDesk::depositUrl);
        Desks.on(GetWithdrawalInfoRequest.class, MoneyDesk::withdrawalInfo);
        Desks.on(SubmitWithdrawalRequest.class, MoneyDesk::submitWithdrawal);
        Desks.on(WithdrawalRequestTO.class, MoneyDesk::withdrawal);
        Desks.on(WithdrawalHistoryRequest.class, MoneyDesk::withdrawalHistory);
        Desks.on(CancelWithdrawalRequest.class, MoneyDesk::cancelWithdrawal);
        Desks.on(AddMoneyBookersMethodRequest.class, MoneyDesk::addMoneyBookers);
        Desks.on(AddNetellerMethodRequest.class, MoneyDesk::addNeteller);
        Desks.on(AddWireTransferMethodRequest.class, MoneyDesk::addWireTransfer);
        Desks.on(RevokePaymentMethodRequest.class, MoneyDesk::revokeMethod);
        Desks.on(UserCreditCardsRequestTO.class, MoneyDesk::creditCards);
        Desks.on(DocumentStatusRequestTO.class, MoneyDesk::documentStatus);
        Desks.on(UploadDocumentActionRequestTO.class, MoneyDesk::uploadDocument);
        Desks.on(CallScheduleRequest.class, MoneyDesk::callSchedule);
        Desks.on(BonusesProgressRequest.class, MoneyDesk::bonusesProgress);
        Desks.on(BonusApprovalRequest.class, MoneyDesk::bonusApproval);
    }

    // ---- what an account holds ----

    static final class Card {
        final long id;
        final String type, number;
        String status;
        String front = "UNDEFINED", back = "UNDEFINED";

        Card(long id, String type, String number, String status) {
            this.id = id;
            this.type = type;
            this.number = number;
            this.status = status;
        }
    }

    static final class Method {
        final int id;
        final String type, name;

        Method(int id, String type, String name) {
            this.id = id;
            this.type = type;
            this.name = name;
        }
    }

    static final class Withdrawal {
        final String id, type, method;
        final double amount;
        final long time;
        String status = "IN_PROGRESS";

        Withdrawal(String id, String type, String method, double amount) {
            this.id = id;
            this.type = type;
            this.method = method;
            this.amount = amount;
            this.time = System.currentTimeMillis();
        }
    }

    static final class Bonus {
        final String reason, type;
        final int amount, target;
        int points;
        String state;
        /** Bonuses run for 30 days. */
        final long expires = System.currentTimeMillis() + 30L * Market.DAY;

        Bonus(String reason, String type, int amount, int points, int target, String state) {
            this.reason = reason;
            this.type = type;
            this.amount = amount;
            this.points = points;
            this.target = target;
            this.state = state;
        }
    }

    /** The money side of one account: its cards, methods, withdrawals, documents and bonuses. */
    static final class Wallet {
        final Account account;
        final List<Card> cards = new ArrayList<>();
        final List<Method> methods = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        /** Status of each document type the account has sent (or the settings give). */
        final Map<String, String> documents = new LinkedHashMap<>();
        /** Uploads under way: unique id to the chunks received so far. */
        final Map<String, StringBuilder> uploads = new HashMap<>();
        /** Finished uploads: document id to type. */
        final Map<String, String> uploaded = new HashMap<>();
        final List<Bonus> bonuses = new ArrayList<>();
        /** Bonuses awaiting approval, as type|amount|target points|the bonus's type code once approved. */
        final List<String[]> approvals = new ArrayList<>();
        /** First-deposit bonuses offered: minimum deposit and bonus amount. */
        final List<double[]> depositBonuses = new ArrayList<>();
        /** Deposits the cashier was asked for (all declined). */
        final List<String> deposits = new ArrayList<>();
        boolean showCallSchedule;
        final List<String> callSchedule = new ArrayList<>();
        private int next = 1;

        Wallet(Account account, Properties settings) {
            this.account = account;
            String p = "account." + account.name + ".";
            for (String[] card : entries(settings, p + "cards"))
                cards.add(new Card(Long.parseLong(card[0]), card[1], card[2], card[3]));
            for (String[] method : entries(settings, p + "withdrawalMethods"))
                methods.add(new Method(nextNumber(), method[0], method[1]));
            for (String[] document : entries(settings, p + "documents"))
                documents.put(document[0], document[1]);
            for (String[] bonus : entries(settings, p + "bonuses"))
                bonuses.add(new Bonus(bonus[0], bonus[1], Integer.parseInt(bonus[2]), Integer.parseInt(bonus[3]),
                        Integer.parseInt(bonus[4]), bonus[5]));
            approvals.addAll(entries(settings, p + "bonusApprovals"));
            if (!deposited(account))
                for (String[] bonus : entries(settings, "deposit.firstDepositBonuses"))
                    depositBonuses.add(new double[]{Double.parseDouble(bonus[0]), Double.parseDouble(bonus[1])});
            showCallSchedule = Boolean.parseBoolean(settings.getProperty(p + "callSchedule", "false"));
        }

        int nextNumber() {
            return account.id * 100 + next++;
        }

        Card card(long id) {
            for (Card card : cards)
                if (card.id == id)
                    return card;
            return null;
        }

        Method method(int id) {
            for (Method method : methods)
                if (method.id == id)
                    return method;
            return null;
        }

        double available() {
            return Math.max(0, Math.min(account.balance, account.freeMargin()));
        }
    }

    /** "a|b|c,d|e|f" entries of a setting, split. */
    private static List<String[]> entries(Properties settings, String name) {
        List<String[]> entries = new ArrayList<>();
        for (String entry : settings.getProperty(name, "").split(","))
            if (!entry.trim().isEmpty())
                entries.add(entry.trim().split("\\|"));
        return entries;
    }

    private static boolean deposited(Account account) {
        return account.demo || account.initialBalance > 0;
    }

    static Wallet wallet(TradingServer server, Account account) {
        synchronized (WALLETS) {
            return WALLETS.computeIfAbsent(account, a -> new Wallet(a, server.getSettings()));
        }
    }

    /** The logged-in account's wallet, or null before login. */
    private static Wallet wallet(Connection connection) {
        Session session = connection.session;
        if (session == null || !session.isAuthenticated())
            return null;
        return wallet(connection.server(), session.account);
    }

    private static String setting(Connection connection, String name, String value) {
        return connection.server().getSettings().getProperty(name, value);
    }

    private static CurrencyTO currency(Account account) {
        CurrencyTO currency = new CurrencyTO();
        currency.setCurrencyName(account.currency);
        currency.setCurrencySign(Desks.currencyPattern(account.currency).replace(com.fenvetro.dxmarket.api.account.AccountTO.MARKER, "").trim());
        currency.setConversionRate(LongDecimal.compose(1.0, 0, 4));
        return currency;
    }

    // ---- the user info: the state machine's card and deposit steps, the bonus map ----

    /**
     * Adds to the user info what the money desk knows: a card still to verify is a step of the state
     * machine (banner and menu), a deposit stays in the menu of a real account that has deposited
     * already, and the bonuses awaiting approval and offered for a first deposit go in the bonus map.
     */
    static void userInfo(Connection connection, UserInfoResponse response, List<StateMachineActionEnum> steps, ListTO menu) {
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return;
        for (Card card : wallet.cards) {
            if (!"APPROVED".equals(card.status)) {
                steps.add(StateMachineActionEnum.CREDIT_CARD_VERIFY);
                menu.add(action(StateMachineActionEnum.CREDIT_CARD_VERIFY));
                break;
            }
        }
        if (!wallet.account.demo && deposited(wallet.account) && !steps.contains(StateMachineActionEnum.DEPOSIT))
            menu.add(action(StateMachineActionEnum.DEPOSIT));
        BonusMapTO map = new BonusMapTO();
        ListTO approvals = new ListTO();
        for (String[] approval : wallet.approvals) {
            BonusApprovalTO to = new BonusApprovalTO();
            to.setBonusRequestTypeEnum(Desks.constant(BonusRequestTypeEnum.class, approval[0]));
            to.setBonusValue(format(wallet.account, Double.parseDouble(approval[1])));
            approvals.add(to);
        }
        map.setBonusApprovalList(approvals);
        ListTO offers = new ListTO();
        for (double[] bonus : wallet.depositBonuses)
            offers.add(firstDepositBonus(bonus));
        map.setFirstDepositList(offers);
        response.setBonusMap(map);
        if (!wallet.bonuses.isEmpty() || !wallet.approvals.isEmpty()) {
            MapTO configuration = new MapTO();
            configuration.put(wallet.account.currency, map);
            response.setBonusConfiguration(configuration);
        }
    }

    private static StateMachineActionTO action(StateMachineActionEnum step) {
        StateMachineActionTO action = new StateMachineActionTO();
        action.setAction(step);
        return action;
    }

    private static String format(Account account, double amount) {
        String value = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
        return Desks.currencyPattern(account.currency).replace(com.fenvetro.dxmarket.api.account.AccountTO.MARKER, value);
    }

    private static FirstDepositBonusTO firstDepositBonus(double[] bonus) {
        FirstDepositBonusTO to = new FirstDepositBonusTO();
        to.setMinimumAmount(Desks.money(bonus[0]));
        to.setAmount(Desks.money(bonus[1]));
        return to;
    }

    // ---- deposits ----

    private static DepositAmountsResponse depositAmounts(Connection connection, DepositAmountsRequest request, boolean fresh) {
        DepositAmountsResponse response = new DepositAmountsResponse();
        ListTO options = new ListTO();
        String popular = setting(connection, "deposit.popular", "");
        int position = 0;
        for (String amount : setting(connection, "deposit.amounts", "").split(",")) {
            if (amount.trim().isEmpty())
                continue;
            AtmOptionTO option = new AtmOptionTO();
            option.setAmount(Integer.parseInt(amount.trim()));
            option.setPosition(position++);
            option.setEmphasized(amount.trim().equals(popular) ? setting(connection, "deposit.popular.text", "") : "");
            options.add(option);
        }
        response.setAtmOptions(options);
        response.setMinAmount(Integer.parseInt(setting(connection, "deposit.minimum", "0")));
        response.setMaxAmount(Integer.parseInt(setting(connection, "deposit.maximum", "0")));
        response.setDefaultAmount(Integer.parseInt(setting(connection, "deposit.default", "0")));
        return response;
    }

    /**
     * The first-deposit bonuses offered (DEPOSIT_BONUS), or the cashier's address for a deposit of the
     * amount to the account: each asks the cashier for a new one-time page.
     */
    private static DepositUrlResponseTO depositUrl(Connection connection, DepositUrlRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        DepositUrlResponseTO response = new DepositUrlResponseTO();
        Wallet wallet = wallet(connection);
        if (wallet == null) {
            response.setError(Desks.error("error_not_logged_in", "Not logged in"));
            return response;
        }
        if (DepositBonusRequestTypeEnum.DEPOSIT_BONUS.equals(request.getDepositBonusRequestTypeEnum())) {
            ListTO offers = new ListTO();
            for (double[] bonus : wallet.depositBonuses)
                offers.add(firstDepositBonus(bonus));
            response.setDepositBonusesList(offers);
            return response;
        }
        if (wallet.account.demo) {
            response.setError(Desks.error("error_deposit_demo", "A demo account takes no deposits"));
            return response;
        }
        String target = request.getPlatformAccountId().isEmpty() ? wallet.account.code() : request.getPlatformAccountId();
        response.setDepositUrl(connection.server().cashier().page(wallet, target, request.getOpenAmount(), request.isBonusApproval()));
        return response;
    }

    /**
     * The cashier: a payment service's pages on their own loopback HTTP port (setting cashier.port,
     * 0 for a free one) under the host name of setting cashier.host. A page opens for an account and
     * amount the session asked for; its Pay takes no payment: the deposit is declined and the page goes
     * on to /deposit/error, where the app's deposit screen learns the result.
     */
    static final class Cashier {
        private static final class Page {
            final Wallet wallet;
            final String account, amount;
            final boolean bonus;

            Page(Wallet wallet, String account, String amount, boolean bonus) {
                this.wallet = wallet;
                this.account = account;
                this.amount = amount;
                this.bonus = bonus;
            }
        }

        private final TradingServer server;
        private final HttpServer http;
        private final String host;
        private final Map<String, Page> pages = new HashMap<>();
        private final SecureRandom random = new SecureRandom();

        Cashier(TradingServer server, Properties settings, java.net.InetAddress address) throws IOException {
            this.server = server;
            host = settings.getProperty("cashier.host", address.getHostAddress());
            http = HttpServer.create(new InetSocketAddress(address, Integer.parseInt(settings.getProperty("cashier.port", "0").trim())), 0);
            http.createContext("/cashier", this::cashier);
            http.createContext("/deposit/error", exchange -> reply(exchange, 200, html("Payment declined",
                    "<p>The payment was declined: this cashier takes no payments.</p>")));
            http.start();
        }

        void stop() {
            http.stop(0);
        }

        /** The address of a new page for a deposit to the account. */
        String page(Wallet wallet, String account, String amount, boolean bonus) {
            byte[] bytes = new byte[12];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes)
                token.append(String.format("%02x", b));
            synchronized (pages) {
                pages.put(token.toString(), new Page(wallet, account, amount, bonus));
            }
            return "http://" + host + ":" + http.getAddress().getPort() + "/cashier?token=" + token;
        }

        private void cashier(HttpExchange exchange) throws IOException {
            boolean pay = "POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/cashier/pay");
            Map<String, String> form = form(pay ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    : exchange.getRequestURI().getRawQuery());
            Page page;
            synchronized (pages) {
                page = pages.get(form.getOrDefault("token", ""));
            }
            if (page == null) {
                reply(exchange, 404, html("Cashier", "<p>This payment page has expired.</p>"));
            } else if (pay) {
                synchronized (server) {
                    page.wallet.deposits.add(page.account + " " + form.getOrDefault("amount", page.amount) + " declined");
                }
                exchange.getResponseHeaders().set("Location", "http://" + host + ":" + http.getAddress().getPort()
                        + "/deposit/error?reason=declined");
                reply(exchange, 303, "");
            } else {
                String currency = page.wallet.account.currency;
                reply(exchange, 200, html("Cashier", "<h1>Deposit to account " + page.account + "</h1>"
                        + (page.bonus ? "<p>With the bonus offered.</p>" : "")
                        + "<form method=\"post\" action=\"/cashier/pay\">"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + form.get("token") + "\">"
                        + "<label>Amount (" + currency + ") <input name=\"amount\" value=\"" + page.amount + "\"></label>"
                        + "<label>Card number <input name=\"card\"></label>"
                        + "<button type=\"submit\">Pay</button></form>"));
            }
        }

        private static Map<String, String> form(String encoded) {
            Map<String, String> form = new HashMap<>();
            if (encoded == null)
                return form;
            for (String pair : encoded.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return form;
        }

        private static String html(String title, String body) {
            return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
        }

        private static void reply(HttpExchange exchange, int status, String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- withdrawals ----

    private static GetWithdrawalInfoResponse withdrawalInfo(Connection connection, GetWithdrawalInfoRequest request, boolean fresh) {
        GetWithdrawalInfoResponse response = new GetWithdrawalInfoResponse();
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return response;
        Account account = wallet.account;
        TradingAccountTO to = new TradingAccountTO();
        to.setAccountId(account.code());
        to.setPlatformType(setting(connection, "withdrawal.platform", ""));
        to.setAmount(Desks.money(wallet.available()));
        to.setCurrency(currency(account));
        ListTO currencies = new ListTO();
        currencies.add(currency(account));
        to.setWithdrawalCurrencies(currencies);
        ListTO methods = new ListTO();
        double minimum = Double.parseDouble(setting(connection, "withdrawal.minimum", "0"));
        for (Method method : wallet.methods) {
            WithdrawalMethodTO methodTO = new WithdrawalMethodTO();
            methodTO.setPaymentMethodId(method.id);
            methodTO.setType(Desks.constant(WithdrawalMethodEnum.class, method.type));
            methodTO.setName(method.name);
            methodTO.setMaxWithdrawalAmount(Desks.money(wallet.available()));
            MapTO minimums = new MapTO();
            minimums.put(account.currency, LongTO.of(Desks.money(minimum)));
            methodTO.setMinAmountByCurrency(minimums);
            methods.add(methodTO);
        }
        to.setMethods(methods);
        ListTO types = new ListTO();
        for (String type : setting(connection, "withdrawal.methodTypes", "").split(","))
            if (!type.trim().isEmpty())
                types.add(Desks.constant(WithdrawalMethodEnum.class, type.trim()));
        to.setModifiableTypes(types);
        ListTO accounts = new ListTO();
        accounts.add(to);
        response.setTradingAccounts(accounts);
        response.setUserCompliant(account.documentsVerified);
        return response;
    }

    /** Why a withdrawal of this amount can't be asked for now, or null. */
    private static String checkWithdrawal(Connection connection, Wallet wallet, double amount) {
        if (!(amount > 0))
            return "error_withdrawal_amount";
        if (amount > wallet.available() + 1e-9)
            return "error_withdrawal_available_amount";
        if (amount < Double.parseDouble(setting(connection, "withdrawal.minimum", "0")) - 1e-9)
            return "error_withdrawal_min_amount";
        return null;
    }

    /** The amount leaves the balance while the request is under way; cancelling gives it back. */
    private static Withdrawal withdraw(Wallet wallet, String type, String method, double amount) {
        Withdrawal withdrawal = new Withdrawal("W" + wallet.nextNumber(), type, method, amount);
        wallet.withdrawals.add(withdrawal);
        wallet.account.balance -= amount;
        return withdrawal;
    }

    private static SubmitWithdrawalResponse submitWithdrawal(Connection connection, SubmitWithdrawalRequest request, boolean fresh) {
        if (!fresh)
            return null;
        SubmitWithdrawalResponse response = new SubmitWithdrawalResponse();
        Wallet wallet = wallet(connection);
        Method method = wallet == null ? null : wallet.method(request.getPaymentMethodId());
        if (method == null || !wallet.account.code().equals(request.getAccountId())) {
            response.setError(Desks.error("error_withdrawal_method", "No such payment method for this account"));
            return response;
        }
        double amount = LongDecimal.toDouble(request.getAmount());
        String error = checkWithdrawal(connection, wallet, amount);
        if (error != null) {
            response.setError(Desks.error(error, "The amount can't be withdrawn"));
            return response;
        }
        withdraw(wallet, method.type, method.name, amount);
        return response;
    }

    /** A withdrawal asked for with the method's details (the withdrawal form of each method). */
    private static WithdrawalResponseTO withdrawal(Connection connection, WithdrawalRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        WithdrawalResponseTO response = new WithdrawalResponseTO();
        Wallet wallet = wallet(connection);
        AbstractWithdrawalMethodTO method = request.getMethodTO();
        if (wallet == null || method == null) {
            response.setError(Desks.error("error_withdrawal_method", "No withdrawal method"));
            return response;
        }
        double amount;
        try {
            amount = Double.parseDouble(method.getAmount().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String error = checkWithdrawal(connection, wallet, amount);
        if (error != null) {
            response.setError(Desks.error(error, "The amount can't be withdrawn"));
            return response;
        }
        withdraw(wallet, method.getMethod().name(), method.getMethod().name(), amount);
        return response;
    }

    private static WithdrawalHistoryResponse withdrawalHistory(Connection connection, WithdrawalHistoryRequest request, boolean fresh) {
        WithdrawalHistoryResponse response = new WithdrawalHistoryResponse();
        response.setError(ErrorTO.EMPTY);
        Wallet wallet = wallet(connection);
        ListTO items = new ListTO();
        WithdrawalStatus filter = request.getFilterStatus();
        for (int i = wallet == null ? 0 : wallet.withdrawals.size() - 1; wallet != null && i >= 0; i--) {
            Withdrawal withdrawal = wallet.withdrawals.get(i);
            WithdrawalStatus status = Desks.constant(WithdrawalStatus.class, withdrawal.status);
            if (filter != null && !WithdrawalStatus.UNDEFINED.equals(filter) && !filter.equals(status))
                continue;
            WithdrawalHistoryItemTO item = new WithdrawalHistoryItemTO();
            TradingAccountTO account = new TradingAccountTO();
            account.setAccountId(wallet.account.code());
            account.setPlatformType(setting(connection, "withdrawal.platform", ""));
            account.setCurrency(currency(wallet.account));
            item.setAccount(account);
            item.setItemId(withdrawal.id);
            item.setAmount(Desks.money(withdrawal.amount));
            item.setCreationDate(withdrawal.time);
            item.setDescription("");
            item.setMethodDisplayName(withdrawal.method);
            item.setPaymentAccount(withdrawal.method);
            item.setRequestedCurrency(wallet.account.currency);
            item.setStatus(status);
            item.setType(Desks.constant(WithdrawalMethodEnum.class, withdrawal.type));
            items.add(item);
        }
        response.setRequests(items);
        return response;
    }

    private static CancelWithdrawalResponse cancelWithdrawal(Connection connection, CancelWithdrawalRequest request, boolean fresh) {
        if (!fresh)
            return null;
        CancelWithdrawalResponse response = new CancelWithdrawalResponse();
        Wallet wallet = wallet(connection);
        Withdrawal found = null;
        for (int i = 0; wallet != null && i < wallet.withdrawals.size(); i++)
            if (wallet.withdrawals.get(i).id.equals(request.getRequestId()))
                found = wallet.withdrawals.get(i);
        if (found == null || !"IN_PROGRESS".equals(found.status)) {
            response.setError(Desks.error("error_withdrawal_cancel", "This withdrawal can't be cancelled"));
            return response;
        }
        found.status = "CANCELLED";
        wallet.account.balance += found.amount;
        return response;
    }

    /** Why a method can't be added with this document, or null; adds it otherwise. */
    private static ErrorTO addMethod(Connection connection, String type, String name, String documentId) {
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return Desks.error("error_not_logged_in", "Not logged in");
        if (!"PAYMENT_METHOD_OWNERSHIP".equals(wallet.uploaded.get(documentId)))
            return Desks.error("error_withdrawal_document", "The ownership document is missing");
        for (Method method : wallet.methods)
            if (method.type.equals(type) && method.name.equalsIgnoreCase(name))
                return Desks.error("error_withdrawal_payment_account_already_exists", "This payment account exists already");
        wallet.methods.add(new Method(wallet.nextNumber(), type, name));
        return ErrorTO.EMPTY;
    }

    private static AddMoneyBookersMethodResponse addMoneyBookers(Connection connection, AddMoneyBookersMethodRequest request, boolean fresh) {
        if (!fresh)
            return null;
        AddMoneyBookersMethodResponse response = new AddMoneyBookersMethodResponse();
        response.setError(addMethod(connection, "MONEY_BOOKERS", request.getMoneyBookersEmail(), request.getDocumentId()));
        return response;
    }

    private static AddNetellerMethodResponse addNeteller(Connection connection, AddNetellerMethodRequest request, boolean fresh) {
        if (!fresh)
            return null;
        AddNetellerMethodResponse response = new AddNetellerMethodResponse();
        response.setError(addMethod(connection, "NETELLER", request.getNetellerId(), request.getDocumentId()));
        return response;
    }

    private static AddWireTransferMethodResponse addWireTransfer(Connection connection, AddWireTransferMethodRequest request, boolean fresh) {
        if (!fresh)
            return null;
        AddWireTransferMethodResponse response = new AddWireTransferMethodResponse();
        String account = request.getIban().isEmpty() ? request.getAccountNumber() : request.getIban();
        response.setError(addMethod(connection, "WIRE_TRANSFER", request.getBankName() + " " + account, request.getDocumentId()));
        return response;
    }

    private static RevokePaymentMethodResponse revokeMethod(Connection connection, RevokePaymentMethodRequest request, boolean fresh) {
        if (!fresh)
            return null;
        RevokePaymentMethodResponse response = new RevokePaymentMethodResponse();
        Wallet wallet = wallet(connection);
        Method method = wallet == null ? null : wallet.method(request.getPaymentMethodId());
        if (method == null) {
            response.setError(Desks.error("error_withdrawal_method", "No such payment method"));
            return response;
        }
        if (!"PAYMENT_METHOD_CANCELLATION".equals(wallet.uploaded.get(request.getDocumentId()))) {
            response.setError(Desks.error("error_withdrawal_document", "The cancellation document is missing"));
            return response;
        }
        wallet.methods.remove(method);
        response.setError(ErrorTO.EMPTY);
        return response;
    }

    // ---- credit cards ----

    private static UserCreditCardsResponseTO creditCards(Connection connection, UserCreditCardsRequestTO request, boolean fresh) {
        UserCreditCardsResponseTO response = new UserCreditCardsResponseTO();
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return response;
        ListTO cards = new ListTO();
        for (Card card : wallet.cards) {
            if (request.getCreditCardId() != 0 && request.getCreditCardId() != card.id)
                continue;
            CreditCardTO to = new CreditCardTO();
            to.setCreditCardId(card.id);
            to.setType(Desks.constant(CreditCardTypeEnum.class, card.type));
            to.setNumber(card.number);
            to.setStatus(Desks.constant(CreditCardStatusEnum.class, card.status));
            to.setImageStatusFront(Desks.constant(CreditCardImageStatusEnum.class, card.front));
            to.setImageStatusBack(Desks.constant(CreditCardImageStatusEnum.class, card.back));
            cards.add(to);
        }
        response.setCreditCards(cards);
        return response;
    }

    // ---- documents and the call schedule ----

    private static DocumentStatusResponseTO documentStatus(Connection connection, DocumentStatusRequestTO request, boolean fresh) {
        DocumentStatusResponseTO response = new DocumentStatusResponseTO();
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return response;
        ListTO documents = new ListTO();
        for (Map.Entry<String, String> document : wallet.documents.entrySet()) {
            DocumentTO to = new DocumentTO();
            to.setType(Desks.constant(DocumentTypeEnum.class, document.getKey()));
            to.setStatus(Desks.constant(DocumentStatusEnum.class, document.getValue()));
            documents.add(to);
        }
        response.setDocumentsList(documents);
        response.setShowCallSchedule(wallet.showCallSchedule);
        return response;
    }

    /**
     * A document comes in base64 chunks under one unique id; the last chunk gives it its document id.
     * Identity and residence documents then wait for review; a card's side is checked at once (the
     * card counts as verified once both sides are in; a side that names no card is the first card
     * still to verify); other documents are kept for the requests
     * that name them (a withdrawal method's ownership, say).
     */
    private static UploadDocumentActionResponseTO uploadDocument(Connection connection, UploadDocumentActionRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        UploadDocumentActionResponseTO response = new UploadDocumentActionResponseTO();
        Wallet wallet = wallet(connection);
        if (wallet == null) {
            response.setError(Desks.error("error_not_logged_in", "Not logged in"));
            return response;
        }
        if (request.isCancel()) {
            wallet.uploads.remove(request.getUniqueId());
            return response;
        }
        StringBuilder data = wallet.uploads.computeIfAbsent(request.getUniqueId(), id -> new StringBuilder());
        if (request.getChunkIndex() == 0)
            data.setLength(0);
        data.append(request.getChunk());
        if (request.getChunkIndex() < request.getChunksAmount() - 1)
            return response;
        wallet.uploads.remove(request.getUniqueId());
        if (data.length() == 0) {
            response.setError(Desks.error("error_action_upload_documents_empty", "The document is empty"));
            return response;
        }
        String type = request.getDocumentType().name();
        String id = "D" + wallet.nextNumber();
        wallet.uploaded.put(id, type);
        response.setDocumentId(id);
        if (type.startsWith("CREDIT_CARD_")) {
            Card card = wallet.card(parseId(request.getDocumentId()));
            for (int i = 0; card == null && i < wallet.cards.size(); i++)
                if (!"APPROVED".equals(wallet.cards.get(i).status))
                    card = wallet.cards.get(i);
            if (card != null) {
                if (type.endsWith("FRONT"))
                    card.front = "IN_PROCESS";
                else
                    card.back = "IN_PROCESS";
                if (!"UNDEFINED".equals(card.front) && !"UNDEFINED".equals(card.back)) {
                    card.front = card.back = "APPROVED";
                    card.status = "APPROVED";
                }
            }
        } else if (!"PAYMENT_METHOD_OWNERSHIP".equals(type) && !"PAYMENT_METHOD_CANCELLATION".equals(type)) {
            wallet.documents.put(type, "IN_REVIEW");
        }
        return response;
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static CallScheduleResponse callSchedule(Connection connection, CallScheduleRequest request, boolean fresh) {
        if (!fresh)
            return null;
        CallScheduleResponse response = new CallScheduleResponse();
        Wallet wallet = wallet(connection);
        ListTO days = request.getDailyScheduleList();
        if (wallet == null || days == null || days.isEmpty()) {
            response.setError(Desks.error("error_call_schedule", "No hours chosen for the call"));
            return response;
        }
        wallet.callSchedule.clear();
        for (Object day : days) {
            DailyScheduleTO to = (DailyScheduleTO) day;
            if (to.getStartHour() >= to.getEndHour()) {
                response.setError(Desks.error("error_call_schedule", "A day's hours end before they start"));
                return response;
            }
            wallet.callSchedule.add(to.getDayOfWeek().name() + " " + to.getStartHour() + "-" + to.getEndHour());
        }
        wallet.showCallSchedule = false;
        response.setError(ErrorTO.EMPTY);
        return response;
    }

    // ---- bonuses ----

    private static BonusesProgressResponse bonusesProgress(Connection connection, BonusesProgressRequest request, boolean fresh) {
        BonusesProgressResponse response = new BonusesProgressResponse();
        Wallet wallet = wallet(connection);
        if (wallet == null)
            return response;
        ListTO bonuses = new ListTO();
        for (Bonus bonus : wallet.bonuses) {
            PendingBonusTO to = new PendingBonusTO();
            to.setBonusReason(Desks.constant(ManualBonusReasonEnum.class, bonus.reason));
            to.setBonusType(bonus.type);
            to.setAmount(bonus.amount);
            to.setCurrentPointsAmount(bonus.points);
            to.setTargetAmountOfPoints(bonus.target);
            to.setState(Desks.constant(BonusStateEnum.class, bonus.state));
            to.setExpirationTime(bonus.expires);
            bonuses.add(to);
        }
        response.setBonuses(bonuses);
        return response;
    }

    /**
     * The bonuses named are approved (they join the account's bonuses: in progress when none is,
     * otherwise next) or declined; either way they no longer await approval.
     */
    private static BonusApprovalResponse bonusApproval(Connection connection, BonusApprovalRequest request, boolean fresh) {
        if (!fresh)
            return null;
        BonusApprovalResponse response = new BonusApprovalResponse();
        Wallet wallet = wallet(connection);
        ListTO named = request.getBonusApprovalList();
        if (wallet == null || named == null || named.isEmpty()) {
            response.setError(Desks.error("error_bonus_approval", "No bonus to approve"));
            return response;
        }
        for (Object item : named) {
            BonusApprovalTO to = (BonusApprovalTO) item;
            for (String[] approval : new ArrayList<>(wallet.approvals)) {
                if (!approval[0].equals(to.getBonusRequestTypeEnum().name())
                        || !format(wallet.account, Double.parseDouble(approval[1])).equals(to.getBonusValue()))
                    continue;
                wallet.approvals.remove(approval);
                if (request.isApproved()) {
                    boolean running = false;
                    for (Bonus bonus : wallet.bonuses)
                        running |= "IN_PROGRESS".equals(bonus.state);
                    wallet.bonuses.add(new Bonus("UNDEFINED", approval[3], (int) Double.parseDouble(approval[1]), 0,
                            Integer.parseInt(approval[2]), running ? "NOT_STARTED" : "IN_PROGRESS"));
                }
                break;
            }
        }
        response.setError(ErrorTO.EMPTY);
        return response;
    }
}
