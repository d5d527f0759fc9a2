/*
 * Stand-in for the trading server: the account screens. The trader's settings (password,
 * notification subscriptions, time zone, spread rebate), the client classification, the person's
 * trading accounts (listed, created, funds moved between them) and the login that opens another of
 * the person's trading accounts when the app switches between the demo and the live platform.
 */
package stubs.trading;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequest;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountStatusEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsRequest;
import com.fenvetro.dxmarket.api.platform.settings.UpdatePlatformSettingsResponse;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesRequest;
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireStatusEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationRequest;
import com.fenvetro.dxmobile.markets.api.trading.professional.AccountClassificationResponse;
import com.fenvetro.dxmobile.markets.api.trading.professional.ClientClassificationEnum;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Properties;

final class AccountDesk {
    /** The platform setting of the user's time zone, and the app's id of the device's own zone. */
    private static final String TIME_ZONE = "userTimezone", LOCAL_ZONE = "local";

    private AccountDesk() {
    }

    static void register() {
        Desks.on(ChangePasswordRequestTO.class, AccountDesk::changePassword);
        Desks.on(SubscriptionServiceRequestTO.class, AccountDesk::subscriptions);
        Desks.on(TimeZonesRequest.class, AccountDesk::timeZones);
        Desks.on(PlatformSettingsRequest.class, AccountDesk::platformSettings);
        Desks.on(UpdatePlatformSettingsRequest.class, AccountDesk::updatePlatformSettings);
        Desks.on(SpreadRebateRequestTO.class, AccountDesk::spreadRebate);
        Desks.on(SpreadRebateStatusRequestTO.class, AccountDesk::spreadRebateStatus);
        Desks.on(ManageAccountsRequest.class, AccountDesk::manageAccounts);
        Desks.on(CreateTradingAccountRequest.class, AccountDesk::createAccount);
        Desks.on(AccountsFundsTransferRequest.class, AccountDesk::transfer);
        Desks.on(AccountClassificationRequest.class, AccountDesk::classification);
    }

    private static Account account(Connection connection) {
        return connection.session != null ? connection.session.account : null;
    }

    private static ErrorTO notLoggedIn() {
        return Desks.error("error_not_authenticated", "Not logged in");
    }

    // ---- what the account screens add to the shared answers ----

    /** The user info's parts the account screens read: the time zone, the forced password change, the classification. */
    static void fillUserInfo(Account account, UserInfoResponse response) {
        response.setUserTimeZone(timeZone(account.timeZone));
        response.setForcePasswordChange(account.forcePasswordChange);
        response.setElectiveProfessionalEnabled(account.electiveProfessional);
    }

    /** The account's spread rebate program: in it while joined and not expired. */
    static void fillAccount(Account account, AccountTO to) {
        long now = System.currentTimeMillis();
        to.setSpreadRebateEnabled(account.rebateJoined > 0);
        to.setSpreadRebateExpired(account.rebateJoined > 0 && now > account.rebateExpires);
        to.setSpreadRebateValue(Desks.money(rebate(account, account.rebateJoined, now)));
    }

    // ---- password ----

    /**
     * A wrong current password is refused; otherwise every account of the person takes the new
     * password, the tokens given before stop working and a new one comes back.
     */
    private static ChangePasswordResponseTO changePassword(Connection connection, ChangePasswordRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        ChangePasswordResponseTO response = new ChangePasswordResponseTO();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
        } else if (!account.password.equals(request.getCurrentPassword())) {
            response.setError(Desks.error("error_incorrect_password", "The current password is not correct"));
        } else {
            Accounts accounts = connection.server().accounts();
            for (Account other : accounts.all()) {
                if (other.login.equalsIgnoreCase(account.login)) {
                    other.password = request.getNewPassword();
                    other.forcePasswordChange = false;
                }
            }
            response.setNewAppToken(accounts.renewToken(connection.session));
        }
        return response;
    }

    // ---- notifications ----

    /** Subscribes and unsubscribes as the request lists (none on the screen's first request); the subscriptions. */
    private static SubscriptionServiceResponseTO subscriptions(Connection connection, SubscriptionServiceRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        SubscriptionServiceResponseTO response = new SubscriptionServiceResponseTO();
        Account account = account(connection);
        if (account == null)
            return response;
        for (Object tag : request.getSubscribeList())
            account.subscriptions.add(((StringTO) tag).getValue());
        for (Object tag : request.getUnSubscribeList())
            account.subscriptions.remove(((StringTO) tag).getValue());
        ListTO list = new ListTO();
        for (String tag : account.subscriptions)
            list.add(StringTO.of(tag));
        response.setSubscribtionsList(list);
        return response;
    }

    // ---- time zone ----

    private static TimeZoneTO timeZone(String id) {
        TimeZoneTO zone = new TimeZoneTO();
        zone.setZoneId(id);
        if (!LOCAL_ZONE.equalsIgnoreCase(id)) {
            ZoneOffset offset = ZoneId.of(id).getRules().getOffset(Instant.now());
            zone.setZoneMillisOffset(offset.getTotalSeconds() * 1000L);
            zone.setZoneDisplayOffset("GMT" + (offset.getTotalSeconds() == 0 ? "" : offset.getId()));
        }
        return zone;
    }

    /** The zones a trader may choose from (settings timezones), the device's own first. */
    private static TimeZonesResponse timeZones(Connection connection, TimeZonesRequest request, boolean fresh) {
        if (!fresh)
            return null;
        ListTO zones = new ListTO();
        for (String id : connection.server().getSettings().getProperty("timezones", LOCAL_ZONE).split(","))
            zones.add(timeZone(id.trim()));
        TimeZonesResponse response = new TimeZonesResponse();
        response.setTimeZones(zones);
        return response;
    }

    private static PlatformSettingsResponse platformSettings(Connection connection, PlatformSettingsRequest request, boolean fresh) {
        if (!fresh)
            return null;
        PlatformSettingsResponse response = new PlatformSettingsResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        MapTO settings = new MapTO();
        for (Object name : request.getSettingList())
            if (TIME_ZONE.equals(((StringTO) name).getValue()))
                settings.put(TIME_ZONE, StringTO.of(account.timeZone));
        response.setSettings(settings);
        return response;
    }

    /** Keeps the settings the request changes; a zone the server does not offer is refused. */
    private static UpdatePlatformSettingsResponse updatePlatformSettings(Connection connection, UpdatePlatformSettingsRequest request, boolean fresh) {
        if (!fresh)
            return null;
        UpdatePlatformSettingsResponse response = new UpdatePlatformSettingsResponse();
        response.setTimestamp(System.currentTimeMillis());
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        StringTO zone = (StringTO) request.getUpdates().get(TIME_ZONE);
        if (zone != null) {
            Properties settings = connection.server().getSettings();
            boolean offered = false;
            for (String id : settings.getProperty("timezones", LOCAL_ZONE).split(","))
                offered |= id.trim().equals(zone.getValue());
            if (offered)
                account.timeZone = zone.getValue();
            else
                response.setError(Desks.error("error_invalid_time_zone", "No such time zone: " + zone.getValue()));
        }
        return response;
    }

    // ---- spread rebate ----

    /**
     * What the program gives back of the spread paid on the trades closed between the two times:
     * the settings' share (spreadRebate.share) of each closed trade's spread.
     */
    private static double rebate(Account account, long from, long to) {
        double sum = 0;
        for (Account.Closed closed : account.history)
            if (closed.time >= from && closed.time < to) {
                Market.Instrument instrument = closed.position.instrument;
                sum += Math.abs(account.units(instrument, closed.lots)) * instrument.spread * account.rate(instrument);
            }
        return sum * account.rebateShare;
    }

    private static SpreadRebateResponseTO spreadRebate(Connection connection, SpreadRebateRequestTO request, boolean fresh) {
        SpreadRebateResponseTO response = new SpreadRebateResponseTO();
        Account account = account(connection);
        if (account == null || account.rebateJoined == 0) {
            response.setError(account == null ? notLoggedIn() : Desks.error("error_not_in_program", "Not in the spread rebate program"));
            return response;
        }
        long now = System.currentTimeMillis();
        long week = Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC).toLocalDate()
                .with(java.time.DayOfWeek.MONDAY).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long end = Math.min(now, account.rebateExpires);
        response.setJoinedDate(account.rebateJoined);
        response.setExpirationDate(account.rebateExpires);
        response.setRefundTotal(Desks.money(rebate(account, account.rebateJoined, end)));
        response.setRefundCurWeek(Desks.money(rebate(account, Math.max(week, account.rebateJoined), end)));
        response.setRefundLastWeek(Desks.money(rebate(account, Math.max(week - 7 * Market.DAY, account.rebateJoined), Math.min(week, end))));
        return response;
    }

    /** Leaving the program (subscribed false) ends it for the account; the menu then has no rebate row. */
    private static SpreadRebateStatusResponseTO spreadRebateStatus(Connection connection, SpreadRebateStatusRequestTO request, boolean fresh) {
        if (!fresh)
            return null;
        SpreadRebateStatusResponseTO response = new SpreadRebateStatusResponseTO();
        Account account = account(connection);
        if (account == null)
            response.setError(notLoggedIn());
        else if (!request.isSubscribed())
            account.rebateJoined = account.rebateExpires = 0;
        return response;
    }

    // ---- client classification ----

    /** The trader's classification and where their request to be an elective professional stands. */
    private static AccountClassificationResponse classification(Connection connection, AccountClassificationRequest request, boolean fresh) {
        if (!fresh)
            return null;
        AccountClassificationResponse response = new AccountClassificationResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        response.setClientClassification(Desks.constant(ClientClassificationEnum.class, account.classification));
        response.setStatus(Desks.constant(QuestionnaireStatusEnum.class, account.classificationStatus));
        return response;
    }

    // ---- switching between the person's trading accounts ----

    /**
     * The account a login opens when its credentials name one of the person's trading accounts on
     * this platform (the app names the other platform's account when it switches between demo and
     * real); null when they name none here. The password of the person, or a token a login of the
     * person gave on either platform, opens it.
     */
    static Account tradingAccount(Connection connection, CredentialsTO credentials, String password, String token) {
        if (!(credentials instanceof CosmosCredentialsTO))
            return null;
        String code = ((CosmosCredentialsTO) credentials).getTradingAccountId();
        Accounts accounts = connection.server().accounts();
        Account byToken = accounts.byToken(token);
        for (Account account : accounts.all()) {
            if (!account.code().equals(code) || account.demo != connection.demo
                    || !account.login.equalsIgnoreCase(credentials.getLogin().trim()))
                continue;
            boolean person = byToken != null && byToken.login.equalsIgnoreCase(account.login);
            if (person || !password.isEmpty() && account.password.equals(password))
                return account;
        }
        return null;
    }

    /**
     * A login's answer carries its request back with the credentials of the account opened: the
     * app keeps their kind as the kind of its login (a switch sends the kind it comes from).
     */
    static void echoKind(AuthActionRequestTO request, Session session, AuthActionResponseTO response) {
        if (session == null || session.account == null || !(request.getAction().getCredentials() instanceof CosmosCredentialsTO))
            return;
        AccountTypeEnum kind = session.account.demo ? AccountTypeEnum.DEMO_ACCOUNT : AccountTypeEnum.REAL_ACCOUNT;
        CosmosCredentialsTO credentials = (CosmosCredentialsTO) request.getAction().getCredentials();
        if (!response.getActionResult().isSuccessful() || kind.equals(credentials.getAccountType()))
            return;
        credentials = (CosmosCredentialsTO) credentials.change();
        credentials.setAccountType(kind);
        AuthActionTO action = (AuthActionTO) request.getAction().change();
        action.setLogin(credentials);
        AuthActionRequestTO echo = (AuthActionRequestTO) request.change();
        echo.setAction(action);
        response.setRequest(echo);
    }

    // ---- manage accounts ----

    /** The currencies a new account may have (settings manageAccounts.currencies), the first the default. */
    private static String[] currencies(Connection connection) {
        return connection.server().getSettings().getProperty("manageAccounts.currencies", "USD").split(",");
    }

    /** The leverages a new account may have (settings manageAccounts.leverages, ratios such as 30 for 1:30). */
    private static ListTO leverages(Connection connection) {
        ListTO list = new ListTO();
        for (String ratio : connection.server().getSettings().getProperty("manageAccounts.leverages", "30").split(",")) {
            LeverageItemTO item = new LeverageItemTO();
            item.setRatio(Long.parseLong(ratio.trim()));
            item.setValue("1:" + ratio.trim());
            item.setEnabled(true);
            list.add(item);
        }
        return list;
    }

    private static CurrencyTO currency(String name) {
        CurrencyTO currency = new CurrencyTO();
        currency.setCurrencyName(name);
        currency.setCurrencySign(Desks.currencyPattern(name).replace(AccountTO.MARKER, "").trim());
        return currency;
    }

    /** The accounts of the person (the login), demo and real, in the order they were opened. */
    private static java.util.List<Account> person(Connection connection, Account account) {
        java.util.List<Account> list = new java.util.ArrayList<>();
        for (Account other : connection.server().accounts().all())
            if (other.login.equalsIgnoreCase(account.login))
                list.add(other);
        return list;
    }

    private static ManageAccountsTO manageAccount(Connection connection, Account account) {
        double equity = account.equity(), margin = account.usedMargin(), free = equity - margin;
        ManageAccountsTO to = new ManageAccountsTO();
        to.setAccountId(account.id);
        to.setPlatformAccountId(account.code());
        to.setPaymentReference(account.code());
        to.setTradingAccountType(account.demo ? TradingAccountTypeEnum.DEMO : TradingAccountTypeEnum.REAL);
        to.setTradingAccountInstrumentType(TradingAccountInstrumentTypeEnum.CFD);
        to.setTradingAccountStatus(TradingAccountStatusEnum.ACTIVE);
        to.setTradePlatformType(TradePlatformTypeEnum.COSMOS);
        to.setCurrency(currency(account.currency));
        to.setCurrencyFormatPattern(Desks.currencyPattern(account.currency));
        to.setLeverage(account.leverage);
        to.setBalance(Desks.money(account.balance));
        to.setEquity(Desks.money(equity));
        to.setProfitLoss(Desks.money(account.fpl()));
        to.setUsedMargin(Desks.money(margin));
        to.setMaintenanceMargin(Desks.money(margin / 2));
        to.setFreeMargin(Desks.money(free));
        to.setMarginLevel(LongDecimal.compose(margin > 0 ? equity / margin * 100 : 0, 2, 2));
        to.setAvailableForWithdrawal(Desks.money(available(account)));
        return to;
    }

    /** What may leave the account: the balance, as far as the free margin covers it. */
    private static double available(Account account) {
        return Math.max(0, Math.min(account.balance, account.freeMargin()));
    }

    private static ListTO manageAccounts(Connection connection, Account account) {
        ListTO list = new ListTO();
        for (Account other : person(connection, account))
            list.add(manageAccount(connection, other));
        return list;
    }

    /** New real accounts are CFD accounts in one of the offered currencies. */
    private static ManageAccountsConfigurationTO configuration(Connection connection) {
        RegulationConfigTO config = new RegulationConfigTO();
        config.setInstrumentType(TradingAccountInstrumentTypeEnum.CFD);
        ListTO currencies = new ListTO();
        for (String name : currencies(connection))
            currencies.add(currency(name.trim()));
        config.setCurrencies(currencies);
        config.setDefaultCurrency((CurrencyTO) currencies.get(0));
        ListTO configs = new ListTO();
        configs.add(config);
        ManageAccountsConfigurationTO configuration = new ManageAccountsConfigurationTO();
        configuration.setRegulationConfigs(configs);
        return configuration;
    }

    /** The person's accounts with their figures as they are when asked; a real account may open more. */
    private static ManageAccountsResponse manageAccounts(Connection connection, ManageAccountsRequest request, boolean fresh) {
        if (!fresh)
            return null;
        ManageAccountsResponse response = new ManageAccountsResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        response.setAccounts(manageAccounts(connection, account));
        response.setAvailableLeverages(leverages(connection));
        if (!account.demo)
            response.setConfiguration(configuration(connection));
        return response;
    }

    /** Opens a real account for the person, empty, in the currency and with the leverage asked for. */
    private static CreateTradingAccountResponse createAccount(Connection connection, CreateTradingAccountRequest request, boolean fresh) {
        if (!fresh)
            return null;
        CreateTradingAccountResponse response = new CreateTradingAccountResponse();
        Account account = account(connection);
        CreateTradingAccountRequestTO asked = request.getCreateTradingAccountRequest();
        String currency = asked.getCurrency().getCurrencyName();
        boolean offered = false;
        for (String name : currencies(connection))
            offered |= name.trim().equals(currency);
        if (account == null || account.demo) {
            response.setError(account == null ? notLoggedIn() : Desks.error("error_demo_account", "A demo account can't open accounts"));
            return response;
        }
        if (!offered || asked.getLeverage() <= 0) {
            response.setError(Desks.error("error_invalid_account", "No such currency or leverage"));
            return response;
        }
        Account opened = connection.server().accounts().open(account, currency, asked.getLeverage(), connection.server().market());
        response.setAccounts(manageAccounts(connection, account));
        response.setConfiguration(configuration(connection));
        response.setRealTradingPlatformAccountId(opened.code());
        return response;
    }

    /**
     * Moves money between two real accounts of the person, converted between their currencies; an
     * amount over what the account from may give is refused.
     */
    private static AccountsFundsTransferResponse transfer(Connection connection, AccountsFundsTransferRequest request, boolean fresh) {
        if (!fresh)
            return null;
        AccountsFundsTransferResponse response = new AccountsFundsTransferResponse();
        Account account = account(connection);
        if (account == null) {
            response.setError(notLoggedIn());
            return response;
        }
        AccountFundsTransferRequestTO asked = request.getFundsTransferRequest();
        Account from = null, to = null;
        for (Account other : person(connection, account)) {
            if (other.demo)
                continue;
            if (other.code().equals(asked.getFromPlatformAccountId()))
                from = other;
            if (other.code().equals(asked.getToPlatformAccountId()))
                to = other;
        }
        double amount = LongDecimal.toDouble(asked.getAmount());
        String refused = from == null || to == null || from == to ? "funds_transfer_error_invalid_accounts"
                : !(amount > 0) ? "funds_transfer_error_invalid_amount"
                : amount > available(from) + 1e-9 ? "funds_transfer_error_customer_has_insufficient_balance" : null;
        if (refused != null) {
            response.setError(Desks.error(refused, refused));
            return response;
        }
        from.balance -= amount;
        to.balance += amount * connection.server().market().rate(from.currency, to.currency);
        return response;
    }
}
